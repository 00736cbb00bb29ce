package tk.galdario.terraria.client.fx.core;

public interface IFXGroup
{
}
