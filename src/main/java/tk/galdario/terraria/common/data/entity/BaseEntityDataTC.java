package tk.galdario.terraria.common.data.entity;

public class BaseEntityDataTC
{
}
