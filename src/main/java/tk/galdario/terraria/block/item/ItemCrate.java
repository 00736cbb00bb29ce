/*
 * Item form of a crate block that is opened for loot. Opening works from a right click in the
 * world or from an inventory GUI slot. Either way it takes one crate outside creative, plays the
 * grab sound and passes every stack from generate to giveOrDrop. Each opening builds a
 * TerraLootContext from the world's WorldDataTC and the player, and uses the player's
 * func_70681_au() as the Random.
 */
package tk.galdario.terraria.block.item;

import com.galdario.hammercore.HammerCore;
import com.galdario.hammercore.raytracer.RayTracer;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.blocks.ICrate;
import tk.galdario.terraria.api.items.IInventoryRightClickable;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.common.loot.TerraLootContext;
import tk.galdario.terraria.common.loot.TerraLootManager;
import tk.galdario.terraria.common.loot.TerraLootTable;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBlockBaseTC;

public class ItemCrate extends ItemBlockBaseTC implements IInventoryRightClickable
{
	public ItemCrate(Block block)
	{
		super(block);
		func_77625_d(99);
	}

	public NonNullList<ItemStack> generate(TerraLootContext wdata, Random rng)
	{
		NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
		// The list stays empty when the block is not an ICrate or when getTableById returns null
		// for its loot table id, so such a crate yields nothing.
		if(!(func_179223_d() instanceof ICrate))
			return stacks;
		ResourceLocation loc = ((ICrate) func_179223_d()).getLootTable();
		TerraLootTable table = TerraLootManager.getTableById(loc);
		if(table != null)
			table.drop(stacks, wdata, rng);
		return stacks;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		// The crate opens only when RayTracer.retrace finds nothing for the player and
		// worldIn.field_72995_K is false. The super call runs in every case.
		if(RayTracer.retrace(playerIn) == null && !worldIn.field_72995_K)
			PlayerDataTC.optionally(playerIn).ifPresent(pd ->
			{
				if(!pd.isCreative())
					playerIn.func_184586_b(handIn).func_190918_g(1);
				HammerCore.audioProxy.playSoundAt(worldIn, SoundsTC.GRAB.name.toString(), playerIn.func_180425_c(), 0.75F, 1F, SoundCategory.PLAYERS);
				generate(new TerraLootContext().withWorldData(WorldDataTC.get(worldIn)).withPlayer(playerIn), playerIn.func_70681_au()).forEach(pd::giveOrDrop);
			});
		return super.func_77659_a(worldIn, playerIn, handIn);
	}

	@Override
	public EnumActionResponse onItemGuiRightClicked(EntityPlayerMP player, PlayerDataTC data, int slot, ItemStack stack)
	{
		// Unlike the world right click, this path makes no side or ray-trace check and uses the
		// PlayerDataTC it is given, not PlayerDataTC.optionally.
		if(!data.isCreative())
			stack.func_190918_g(1);
		TerrariaCraft.playSound(SoundsTC.GRAB, player.field_70170_p, player.func_174791_d(), 0.75F, 1F, SoundCategory.PLAYERS);
		generate(new TerraLootContext().withWorldData(WorldDataTC.get(player.field_70170_p)).withPlayer(player), player.func_70681_au()).forEach(data::giveOrDrop);
		return EnumActionResponse.PREVENT_ALL;
	}
}
