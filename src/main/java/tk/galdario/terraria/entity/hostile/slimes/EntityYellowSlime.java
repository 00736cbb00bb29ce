/*
 * Yellow slime: a 1 by 0.75 aggressive slime tinted 0xD8D836.
 */
package tk.galdario.terraria.entity.hostile.slimes;

import net.minecraft.world.World;

import tk.galdario.terraria.Main;
import tk.galdario.terraria.entity.api.EntityProps;

public class EntityYellowSlime extends EntityBaseSlime
{
	public static final int COLOR = 0xD8D836;
	
	public EntityYellowSlime(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1F, .75F);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// Life and damage match the black slime's tiers, while defense climbs in steps of 7: 7, 14
		// in hard mode, and 21 after Plantera.
		props.lifeMax = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 296 : 198) : 90) : 45;
		props.damage = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 80 : 54) : 30) : 15;
		props.defense = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 21 : 14) : 7) : 7;
		props.value = 10;
	}
	
	@Override
	protected boolean isAggressiveInitially()
	{
		return true;
	}
	
	@Override
	public int getTintColor()
	{
		return COLOR;
	}
}
