package tk.galdario.terraria.common.data.world.wires;

public class WireNetwork
{
}
