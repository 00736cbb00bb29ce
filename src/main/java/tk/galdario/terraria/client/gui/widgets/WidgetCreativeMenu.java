/*
 * Creative-mode item picker widget. It draws a 10 by 5 grid of the current creative tab's items
 * with a scrollbar, plus a paged strip of tab icons above the grid, and sends a PacketCheatInItem
 * to the server when an item is clicked. drawWidget both renders and hit-tests: it records the
 * hovered item, tab and page arrow in fields that mouseClick then acts on, so a click uses the
 * state of the last frame drawn. Tab, page and scroll position are static, so they outlive a
 * single widget instance. updateWidget moves the scroll from the mouse wheel, or from a scrollbar
 * drag that mouseDrag starts and mouseReleased ends.
 */
package tk.galdario.terraria.client.gui.widgets;

import com.galdario.hammercore.client.utils.RenderUtil;
import com.galdario.hammercore.client.utils.UV;
import com.galdario.hammercore.client.utils.UtilsFX;
import com.galdario.hammercore.client.utils.texture.gui.DynGuiTex;
import com.galdario.hammercore.client.utils.texture.gui.GuiTexBakery;
import com.galdario.hammercore.compat.jei.IJeiHelper;
import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.utils.math.MathHelper;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import tk.galdario.terraria.api.items.ICustomDescriptor;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.client.gui.api.inventory.ContainerTerraria;
import tk.galdario.terraria.client.gui.api.inventory.ItemSlot;
import tk.galdario.terraria.client.gui.api.widget.WidgetBase;
import tk.galdario.terraria.net.player.PacketCheatInItem;

public class WidgetCreativeMenu extends WidgetBase
{
	public static CreativeTabs tab = CreativeTabs.field_78030_b;
	public static CreativeTabs prevTab;
	/**
	 * Number of listed tabs skipped before the first tab icon is drawn.
	 */
	public static int page;
	public static int prevPage;
	/**
	 * Start time of the 100 ms animation that raises the new tab's icon and lowers the previous
	 * one.
	 */
	public static long pageSwitchTime;
	/**
	 * Scrollbar drag position from 0 to 1 while the scrollbar is held, and null otherwise; while
	 * set it overrides the wheel.
	 */
	public static Float forceTabScrollAmount;
	/**
	 * Scroll offset in rows of 10 items; the previous value is kept for smooth interpolation
	 * across partial ticks.
	 */
	public static int tabScrollAmount, prevTabScrollAmount;

	/**
	 * Acts only when the tab really changes: clearing items makes getItems refill from the new
	 * tab, scrolling returns to the top, and the timestamp starts the icon animation.
	 */
	public void setTab(CreativeTabs tab)
	{
		if(tab != WidgetCreativeMenu.tab)
		{
			items.clear();
			tabScrollAmount = 0;
			prevTab = WidgetCreativeMenu.tab;
			WidgetCreativeMenu.tab = tab;
			pageSwitchTime = System.currentTimeMillis();
		}
	}

	/**
	 * Baked background, so initWidget must run before drawWidget.
	 */
	DynGuiTex tx;

	final NonNullList<ItemStack> items = NonNullList.func_191196_a();

	/**
	 * Fills the cache lazily from the current tab; a tab that yields no items is asked again on
	 * every call.
	 */
	public NonNullList<ItemStack> getItems()
	{
		if(items.isEmpty())
			tab.func_78018_a(items);
		return items;
	}

	@Override
	public void initWidget(int width, int height)
	{
		this.width = 208;
		this.height = 108;
		super.initWidget(width, height);

		this.x = .01f;
		this.y = .55f;

		// rect is set once here, so every slot in the loop is tested against the starting
		// position, not the shifted one.
		rect.setBounds((int) getActualX(), (int) getActualY(), this.width, this.height);

		// Shift right for every inventory slot the menu would overlap
		for(ItemSlot s : ((ContainerTerraria) gui.getContainer()).slots)
			if(!rect.intersects(new Rectangle(s.getX(), s.getY(), s.getSlotWidth(), s.getSlotHeight())))
				continue;
			else
				this.x += 8.75F / width;

		// The second body is the 28 px strip for the tab icons; it starts 24 px above the main
		// panel, so the two overlap by 4 px.
		GuiTexBakery b = GuiTexBakery.start();
		b.body(0, 0, this.width, this.height);
		b.body(0, -24, this.width, 28);

		// Slot frames sit at 6,9 with an 18 px pitch, while items are drawn from 7,10, one pixel
		// inside each frame.
		for(int x = 0; x < 10; ++x)
			for(int y = 0; y < 5; ++y)
				b.slot(x * 18 + 6, y * 18 + 9);

		tx = b.bake();
	}

	@Override
	public void drawWidget(float partialTicks, Point mouse)
	{
		tx.render(0, 0);

		FontRenderer font = Minecraft.func_71410_x().field_71466_p;

		GuiScreen.func_73734_a(width - 20, -19, width - 5, -11, 0xFF8B8B8B);
		GuiScreen.func_73734_a(width - 20, -10, width - 5, -2, 0xFF8B8B8B);

		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(0, .5f, 0);
		// Each arrow is green when it can move the page and red otherwise, using the same limits
		// as the hover checks further down.
		font.func_78276_b("<-", width - 20 + (15 - font.func_78256_a("<-")) / 2, -19, page > 0 ? 0xFFAAFFAA : 0xFFFFAAAA);
		font.func_78276_b("->", width - 20 + (15 - font.func_78256_a("->")) / 2, -10, (page + 1) < (CreativeTabs.field_78032_a.length - 12) ? 0xFFAAFFAA : 0xFFFFAAAA);
		GlStateManager.func_179121_F();

		GlStateManager.func_179131_c(1, 1, 1, 1);

		int x = width - 20;
		int y = 4;
		int h = height - 11;

		scrollbar[0].render(x + 0, y + 0, 3, 3);
		scrollbar[1].render(x + 3, y + 0, 10, 3);
		scrollbar[2].render(x + 13, y + 0, 3, 3);
		scrollbar[3].render(x + 0, y + 3, 3, h - 3);
		scrollbar[4].render(x + 3, y + 3, 10, h - 3);
		scrollbar[5].render(x + 13, y + 3, 3, h - 3);
		scrollbar[6].render(x + 0, y + h + 0, 3, 3);
		scrollbar[7].render(x + 3, y + h + 0, 10, 3);
		scrollbar[8].render(x + 13, y + h + 0, 3, 3);

		// Rows times 10 gives items scrolled, divided by the items beyond the first 50 visible.
		// With 130 items at row 4, that is 40/80 = 0.5. The max with 1 avoids dividing by zero
		// when there are 51 items or fewer.
		float progress = Math.min(1, (prevTabScrollAmount + (tabScrollAmount - prevTabScrollAmount) * partialTicks) * 10 / Math.max(1, getItems().size() - 50));

		if(forceTabScrollAmount != null)
			progress = forceTabScrollAmount;

		int sbh = 20;
		// The 20 px thumb travels over the track height minus its own height.
		float ny = y + progress * (h - sbh);

		scrollbar[9].render(x + 1, ny + 2, 3, 3);
		scrollbar[10].render(x + 3, ny + 2, 10, 3);
		scrollbar[11].render(x + 12, ny + 2, 3, 3);
		scrollbar[12].render(x + 1, ny + 5, 3, sbh - 6);
		scrollbar[13].render(x + 3, ny + 5, 10, sbh - 6);
		scrollbar[14].render(x + 12, ny + 5, 3, sbh - 6);
		scrollbar[15].render(x + 1, ny + sbh - 2, 3, 3);
		scrollbar[16].render(x + 3, ny + sbh - 2, 10, 3);
		scrollbar[17].render(x + 12, ny + sbh - 2, 3, 3);

		hover = ItemStack.field_190927_a;
		int hix = 0, hiy = 0;

		RenderHelper.func_74520_c();

		selectedTab = null;
		int skip = page;
		for(int xo = 7, i = 0; i < CreativeTabs.field_78032_a.length; ++i)
		{
			CreativeTabs ct = CreativeTabs.field_78032_a[i];
			// These three tabs are never drawn and do not count toward the page skip.
			if(ct == CreativeTabs.field_78027_g || ct == CreativeTabs.field_192395_m || ct == CreativeTabs.field_78036_m)
				continue;
			if(--skip < 0)
			{
				rect.setBounds(xo, -17, 16, 16);

				GlStateManager.func_179094_E();
				// The current tab eases up 2 px while the previous tab eases back down, both over
				// 100 ms from pageSwitchTime.
				if(ct == tab)
					GlStateManager.func_179109_b(0, -2 * Math.min(1, (System.currentTimeMillis() - pageSwitchTime) / 100f), 0);
				if(ct == prevTab)
					GlStateManager.func_179109_b(0, -2 + 2 * Math.min(1, (System.currentTimeMillis() - pageSwitchTime) / 100f), 0);
				Minecraft.func_71410_x().func_175599_af().func_180450_b(ct.func_151244_d(), xo, -17);
				GlStateManager.func_179121_F();
				if(rect.contains(mouse))
					selectedTab = ct;
				xo += 18;
				// Tabs step 18 px from 7, so at most 10 are drawn. The next-page arrow's
				// "length - 12" limit stops at the page that draws the last 10 listed tabs.
				if(xo > 180)
					break;
			}
		}

		// Drawing starts at the first item of the scrolled row. Columns run 7, 25 and on up to
		// 169, then wrap at 187; rows run 10, 28, 46, 64 and 82, and the loop stops when yo
		// reaches 100, so at most 50 items are drawn.
		for(int xo = 7, yo = 10, i = tabScrollAmount * 10; i < getItems().size(); ++i)
		{
			rect.setBounds(xo - 1, yo - 1, 18, 18);

			ItemStack stack = getItems().get(i);
			Minecraft.func_71410_x().func_175599_af().func_180450_b(stack, xo, yo);

			if(rect.contains(mouse))
			{
				hix = xo;
				hiy = yo;
				hover = stack;
			}

			xo += 18;
			if(xo > 180)
			{
				xo = 7;
				yo += 18;
				if(yo >= 90)
					break;
			}
		}

		if(!hover.func_190926_b())
		{
			// While an item is hovered, holding either bound key opens the matching recipes or
			// uses view every frame.
			KeyBinding showRecipe = (KeyBinding) IJeiHelper.instance().getKeybind_showRecipes();
			KeyBinding showUses = (KeyBinding) IJeiHelper.instance().getKeybind_showUses();

			if(showRecipe != null && Keyboard.isKeyDown(showRecipe.func_151463_i()))
				IJeiHelper.instance().showRecipes(hover);
			if(showUses != null && Keyboard.isKeyDown(showUses.func_151463_i()))
				IJeiHelper.instance().showUses(hover);

			// This outer push lifts the white highlight above the items, and the inner push lifts
			// the tooltip; the two pops below undo them in reverse order.
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(0, 0, 400);

			GlStateManager.func_179090_x();
			RenderUtil.drawColoredModalRect(hix, hiy, 16, 16, 0xAAFFFFFF);
			GlStateManager.func_179098_w();

			ItemStack stack = hover;
			TooltipBody lines = new TooltipBody();

			ICustomDescriptor.generateTooltip(stack, lines, Minecraft.func_71410_x().field_71439_g);

			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(0, 0, 400);

			lines.refreshSize();

			boolean rev = false;

			// The tooltip flips to the cursor's left side when drawing it 8 px to the right would
			// pass the gui's width.
			if(mouse.x + 8 + lines.getWidth() > gui.field_146294_l)
				rev = true;

			// The tooltip is centred vertically on the cursor but never placed above y = 1.
			lines.renderElement(mouse.x + (rev ? (-lines.getWidth()) : 8F), Math.max(1, mouse.y - lines.getHeight() / 2f));

			GlStateManager.func_179121_F();

			GlStateManager.func_179121_F();
		}

		if(selectedTab != null)
		{
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(0, 0, 500);
			UtilsFX.drawCustomTooltip(gui, Minecraft.func_71410_x().func_175599_af(), Minecraft.func_71410_x().field_71466_p, Arrays.asList(I18n.func_135052_a(selectedTab.func_78024_c())), mouse.x, mouse.y, 15);
			GlStateManager.func_179121_F();
		}

		// 0 means previous page, 1 means next page and null means no arrow; the value is set only
		// when the arrow is enabled, so mouseClick cannot move the page past its limits.
		pageFunc = null;
		rect.setBounds(width - 20, -19, 15, 9);
		if(rect.contains(mouse) && page > 0)
		{
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(0, 0, 500);
			UtilsFX.drawCustomTooltip(gui, Minecraft.func_71410_x().func_175599_af(), Minecraft.func_71410_x().field_71466_p, Arrays.asList("Previous"), mouse.x, mouse.y, 15);
			GlStateManager.func_179121_F();
			pageFunc = 0;
		}
		rect.setBounds(width - 20, -10, 15, 9);
		if(rect.contains(mouse) && (page + 1) < (CreativeTabs.field_78032_a.length - 12))
		{
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(0, 0, 500);
			UtilsFX.drawCustomTooltip(gui, Minecraft.func_71410_x().func_175599_af(), Minecraft.func_71410_x().field_71466_p, Arrays.asList("Next"), mouse.x, mouse.y, 15);
			GlStateManager.func_179121_F();
			pageFunc = 1;
		}
	}

	@Override
	public void mouseDrag(Point mouse, int button)
	{
		super.mouseDrag(mouse, button);
		// Maps the mouse y so that 14 gives 0 and height minus 14 (94) gives 1; for example, y =
		// 54 gives 40/80 = 0.5.
		if(anchorScrollbar && button == 0)
			forceTabScrollAmount = MathHelper.clip((mouse.y - 14F) / (height - 28f), 0F, 1F);
	}

	@Override
	public void mouseReleased(int button)
	{
		// Only the left button ends a drag, matching mouseDrag, which acts only on button 0.
		if(button == 0)
		{
			forceTabScrollAmount = null;
			anchorScrollbar = false;
		}
	}

	@Override
	public void mouseClick(Point mouse, int button)
	{
		// These checks use the hover fields from the last drawWidget call.
		if(selectedTab != null)
			setTab(selectedTab);

		if(!hover.func_190926_b())
		{
			ItemStack cheat = hover.func_77946_l();
			// With shift held, the copy is raised to its maximum stack size before sending; the
			// mouse button goes in the packet too.
			if(GuiScreen.func_146272_n())
				cheat.func_190920_e(cheat.func_77976_d());
			HCNet.INSTANCE.sendToServer(new PacketCheatInItem().fill(cheat, button));
		}

		if(pageFunc != null)
			if(pageFunc == 1)
				++page;
			else
				--page;

		// The hit area is the scrollbar column; clicking it anchors the bar so later left-button
		// drags set forceTabScrollAmount.
		rect.setBounds(width - 20, 4, 20, height - 11);
		if(rect.contains(mouse))
			anchorScrollbar = true;

		super.mouseClick(mouse, button);
	}

	@Override
	public void updateWidget()
	{
		// Saved before any change so drawWidget can interpolate between the two ticks.
		prevTabScrollAmount = tabScrollAmount;
		int ST = 10;
		int dw = Mouse.getDWheel();
		if(forceTabScrollAmount != null)
			tabScrollAmount = Math.max(0, (int) (forceTabScrollAmount * (Math.ceil(getItems().size() / (float) ST) - 5)));
		else if(dw != 0)
			tabScrollAmount = Math.max(0, Math.min(tabScrollAmount - dw / 120, (int) Math.ceil(getItems().size() / (float) ST) - 5));
	}

	/**
	 * Tab under the cursor in the last frame, or null.
	 */
	CreativeTabs selectedTab;

	final Rectangle rect = new Rectangle();
	ItemStack hover = ItemStack.field_190927_a;

	/**
	 * Boxed so that null can mean no arrow is hovered.
	 */
	Integer pageFunc;

	/**
	 * Eighteen pieces of one texture: entries 0 to 8 are the nine-slice track (corners, edges,
	 * centre) and entries 9 to 17 are the nine-slice thumb, in the order drawWidget renders them.
	 */
	static final UV[] scrollbar = new UV[] { new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 0, 0, 48, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 64, 0, 16, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 96, 0, 48, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 0, 64, 48, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 64, 64, 16, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 96, 64, 48, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 0, 208, 48, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 64, 208, 16, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 96, 208, 48, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 144, 0, 48, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 192, 0, 16, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 208, 0, 48, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 144, 64, 48, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 192, 64, 16, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 208, 64, 48, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 144, 208, 48, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 192, 208, 16, 48), new UV(new ResourceLocation("terraria", "textures/gui/scrollbar.png"), 208, 208, 48, 48) };
	/**
	 * Set by clicking the scrollbar column, cleared by releasing the left button.
	 */
	boolean anchorScrollbar;
}
