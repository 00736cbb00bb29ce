package tk.galdario.terraria.items.artifact.vanity;

public class ItemJungleRose
{
}
