package tk.galdario.terraria.block.tiles;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;

import tk.galdario.terraria.block.banners.BlockTerrariaBanner;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * The tile of a banner. The origin part hands the banner to the players within RANGE blocks, whose
 * PlayerBannerData then buffs them against the banner's entity.
 */
public class TileLinkableBanner extends TileLinkable
{
	/**
	 * The same reach PlayerBannerData keeps a banner for.
	 */
	public static final double RANGE = 40;
	
	@Override
	public void tick()
	{
		super.tick();
		if(field_145850_b == null || field_145850_b.field_72995_K || !field_174879_c.equals(linked) || !atTickRate(20))
			return;
		Block block = field_145850_b.func_180495_p(field_174879_c).func_177230_c();
		if(!(block instanceof BlockTerrariaBanner))
			return;
		for(EntityPlayer player : field_145850_b.field_73010_i)
			if(player.func_174831_c(field_174879_c) < RANGE * RANGE)
				PlayerDataTC.optionally(player).ifPresent(data -> data.banners().addBannerEffect(this, (BlockTerrariaBanner) block));
	}
}
