package tk.galdario.terraria.client.fx.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Holds the spawned effects by group id, ticks them with the client and draws them after the
 * world. The ClientProxy puts it on the event bus.
 */
@SideOnly(Side.CLIENT)
public class FXGroupRenderer
{
	public static final ResourceLocation DEFAULT_GROUP = new ResourceLocation("terraria", "default");
	
	private static final Map<ResourceLocation, FXGroupIndependent> GROUPS = new LinkedHashMap<>();
	
	/**
	 * The world the effects belong to; when the client changes world they are dropped.
	 */
	private static World world;
	
	public static void spawn(FX fx)
	{
		ResourceLocation id = fx.groupId();
		GROUPS.computeIfAbsent(id != null ? id : DEFAULT_GROUP, g -> new FXGroupIndependent()).addFXToGroup(fx);
	}
	
	@SubscribeEvent
	public static void clientTick(TickEvent.ClientTickEvent e)
	{
		if(e.phase != TickEvent.Phase.END)
			return;
		World current = Minecraft.func_71410_x().field_71441_e;
		if(current != world)
		{
			world = current;
			GROUPS.values().forEach(FXGroupIndependent::clear);
		}
		if(current != null && !Minecraft.func_71410_x().func_147113_T())
			GROUPS.values().forEach(FXGroupIndependent::update);
	}
	
	@SubscribeEvent
	public static void renderWorld(RenderWorldLastEvent e)
	{
		for(FXGroupIndependent group : GROUPS.values())
			group.render(e.getPartialTicks());
	}
}
