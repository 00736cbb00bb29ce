/*
 * Keeps the registry of special crafting recipes, each needing a set of counted ingredients and
 * usually a nearby station, and turns recipes and their station conditions to and from NBT.
 * Built-in recipes come in through the add helpers, which all funnel into addRecipeAsPredicate;
 * custom recipes are read from JSON files in the mod folder and can be sent to a player as
 * compressed NBT. Reading goes through two id-keyed factory maps, and writing looks up the id by
 * the object's class, so a type must be registered before it can round-trip. A lazily built index
 * maps each ingredient item and metadata to the recipes that use it.
 */
package tk.galdario.terraria.api.crafting;

import com.galdario.hammercore.lib.zlib.json.JSONObject;
import com.galdario.hammercore.lib.zlib.utils.Joiner;
import com.galdario.hammercore.net.transport.TransportSession;
import com.galdario.hammercore.net.transport.TransportSessionBuilder;
import com.galdario.hammercore.utils.ArrayHelper;
import com.galdario.hammercore.utils.ItemStackUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.Constants.NBT;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.OreIngredient;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateAlchemicalStation;
import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateAnvil;
import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateBlock;
import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateBlockMaterial;
import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateFluid;
import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateFurnace;
import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateTableChair;
import tk.galdario.terraria.fluids.FluidBase;
import tk.galdario.terraria.init.BlocksTC;

public class SuperCraftingManager
{
	/**
	 * Predicate types are kept in two maps: the factory map is read when loading by the "Id"
	 * string, and the class map is read when saving to write that same "Id".
	 */
	private static final Map<ResourceLocation, Function<NBTTagCompound, ? extends ISuperCraftingPredicate>> PREDICATE_FACTORY = new HashMap<>();
	private static final Map<Class<? extends ISuperCraftingPredicate>, ResourceLocation> PREDICATE_ID_MAPPING = new HashMap<>();

	/**
	 * Recipe types use the same pair of maps as predicates, one for loading by id and one for
	 * saving by class.
	 */
	private static final Map<ResourceLocation, Function<NBTTagCompound, ? extends SuperRecipe>> RECIPE_FACTORY = new HashMap<>();
	private static final Map<Class<? extends SuperRecipe>, ResourceLocation> RECIPE_ID_MAPPING = new HashMap<>();

	/**
	 * Registers the base recipe type and seven station predicate types when the class loads, so
	 * loading works before any other registration; each factory reads its own NBT keys, such as
	 * "Range".
	 */
	static
	{
		registerSuperRecipeFactory(SuperRecipe.class, new ResourceLocation("terraria", "recipe"), nbt -> new SuperRecipe(new ResourceLocation(nbt.func_74779_i("RecipeId"))));

		registerPredicateFactory(SuperCraftingPredicateAlchemicalStation.class, new ResourceLocation("terraria", "alchemical_station"), nbt -> SuperCraftingPredicateAlchemicalStation.INSTANCE);
		registerPredicateFactory(SuperCraftingPredicateAnvil.class, new ResourceLocation("terraria", "anvil"), nbt -> new SuperCraftingPredicateAnvil(SuperCraftingPredicateAnvil.EnumAnvilTier.valueOf(nbt.func_74779_i("AnvilType")), nbt.func_74762_e("Range")));
		// A missing "Block" key gives a predicate with a null block instead of failing the lookup.
		registerPredicateFactory(SuperCraftingPredicateBlock.class, new ResourceLocation("terraria", "block"), nbt -> new SuperCraftingPredicateBlock(nbt.func_74764_b("Block") ? ForgeRegistries.BLOCKS.getValue(new ResourceLocation(nbt.func_74779_i("Block"))) : null, nbt.func_74762_e("Range"), nbt.func_74762_e("BlockMetadata")));
		registerPredicateFactory(SuperCraftingPredicateBlockMaterial.class, new ResourceLocation("terraria", "block_material"), nbt -> new SuperCraftingPredicateBlockMaterial(BlockMaterial.forId(nbt.func_74779_i("BlockMaterial")), nbt.func_74762_e("Range")));
		registerPredicateFactory(SuperCraftingPredicateFurnace.class, new ResourceLocation("terraria", "furnace"), nbt -> new SuperCraftingPredicateFurnace(SuperCraftingPredicateFurnace.EnumFurnaceTier.valueOf(nbt.func_74779_i("FurnaceTier")), nbt.func_74762_e("Range")));
		registerPredicateFactory(SuperCraftingPredicateTableChair.class, new ResourceLocation("terraria", "table_chair"), nbt -> SuperCraftingPredicateTableChair.INSTANCE);
		registerPredicateFactory(SuperCraftingPredicateFluid.class, new ResourceLocation("terraria", "fluid"), nbt -> new SuperCraftingPredicateFluid(FluidBase.byId(new ResourceLocation(nbt.func_74779_i("Fluid"))), nbt.func_74762_e("Range")));
	}

	/**
	 * Rejects a second factory under the same id, but a type class registered again under a new id
	 * replaces its class-to-id entry, so later saves write the newer id.
	 */
	public static <T extends ISuperCraftingPredicate> void registerPredicateFactory(Class<T> type, ResourceLocation id, Function<NBTTagCompound, T> factory)
	{
		if(id == null || type == null)
			throw new RuntimeException();

		if(PREDICATE_FACTORY.containsKey(id))
			throw new IllegalArgumentException("Id " + JSONObject.quote(id.toString()) + " is already registered.");

		PREDICATE_FACTORY.put(id, factory);
		PREDICATE_ID_MAPPING.put(type, id);
	}

	public static <T extends SuperRecipe> void registerSuperRecipeFactory(Class<T> type, ResourceLocation id, Function<NBTTagCompound, T> factory)
	{
		if(id == null || type == null)
			throw new RuntimeException();

		if(RECIPE_FACTORY.containsKey(id))
			throw new IllegalArgumentException("Id " + JSONObject.quote(id.toString()) + " is already registered.");

		RECIPE_FACTORY.put(id, factory);
		RECIPE_ID_MAPPING.put(type, id);
	}

	/**
	 * Returns null when no factory is registered for the stored "Id", so callers must handle
	 * unknown types. On success the factory builds the object and deserialize then fills in any
	 * further state from the same tag.
	 */
	public static ISuperCraftingPredicate deserializePredicate(NBTTagCompound nbt)
	{
		Function<NBTTagCompound, ? extends ISuperCraftingPredicate> func = PREDICATE_FACTORY.get(new ResourceLocation(nbt.func_74779_i("Id")));
		if(func == null)
			return null;
		ISuperCraftingPredicate pred = func.apply(nbt);
		if(pred != null)
			pred.deserialize(nbt);
		return pred;
	}

	/**
	 * Works like deserializePredicate: the factory builds the recipe from "RecipeId", and
	 * deserialize then reads its predicate, output and ingredients.
	 */
	public static SuperRecipe deserializeRecipe(NBTTagCompound nbt)
	{
		Function<NBTTagCompound, ? extends SuperRecipe> func = RECIPE_FACTORY.get(new ResourceLocation(nbt.func_74779_i("Id")));
		if(func == null)
			return null;
		SuperRecipe recipe = func.apply(nbt);
		if(recipe != null)
			recipe.deserialize(nbt);
		return recipe;
	}

	/**
	 * A condition on the player, usually a nearby station, that a recipe needs. It can also change
	 * how ingredients are taken and how it is saved.
	 */
	public static interface ISuperCraftingPredicate
	{
		/**
		 * Gives the display name of one stack picked from the icons by
		 * ItemStackUtil.cycleItemStack, or null when there are no icons.
		 */
		default String getDependency()
		{
			NonNullList<ItemStack> items = getIcons();
			return !items.isEmpty() ? ItemStackUtil.cycleItemStack(items).func_82833_r() : null;
		}

		NonNullList<ItemStack> getIcons();

		boolean apply(EntityPlayer player);

		/**
		 * By default splits up to amount items off the given stack and returns them; take
		 * subtracts the returned count from what it still needs, so an override must return what
		 * it really removed.
		 */
		default ItemStack consumeItem(ItemStack stack, EntityPlayer player, int amount)
		{
			return stack.func_77979_a(amount);
		}

		/**
		 * Writes only the registered "Id" of the concrete class; implementations with more state
		 * add their own keys.
		 */
		default NBTTagCompound serialize()
		{
			NBTTagCompound nbt = new NBTTagCompound();
			nbt.func_74778_a("Id", Objects.toString(PREDICATE_ID_MAPPING.get(this.getClass())));
			return nbt;
		}

		default void deserialize(NBTTagCompound nbt)
		{
		}
	}

	/**
	 * A recipe with an id, counted ingredients, an optional station predicate and one output
	 * stack. After a load, items and output are filled in from NBT.
	 */
	public static class SuperRecipe
	{
		public final ResourceLocation id;
		public CountableIngredient[] items;
		/**
		 * Null means no station is needed, as isStationPresent and serialize both allow.
		 */
		public ISuperCraftingPredicate predicate;
		public ItemStack output;

		public SuperRecipe(ResourceLocation id)
		{
			this.id = id;
		}

		@Override
		public String toString()
		{
			return "SuperRecipe{Id{" + id + "},Items{" + Arrays.toString(items) + "},Output{" + output + "}}";
		}

		public boolean areIngredientsPresent(IInventory inventory)
		{
			return CountableIngredient.containsAll(inventory, items);
		}

		/**
		 * Returns true and passes a copy of the output to the consumer only if every check passes
		 * and the items were taken. areIngredientsPresent counts each ingredient on its own, so
		 * two ingredients may count the same items; the run on copies below catches this. Example:
		 * one slot holds 4 of an item that two ingredients each need 3 of; both totals pass, but
		 * on the copies the first takes 3, the second finds 1, and the recipe fails with nothing
		 * removed.
		 */
		public boolean consumeIngredients(IInventory inventory, EntityPlayer player, Predicate<ItemStack> canOutput, Consumer<ItemStack> output)
		{
			if(!areIngredientsPresent(inventory))
				return false;
			// The output sink is asked first, so a full output stops the craft before any input is
			// touched.
			if(!canOutput.test(this.output.func_77946_l()))
				return false;
			// All takes are first tried in order on copies of the slots, so nothing is taken unless
			// every ingredient can be met together.
			ItemStack[] left = new ItemStack[inventory.func_70302_i_()];
			for(int i = 0; i < left.length; ++i)
				left[i] = inventory.func_70301_a(i).func_77946_l();
			for(CountableIngredient ig : items)
			{
				int co = ig.count;
				// Slots are used in order, and each takes as many as it can from the copy until
				// the count is met.
				for(int i = 0; co > 0 && i < left.length; ++i)
					if(ig.ingr.test(left[i]))
						co -= left[i].func_77979_a(co).func_190916_E();
				if(co > 0)
					return false;
			}
			// Each ingredient is checked again just before it is taken.
			for(CountableIngredient ig : items)
			{
				// The inventory is re-counted before each real take, because earlier takes in this
				// loop have already changed it.
				if(!ig.test(inventory))
					return false;
				ig.take(inventory, player, predicate);
			}
			output.accept(this.output.func_77946_l());
			return true;
		}

		/**
		 * The station check is separate from the ingredient check; callers need both before
		 * crafting.
		 */
		public boolean isStationPresent(EntityPlayer player)
		{
			return predicate == null || predicate.apply(player);
		}

		/**
		 * Ingredients are saved as lists of concrete stacks, so an ore dictionary ingredient comes
		 * back on load as a fixed stack list.
		 */
		public NBTTagCompound serialize()
		{
			NBTTagCompound nbt = new NBTTagCompound();
			nbt.func_74778_a("Id", Objects.toString(RECIPE_ID_MAPPING.get(this.getClass())));
			nbt.func_74778_a("RecipeId", id.toString());
			if(predicate != null)
				nbt.func_74782_a("Predicate", predicate.serialize());
			nbt.func_74782_a("Output", output.serializeNBT());
			NBTTagList list = new NBTTagList();
			Arrays.stream(items).map(CountableIngredient::serializeNBT).forEach(list::func_74742_a);
			nbt.func_74782_a("Ingredients", list);
			return nbt;
		}

		public void deserialize(NBTTagCompound nbt)
		{
			// A missing or differently typed Predicate entry means the recipe has no station
			// requirement.
			if(nbt.func_150297_b("Predicate", NBT.TAG_COMPOUND))
				predicate = deserializePredicate(nbt.func_74775_l("Predicate"));
			else
				predicate = null;
			// Output and ingredients are rebuilt fully each time, so a second load replaces the
			// old values.
			output = new ItemStack(nbt.func_74775_l("Output"));
			NBTTagList list = nbt.func_150295_c("Ingredients", NBT.TAG_COMPOUND);
			items = new CountableIngredient[list.func_74745_c()];
			for(int i = 0; i < list.func_74745_c(); ++i)
				items[i] = CountableIngredient.deserializeNBT(list.func_150305_b(i));
		}
	}

	/**
	 * An ingredient test joined with the number of matching items needed, summed over all slots.
	 */
	public static class CountableIngredient
	{
		public final Ingredient ingr;
		public final int count;

		public CountableIngredient(String oreDict, int count)
		{
			this(new OreIngredient(oreDict), count);
		}

		/**
		 * The stack's own count becomes the needed count, so a stack of 3 needs 3 matching items.
		 */
		public CountableIngredient(ItemStack stack)
		{
			this(Ingredient.func_193369_a(stack), stack.func_190916_E());
		}

		public CountableIngredient(Ingredient ingr, int count)
		{
			this.ingr = ingr;
			this.count = count;
		}

		public ItemStack[] getItems()
		{
			return ingr.func_193365_a();
		}

		/**
		 * Adds a copy of each matching stack with its size set to the needed count.
		 */
		public void addItems(List<ItemStack> stacks)
		{
			for(ItemStack s : getItems())
			{
				ItemStack st = s.func_77946_l();
				st.func_190920_e(count);
				stacks.add(st);
			}
		}

		/**
		 * Checks a single stack: it must match and hold at least count items on its own.
		 */
		public boolean test(ItemStack stack)
		{
			return ingr.test(stack) && stack.func_190916_E() >= count;
		}

		/**
		 * Sums the sizes of all matching slots, so needs split over several slots still pass; a
		 * count of zero or less always passes.
		 */
		public boolean test(IInventory inv)
		{
			int co = 0;
			ItemStack s;
			for(int i = 0; i < inv.func_70302_i_(); ++i)
				if(ingr.test(s = inv.func_70301_a(i)))
					co += s.func_190916_E();
			return co >= count;
		}

		/**
		 * Removes from the live inventory slot by slot until count is met or the slots run out,
		 * and it does not report a shortfall. When a predicate is given, its consumeItem decides
		 * how each slot is drawn from.
		 */
		public void take(IInventory inv, EntityPlayer player, ISuperCraftingPredicate pred)
		{
			int co = count;
			ItemStack s;
			for(int i = 0; co > 0 && i < inv.func_70302_i_(); ++i)
				if(ingr.test(s = inv.func_70301_a(i)))
				{
					if(pred != null)
						co -= pred.consumeItem(s, player, co).func_190916_E();
					else
						co -= s.func_77979_a(co).func_190916_E();
				}
		}

		/**
		 * Returns true for an empty list, since there is nothing to fail.
		 */
		public static boolean containsAll(IInventory inv, CountableIngredient... ingredients)
		{
			for(CountableIngredient i : ingredients)
				if(!i.test(inv))
					return false;
			return true;
		}

		@Override
		public String toString()
		{
			return "CountableIngredient{" + count + "x" + Arrays.toString(getItems()) + "}";
		}

		/**
		 * Saves the count and every matching stack, not the ingredient's kind or the rules it was
		 * built from.
		 */
		public NBTTagCompound serializeNBT()
		{
			NBTTagCompound nbt = new NBTTagCompound();
			nbt.func_74768_a("Count", count);
			NBTTagList list = new NBTTagList();
			for(ItemStack stack : ingr.func_193365_a())
				list.func_74742_a(stack.serializeNBT());
			nbt.func_74782_a("Matching", list);
			return nbt;
		}

		/**
		 * A missing "Matching" list gives an ingredient with no matching stacks, and a missing
		 * "Count" reads as zero.
		 */
		public static CountableIngredient deserializeNBT(NBTTagCompound nbt)
		{
			NBTTagList list = nbt.func_150295_c("Matching", NBT.TAG_COMPOUND);
			ItemStack[] stacks = new ItemStack[list.func_74745_c()];
			for(int i = 0; i < list.func_74745_c(); ++i)
				stacks[i] = new ItemStack(list.func_150305_b(i));
			return new CountableIngredient(Ingredient.func_193369_a(stacks), nbt.func_74762_e("Count"));
		}
	}


	/**
	 * Built-in recipes go into RECIPES and the id map; CUSTOM_RECIPES is filled only from files,
	 * and byId does not see it.
	 */
	public static final List<SuperRecipe> RECIPES = new ArrayList<>(), CUSTOM_RECIPES = new ArrayList<>();
	public static final Map<ResourceLocation, SuperRecipe> RECIPES_BY_IDS = new HashMap<>();

	/**
	 * Each helper picks a station predicate, mostly a block or block material within a range of 4,
	 * or a shared instance for brewing and table-and-chair, and hands the rest to
	 * addRecipeAsPredicate.
	 */
	public static void addRecipe(ResourceLocation id, ItemStack output, Block requiredBlockAround, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateBlock(requiredBlockAround, 4), inputs);
	}

	public static void addCraftingRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateBlockMaterial(BlockMaterial.WORK_BENCHES, 4), inputs);
	}

	public static void addSmeltingRecipe(ResourceLocation id, ItemStack output, SuperCraftingPredicateFurnace.EnumFurnaceTier requiredTier, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateFurnace(requiredTier, 4), inputs);
	}

	public static void addAnvilRecipe(ResourceLocation id, ItemStack output, SuperCraftingPredicateAnvil.EnumAnvilTier requiredTier, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateAnvil(requiredTier, 4), inputs);
	}

	public static void addBrewingRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, SuperCraftingPredicateAlchemicalStation.INSTANCE, inputs);
	}

	public static void addTinkerWorkshopRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateBlock(BlocksTC.TINKERER_WORKSHOP, 4), inputs);
	}

	public static void addSawmillRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateBlock(BlocksTC.SAWMILL, 4), inputs);
	}

	public static void addAltarRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateBlockMaterial(BlockMaterial.ALTAR, 4), inputs);
	}

	public static void addLoomRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateBlock(BlocksTC.LOOM, 4), inputs);
	}

	public static void addTableAndChairRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, SuperCraftingPredicateTableChair.INSTANCE, inputs);
	}

	public static void addGlassKilnRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateBlock(BlocksTC.GLASS_KILN, 4), inputs);
	}

	public static void addSkyMillRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateBlock(BlocksTC.SKY_MILL, 4), inputs);
	}

	public static void addLivingLoomRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateBlock(BlocksTC.LIVING_LOOM, 4), inputs);
	}

	public static void addLihzahrdFurnaceRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateBlock(BlocksTC.LIHZAHRD_FURNACE, 4), inputs);
	}

	public static void addHoneyDispenserRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateBlock(BlocksTC.HONEY_DISPENSER, 4), inputs);
	}

	public static void addCookingPotRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateBlockMaterial(BlockMaterial.COOKING_POTS, 4), inputs);
	}

	public static void addHeavyWorkBenchRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateBlock(BlocksTC.HEAVY_WORK_BENCH, 4), inputs);
	}

	public static void addSolidifierRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateBlock(BlocksTC.SOLIDIFIER, 4), inputs);
	}

	public static void addSteampunkBoilerRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateBlock(BlocksTC.STEAMPUNK_BOILER, 4), inputs);
	}

	public static void addFleshCloningVatRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
		addRecipeAsPredicate(id, output, new SuperCraftingPredicateBlock(BlocksTC.FLESH_CLONING_VAT, 4), inputs);
	}

	public static void addAncientManipulatorRecipe(ResourceLocation id, ItemStack output, Object... inputs)
	{
	}

	/**
	 * Inputs may be an ItemStack, Item, Block, CountableIngredient, or a "count*oreName" string;
	 * any other type throws. A new recipe is always stored; a clashing id is renamed and logged,
	 * not rejected.
	 */
	public static void addRecipeAsPredicate(ResourceLocation id, ItemStack output, ISuperCraftingPredicate predicate, Object... inputs)
	{
		ResourceLocation rid = id;
		int suffix = 1;
		// Duplicate ids get a numeric suffix until they are unique
		while(byId(id) != null)
			id = new ResourceLocation(id.func_110624_b(), id.func_110623_a() + "_" + ++suffix);
		if(suffix != 1)
			TerrariaCraft.LOG.warn("WARNING: SuperCraftingManager attempted to register recipe with id " + rid + " twice! Renaming second one to: " + id);
		SuperRecipe recipe = new SuperRecipe(id);
		recipe.output = output;
		// An Item or Block becomes a stack of default size, so it needs exactly one item.
		recipe.items = ArrayHelper.transform(inputs, i -> {
			if(i instanceof ItemStack)
				return new CountableIngredient((ItemStack) i);
			if(i instanceof Item)
				return new CountableIngredient(new ItemStack((Item) i));
			if(i instanceof Block)
				return new CountableIngredient(new ItemStack((Block) i));
			if(i instanceof CountableIngredient)
				return (CountableIngredient) i;
			if(i instanceof String)
			{
				// The string is split at the first '*': "3*ingotIron" gives count 3 of the ore
				// name "ingotIron". Without a '*', d[1] does not exist and this throws.
				String[] d = i.toString().split("[*]", 2);
				return new CountableIngredient(d[1], Integer.parseInt(d[0]));
			}
			throw new RuntimeException("Caught unknown ingredient while forging recipe for " + output.func_77973_b().getRegistryName() + ": " + i);
		}, CountableIngredient[]::new);
		recipe.predicate = predicate;
		RECIPES.add(recipe);
		RECIPES_BY_IDS.put(id, recipe);
	}

	public static SuperRecipe byId(ResourceLocation location)
	{
		return RECIPES_BY_IDS.get(location);
	}

	/**
	 * Rebuilds the custom recipe list from scratch, so calling it again drops recipes whose files
	 * are gone. Each file is read as NBT in text form, and its "Id" key chooses the recipe
	 * factory.
	 */
	public static void $parseCustomRecipes()
	{
		CUSTOM_RECIPES.clear();
		// On first run the folder is created with a README that explains the file format.
		File recipes = new File(TerrariaCraft.MOD_FOLDER, "custom_recipes");
		if(!recipes.isDirectory())
		{
			recipes.mkdirs();
			try(FileOutputStream fos = new FileOutputStream(new File(recipes, "README.txt")))
			{
				fos.write(("To add custom recipes, create .json files in this directory that contain the recipe.\r\n" + "To understand the basis of how recipes are read/written, use following command:\r\n" + "/tc_export_recipe <RECIPE_ID>\r\n" + "...Where <RECIPE_ID> is a unique id of a recipe in-game. Use tab completion to get more info on that.").getBytes(StandardCharsets.UTF_8));
			} catch(IOException e)
			{
			}
		}
		for(File file : recipes.listFiles(f -> f.getName().endsWith(".json")))
			try
			{
				NBTTagCompound compound = JsonToNBT.func_180713_a(Joiner.NEW_LINE.join(Files.readAllLines(file.toPath())));
				// The recipe id is set from the file name, overriding any "RecipeId" in the file,
				// so "sword.json" becomes "terraria:sword.json".
				compound.func_74778_a("RecipeId", "terraria:" + file.getName());
				// A file whose "Id" matches no registered recipe type gives null and is logged,
				// not added.
				SuperRecipe recipe = deserializeRecipe(compound);
				if(recipe != null)
					CUSTOM_RECIPES.add(recipe);
				else
					TerrariaCraft.LOG.fatal("Failed to recognize recipe type from: " + file.getName());
			} catch(IOException ioe)
			{
				TerrariaCraft.LOG.fatal("Failed to read JSON recipe from: " + file.getName());
				ioe.printStackTrace();
			} catch(NBTException nbterr)
			{
				TerrariaCraft.LOG.fatal("Failed to parse JSON recipe from: " + file.getName());
				nbterr.printStackTrace();
			}
	}

	/**
	 * Packs all custom recipes as one compressed NBT compound under "CustomRecipes" and sends
	 * those bytes in a transport session that names CustomRecipeReceiver as the acceptor.
	 */
	private static TransportSession genCustomRecipesSession()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try
		{
			NBTTagCompound nbt = new NBTTagCompound();
			NBTTagList list = new NBTTagList();
			CUSTOM_RECIPES.stream().map(SuperRecipe::serialize).forEach(list::func_74742_a);
			nbt.func_74782_a("CustomRecipes", list);
			CompressedStreamTools.func_74799_a(nbt, baos);
		} catch(IOException e)
		{
		}
		return new TransportSessionBuilder().setAcceptor(CustomRecipeReceiver.class).addData(baos.toByteArray()).build();
	}

	public static void $sendCustomRecipes(EntityPlayerMP towards)
	{
		genCustomRecipesSession().sendTo(towards);
	}

	/**
	 * Gives built-in recipes first and then custom ones; it is built fresh on each call from the
	 * current lists.
	 */
	public static Stream<SuperRecipe> recipes()
	{
		return Stream.concat(RECIPES.stream(), CUSTOM_RECIPES.stream());
	}

	/**
	 * Index from item, then item metadata, to recipes that list that item as an ingredient.
	 */
	private static final Map<Item, Map<Integer, List<SuperRecipe>>> MATERIALS = new HashMap<>();

	/**
	 * Set while recalcMaterials runs, so its own calls to findUses do not start a rebuild while
	 * the index is still empty.
	 */
	private static boolean definingUses = false;

	/**
	 * Clears and rebuilds the index from all recipes. Each matching stack is entered under its own
	 * metadata and under the wildcard metadata, so a lookup with the wildcard finds uses for any
	 * metadata of that item.
	 */
	public static void recalcMaterials()
	{
		definingUses = true;

		MATERIALS.clear();
		recipes().forEach(r -> {
			for(CountableIngredient ingr : r.items)
				for(ItemStack stack : ingr.getItems())
				{
					// findUses returns the live list in the index, so adding to it here updates
					// the index directly; the contains check stops a recipe being listed twice
					// when several of its ingredients match the same stack.
					List<SuperRecipe> sr = findUses(stack);
					if(!sr.contains(r))
						sr.add(r);

					// Also index the recipe under the wildcard metadata
					ItemStack s = stack.func_77946_l();
					s.func_77964_b(OreDictionary.WILDCARD_VALUE);
					sr = findUses(s);
					if(!sr.contains(r))
						sr.add(r);
				}
		});

		definingUses = false;
	}

	/**
	 * Returns the live, changeable list for the stack's item and metadata, creating an empty one
	 * if needed, so a lookup of an unused item still adds entries to the index.
	 */
	public static List<SuperRecipe> findUses(ItemStack stack)
	{
		// The index builds itself on first use; after recipes change, recalcMaterials must be
		// called again, because a non-empty index is never rebuilt here.
		if(!definingUses && MATERIALS.isEmpty())
			recalcMaterials();
		// An empty stack gets a shared empty list that is never stored in the index.
		if(stack.func_190926_b())
			return Collections.emptyList();
		Map<Integer, List<SuperRecipe>> map = MATERIALS.get(stack.func_77973_b());
		if(map == null)
			MATERIALS.put(stack.func_77973_b(), map = new HashMap<>());
		List<SuperRecipe> rec = map.get(stack.func_77952_i());
		if(rec == null)
			map.put(stack.func_77952_i(), rec = new ArrayList<>());
		return rec;
	}
}
