/*
 * Jungle slime: a 1 by 0.75 slime tinted 0x7CD836, aggressive from the start.
 */
package tk.galdario.terraria.entity.hostile.slimes;

import net.minecraft.world.World;

import tk.galdario.terraria.Main;
import tk.galdario.terraria.entity.api.EntityProps;

public class EntityJungleSlime extends EntityBaseSlime
{
	public static final int COLOR = 0x7CD836;
	
	public EntityJungleSlime(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1F, .75F);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// Life and defense ignore postPlantera, so the expert hard-mode values of 264 and 12 stay
		// after Plantera. Only damage has a post-Plantera tier.
		props.lifeMax = Main.expertMode ? (Main.hardMode ? 264 : 120) : 60;
		props.damage = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 74 : 62) : 14) : 7;
		props.defense = Main.expertMode ? (Main.hardMode ? 12 : 6) : 6;
		props.value = 500;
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
