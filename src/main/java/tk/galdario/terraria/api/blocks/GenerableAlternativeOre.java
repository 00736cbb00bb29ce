package tk.galdario.terraria.api.blocks;

public class GenerableAlternativeOre
{
}
