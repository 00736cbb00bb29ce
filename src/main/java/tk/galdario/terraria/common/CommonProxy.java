package tk.galdario.terraria.common;

public class CommonProxy
{
}
