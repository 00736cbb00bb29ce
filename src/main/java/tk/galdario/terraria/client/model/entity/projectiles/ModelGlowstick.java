package tk.galdario.terraria.client.model.entity.projectiles;

public class ModelGlowstick
{
}
