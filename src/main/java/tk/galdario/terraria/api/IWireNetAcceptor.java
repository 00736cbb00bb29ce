package tk.galdario.terraria.api;

public interface IWireNetAcceptor
{
}
