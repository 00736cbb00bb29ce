package tk.galdario.terraria.api.crafting.predicate;

public class SuperCraftingPredicateAnvil
{
	public enum EnumAnvilTier
	{
		ANY, HARDMODE;
	}
}
