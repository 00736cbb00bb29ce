package tk.galdario.terraria.client.fx.core;

import com.galdario.hammercore.client.utils.UtilsFX;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * A particle of the mod. It is not handed to the game's particle manager: spawn() puts it into
 * the group that groupId() names, and FXGroupRenderer ticks and draws that group.
 */
@SideOnly(Side.CLIENT)
public abstract class FX extends Particle
{
	public FX(World worldIn, double posXIn, double posYIn, double posZIn)
	{
		super(worldIn, posXIn, posYIn, posZIn);
	}
	
	public abstract ResourceLocation groupId();
	
	public void spawn()
	{
		FXGroupRenderer.spawn(this);
	}
	
	/**
	 * Draws the effect. x, y and z are its place relative to the camera; the rotations are those of
	 * the camera, as for a particle of the game.
	 */
	public void doRenderParticle(double x, double y, double z, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
	}
	
	@Override
	public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		double x = field_187123_c + (field_187126_f - field_187123_c) * partialTicks - field_70556_an;
		double y = field_187124_d + (field_187127_g - field_187124_d) * partialTicks - field_70554_ao;
		double z = field_187125_e + (field_187128_h - field_187125_e) * partialTicks - field_70555_ap;
		doRenderParticle(x, y, z, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
	}
	
	/**
	 * One textured square facing the camera, size blocks across, with the part of the texture
	 * between the given coordinates and the given colour.
	 */
	protected static void drawBillboard(ResourceLocation texture, double x, double y, double z, float size, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ, double minU, double minV, double maxU, double maxV, float r, float g, float b, float a)
	{
		UtilsFX.bindTexture(texture);
		float h = size / 2F;
		BufferBuilder buf = Tessellator.func_178181_a().func_178180_c();
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181709_i);
		buf.func_181662_b(x - rotationX * h - rotationXY * h, y - rotationZ * h, z - rotationYZ * h - rotationXZ * h).func_187315_a(maxU, maxV).func_181666_a(r, g, b, a).func_181675_d();
		buf.func_181662_b(x - rotationX * h + rotationXY * h, y + rotationZ * h, z - rotationYZ * h + rotationXZ * h).func_187315_a(maxU, minV).func_181666_a(r, g, b, a).func_181675_d();
		buf.func_181662_b(x + rotationX * h + rotationXY * h, y + rotationZ * h, z + rotationYZ * h + rotationXZ * h).func_187315_a(minU, minV).func_181666_a(r, g, b, a).func_181675_d();
		buf.func_181662_b(x + rotationX * h - rotationXY * h, y - rotationZ * h, z + rotationYZ * h - rotationXZ * h).func_187315_a(minU, maxV).func_181666_a(r, g, b, a).func_181675_d();
		Tessellator.func_178181_a().func_78381_a();
	}
}
