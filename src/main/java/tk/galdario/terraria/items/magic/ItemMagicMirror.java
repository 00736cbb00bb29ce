/*
 * Implements a recall item. A left click sets a 90-unit cooldown. If the player is an
 * EntityPlayerMP, field_72995_K is false and 20 mana passes useMana, it plays a teleport sound at
 * the player and at the PlayerDataTC spawn location, and sends a coloured effect packet around the
 * departure point. A new thread then sleeps 600 ms and passes a task to mcs.func_152344_a. That
 * task teleports the player to the spawn location and sends a second packet there.
 */
package tk.galdario.terraria.items.magic;

import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.utils.WorldUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.animator.BaseItemAnimator;
import tk.galdario.terraria.api.animator.ItemLookInAnimator;
import tk.galdario.terraria.api.items.IAnimatableItem;
import tk.galdario.terraria.api.items.ILeftClickableItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.net.PacketMirrorTPFX;

public class ItemMagicMirror extends ItemBaseTC implements ILeftClickableItem, IAnimatableItem
{
	public ItemMagicMirror(String name)
	{
		func_77655_b(name);
		stackSize = 1;
		rarity = IRareItem.ItemRarity.BLUE;
		sellValue = 10000;
	}
	
	@Override
	public void onLeftClick(EntityPlayer playerIn, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(playerIn);
		// The cooldown is applied before the mana and side checks, so even a click that fails them
		// starts the 90-unit cooldown.
		pd.cooldown(90);
		// The EntityPlayerMP test here is what lets the lambda below cast playerIn. The useMana
		// call is the gate itself, with no separate hasEnoughMana step.
		if(!playerIn.field_70170_p.field_72995_K && playerIn instanceof EntityPlayerMP && pd.mana().useMana(20, false))
		{
			// pos is read once and captured by the lambdas, so the destination is fixed at click
			// time for the whole 600 ms wait.
			BlockPos pos = PlayerDataTC.get(playerIn).getSpawnLocation();
			
			TerrariaCraft.playSound(SoundsTC.TELEPORT, playerIn.field_70170_p, playerIn.func_174791_d(), 0.25F, 1F, SoundCategory.PLAYERS);
			TerrariaCraft.playSound(SoundsTC.TELEPORT, playerIn.field_70170_p, pos, 0.25F, 1F, SoundCategory.PLAYERS);
			
			Vec3d vec = playerIn.func_174791_d();
			PacketMirrorTPFX pkt = new PacketMirrorTPFX(vec);
			// The colour is red 96, green 70 and blue 255, and the arrival packet below repeats
			// the same three values.
			pkt.colorBlue = 255;
			pkt.colorRed = 96;
			pkt.colorGreen = 70;
			// The departure effect goes to clients within 48 blocks in the player's current
			// dimension, while the arrival effect uses 32.
			HCNet.INSTANCE.sendToAllAround(pkt, new NetworkRegistry.TargetPoint(playerIn.field_70170_p.field_73011_w.getDimension(), vec.field_72450_a, vec.field_72448_b, vec.field_72449_c, 48));
			
			// Teleport after a short delay, on the server thread
			new Thread(() ->
			{
				try
				{
					Thread.sleep(600);
				} catch(Throwable err)
				{
				}
				
				MinecraftServer mcs = playerIn.func_184102_h();
				
				// When func_184102_h() returns null, neither the teleport nor the arrival packet
				// happens, although the cooldown and useMana call have already run.
				if(mcs != null)
					mcs.func_152344_a(() ->
					{
						// The dimension argument is the literal 0. The target is the block's x/z
						// centre with 0.1 added to y, so pos (10, 64, -3) gives (10.5, 64.1,
						// -2.5).
						WorldUtil.teleportPlayer((EntityPlayerMP) playerIn, 0, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.1D, pos.func_177952_p() + 0.5D);
						
						// The arrival effect sits at the block centre, 0.5 up, rather than at the
						// teleport height of 0.1.
						Vec3d vec2 = new Vec3d(pos).func_72441_c(0.5, 0.5, 0.5);
						PacketMirrorTPFX pkt2 = new PacketMirrorTPFX(vec2);
						pkt2.colorBlue = 255;
						pkt2.colorRed = 96;
						pkt2.colorGreen = 70;
						HCNet.INSTANCE.sendToAllAround(pkt2, new NetworkRegistry.TargetPoint(playerIn.field_70170_p.field_73011_w.getDimension(), vec2.field_72450_a, vec2.field_72448_b, vec2.field_72449_c, 32));
					});
			}).start();
		}
	}
	
	@Override
	public BaseItemAnimator getItemAnimator(EntityPlayer player, ItemStack stack)
	{
		return ItemLookInAnimator.LOOK_IN;
	}
}
