/*
 * Builds and feeds the client shader for translucent entities. init creates the program from the
 * terraria fragment and vertex sources, adds a lighting variable and registers uniforms as its
 * bind callback. After that, each bind sets texture units, time values and positions, then binds
 * the colored lighting buffers. getShader returns null until init has run.
 */
package tk.galdario.terraria.client.shaders;

import com.galdario.hammercore.api.lighting.ShaderLightingVariable;
import com.galdario.hammercore.client.utils.gl.shading.ShaderSource;
import com.galdario.hammercore.client.utils.gl.shading.VariableShaderProgram;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.GL20;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.client.ClientProxy;
import tk.galdario.terraria.compat.lux.ColoredLux;

@SideOnly(Side.CLIENT)
public class GLSLTranslucentEntity
{
	// region fields
	private static VariableShaderProgram shader;
	// endregion
	
	/**
	 * Creates the shader used during rendering.
	 */
	public static void init()
	{
		// Compilation errors go to the toast handler, and GL logging is off. The subscribe4Events
		// call comes last, after the program is fully configured.
		shader = new VariableShaderProgram()
				.id(new ResourceLocation("terraria", "translucent_entity"))
				.linkFragmentSource(new ShaderSource(new ResourceLocation("terraria", "shaders/translucent_entity.frag")))
				.linkVertexSource(new ShaderSource(new ResourceLocation("terraria", "shaders/translucent_entity.vert")))
				.onCompilationFailed(VariableShaderProgram.ToastCompilationErrorHandler.INSTANCE)
				.addVariable(new ShaderLightingVariable("getLight", "Light"))
				.onBind(GLSLTranslucentEntity::uniforms)
				.doGLLog(false)
				.subscribe4Events();
		TerrariaCraft.LOG.info("Created Translucent Entity GLSL Shader.");
	}
	
	public static VariableShaderProgram getShader()
	{
		return shader;
	}
	
	/**
	 * Called whenever the shader has been bound. Sets any remaining uniforms.
	 *
	 * @param program The shader (a wrapper for the shader id) being bound
	 */
	private static void uniforms(VariableShaderProgram program)
	{
		// The sampler uniform reads texture unit 0 and the lightmap reads unit 1.
		ARBShaderObjects.glUniform1iARB(program.getUniformLocation("sampler"), 0);
		ARBShaderObjects.glUniform1iARB(program.getUniformLocation("lightmap"), 1);
		
		// When func_147113_T() is true, the partial tick is held at 0, so the time uniforms stop
		// between ticks.
		float pt = Minecraft.func_71410_x().func_147113_T() ? 0.0F : Minecraft.func_71410_x().func_184121_ak();
		
		// time is built from the field_71439_g counter and ticks from ClientProxy.ticks. Each has
		// the same partial tick added so it runs smoothly between whole ticks.
		GL20.glUniform1f(program.getUniformLocation("time"), Minecraft.func_71410_x().field_71439_g.field_70173_aa + pt);
		
		GL20.glUniform1f(program.getUniformLocation("ticks"), ClientProxy.ticks + pt);
		
		// playerPos and entityPos are both filled from the same three field_71439_g coordinates,
		// cast to float.
		GL20.glUniform3f(program.getUniformLocation("playerPos"), (float) Minecraft.func_71410_x().field_71439_g.field_70165_t, (float) Minecraft.func_71410_x().field_71439_g.field_70163_u, (float) Minecraft.func_71410_x().field_71439_g.field_70161_v);
		GL20.glUniform3f(program.getUniformLocation("entityPos"), (float) Minecraft.func_71410_x().field_71439_g.field_70165_t, (float) Minecraft.func_71410_x().field_71439_g.field_70163_u, (float) Minecraft.func_71410_x().field_71439_g.field_70161_v);
		
		ColoredLux.jar.getInstance().bindLightingUBOs();
	}
}
