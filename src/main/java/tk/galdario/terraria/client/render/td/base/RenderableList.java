package tk.galdario.terraria.client.render.td.base;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Keeps what draw draws for owner in a GL display list, and builds the list again whenever
 * isDirty says owner has changed.
 */
@SideOnly(Side.CLIENT)
public class RenderableList<T>
{
	private final T owner;
	private final Consumer<T> draw;
	private final Predicate<T> isDirty;
	private int list = -1;
	
	public RenderableList(T owner, Consumer<T> draw, Predicate<T> isDirty)
	{
		this.owner = owner;
		this.draw = draw;
		this.isDirty = isDirty;
	}
	
	public void render()
	{
		if(list == -1 || isDirty.test(owner))
		{
			if(list == -1)
				list = GL11.glGenLists(1);
			GL11.glNewList(list, GL11.GL_COMPILE);
			draw.accept(owner);
			GL11.glEndList();
		}
		GL11.glCallList(list);
	}
}
