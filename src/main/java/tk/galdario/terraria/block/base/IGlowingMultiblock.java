package tk.galdario.terraria.block.base;

public interface IGlowingMultiblock
{
}
