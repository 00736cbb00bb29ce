package tk.galdario.terraria.client.render.td.base;

public interface I3DRenderEvent
{
}
