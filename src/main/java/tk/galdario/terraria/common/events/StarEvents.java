package tk.galdario.terraria.common.events;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.entity.projectile.EntityFallingStar;

/**
 * Falling stars: at night in the overworld, now and then a star falls from the sky somewhere
 * around each player (about once in 90 seconds). RANDOM is the random of the star effects.
 */
public class StarEvents
{
	public static final Random RANDOM = new Random();
	
	/**
	 * One chance in this many per player and tick.
	 */
	public static final int STAR_CHANCE = 1800;
	
	@SubscribeEvent
	public static void worldTick(TickEvent.WorldTickEvent e)
	{
		World world = e.world;
		if(e.phase != TickEvent.Phase.END || world.field_72995_K || world.field_73011_w.getDimension() != 0 || TerrariaCraft.isDaytime(world))
			return;
		for(int i = 0; i < world.field_73010_i.size(); ++i)
		{
			EntityPlayer player = world.field_73010_i.get(i);
			if(!player.func_175149_v() && world.field_73012_v.nextInt(STAR_CHANCE) == 0)
				spawnStar(world, player);
		}
	}
	
	/**
	 * A star 64 blocks above the player and up to 48 blocks away sideways, falling down at a slant.
	 */
	public static EntityFallingStar spawnStar(World world, EntityPlayer player)
	{
		Random rand = world.field_73012_v;
		EntityFallingStar star = new EntityFallingStar(world);
		star.func_70107_b(player.field_70165_t + (rand.nextDouble() - .5) * 96, player.field_70163_u + 64, player.field_70161_v + (rand.nextDouble() - .5) * 96);
		star.field_70159_w = (rand.nextDouble() - .5) * .6;
		star.field_70181_x = -1;
		star.field_70179_y = (rand.nextDouble() - .5) * .6;
		TerrariaCraft.proxy.spawn(star);
		return star;
	}
}
