package tk.galdario.terraria.client.fx.core;

public class FX
{
}
