package tk.galdario.terraria.entity.api;

public class EntityProps
{
}
