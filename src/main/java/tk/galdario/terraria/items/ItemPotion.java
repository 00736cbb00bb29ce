package tk.galdario.terraria.items;

public class ItemPotion
{
	public static class BuffInfoHeal
	{
	}
}
