package tk.galdario.terraria.items.base;

public class ItemBaseTC
{
}
