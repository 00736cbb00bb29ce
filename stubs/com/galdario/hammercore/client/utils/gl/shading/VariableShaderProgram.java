// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.utils.gl.shading;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.ResourceLocation;

/**
 * A shader program put together from sources and variables. There is no GL here: it is never
 * compiled, binding does nothing and every uniform location is -1.
 */
public class VariableShaderProgram
{
	private ResourceLocation id;
	private final List<ShaderSource> fragmentSources = new ArrayList<>();
	private final List<ShaderSource> vertexSources = new ArrayList<>();
	private final List<IShaderVariable> variables = new ArrayList<>();
	private final List<Consumer<VariableShaderProgram>> bindHandlers = new ArrayList<>();
	private ToastCompilationErrorHandler errorHandler;
	private boolean glLog = true;
	
	public VariableShaderProgram id(ResourceLocation id)
	{
		this.id = id;
		return this;
	}
	
	public VariableShaderProgram linkFragmentSource(ShaderSource source)
	{
		fragmentSources.add(source);
		return this;
	}
	
	public VariableShaderProgram linkVertexSource(ShaderSource source)
	{
		vertexSources.add(source);
		return this;
	}
	
	public VariableShaderProgram onCompilationFailed(ToastCompilationErrorHandler handler)
	{
		this.errorHandler = handler;
		return this;
	}
	
	public VariableShaderProgram addVariable(IShaderVariable variable)
	{
		variables.add(variable);
		return this;
	}
	
	public VariableShaderProgram onBind(Consumer<VariableShaderProgram> handler)
	{
		bindHandlers.add(handler);
		return this;
	}
	
	public VariableShaderProgram doGLLog(boolean log)
	{
		this.glLog = log;
		return this;
	}
	
	public VariableShaderProgram subscribe4Events()
	{
		return this;
	}
	
	public void bindShader()
	{
	}
	
	public int getUniformLocation(String name)
	{
		return -1;
	}
	
	public void setUniform(String name, float x, float y, float z)
	{
	}
	
	public static class ToastCompilationErrorHandler
	{
		public static final ToastCompilationErrorHandler INSTANCE = new ToastCompilationErrorHandler();
	}
}
