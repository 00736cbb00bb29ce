package tk.galdario.terraria.api.crafting.predicate;

public class SuperCraftingPredicateAlchemicalStation
{
}
