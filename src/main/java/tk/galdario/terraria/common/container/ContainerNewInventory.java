package tk.galdario.terraria.common.container;

public class ContainerNewInventory
{
}
