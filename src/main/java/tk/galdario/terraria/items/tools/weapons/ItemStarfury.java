/*
 * Sword with 22 damage, use time 20 and green rarity that, on every left click, calls an
 * EntityStarfuryStar down onto what the player points at within 64. An entity found by
 * RayTracer.retraceEntity takes priority. Only when none is found is a block trace used, and then
 * the target is the block beside the struck face. Both branches build the spawn point the same way
 * and spawn only when field_72995_K is false and the player's field_75099_e capability is set.
 */
package tk.galdario.terraria.items.tools.weapons;

import com.galdario.hammercore.raytracer.RayTracer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.entity.projectile.EntityStarfuryStar;
import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemStarfury
		extends ItemTerrariaSword
{
	public ItemStarfury()
	{
		super(22, "starfury");
		this.useTime = 20;
		this.rarity = IRareItem.ItemRarity.GREEN;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		super.onLeftClick(player, swingStack);
		
		World w = player.field_70170_p;
		
		Entity rayEnt = RayTracer.retraceEntity(player, 64);
		
		if(rayEnt != null)
		{
			if(player.field_71075_bZ.field_75099_e && !w.field_72995_K)
			{
				BlockPos hp = rayEnt.func_180425_c();
				// Keeps the target's horizontal position but swaps its height for the player's
				// height plus 16: the first call subtracts the target's own y, the second adds the
				// new one.
				BlockPos spawn = hp.func_177982_a(0, -hp.func_177956_o(), 0).func_177963_a(0, player.field_70163_u + 16, 0);
				// Eight random steps scatter the start point: EnumFacing.values() indices 2 to 5
				// are the four horizontal directions, and each step moves 0 to 7. The star can
				// therefore start up to 56 away on one axis.
				for(int i = 0; i < 8; ++i)
					spawn = spawn.func_177967_a(EnumFacing.values()[2 + w.field_73012_v.nextInt(4)], w.field_73012_v.nextInt(8));

				EntityStarfuryStar star = new EntityStarfuryStar(w, player, spawn, hp);
				TerrariaCraft.proxy.spawn(star);
			}
		} else
		{
			// Reached only when no entity lies in line; a missed trace or a result without a block
			// position spawns nothing.
			RayTraceResult rtl = RayTracer.retrace(player, 64);
			if(rtl != null && rtl.func_178782_a() != null)
			{
				if(player.field_71075_bZ.field_75099_e && !w.field_72995_K)
				{
					// Offsetting by the hit face field_178784_b targets the open block next to the
					// struck surface, such as the one above a block whose top was hit.
					BlockPos hp = rtl.func_178782_a().func_177972_a(rtl.field_178784_b);
					BlockPos spawn = hp.func_177982_a(0, -hp.func_177956_o(), 0).func_177963_a(0, player.field_70163_u + 16, 0);
					for(int i = 0; i < 8; ++i)
						spawn = spawn.func_177967_a(EnumFacing.values()[2 + w.field_73012_v.nextInt(4)], w.field_73012_v.nextInt(8));
					
					EntityStarfuryStar star = new EntityStarfuryStar(w, player, spawn, hp);
					TerrariaCraft.proxy.spawn(star);
				}
			}
		}
	}
}
