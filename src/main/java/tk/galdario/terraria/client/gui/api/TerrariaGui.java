/*
 * Base client screen for a ContainerTerraria. It lays out slots, draws slots, stacks, widgets and
 * a custom tooltip, and turns mouse input into packets sent to the server instead of changing
 * stacks locally. The constructor wires the container's callbacks and gathers widgets through a
 * Forge event. A left click either grabs or hands off to handleTransfer. A right click on an
 * artifact or armor stack sends a special grab; otherwise it starts a repeating grab that speeds
 * up while the button is held over the same slot. Clicks, drags, releases, ticks and closing are
 * all forwarded to the widgets.
 */
package tk.galdario.terraria.client.gui.api;

import com.galdario.hammercore.client.gui.GuiWTFMojang;
import com.galdario.hammercore.compat.jei.IJeiHelper;
import com.galdario.hammercore.net.HCNet;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

import tk.galdario.terraria.api.enums.EnumItemRenderPerspective;
import tk.galdario.terraria.api.items.IArmor;
import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.ICustomDescriptor;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.client.gui.api.inventory.ContainerTerraria;
import tk.galdario.terraria.client.gui.api.inventory.ItemSlot;
import tk.galdario.terraria.client.gui.api.widget.WidgetBase;
import tk.galdario.terraria.client.gui.api.widget.WidgetCollectEvent;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.net.gui.PacketGrabItem;
import tk.galdario.terraria.net.gui.PacketTransferItem;

@SideOnly(Side.CLIENT)
public abstract class TerrariaGui<T extends ContainerTerraria> extends GuiWTFMojang<T>
{
	public List<WidgetBase> widgets;
	
	public TerrariaGui(T container)
	{
		super(container);
		// The container can end a hold-to-repeat right click through this callback.
		container.terminateRCSplit = () -> rightClicked = false;
		// The origin stack is passed on as the previous stack and the slot's current stack as the
		// new one.
		container.notifySlotChange = (slot, origin) -> onSlotChange(slot, origin, slot.getStack());
		fixMojang = false;
		// Widgets come from event handlers; they are copied into this screen's own list and each
		// one is told which screen it belongs to.
		WidgetCollectEvent wce = new WidgetCollectEvent(this);
		MinecraftForge.EVENT_BUS.post(wce);
		widgets = new ArrayList<>(wce.getWidgets());
		widgets.forEach(w -> w.setGui(this));
	}
	
	protected void onSlotChange(ItemSlot slot, ItemStack previousStack, ItemStack newStack)
	{
	}
	
	/**
	 * Nothing in this class calls this; subclasses decide when widgets receive the screen size.
	 */
	protected void initWidgets()
	{
		widgets.forEach(w -> w.initWidget(field_146294_l, field_146295_m));
	}
	
	public void handleTransfer(ItemSlot clicked)
	{
	}
	
	@Override
	public void func_73866_w_()
	{
		this.field_146999_f = field_146294_l;
		this.field_147000_g = field_146295_m;
		super.func_73866_w_();
		int y = 0;
		for(ItemSlot s : ((ContainerTerraria) this.getContainer()).slots)
		{
			// A negative original coordinate anchors the slot to the far edge: originalX -20 with
			// field_146294_l 320 gives x 300. The position is recomputed on every setup, so it
			// follows a resize.
			if(s.originalX < 0)
				s.x = field_146294_l + s.originalX;
			if(s.originalY < 0)
				s.y = field_146295_m + s.originalY;
		}
	}
	
	protected final void performTransfer(ItemSlot source, int start, int end, boolean includeEnd)
	{
		this.performTransfer(source, start, end, -1, includeEnd);
	}
	
	protected final void performTransfer(ItemSlot source, int start, int end, int maxTransfer, boolean includeEnd)
	{
		// includeEnd adds one to end, so (0, 8, true) sends the same range as (0, 9, false).
		if(includeEnd)
			++end;
		// The packet carries the source slot number, the container's field_75152_c, the transfer
		// limit (-1 from the shorter overload) and the range.
		HCNet.INSTANCE.sendToServer(new PacketTransferItem().fill(source.getSlotNumber(), this.getContainer().field_75152_c, maxTransfer, start, end));
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void func_191948_b(int mouseX, int mouseY)
	{
		ItemSlot slot = getItemSlotUnderMouse(mouseX, mouseY);
		ItemStack stack;
		// The stack is assigned inside the condition; a stack that func_190926_b reports as empty
		// gets no tooltip.
		if(slot != null && !(stack = slot.getStack()).func_190926_b())
			renderHover(stack, mouseX, mouseY);
	}
	
	protected void renderHover(ItemStack stack, int mouseX, int mouseY)
	{
		int y = 0;
		KeyBinding showRecipe = (KeyBinding) IJeiHelper.instance().getKeybind_showRecipes();
		KeyBinding showUses = (KeyBinding) IJeiHelper.instance().getKeybind_showUses();
		// The recipe and usage keys are checked while hovering, so holding one fires the lookup on
		// every frame.
		if(showRecipe != null && Keyboard.isKeyDown(showRecipe.func_151463_i()))
			IJeiHelper.instance().showRecipes(stack);
		if(showUses != null && Keyboard.isKeyDown(showUses.func_151463_i()))
			IJeiHelper.instance().showUses(stack);
		TooltipBody lines = new TooltipBody();
		ICustomDescriptor.generateTooltip(stack, lines, Minecraft.func_71410_x().field_71439_g);
		GlStateManager.func_179094_E();
		// The tooltip is pushed forward in depth so it draws over slots and items.
		GlStateManager.func_179109_b(0, 0, 400);
		lines.refreshSize();
		boolean revX = false;
		boolean revY = false;
		// Worked example: mouseX 300, width 50 and field_146294_l 320 give 358 > 320, so the
		// tooltip flips to x = 300 - 50 - 16 = 234.
		if(mouseX + 8 + lines.getWidth() > this.field_146294_l)
			revX = true;
		if(mouseY + lines.getHeight() - 18 > this.field_146295_m)
			revY = true;
		RenderHelper.func_74518_a();
		// Without flipping, the tooltip sits vertically centred on the cursor; Math.max keeps its
		// top at y 1 or lower on screen.
		lines.renderElement(mouseX + (revX ? -lines.getWidth() - 16f : 8f), Math.max(1, revY ? field_146295_m - lines.getHeight() - 1f : mouseY - lines.getHeight() / 2f));
		GlStateManager.func_179121_F();
	}
	
	protected final Point mouseCoord = new Point();
	
	protected void renderWidgets(int mouseX, int mouseY)
	{
		for(int i = 0; i < widgets.size(); ++i)
		{
			WidgetBase base = widgets.get(i);
			GlStateManager.func_179094_E();
			int ax, ay;
			// Each widget is drawn at its own position and receives mouse coordinates relative to
			// itself.
			GlStateManager.func_179109_b(ax = (int) base.getActualX(), ay = (int) base.getActualY(), -10);
			base.drawWidget(field_146297_k.func_184121_ak(), new Point(mouseX - ax, mouseY - ay));
			GlStateManager.func_179121_F();
		}
	}
	
	protected void renderSlots(int mouseX, int mouseY)
	{
		T c = this.getContainer();
		GlStateManager.func_179147_l();
		c.slots.forEach(ItemSlot::drawSlotBackground);
		RenderHelper.func_74520_c();
		// cslot is reset on every pass and ends up as the last slot under the mouse; the tick uses
		// it to decide whether a held right click continues.
		cslot = null;
		c.slots.forEach(s ->
		{
			rect.setBounds(field_147003_i + s.getX(), field_147009_r + s.getY(), s.getSlotWidth(), s.getSlotHeight());
			if(rect.contains(mouseX, mouseY))
			{
				cslot = s;
			}
			GlStateManager.func_179094_E();
			// The item is centred in the slot (swidth 24 with iwidth 16 gives an offset of 4) and
			// scaled by its size over 16, so a 32-wide item draws at 2x.
			GlStateManager.func_179109_b(field_147003_i + s.x + (s.swidth - s.iwidth) / 2F, field_147009_r + s.y + (s.sheight - s.iheight) / 2F, 0);
			GlStateManager.func_179139_a(s.getItemWidth() / 16D, s.getItemHeight() / 16D, s.getItemWidth() / 16D);
			drawStack(s.getStack(), 0, 0, null);
			GlStateManager.func_179121_F();
		});
	}
	
	protected void drawStack(ItemStack stack, int x, int y, String altText)
	{
		// Depth is raised so the stack covers the slot background; both depth levels are reset to
		// 0 afterwards.
		GlStateManager.func_179109_b(0.0F, 0.0F, 32.0F);
		this.field_73735_i = 200.0F;
		this.field_146296_j.field_77023_b = 200.0F;
		FontRenderer font = stack.func_77973_b().getFontRenderer(stack);
		if(font == null)
			font = this.field_146289_q;
		this.field_146296_j.func_180450_b(stack, x, y);
		// The overlay moves up 8 whenever field_147012_x is not empty.
		this.field_146296_j.func_180453_a(font, stack, x, y - (this.field_147012_x.func_190926_b() ? 0 : 8), altText);
		this.field_73735_i = 0.0F;
		this.field_146296_j.field_77023_b = 0.0F;
	}
	
	private final Rectangle rect = new Rectangle();
	boolean rightClicked;
	int cooldown, maxCooldown, amount;
	ItemSlot rcslot;
	ItemSlot cslot;
	
	/**
	 * Returns the first slot in list order whose rectangle holds the point, so where slots overlap
	 * the earlier one wins.
	 */
	public ItemSlot getItemSlotUnderMouse(int x, int y)
	{
		for(ItemSlot s : this.getContainer().slots)
		{
			rect.setBounds(field_147003_i + s.getX(), field_147009_r + s.getY(), s.getSlotWidth(), s.getSlotHeight());
			if(rect.contains(x, y))
				return s;
		}
		return null;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		ItemSlot slot = getItemSlotUnderMouse(mouseX, mouseY);
		if(slot != null)
			if(mouseButton == 0)
			{
				if(func_146272_n())
				{
					handleTransfer(slot);
				} else
					HCNet.INSTANCE.sendToServer(new PacketGrabItem().fill(slot.getSlotNumber(), this.getContainer().field_75152_c, 0));
			} else if(mouseButton == 1)
			{
				// The early returns in this branch also skip widget forwarding and the super call.
				if(slot.getInventory() == PlayerDataTC.getClientPlayerData().artifactInventory)
					return;
				ItemStack stack = slot.getCachedStack();
				// The artifact check runs before the armor-inventory check, so an artifact stack
				// in the armor inventory still sends mode -1.
				if(!stack.func_190926_b() && stack.func_77973_b() instanceof IArtifact)
				{
					HCNet.INSTANCE.sendToServer(new PacketGrabItem().fill(slot.getSlotNumber(), this.getContainer().field_75152_c, -1));
					return;
				}
				if(slot.getInventory() == PlayerDataTC.getClientPlayerData().armorInventory)
					return;
				stack = slot.getCachedStack();
				if(!stack.func_190926_b() && stack.func_77973_b() instanceof IArmor)
				{
					HCNet.INSTANCE.sendToServer(new PacketGrabItem().fill(slot.getSlotNumber(), this.getContainer().field_75152_c, -2));
					return;
				}
				// With cooldown 1, the first repeat grab fires on the very next tick.
				rightClicked = true;
				maxCooldown = 10;
				cooldown = 1;
				amount = 1;
				rcslot = slot;
			}
		// This runs even when no slot was hit.
		widgets.forEach(w -> w.mouseClick(new Point(mouseX - (int) w.getActualX(), mouseY - (int) w.getActualY()), mouseButton));
		super.func_73864_a(mouseX, mouseY, mouseButton);
	}
	
	@Override
	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick)
	{
		widgets.forEach(w -> w.mouseDrag(new Point(mouseX - (int) w.getActualX(), mouseY - (int) w.getActualY()), clickedMouseButton));
		super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
	}
	
	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		// Releasing button 1 stops the repeat.
		if(state == 1)
			rightClicked = false;
		mouseCoord.setLocation(mouseX, mouseY);
		widgets.forEach(w -> w.mouseReleased(state));
		super.func_146286_b(mouseX, mouseY, state);
	}
	
	@Override
	public void func_73876_c()
	{
		// Interval trace: send on the first tick, then wait 10 ticks, then 5, then 2, then send
		// every tick after that. Each send uses mode 1. Leaving the slot ends the hold.
		if(rightClicked && rcslot == cslot)
		{
			--cooldown;
			if(cooldown <= 0)
			{
				cooldown = maxCooldown;
				if(maxCooldown > 1)
					maxCooldown = Math.max(1, maxCooldown / 2);
				HCNet.INSTANCE.sendToServer(new PacketGrabItem().fill(rcslot.getSlotNumber(), this.getContainer().field_75152_c, 1));
			}
		} else
			rightClicked = false;
		widgets.forEach(WidgetBase::updateWidget);
		super.func_73876_c();
	}
	
	@Override
	public void func_146281_b()
	{
		// Widgets store their positions when the screen closes.
		widgets.forEach(WidgetBase::saveCoordinates);
		super.func_146281_b();
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// The shared perspective flag is GUI only while this screen draws.
		EnumItemRenderPerspective.perp = EnumItemRenderPerspective.GUI;
		super.func_73863_a(mouseX, mouseY, partialTicks);
		EnumItemRenderPerspective.perp = EnumItemRenderPerspective.OTHER;
	}
}
