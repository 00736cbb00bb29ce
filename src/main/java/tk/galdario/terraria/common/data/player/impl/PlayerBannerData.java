/*
 * Tracks the banner block positions a player has been linked to, and on each ITickable call turns
 * those that still qualify into a list of distinct entity classes. addBannerEffect feeds positions
 * in, func_73660_a rebuilds buff from them and prunes the rest, and buffsAgainst and
 * getBuffEntries read the result. While the world's field_72995_K flag is set, the same classes
 * are mirrored into the static CLIENT_SIDE_INFO list, which getBuffEntriesI18n turns into tooltip
 * keys.
 */
package tk.galdario.terraria.common.data.player.impl;

import com.google.common.base.Predicates;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.tooltip.I18nTooltipElement;
import tk.galdario.terraria.block.banners.BlockTerrariaBanner;
import tk.galdario.terraria.block.tiles.TileLinkableBanner;
import tk.galdario.terraria.common.data.player.BasePlayerDataTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BuffsTC;

public class PlayerBannerData
        extends BasePlayerDataTC
        implements ITickable
{
	/**
	 * Static, so every instance shares it; it is cleared and refilled on each call while
	 * field_72995_K is set, so it holds the types from the last instance ticked.
	 */
	public static List<Class<? extends Entity>> CLIENT_SIDE_INFO = new ArrayList<>();
	private final List<BlockPos> positions = new ArrayList<>();
	private final List<Class<? extends Entity>> buff = new ArrayList<>();
	
	public PlayerBannerData(PlayerDataTC data)
	{
		super(data);
	}
	
	public void addBannerEffect(TileLinkableBanner banner, BlockTerrariaBanner block)
	{
		BlockPos pos = banner.func_174877_v();
		// Positions are kept unique, so linking the same banner twice adds nothing.
		if(!positions.contains(pos))
			positions.add(pos);
	}
	
	@Override
	public void func_73660_a()
	{
		if(data.player.field_70170_p.field_72995_K)
			CLIENT_SIDE_INFO.clear();
		
		buff.clear();
		
		World world = data.player.field_70170_p;
		for(int i = 0; i < positions.size(); ++i)
		{
			BlockPos pos = positions.get(i);
			Class<? extends Entity> type = null;
			Block block;
			
			// A position counts only if its block is a BlockTerrariaBanner and func_174831_c of it
			// is below 1600; otherwise type stays null and the position is dropped below.
			if((block = world.func_180495_p(pos).func_177230_c()) instanceof BlockTerrariaBanner && data.player.func_174831_c(pos) < 1600)
			{
				BlockTerrariaBanner banner = (BlockTerrariaBanner) block;
				type = banner.getEntityType();
			}
			
			if(type != null)
			{
				if(!buff.contains(type))
				{
					buff.add(type);
					if(data.player.field_70170_p.field_72995_K)
						CLIENT_SIDE_INFO.add(type);
				}
			} else
			{
				positions.remove(i);
				// Stepping i back makes the next pass read the element that slid into this index;
				// with [a, b, c] and b dropped at i = 1, c is checked at i = 1.
				--i;
			}
		}
		
		// Renewed for 10 ticks on every call while any type was collected, and no longer renewed
		// once buff is empty.
		if(!buff.isEmpty() && !data.player.field_70170_p.field_72995_K)
			data.activeBuffs().applyBuff(BuffsTC.BANNER, 10, 0);
	}
	
	public boolean buffsAgainst(Entity entity)
	{
		if(entity != null && entity.isAddedToWorld() && entity.func_70089_S())
			return buff.contains(entity.getClass());
		return false;
	}
	
	public List<EntityEntry> getBuffEntries()
	{
		return buff.stream().map(type -> ForgeRegistries.ENTITIES.getValue(EntityList.func_191306_a(type))).collect(Collectors.toList());
	}
	
	@SideOnly(Side.CLIENT)
	public static List<I18nTooltipElement> getBuffEntriesI18n()
	{
		return CLIENT_SIDE_INFO.stream().map(type ->
		{
			EntityEntry entry = ForgeRegistries.ENTITIES.getValue(EntityList.func_191306_a(type));
			// Types with no registry entry map to null and are filtered out just after.
			return entry != null ? new I18nTooltipElement("entity." + entry.getName() + ".name") : null;
		}).filter(Predicates.notNull()).collect(Collectors.toList());
	}
}
