package tk.galdario.terraria.entity.hostile;

public class EntityCrimera
{
}
