package tk.galdario.terraria.api.items;

public interface IAnimatableItem
{
}
