/*
 * Green slime: a 1 by 0.75 slime tinted 0x1CFF73 that never seeks targets itself and only chases a
 * player it has touched.
 */
package tk.galdario.terraria.entity.hostile.slimes;

import net.minecraft.world.World;

import tk.galdario.terraria.Main;
import tk.galdario.terraria.entity.api.EntityProps;

public class EntityGreenSlime extends EntityBaseSlime
{
	public static final int COLOR = 0x1CFF73;
	
	public EntityGreenSlime(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1F, .75F);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		props.lifeMax = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 338 : 246) : 28) : 14;
		props.damage = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 118 : 86) : 12) : 6;
		// Defense is 0 in every mode. Life runs 14, then 28 in expert, 246 in expert hard mode and
		// 338 after Plantera.
		props.defense = 0;
		props.value = 3;
	}
	
	@Override
	protected boolean isAggressiveInitially()
	{
		return false;
	}
	
	@Override
	public int getTintColor()
	{
		return COLOR;
	}
}
