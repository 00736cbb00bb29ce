/*
 * Red slime: a 1 by 0.75 aggressive slime tinted 0xD84636.
 */
package tk.galdario.terraria.entity.hostile.slimes;

import net.minecraft.world.World;

import tk.galdario.terraria.Main;
import tk.galdario.terraria.entity.api.EntityProps;

public class EntityRedSlime extends EntityBaseSlime
{
	public static final int COLOR = 0xD84636;
	
	public EntityRedSlime(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1F, .75F);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// Life is 35, 70 in expert, 230 in expert hard mode and 308 after Plantera. postPlantera
		// is read only inside the hard-mode branch.
		props.lifeMax = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 308 : 230) : 70) : 35;
		props.damage = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 86 : 64) : 24) : 12;
		props.defense = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 16 : 12) : 4) : 4;
		props.value = 8;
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
