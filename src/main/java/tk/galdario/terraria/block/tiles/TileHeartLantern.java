package tk.galdario.terraria.block.tiles;

import com.galdario.hammercore.internal.blocks.base.IBlockEnableable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;

import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BuffsTC;

/**
 * While the heart lantern is lit, the players within RANGE blocks of it keep the heart lamp buff.
 */
public class TileHeartLantern extends TileLinkable
{
	public static final double RANGE = 40;
	
	@Override
	public void tick()
	{
		super.tick();
		if(field_145850_b == null || field_145850_b.field_72995_K || !atTickRate(10))
			return;
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		if(!state.func_177227_a().contains(IBlockEnableable.ENABLED) || !state.func_177229_b(IBlockEnableable.ENABLED))
			return;
		// Refreshed every 10 ticks for 20, so the buff ends soon after the lantern goes out.
		for(EntityPlayer player : field_145850_b.field_73010_i)
			if(player.func_174831_c(field_174879_c) < RANGE * RANGE)
				PlayerDataTC.optionally(player).ifPresent(data -> data.activeBuffs().applyBuff(BuffsTC.HEART_LAMP, 20, 0));
	}
}
