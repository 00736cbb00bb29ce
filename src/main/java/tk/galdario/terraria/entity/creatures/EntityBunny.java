package tk.galdario.terraria.entity.creatures;

public class EntityBunny
{
}
