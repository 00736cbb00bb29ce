/*
 * Pinky slime: a small 0.4 by 0.4 passive slime with a higher jump, a large pink gel drop and a 1%
 * staff chance. A player who kills it is credited with an achievement. It keeps the base AI,
 * contact damage and held bonus stack.
 */
package tk.galdario.terraria.entity.hostile.slimes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

import tk.galdario.terraria.Main;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.api.EntityProps;
import tk.galdario.terraria.init.AchievementsTC;
import tk.galdario.terraria.init.ItemsTC;

public class EntityPinkySlime extends EntityBaseSlime
{
	public static final int COLOR = 0xFF7091;
	
	public EntityPinkySlime(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(.4F, .4F);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		props.lifeMax = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 660 : 330) : 300) : 150;
		props.damage = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 18 : 8) : 10) : 5;
		props.defense = (Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 10 : 5) : 5) : 5);
		props.value = 10000;
	}
	
	@Override
	protected boolean isAggressiveInitially()
	{
		return false;
	}
	
	@Override
	protected float func_175134_bD()
	{
		// Higher upward jump motion than the base slime's 0.6.
		return .7F;
	}
	
	@Override
	protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source)
	{
		super.func_184610_a(wasRecentlyHit, lootingModifier, source);
		// Runs only on the server side and only when the source's true attacker is a player, who
		// then completes PRETTY_IN_PINK. The loot from the superclass call is produced first.
		if(source != null && source.func_76346_g() instanceof EntityPlayer && !field_70170_p.field_72995_K)
		{
			PlayerDataTC.get((EntityPlayer) source.func_76346_g()).achievements().completeAchievement(AchievementsTC.PRETTY_IN_PINK);
		}
	}
	
	@Override
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
		// 25 + nextInt(26) gives 25 to 50 pink gel, in place of the base tinted gel.
		drops.add(ItemsTC.PINK_GEL.stack(25 + field_70146_Z.nextInt(26)));
		// Uses the base percentage test with thresholds 100 times larger: a roll under 1000000 of
		// 100000000 is 1%, or 1.4% in expert.
		if(field_70146_Z.nextInt(100000000) / 1000000F < (Main.expertMode ? 1.4F : 1F))
			drops.add(ItemsTC.SLIME_STAFF.stack());
		ItemStack container = getContainedStack();
		if(!container.func_190926_b()) drops.add(container);
	}
	
	@Override
	public int getTintColor()
	{
		return COLOR;
	}
}
