package tk.galdario.terraria.client.render.td.base;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The list of the things drawn in the world after everything else. HUD draws it at the end of
 * every world frame.
 */
@SideOnly(Side.CLIENT)
public class Element3D
{
	private static final List<I3DRenderEvent> ELEMENTS = new ArrayList<>();
	
	/**
	 * Adds the element; its render index is its place in the list.
	 */
	public static void register(I3DRenderEvent element)
	{
		if(element == null || ELEMENTS.contains(element))
			return;
		element.setRenderIndex(ELEMENTS.size());
		ELEMENTS.add(element);
	}
	
	public static void render(RenderWorldLastEvent event)
	{
		World world = Minecraft.func_71410_x().field_71441_e;
		boolean removed = false;
		for(int i = 0; i < ELEMENTS.size(); ++i)
		{
			I3DRenderEvent element = ELEMENTS.get(i);
			if(!element.isValid())
			{
				ELEMENTS.remove(i--);
				removed = true;
				continue;
			}
			if(world == null || element.getRenderedWorld() != world)
				continue;
			BlockPos pos = element.renderPos();
			GlStateManager.func_179094_E();
			element.render(pos.func_177958_n() - TileEntityRendererDispatcher.field_147554_b, pos.func_177956_o() - TileEntityRendererDispatcher.field_147555_c, pos.func_177952_p() - TileEntityRendererDispatcher.field_147552_d);
			GlStateManager.func_179121_F();
		}
		if(removed)
			for(int i = 0; i < ELEMENTS.size(); ++i)
				ELEMENTS.get(i).setRenderIndex(i);
	}
}
