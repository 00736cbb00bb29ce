package tk.galdario.terraria.client.fx.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A group that its owner ticks and draws itself; FXGroupRenderer keeps one per group id in the
 * same way.
 */
@SideOnly(Side.CLIENT)
public class FXGroupIndependent implements IFXGroup
{
	private final List<FX> effects = new ArrayList<>();
	
	@Override
	public void addFXToGroup(FX fx)
	{
		effects.add(fx);
	}
	
	/**
	 * Advances every effect by one tick and drops those that have ended.
	 */
	public void update()
	{
		for(int i = 0; i < effects.size(); ++i)
		{
			FX fx = effects.get(i);
			if(fx.func_187113_k())
				fx.func_189213_a();
			if(!fx.func_187113_k())
				effects.remove(i--);
		}
	}
	
	public void render()
	{
		render(Minecraft.func_71410_x().func_184121_ak());
	}
	
	/**
	 * Draws every effect relative to the camera, so the caller's matrix must be the one the world
	 * is drawn with.
	 */
	public void render(float partialTicks)
	{
		if(effects.isEmpty())
			return;
		Particle.field_70556_an = TileEntityRendererDispatcher.field_147554_b;
		Particle.field_70554_ao = TileEntityRendererDispatcher.field_147555_c;
		Particle.field_70555_ap = TileEntityRendererDispatcher.field_147552_d;
		
		Entity view = Minecraft.func_71410_x().func_175606_aa();
		float yaw = 0, pitch = 0;
		if(view != null)
		{
			yaw = view.field_70126_B + (view.field_70177_z - view.field_70126_B) * partialTicks;
			pitch = view.field_70127_C + (view.field_70125_A - view.field_70127_C) * partialTicks;
		}
		float yawRad = yaw * (float) Math.PI / 180F;
		float pitchRad = pitch * (float) Math.PI / 180F;
		float rotationX = MathHelper.func_76134_b(yawRad);
		float rotationZ = MathHelper.func_76126_a(yawRad);
		float rotationYZ = -rotationZ * MathHelper.func_76126_a(pitchRad);
		float rotationXY = rotationX * MathHelper.func_76126_a(pitchRad);
		float rotationXZ = MathHelper.func_76134_b(pitchRad);
		
		GlStateManager.func_179147_l();
		for(int i = 0; i < effects.size(); ++i)
		{
			FX fx = effects.get(i);
			if(fx.func_187113_k())
				fx.func_180434_a(null, view, partialTicks, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
		}
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
	}
	
	public void clear()
	{
		effects.clear();
	}
}
