package tk.galdario.terraria.entity.projectile;

public class EntitySpark
{
}
