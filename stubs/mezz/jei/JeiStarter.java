// Stand-in for JEI: its start on the client and what it keeps of the mods' plugins, written from the mod's calls.
package mezz.jei;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.ISubtypeRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.IModIngredientRegistration;
import mezz.jei.api.recipe.IIngredientType;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IRecipeWrapperFactory;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.discovery.ASMDataTable;

import org.apache.logging.log4j.LogManager;

/**
 * JEI once the client has loaded: it makes each class that the ASM data table lists as
 * {@link JEIPlugin} and calls the plugins in JEI's order, keeping the categories, recipes and
 * recipe handlers they register. A category's recipes are shown as JEI's recipe screen shows
 * them: each is wrapped by the handler of its class, asked for its ingredients and laid out into
 * slots by its category. Nothing is drawn.
 */
public class JeiStarter implements ISubtypeRegistry, IModIngredientRegistration, IRecipeCategoryRegistration, IModRegistry, IJeiHelpers, IGuiHelper, IJeiRuntime
{
	/**
	 * The started JEI; null until the client has loaded.
	 */
	public static JeiStarter instance;
	
	public final Map<String, IRecipeCategory<?>> categories = new LinkedHashMap<>();
	private final Map<String, List<Object>> recipes = new HashMap<>();
	private final Map<String, Map<Class<?>, IRecipeWrapperFactory<?>>> handlers = new HashMap<>();
	
	public static void start(ASMDataTable table)
	{
		JeiStarter jei = new JeiStarter();
		List<IModPlugin> plugins = new ArrayList<>();
		for(ASMDataTable.ASMData data : table.getAll(JEIPlugin.class.getName()))
			try
			{
				plugins.add((IModPlugin) Class.forName(data.getClassName()).getDeclaredConstructor().newInstance());
			} catch(ReflectiveOperationException e)
			{
				throw new IllegalStateException("Can't make JEI plugin " + data.getClassName(), e);
			}
		plugins.forEach(p -> p.registerItemSubtypes(jei));
		plugins.forEach(p -> p.registerIngredients(jei));
		plugins.forEach(p -> p.registerCategories(jei));
		plugins.forEach(p -> p.register(jei));
		instance = jei;
		plugins.forEach(p -> p.onRuntimeAvailable(jei));
		jei.categories.keySet().forEach(uid -> LogManager.getLogger("jei").info("Category {}: {} recipes", uid, jei.recipes.getOrDefault(uid, Collections.emptyList()).size()));
	}
	
	@Override
	public void addRecipeCategories(IRecipeCategory<?>... recipeCategories)
	{
		for(IRecipeCategory<?> category : recipeCategories)
			categories.put(category.getUid(), category);
	}
	
	@Override
	public void addRecipes(Collection<?> recipes, String recipeCategoryUid)
	{
		this.recipes.computeIfAbsent(recipeCategoryUid, uid -> new ArrayList<>()).addAll(recipes);
	}
	
	@Override
	public <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid)
	{
		handlers.computeIfAbsent(recipeCategoryUid, uid -> new LinkedHashMap<>()).put(recipeClass, factory);
	}
	
	/**
	 * The recipes of the category as its page shows them; a recipe no handler takes is left out.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<RecipeLayout> getRecipeLayouts(String recipeCategoryUid)
	{
		List<RecipeLayout> layouts = new ArrayList<>();
		IRecipeCategory category = categories.get(recipeCategoryUid);
		for(Object recipe : recipes.getOrDefault(recipeCategoryUid, Collections.emptyList()))
			for(Map.Entry<Class<?>, IRecipeWrapperFactory<?>> handler : handlers.getOrDefault(recipeCategoryUid, Collections.emptyMap()).entrySet())
				if(handler.getKey().isInstance(recipe))
				{
					RecipeLayout layout = new RecipeLayout(((IRecipeWrapperFactory) handler.getValue()).getRecipeWrapper(recipe));
					layout.wrapper.getIngredients(layout);
					category.setRecipe(layout, layout.wrapper, layout);
					layouts.add(layout);
					break;
				}
		return layouts;
	}
	
	@Override
	public IJeiHelpers getJeiHelpers()
	{
		return this;
	}
	
	@Override
	public IGuiHelper getGuiHelper()
	{
		return this;
	}
	
	@Override
	public IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height)
	{
		return new IDrawable()
		{
			@Override
			public int getWidth()
			{
				return width;
			}
			
			@Override
			public int getHeight()
			{
				return height;
			}
			
			@Override
			public void draw(Minecraft minecraft, int xOffset, int yOffset)
			{
			}
		};
	}
	
	/**
	 * One recipe as its category lays it out: its wrapper, the ingredients it gave and its item
	 * slots by index.
	 */
	public static class RecipeLayout implements IRecipeLayout, IGuiItemStackGroup, IIngredients
	{
		public final IRecipeWrapper wrapper;
		public List<? extends List<?>> inputs = Collections.emptyList();
		public Object output;
		public final Map<Integer, Slot> slots = new TreeMap<>();
		
		RecipeLayout(IRecipeWrapper wrapper)
		{
			this.wrapper = wrapper;
		}
		
		@Override
		public <T> void setInputLists(IIngredientType<T> type, List<List<T>> inputs)
		{
			this.inputs = inputs;
		}
		
		@Override
		public <T> void setOutput(IIngredientType<T> type, T output)
		{
			this.output = output;
		}
		
		@Override
		public IGuiItemStackGroup getItemStacks()
		{
			return this;
		}
		
		@Override
		public void init(int slotIndex, boolean input, int xPosition, int yPosition)
		{
			slots.put(slotIndex, new Slot(input, xPosition, yPosition));
		}
		
		@Override
		public void set(int slotIndex, ItemStack ingredient)
		{
			set(slotIndex, Collections.singletonList(ingredient));
		}
		
		@Override
		public void set(int slotIndex, List<ItemStack> ingredients)
		{
			slots.get(slotIndex).stacks = ingredients;
		}
	}
	
	public static class Slot
	{
		public final boolean input;
		public final int x, y;
		public List<ItemStack> stacks = Collections.emptyList();
		
		Slot(boolean input, int x, int y)
		{
			this.input = input;
			this.x = x;
			this.y = y;
		}
	}
}
