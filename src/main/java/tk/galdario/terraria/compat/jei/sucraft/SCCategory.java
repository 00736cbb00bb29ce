/*
 * JEI category for super crafting. It has a 176×36 background, one output slot at the right and up
 * to 8 input slots per row. The constructor cuts its drawables from the GUI textures. setRecipe
 * gives the dependency drawables to the SCWrapper so that its drawInfo can show them, and it lays
 * out the item slots.
 */
package tk.galdario.terraria.compat.jei.sucraft;

import com.galdario.hammercore.client.utils.RenderUtil;
import com.galdario.hammercore.client.utils.UtilsFX;

import java.util.List;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.client.gui.old.GuiInventoryTerraria;
import tk.galdario.terraria.compat.jei.TerrariaJEI;

public class SCCategory implements IRecipeCategory
{
	IDrawable d, slotsmall, slotbig, dependency, dependencyActive, iconX16, iconX64;
	IGuiHelper h;

	public SCCategory(IJeiHelpers hl)
	{
		h = hl.getGuiHelper();
		// The background is cut at (4,4), 176×36 pixels, from the JEI inventory texture.
		d = h.createDrawable(new ResourceLocation("terraria", "textures/gui/gui_jei_inventory.png"), 4, 4, 176, 36);
		dependency = h.createDrawable(GuiInventoryTerraria.GUI_LOCATION, 18, 166, 11, 12);
		dependencyActive = h.createDrawable(GuiInventoryTerraria.GUI_LOCATION, 29, 166, 11, 12);
		slotbig = h.createDrawable(GuiInventoryTerraria.GUI_LOCATION, 0, 184, 26, 26);
		slotsmall = h.createDrawable(GuiInventoryTerraria.GUI_LOCATION, 0, 166, 18, 18);
		iconX16 = h.createDrawable(GuiInventoryTerraria.GUI_LOCATION, 107, 167, 16, 16);
		// The category icon draws the whole logo texture squeezed into 16×16.
		iconX64 = new IDrawable()
		{
			@Override
			public int getWidth()
			{
				return 16;
			}

			@Override
			public int getHeight()
			{
				return 16;
			}

			@Override
			public void draw(Minecraft minecraft, int xOffset, int yOffset)
			{
				UtilsFX.bindTexture("terraria", "logo.png");
				RenderUtil.drawFullTexturedModalRect(xOffset, yOffset, 16, 16);
			}
		};
	}

	@Override
	public String getUid()
	{
		return TerrariaJEI.PREF_SUPER_CRAFTING;
	}

	@Override
	public String getTitle()
	{
		return I18n.func_135052_a("jei." + getUid());
	}

	@Override
	public IDrawable getBackground()
	{
		return d;
	}

	@Override
	public void drawExtras(Minecraft mc)
	{
		// A 26×26 slot frame behind the output. The output item at (149,5) sits 4 pixels in from
		// the frame's (145,1) corner.
		slotbig.draw(mc, 145, 1);
	}

	@Override
	public void setRecipe(IRecipeLayout l, IRecipeWrapper w, IIngredients ing)
	{
		if(w instanceof SCWrapper)
		{
			SCWrapper wrapper = (SCWrapper) w;
			// The wrapper gets these drawables only here, so they stay null until JEI lays the
			// recipe out.
			wrapper.depI = dependency;
			wrapper.depA = dependencyActive;
			IGuiItemStackGroup g = l.getItemStacks();
			// Slot 0 is the output, and inputs use indices from 1.
			g.init(0, false, 149, 5);
			g.set(0, wrapper.recipe.output);

			List<List<ItemStack>> ins = wrapper.getInputs();
			int perRow = 8;
			// The row count rounds up: 10 inputs give ceil(10/8)=2 rows, and the second row holds
			// 2 slots.
			for(int y = 0; y < (int) Math.ceil((double) ins.size() / (double) perRow); ++y)
				for(int x = 0; x < perRow; ++x)
				{
					int i = x + y * perRow;
					// Return, rather than break, ends both loops once the last input is placed.
					if(i >= ins.size())
						return;

					// Inputs sit 16 pixels apart from x=5. The ninth input (i=8) goes to x=5,
					// y=16, as slot index 9.
					g.init(i + 1, true, x * 16 + 5, y * 16);
					g.set(i + 1, ins.get(i));
				}
		}
	}

	@Override
	public IDrawable getIcon()
	{
		return iconX64;
	}

	@Override
	public String getModName()
	{
		return "Terraria Craft";
	}
}
