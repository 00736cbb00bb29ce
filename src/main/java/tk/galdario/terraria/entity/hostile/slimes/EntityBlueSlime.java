/*
 * Blue slime: a 1 by 0.75 aggressive slime tinted 0x3D91FF.
 */
package tk.galdario.terraria.entity.hostile.slimes;

import net.minecraft.world.World;

import tk.galdario.terraria.Main;
import tk.galdario.terraria.entity.api.EntityProps;

public class EntityBlueSlime extends EntityBaseSlime
{
	public static final int COLOR = 0x3D91FF;
	
	public EntityBlueSlime(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1F, .75F);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// Expert doubles the normal life of 25 to 50. Hard mode raises it to 274, or 330 after
		// Plantera, and defense stays 2 until hard mode.
		props.lifeMax = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 330 : 274) : 50) : 25;
		props.damage = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 74 : 62) : 14) : 7;
		props.defense = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 12 : 10) : 2) : 2;
		props.value = 25;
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
