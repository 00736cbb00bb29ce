/*
 * Black slime: a 1 by 0.75 slime tinted 0x7A7A7A that seeks the closest target from the start.
 */
package tk.galdario.terraria.entity.hostile.slimes;

import net.minecraft.world.World;

import tk.galdario.terraria.Main;
import tk.galdario.terraria.entity.api.EntityProps;

public class EntityBlackSlime extends EntityBaseSlime
{
	public static final int COLOR = 0x7A7A7A;
	
	public EntityBlackSlime(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1F, .75F);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// postPlantera only matters under hardMode. Life is 45 normally; in expert it is 90,
		// rising to 198 in hard mode and 296 after Plantera.
		props.lifeMax = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 296 : 198) : 90) : 45;
		props.damage = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 80 : 54) : 30) : 15;
		props.defense = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 12 : 8) : 4) : 4;
		props.value = 20;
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
