/*
 * Previews and places one wire colour, identified by wireID. Each tick, while the wrench is
 * selected by a server-side player, func_77663_a looks along the player's view out to block reach
 * plus 15. It picks either a block face or an existing wire bundle as the target and stores it in
 * the stack's NBT as "Pos" plus "Face", where -1 means the position itself. onLeftClick repeats
 * the same targeting and posts a cancellable WireEvent. It then takes one wire item, from the ammo
 * inventory first, then the main inventory, or for free in creative, and pushes the wire only on
 * the logical server.
 */
package tk.galdario.terraria.items;

import com.galdario.hammercore.raytracer.RayTracer;
import com.galdario.hammercore.utils.InventoryUtils;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.blocks.IWireInteractionBlock;
import tk.galdario.terraria.api.events.WireEvent;
import tk.galdario.terraria.api.items.IAutoUseItem;
import tk.galdario.terraria.api.items.ILeftClickableItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.IWireHighlightItem;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.cube.impl.CubeWireData;
import tk.galdario.terraria.common.data.world.wires.WireTraceResult;
import tk.galdario.terraria.common.data.world.wires.WorldWireManager;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

public class ItemWrench extends ItemBaseTC implements IWireHighlightItem, ILeftClickableItem, IAutoUseItem
{
	/**
	 * Read through a Supplier on every use, so the wire id is resolved when targeting runs rather
	 * than when the item is built.
	 */
	public final Supplier<Integer> wireID;

	public ItemWrench(String name, Supplier<Integer> wireID)
	{
		this.wireID = wireID;
		func_77655_b(name);
		stackSize = 1;
		rarity = IRareItem.ItemRarity.BLUE;
		sellValue = 4000;
	}

	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
	{
		// Replays the equip animation only on a slot change, so the per-tick NBT writes in
		// func_77663_a do not replay it while the slot stays the same.
		return slotChanged;
	}

	@Override
	public boolean showWiresFor(EntityPlayer player)
	{
		return true;
	}

	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
		// Client copies and unselected stacks are skipped, so only the server player's held stack
		// gets Pos and Face written.
		if(stack != null && isSelected && entityIn instanceof EntityPlayerMP)
		{
			NBTTagCompound nbt = stack.func_77978_p();
			if(nbt == null)
				stack.func_77982_d(nbt = new NBTTagCompound());
			EntityPlayer playerIn = (EntityPlayer) entityIn;
			double reach = RayTracer.getBlockReachDistance(playerIn) + 15;
			RayTraceResult rtl = RayTracer.retrace(playerIn, reach);
			BlockPos pos = rtl == null || rtl.field_72313_a != RayTraceResult.Type.BLOCK ? null : rtl.func_178782_a();
			Vec3d startVec = RayTracer.getCorrectedHeadVec(playerIn);
			Vec3d lookVec = playerIn.func_70676_i(1.0F);
			Vec3d endVec = startVec.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
			WireTraceResult wtr = WorldWireManager.rayTraceWires(worldIn, startVec, endVec);
			// Defaults to true when either trace missed. Otherwise a block hit wins only if the
			// wire hit is at least as far from the player as the block.
			boolean closer = true;
			if(wtr != null && rtl != null && pos != null)
				closer = playerIn.func_174818_b(wtr.targetPos) >= playerIn.func_174818_b(rtl.func_178782_a());
			// When sneaking, the hit block itself must hold no wire. Otherwise the neighbour on
			// the hit face must hold none; for example, hitting the top of (0,64,0) checks
			// (0,65,0).
			if(rtl != null && rtl.field_72313_a == RayTraceResult.Type.BLOCK && rtl.field_178784_b != null && pos != null
					&& ((playerIn.func_70093_af() && !WorldWireManager.isWirePresent(worldIn, pos))
							|| (!playerIn.func_70093_af() && !WorldWireManager.isWirePresent(worldIn, pos.func_177972_a(rtl.field_178784_b))))
					&& closer)
			{
				if(!playerIn.func_70093_af())
				{
					nbt.func_74772_a("Pos", pos.func_177986_g());
					// Blocks implementing IWireInteractionBlock store Face -1, so the wire goes
					// into the block itself rather than beside it.
					nbt.func_74768_a("Face", worldIn.func_180495_p(pos).func_177230_c() instanceof IWireInteractionBlock ? -1 : rtl.field_178784_b.ordinal());
				} else
				{
					nbt.func_74772_a("Pos", pos.func_177986_g());
					nbt.func_74768_a("Face", -1);
				}
			} else if(wtr != null && wtr.sideHit != null && wtr.targetPos != null)
			{
				// If the hit bundle lacks this wire id, that position is the target. Otherwise the
				// neighbour on the struck side is tried, as long as it lacks the id too.
				if(!WorldWireManager.getWireBundle(worldIn, wtr.targetPos).has(wireID.get().intValue()))
				{
					nbt.func_74772_a("Pos", wtr.targetPos.func_177986_g());
					nbt.func_74768_a("Face", -1);
				} else if(!WorldWireManager.getWireBundle(worldIn, wtr.targetPos.func_177972_a(wtr.sideHit)).has(wireID.get().intValue()))
				{
					nbt.func_74772_a("Pos", wtr.targetPos.func_177986_g());
					nbt.func_74768_a("Face", wtr.sideHit.ordinal());
				}
			} else
			{
				// Removing both keys means no preview when neither a block nor a wire is hit.
				nbt.func_82580_o("Pos");
				nbt.func_82580_o("Face");
			}
		}
	}

	/**
	 * Runs the same block-versus-wire choice as func_77663_a, but keeps the result in pos and face
	 * locals instead of NBT. When cooldown(15) is called, it comes before any target check.
	 */
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		pd.cooldown(15);
		double reach = RayTracer.getBlockReachDistance(player) + 15;
		RayTraceResult rtl = RayTracer.retrace(player, reach);
		BlockPos pos = rtl == null || rtl.field_72313_a != RayTraceResult.Type.BLOCK ? null : rtl.func_178782_a();
		Vec3d startVec = RayTracer.getCorrectedHeadVec(player);
		Vec3d lookVec = player.func_70676_i(1.0F);
		Vec3d endVec = startVec.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
		WireTraceResult wtr = WorldWireManager.rayTraceWires(player.field_70170_p, startVec, endVec);
		boolean closer = true;
		if(wtr != null && rtl != null && pos != null)
			closer = player.func_174818_b(wtr.targetPos) >= player.func_174818_b(rtl.func_178782_a());
		EnumFacing face = null;
		// A non-null face means the wire lands on the neighbour across that face. A null face
		// means it lands at pos itself, as when sneaking or hitting an IWireInteractionBlock.
		if(rtl != null && rtl.field_72313_a == RayTraceResult.Type.BLOCK && rtl.field_178784_b != null && pos != null
				&& ((player.func_70093_af() && !WorldWireManager.isWirePresent(player.field_70170_p, pos))
						|| (!player.func_70093_af() && !WorldWireManager.isWirePresent(player.field_70170_p, pos.func_177972_a(rtl.field_178784_b))))
				&& closer)
			face = !player.func_70093_af() ? (player.field_70170_p.func_180495_p(pos).func_177230_c() instanceof IWireInteractionBlock ? null : rtl.field_178784_b) : null;
		else if(wtr != null && wtr.sideHit != null && wtr.targetPos != null)
		{
			if(!WorldWireManager.getWireBundle(player.field_70170_p, wtr.targetPos).has(wireID.get().intValue()))
			{
				pos = wtr.targetPos;
				face = null;
			} else if(!WorldWireManager.getWireBundle(player.field_70170_p, wtr.targetPos.func_177972_a(wtr.sideHit)).has(wireID.get().intValue()))
			{
				pos = wtr.targetPos;
				face = wtr.sideHit;
			} else
				pos = null;
		} else
			pos = null;
		if(pos != null)
		{
			if(face != null)
				pos = pos.func_177972_a(face);
			CubeWireData list = WorldWireManager.getCube(player.field_70170_p, pos);
			int id = wireID.get().intValue();
			// Placing stops here when this id already sits at the final position, so no item is
			// spent on a duplicate.
			if(list.getBundle(pos).has(id))
				return;
			ItemStack wire = ItemsTC.WIRE.stack(1);
			WireEvent we = new WireEvent(player, pos, list, WireEvent.EnumWireMode.PLACE);
			// A true result from post means a listener cancelled the event, and placement stops
			// before any item is taken.
			if(MinecraftForge.EVENT_BUS.post(we))
				return;
			// A listener may have moved the placement, so the event's wirePosition replaces the
			// local pos.
			pos = we.wirePosition;
			// The ammo inventory is tried first and the main inventory only if that gave nothing.
			// Creative players place for free.
			int taken = InventoryUtils.takeItemsMax(wire, 1, pd.ammoInventory);
			if(taken == 0)
				taken = InventoryUtils.takeItemsMax(wire, 1, pd.playerInventory);
			if(taken == 0 && player.field_71075_bZ.field_75098_d)
				taken = 1;
			// Only the logical server changes wire data. The dig sound plays only when pushWire
			// reports a change.
			if(taken == 1 && !player.field_70170_p.field_72995_K)
			{
				if(list.pushWire(pos, id))
					TerrariaCraft.playSound(SoundsTC.DIG, player.field_70170_p, pos, 1.5F, 1F, SoundCategory.BLOCKS);
			}
		}
	}
}
