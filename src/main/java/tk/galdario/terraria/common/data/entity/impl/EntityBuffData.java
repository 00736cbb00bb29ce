package tk.galdario.terraria.common.data.entity.impl;

public class EntityBuffData
{
}
