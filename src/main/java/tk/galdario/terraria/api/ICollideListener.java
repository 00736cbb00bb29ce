package tk.galdario.terraria.api;

public interface ICollideListener
{
}
