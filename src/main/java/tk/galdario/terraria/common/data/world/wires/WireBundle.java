package tk.galdario.terraria.common.data.world.wires;

public class WireBundle
{
	public static class EmptyBundle
	{
	}
}
