/*
 * Left-clicking with a biome powder converts blocks in front of the player using the powder's
 * WorldBiomeType. On the server it visits every position in the box between the ray start and a
 * point 6 blocks along the look direction. It rewrites each state that cursify changes, plays a
 * swing sound and, outside creative mode, uses up one powder.
 */
package tk.galdario.terraria.items.misc;

import com.galdario.hammercore.raytracer.RayTracer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.items.ILeftClickableItem;
import tk.galdario.terraria.api.items.ItemMaterial;
import tk.galdario.terraria.api.world.WorldBiomeType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

public class ItemBiomePowder extends ItemBaseTC implements ILeftClickableItem
{
	public final WorldBiomeType type;
	
	public ItemBiomePowder(String name, WorldBiomeType type)
	{
		// The item name gains a "_powder" suffix; for example "vile" becomes "vile_powder".
		func_77655_b(name + "_powder");
		stackSize = 99;
		this.type = type;
		// Only curse types join the EVIL_POWDERS group.
		if(type.isCurse)
		{
			materials.add(ItemMaterial.EVIL_POWDERS);
		}
	}
	
	@Override
	public void onLeftClick(EntityPlayer playerIn, ItemStack swingStack)
	{
		// The cooldown is set on both sides, before the server-only block.
		PlayerDataTC.get(playerIn).cooldown(15);
		if(!playerIn.field_70170_p.field_72995_K)
		{
			Vec3d start = RayTracer.getStartVec(playerIn);
			Vec3d end = playerIn.func_70676_i(1).func_186678_a(6).func_178787_e(playerIn.func_174791_d());
			// The two corners span a full box rather than a line. Looking diagonally therefore
			// covers many positions, not just those along the ray.
			BlockPos.func_177975_b(new BlockPos(start), new BlockPos(end)).forEach(pos ->
			{
				IBlockState ostate = playerIn.field_70170_p.func_180495_p(pos);
				IBlockState nstate;
				// Positions with a tile entity are skipped. The equals test avoids rewriting
				// blocks that cursify leaves unchanged.
				if(playerIn.field_70170_p.func_175625_s(pos) == null && !(nstate = type.cursify(playerIn.field_70170_p, pos, ostate)).equals(ostate))
					playerIn.field_70170_p.func_180501_a(pos, nstate, 3);
			});
			TerrariaCraft.playSound(SoundsTC.ITEMS_1_SWING, playerIn.field_70170_p, playerIn.func_174791_d(), 1, 1, SoundCategory.PLAYERS);
			if(!playerIn.field_71075_bZ.field_75098_d)
				swingStack.func_190918_g(1);
		}
	}
}
