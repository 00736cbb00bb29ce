/*
 * Auto-use sword with 24 damage that, on a left click, also fires an EntityEnchantedSword
 * projectile when a cooldown allows it. The cooldown is an int kept in the player's entity data
 * under the key TCEnchSwdCD. A shot is made only while that value is zero or below, and firing
 * resets it to a random 20 to 39. The inherited swing runs first on every click, whether or not a
 * projectile follows.
 */
package tk.galdario.terraria.items.tools.weapons;

import com.galdario.hammercore.utils.SoundUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.items.IAutoUseItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.entity.projectile.EntityEnchantedSword;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.tools.ItemTerrariaSword;
import tk.galdario.terraria.utils.server.EntityThrowableShooter;

public class ItemEnchantedSword
		extends ItemTerrariaSword
		implements IAutoUseItem
{
	public ItemEnchantedSword()
	{
		super(24, "enchanted");
		this.useTime = 18;
		this.rarity = IRareItem.ItemRarity.GREEN;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		super.onLeftClick(player, swingStack);
		
		int cd = player.getEntityData().func_74762_e("TCEnchSwdCD");
		// The projectile branch needs all three: the world's field_72995_K flag false, cd at or
		// below zero, and the player's field_75099_e capability set; otherwise only the inherited
		// swing happens.
		if(!player.field_70170_p.field_72995_K && cd <= 0 && player.field_71075_bZ.field_75099_e)
		{
			// The player's position is captured here so the sound plays where the swing started.
			BlockPos pos = player.func_180425_c();
			
			EntityEnchantedSword star = new EntityEnchantedSword(player.field_70170_p, player);
			// Velocity is set first, then the start point is offset by 0.3 on the side given by
			// func_184591_cq.
			EntityThrowableShooter.shootNoThrowerVelocity(star, player, 1F, 1F);
			EntityThrowableShooter.offsetForPlayer(player, star, player.func_184591_cq(), 0.3F);
			// The direction from func_70676_i, scaled by 0.5, is added to the projectile's
			// position; a direction of (0, 0, 1) moves it 0.5 along the third axis.
			Vec3d v = player.func_70676_i(1f).func_186678_a(.5D);
			star.field_70165_t += v.field_72450_a;
			star.field_70163_u += v.field_72448_b;
			star.field_70161_v += v.field_72449_c;
			TerrariaCraft.proxy.spawn(star);
			
			SoundUtil.playSoundEffect(player.field_70170_p, SoundsTC.MAGIC_TOOL_1.name.toString(), pos, 1, 1, SoundCategory.PLAYERS);
			
			// The new cooldown is 20 plus nextInt(20), so anywhere from 20 to 39 inclusive.
			player.getEntityData().func_74768_a("TCEnchSwdCD", 20 + player.field_70170_p.field_73012_v.nextInt(20));
		}
	}
}
