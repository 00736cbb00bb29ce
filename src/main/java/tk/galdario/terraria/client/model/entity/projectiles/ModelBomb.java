package tk.galdario.terraria.client.model.entity.projectiles;

public class ModelBomb
{
}
