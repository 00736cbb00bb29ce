/*
 * Bow weapon that fires on left click. It draws one arrow-type ammo stack from the player's
 * PlayerDataTC and builds an EntityGeneralAmmo carrying that ammo, the bow's damage bonus and this
 * item as collide listener, then spawns it. It then sets the player's cooldown to useTime and
 * marks the data dirty. The same damage bonus is what the tooltip shows as ranged damage, and the
 * animator suppresses the normal swing.
 */
package tk.galdario.terraria.items.tools;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.ICollideListener;
import tk.galdario.terraria.api.animator.BaseItemAnimator;
import tk.galdario.terraria.api.animator.ItemVanillaNoSwingAnimator;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.IAmmo;
import tk.galdario.terraria.api.items.IAnimatableItem;
import tk.galdario.terraria.api.items.ILeftClickableItem;
import tk.galdario.terraria.api.items.IWeapon;
import tk.galdario.terraria.api.items.weaponry.AmmoType;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.utils.server.EntityThrowableShooter;

public class ItemTerrariaBow extends ItemBaseTC implements ICollideListener, ILeftClickableItem, IAnimatableItem, IWeapon
{
	protected float damageIncreased;
	protected float velocity = 6;
	protected int useTime;
	protected int critChancePercent = 4;
	
	public ItemTerrariaBow(String material, float damageIncrease)
	{
		func_77655_b("tools/bow_" + material);
		stackSize = 1;
		damageIncreased = damageIncrease;
	}
	
	@Override
	public int getBaseUseTime()
	{
		return useTime;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		World world = player.field_70170_p;
		PlayerDataTC pd = PlayerDataTC.get(player);
		
		// The returned stack decides everything below; if it fails the check on the next line, no
		// shot, sound, cooldown or dirty flag happens.
		ItemStack stack = pd.useAmmo(AmmoType.ARROW.matcher);
		
		if(!stack.func_190926_b())
		{
			// The cast assumes every item the ARROW matcher accepts implements IAmmo; any other
			// item would throw here.
			IAmmo iammo = (IAmmo) stack.func_77973_b();
			ItemStack ammoCopy = stack.func_77946_l();
			
			// Only this branch creates and spawns the projectile; the cooldown and dirty flag
			// after it run whether or not it is taken.
			if(!world.field_72995_K)
			{
				TerrariaCraft.playSound(SoundsTC.ITEMS_5_SHOOT, player.field_70170_p, player.func_174791_d(), 2F, 1, SoundCategory.PLAYERS);
				EntityGeneralAmmo arrow = new EntityGeneralAmmo(world, player);
				// velocity is quartered first, so the default 6 launches at 1.5.
				EntityThrowableShooter.shootNoThrowerVelocity(arrow, player, velocity / 4F, 1f);
				EntityThrowableShooter.offsetForPlayer(player, arrow, player.func_184591_cq(), .6f);
				// v is scaled by 2 before its three components are added to the arrow below, on
				// top of the offset applied on the previous line.
				Vec3d v = player.func_70676_i(1).func_186678_a(2);
				arrow.field_70165_t += v.field_72450_a;
				arrow.field_70163_u += v.field_72448_b;
				arrow.field_70161_v += v.field_72449_c;
				arrow.ammoStack = ammoCopy;
				arrow.ammo = iammo;
				// The bow's bonus travels on the projectile as powerup, the same value the tooltip
				// shows.
				arrow.powerup = damageIncreased;
				arrow.icl = this;
				arrow.renderLocation = iammo.getTexture(ammoCopy);
				// A fixed gravity of 0.03 is set on every arrow this bow fires, whatever the ammo.
				arrow.gravity = 0.03F;
				TerrariaCraft.proxy.spawn(arrow);
			}
			
			pd.cooldown(useTime);
			pd.isDirty = true;
		}
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(EnumDamageType.RANGED.getTranslationTooltipElementCorrected(damageIncreased));
	}
	
	@Override
	public BaseItemAnimator getItemAnimator(EntityPlayer player, ItemStack stack)
	{
		return ItemVanillaNoSwingAnimator.NO_SWING;
	}
	
	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		return critChancePercent / 100F;
	}
	
	@Override
	public boolean isActuallyAWeapon()
	{
		return true;
	}
}
