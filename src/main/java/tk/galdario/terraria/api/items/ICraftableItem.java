/*
 * Gives items and blocks a hook for registering their recipes with SuperCraftingManager. The
 * static get methods find the ICraftableItem behind an item or block, checking the given object
 * first and then its paired block or item. addRecipes receives a Craftery bound to a mod id. Each
 * Craftery add method builds a ResourceLocation from that mod id and SuperCraftingTC.nextId() and
 * passes it, with the output and inputs, to a SuperCraftingManager method; addRecipe and
 * addHandRecipe go through addRecipeAsPredicate. CrafteryConsumer captures one such call so it can
 * be held and replayed later on a Craftery through accept.
 */
package tk.galdario.terraria.api.items;

import java.util.function.Consumer;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateAnvil;
import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateBlock;
import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateFurnace;
import tk.galdario.terraria.init.SuperCraftingTC;

public interface ICraftableItem
{
	/**
	 * Default registers nothing; an implementer calls the Craftery's add methods here, and every
	 * id built for those calls uses that Craftery's mod id.
	 */
	default void addRecipes(Craftery c)
	{
	}
	
	/**
	 * Checks the item itself first, then the block that Block.func_149634_a returns for it, so a
	 * block that implements the interface is found from its item; returns null when neither
	 * implements it.
	 */
	public static ICraftableItem get(Item item)
	{
		if(item instanceof ICraftableItem)
			return (ICraftableItem) item;
		Block blk = Block.func_149634_a(item);
		if(blk instanceof ICraftableItem)
			return (ICraftableItem) blk;
		return null;
	}
	
	/**
	 * Reverse of get(Item): the block is checked first, then the item from Item.func_150898_a, and
	 * null is returned when neither implements it.
	 */
	public static ICraftableItem get(Block blk)
	{
		if(blk instanceof ICraftableItem)
			return (ICraftableItem) blk;
		Item item = Item.func_150898_a(blk);
		if(item instanceof ICraftableItem)
			return (ICraftableItem) item;
		return null;
	}
	
	/**
	 * Deferred recipe call: each factory captures its arguments in a lambda, and accept replays
	 * that one call on whatever Craftery it is given, so a recipe definition can be stored before
	 * any Craftery exists.
	 */
	public static class CrafteryConsumer implements Consumer<Craftery>
	{
		final Consumer<Craftery> spm;
		
		/**
		 * Private, so instances only come from the static factories below.
		 */
		private CrafteryConsumer(Consumer<Craftery> spm)
		{
			this.spm = spm;
		}
		
		/**
		 * Every call to accept runs the captured Craftery call again, including a fresh id build,
		 * so accepting twice issues the add call twice.
		 */
		@Override
		public void accept(Craftery t)
		{
			this.spm.accept(t);
		}
		
		/**
		 * The block and the inputs array are captured as references and only read when accept
		 * runs.
		 */
		public static CrafteryConsumer addRecipe(ItemStack output, Block requiredBlockAround, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addRecipe(output, requiredBlockAround, inputs));
		}
		
		public static CrafteryConsumer addHandRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addHandRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addCraftingRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addCraftingRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addAltarRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addAltarRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addLoomRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addLoomRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addSmeltingRecipe(ItemStack output, SuperCraftingPredicateFurnace.EnumFurnaceTier requiredTier, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addSmeltingRecipe(output, requiredTier, inputs));
		}
		
		public static CrafteryConsumer addAnvilRecipe(ItemStack output, SuperCraftingPredicateAnvil.EnumAnvilTier requiredTier, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addAnvilRecipe(output, requiredTier, inputs));
		}
		
		public static CrafteryConsumer addBrewingRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addBrewingRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addTinkerWorkshopRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addTinkerWorkshopRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addSawmillRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addSawmillRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addTableAndChairRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addTableAndChairRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addGlassKilnRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addGlassKilnRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addSkyMillRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addSkyMillRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addLivingLoomRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addLivingLoomRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addLihzahrdFurnaceRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addLihzahrdFurnaceRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addHoneyDispenserRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addHoneyDispenserRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addCookingPotRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addCookingPotRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addHeavyWorkBenchRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addHeavyWorkBenchRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addSolidifierRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addSolidifierRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addSteampunkBoilerRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addSteampunkBoilerRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addFleshCloningVatRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addFleshCloningVatRecipe(output, inputs));
		}
		
		public static CrafteryConsumer addAncientManipulatorRecipe(ItemStack output, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addAncientManipulatorRecipe(output, inputs));
		}

		/**
		 * Use this when the recipe condition is an arbitrary ISuperCraftingPredicate rather than
		 * the block wrapper that addRecipe builds.
		 */
		public static CrafteryConsumer addRecipeAsPredicate(ItemStack output, SuperCraftingManager.ISuperCraftingPredicate predicate, Object... inputs)
		{
			return new CrafteryConsumer(c -> c.addRecipeAsPredicate(output, predicate, inputs));
		}
	}
	
	/**
	 * Registration front end bound to one mod id: each add method builds a new ResourceLocation
	 * for the recipe and hands it, with the arguments, to SuperCraftingManager.
	 */
	public static class Craftery
	{
		private final String modId;
		/**
		 * Optional item set by withContextItem and read back by getContextItem; no recipe method
		 * in this class reads it.
		 */
		private Item ctxItem;
		
		/**
		 * Returns this so the call can be chained; a later call overwrites the earlier item.
		 */
		public Craftery withContextItem(Item item)
		{
			ctxItem = item;
			return this;
		}
		
		/**
		 * Looks the name up in the Forge item registry under this Craftery's own mod id, so
		 * item("x") on a Craftery for "mymod" reads mymod:x.
		 */
		public Item item(String name)
		{
			return item(modId, name);
		}
		
		public Item item(String modid, String name)
		{
			return ForgeRegistries.ITEMS.getValue(new ResourceLocation(modid, name));
		}
		
		public Item getContextItem()
		{
			return ctxItem;
		}
		
		public Craftery(String modId)
		{
			this.modId = modId;
		}
		
		/**
		 * Numeric recipe id in this mod's namespace: the path is the decimal string from
		 * SuperCraftingTC.nextId(), so 12 gives modId:12.
		 */
		private ResourceLocation $()
		{
			return new ResourceLocation(modId, Integer.toString(SuperCraftingTC.nextId()));
		}
		
		/**
		 * Keeps loc's namespace and puts the output item's registry path and an underscore before
		 * loc's path, so output path "sword" with loc modId:12 gives modId:sword_12. A stack whose
		 * item has no registry name makes this throw a NullPointerException.
		 */
		private ResourceLocation $(ResourceLocation loc, ItemStack out)
		{
			return new ResourceLocation(loc.func_110624_b(), out.func_77973_b().getRegistryName().func_110623_a() + "_" + loc.func_110623_a());
		}
		
		/**
		 * Uses the output-prefixed id and wraps the block in a SuperCraftingPredicateBlock, with 4
		 * as its second argument, before registering the recipe as a predicate recipe.
		 */
		public void addRecipe(ItemStack output, Block requiredBlockAround, Object... inputs)
		{
			SuperCraftingManager.addRecipeAsPredicate($($(), output), output, new SuperCraftingPredicateBlock(requiredBlockAround, 4), inputs);
		}
		
		/**
		 * Same as addRecipe with a null block, so it gets the same id format and predicate type.
		 */
		public void addHandRecipe(ItemStack output, Object... inputs)
		{
			addRecipe(output, null, inputs);
		}
		
		/**
		 * This method and the station methods after it use the bare numeric id from $(), without
		 * the output prefix.
		 */
		public void addCraftingRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addCraftingRecipe($(), output, inputs);
		}
		
		public void addAltarRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addAltarRecipe($(), output, inputs);
		}
		
		public void addLoomRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addLoomRecipe($(), output, inputs);
		}
		
		public void addSmeltingRecipe(ItemStack output, SuperCraftingPredicateFurnace.EnumFurnaceTier requiredTier, Object... inputs)
		{
			SuperCraftingManager.addSmeltingRecipe($(), output, requiredTier, inputs);
		}
		
		public void addAnvilRecipe(ItemStack output, SuperCraftingPredicateAnvil.EnumAnvilTier requiredTier, Object... inputs)
		{
			SuperCraftingManager.addAnvilRecipe($(), output, requiredTier, inputs);
		}
		
		public void addBrewingRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addBrewingRecipe($(), output, inputs);
		}
		
		public void addTinkerWorkshopRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addTinkerWorkshopRecipe($(), output, inputs);
		}
		
		public void addSawmillRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addSawmillRecipe($(), output, inputs);
		}
		
		public void addTableAndChairRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addTableAndChairRecipe($(), output, inputs);
		}
		
		public void addGlassKilnRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addGlassKilnRecipe($(), output, inputs);
		}
		
		public void addSkyMillRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addSkyMillRecipe($(), output, inputs);
		}
		
		public void addLivingLoomRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addLivingLoomRecipe($(), output, inputs);
		}
		
		public void addLihzahrdFurnaceRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addLihzahrdFurnaceRecipe($(), output, inputs);
		}
		
		public void addHoneyDispenserRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addHoneyDispenserRecipe($(), output, inputs);
		}
		
		public void addCookingPotRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addCookingPotRecipe($(), output, inputs);
		}
		
		public void addHeavyWorkBenchRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addHeavyWorkBenchRecipe($(), output, inputs);
		}
		
		public void addSolidifierRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addSolidifierRecipe($(), output, inputs);
		}
		
		public void addSteampunkBoilerRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addSteampunkBoilerRecipe($(), output, inputs);
		}
		
		public void addFleshCloningVatRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addFleshCloningVatRecipe($(), output, inputs);
		}
		
		public void addAncientManipulatorRecipe(ItemStack output, Object... inputs)
		{
			SuperCraftingManager.addAncientManipulatorRecipe($(), output, inputs);
		}
		
		/**
		 * Same id format as addRecipe, but the predicate comes from the caller instead of being
		 * built from a block.
		 */
		public void addRecipeAsPredicate(ItemStack output, SuperCraftingManager.ISuperCraftingPredicate predicate, Object... inputs)
		{
			SuperCraftingManager.addRecipeAsPredicate($($(), output), output, predicate, inputs);
		}
	}
}
