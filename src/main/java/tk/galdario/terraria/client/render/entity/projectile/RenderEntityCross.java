package tk.galdario.terraria.client.render.entity.projectile;

public class RenderEntityCross<T>
{
}
