package tk.galdario.terraria.api.blocks.fluids;

public interface IFluidDistributable
{
}
