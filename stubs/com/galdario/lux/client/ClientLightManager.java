// Stand-in for the lux mod: only what the mod uses, written from its calls.
package com.galdario.lux.client;

import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.api.lighting.GatherLightsEvent;
import com.galdario.hammercore.api.lighting.impl.IGlowingBlock;
import com.galdario.hammercore.api.lighting.impl.IGlowingEntity;
import com.galdario.hammercore.api.lighting.impl.IGlowingItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The client's lights. Each frame lux gathers them anew: the lights added for a time that has not
 * run out, then those of the glowing blocks within RANGE of the client player, of the glowing
 * items that the entities within RANGE hold and of those entities themselves, and those that the
 * listeners of GatherLightsEvent hand in. The light buffers that carry them to the graphics card
 * are not made here, so there are no segments.
 */
public class ClientLightManager
{
	static final int RANGE = 16;
	
	/**
	 * The lights of the last frame.
	 */
	public static final List<ColoredLight> LIGHTS = new ArrayList<>();
	
	/**
	 * The added lights, with the time in milliseconds at which each goes out.
	 */
	private static final Map<ColoredLight, Long> ADDED = new LinkedHashMap<>();
	
	public static void addLight(ColoredLight light, long ms)
	{
		ADDED.put(light, System.currentTimeMillis() + ms);
	}
	
	@SubscribeEvent
	public static void gatherLights(RenderWorldLastEvent e)
	{
		long now = System.currentTimeMillis();
		ADDED.values().removeIf(end -> end <= now);
		LIGHTS.clear();
		LIGHTS.addAll(ADDED.keySet());
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		if(player == null)
			return;
		World world = player.field_70170_p;
		BlockPos at = new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v);
		for(BlockPos pos : BlockPos.func_177980_a(at.func_177982_a(-RANGE, -RANGE, -RANGE), at.func_177982_a(RANGE, RANGE, RANGE)))
		{
			IBlockState state = world.func_180495_p(pos);
			if(state.func_177230_c() instanceof IGlowingBlock)
				add(((IGlowingBlock) state.func_177230_c()).produceColoredLight(world, pos, state, e.getPartialTicks()));
		}
		for(Entity entity : world.func_72839_b(null, player.func_174813_aQ().func_186662_g(RANGE)))
		{
			if(entity instanceof IGlowingEntity)
				add(((IGlowingEntity) entity).produceColoredLight(e.getPartialTicks()));
			if(entity instanceof EntityLivingBase)
				for(ItemStack stack : new ItemStack[] { ((EntityLivingBase) entity).func_184614_ca(), ((EntityLivingBase) entity).func_184592_cb() })
					if(stack.func_77973_b() instanceof IGlowingItem)
						add(((IGlowingItem) stack.func_77973_b()).produceColoredLight(entity, stack));
		}
		MinecraftForge.EVENT_BUS.post(new GatherLightsEvent(ClientLightManager::add, e.getPartialTicks()));
	}
	
	private static void add(ColoredLight light)
	{
		if(light != null)
			LIGHTS.add(light);
	}
	
	public static int getSegmentCount()
	{
		return 0;
	}
	
	public static LightSegment getSegment(int index)
	{
		return null;
	}
}
