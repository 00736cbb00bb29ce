package tk.galdario.terraria.common.data.world.harvest;

public class BlockHarvestProgress
{
}
