package tk.galdario.terraria.api.crafting.predicate;

public class SuperCraftingPredicateFurnace
{
	public enum EnumFurnaceTier
	{
		;
	}
}
