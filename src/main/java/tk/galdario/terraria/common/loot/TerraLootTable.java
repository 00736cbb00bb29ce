package tk.galdario.terraria.common.loot;

public class TerraLootTable
{
}
