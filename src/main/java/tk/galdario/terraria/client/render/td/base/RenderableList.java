package tk.galdario.terraria.client.render.td.base;

public class RenderableList<T>
{
}
