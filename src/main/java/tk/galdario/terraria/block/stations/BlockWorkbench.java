package tk.galdario.terraria.block.stations;

public class BlockWorkbench
{
}
