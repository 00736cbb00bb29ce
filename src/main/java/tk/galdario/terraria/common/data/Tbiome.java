package tk.galdario.terraria.common.data;

public class Tbiome
{
}
