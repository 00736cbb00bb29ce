/*
 * Colored lighting backed by the lux mod, loaded as a module only when lux is present. preInit
 * registers this object as the ColoredLux instance. Entity rendering then pushes and binds the lux
 * entity shader and sets its position uniform. bindLightingUBOs gives the active shader the light
 * count, the mix mode and one uniform buffer per light segment. createWarningScreen builds a GPU
 * support warning unless support is full or the warning was already shown for the same card.
 */
package tk.galdario.terraria.compat.lux;

import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.api.lighting.ColoredLightManager;
import com.galdario.hammercore.client.render.shader.GlShaderStack;
import com.galdario.hammercore.client.utils.gl.GLBuffer;
import com.galdario.hammercore.mod.ModuleLoader;
import com.galdario.lux.ConfigCL;
import com.galdario.lux.api.HWSupport;
import com.galdario.lux.client.ClientLightManager;
import com.galdario.lux.client.LightSegment;
import com.galdario.lux.proxy.ClientProxy;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL31;

import tk.galdario.terraria.client.gui.mc.GuiColoredLuxWarning;
import tk.galdario.terraria.compat.TerraModule;

@SideOnly(Side.CLIENT)
@ModuleLoader(requiredModid = "lux")
public class LuxCompat extends TerraModule implements ColoredLux
{
	@Override
	public void preInit()
	{
		// This takes effect only if no other instance was set first.
		ColoredLux.jar.setInstance(this);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public GlShaderStack.IShaderStack enableEntityShader()
	{
		GlShaderStack.IShaderStack stack = GlShaderStack.glsPushShader();
		ClientProxy.entityProgram.bindShader();
		return stack;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void repositionEntity(double x, double y, double z)
	{
		// The coordinates are narrowed to float for the entityPos uniform of the entity program.
		ClientProxy.entityProgram.setUniform("entityPos", (float) x, (float) y, (float) z);
	}

	@Override
	public void addLight(ColoredLight light, long ms)
	{
		ClientLightManager.addLight(light, ms);
	}

	@Override
	public GuiColoredLuxWarning createWarningScreen()
	{
		String gpu = HWSupport.getCard();
		HWSupport.EnumGPUCompat compat = HWSupport.getCardCompat(gpu);
		// White stays as the colour for any compat level that the checks below do not match.
		int color = 0xFFFFFF;
		if(compat == HWSupport.EnumGPUCompat.FULL)
			color = 0x22AA22;
		if(compat == HWSupport.EnumGPUCompat.PARTIAL)
			color = 0xAAAA22;
		if(compat == HWSupport.EnumGPUCompat.GLITCHY)
			color = 0xAA7722;
		if(compat == HWSupport.EnumGPUCompat.UNTESTED)
			color = 0xAA4422;
		if(compat == HWSupport.EnumGPUCompat.ABSENT)
			color = 0xAA1111;
		// The warning shows for less than full support unless the Warnings config marks it as
		// displayed and records this same GPU string. A different card makes it show again.
		if(compat != HWSupport.EnumGPUCompat.FULL && (!tk.galdario.terraria.client.ClientProxy.clientCfg.getCategory("Warnings").getBooleanEntry("DisplayedColoredLuxWarning", false).getValue() || !tk.galdario.terraria.client.ClientProxy.clientCfg.getCategory("Warnings").getStringEntry("DisplayedColoredLuxWarning_GPU", "").getValue().equals(gpu)))
		{
			// Only the part before the first slash is shown, so "A/B" becomes "A".
			String name = gpu.contains("/") ? gpu.split("/")[0] : gpu;
			return new GuiColoredLuxWarning(name, compat.getMessage(name), color);
		}
		return null;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean bindLightingUBOs()
	{
		// With colored lighting off, nothing is bound and false is returned.
		if(ConfigCL.enableColoredLighting)
		{
			int shader = GlShaderStack.glsActiveProgram();
			int size = ColoredLightManager.LAST_LIGHTS;
			GL20.glUniform1i(GL20.glGetUniformLocation(shader, "lightCount"), size);
			GL20.glUniform1i(GL20.glGetUniformLocation(shader, "colMix"), ConfigCL.lightAddMode ? 1 : 0);
			GL20.glUniform1i(GL20.glGetUniformLocation(shader, "vanillaTracing"), 0);
			int segCount = ClientLightManager.getSegmentCount();
			for(int i = 0; i < segCount; ++i)
			{
				LightSegment seg = ClientLightManager.getSegment(i);
				if(seg != null)
				{
					GLBuffer glBuffer = seg.getUBO();
					// Segment i uses uniform block lightBuffer<i> at binding point i, so the
					// shader needs one block per segment. Null segments are skipped and leave
					// their binding unchanged.
					GL31.glUniformBlockBinding(shader, GL31.glGetUniformBlockIndex(shader, "lightBuffer" + i), i);
					GL30.glBindBufferBase(glBuffer.bufferKind, i, glBuffer.buffer);
				}
			}
		}
		return ConfigCL.enableColoredLighting;
	}
}
