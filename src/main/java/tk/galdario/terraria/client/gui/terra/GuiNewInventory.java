/*
 * Draws a full-screen inventory with a buff column, a defense shield and a scrollable crafting
 * column, and handles ticks and clicks for them. refreshCraftables rebuilds the static
 * craftableRecipes list on init and on each slot change. The tick method moves
 * craftingScrollAmount by the pending craftingScrollPower. renderCrafting draws rows at the
 * interpolated scroll position and sets hoveredRecipe and selectedRecipe. The mouse handler reads
 * those two fields from the last frame to scroll or to send craft packets. Scroll state, offsets
 * and the recipe list are static, so every instance shares them.
 */
package tk.galdario.terraria.client.gui.terra;

import com.galdario.hammercore.client.utils.RenderUtil;
import com.galdario.hammercore.client.utils.Scissors;
import com.galdario.hammercore.client.utils.UtilsFX;
import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.utils.ItemStackUtil;
import com.galdario.hammercore.utils.color.ColorHelper;

import java.awt.Rectangle;
import java.io.IOException;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;

import org.lwjgl.input.Mouse;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.api.crafting.SuperCraftingManager.SuperRecipe;
import tk.galdario.terraria.api.tooltip.StringTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.client.gui.api.TerrariaGui;
import tk.galdario.terraria.client.gui.api.inventory.BigDummyInventory;
import tk.galdario.terraria.client.gui.api.inventory.ItemSlot;
import tk.galdario.terraria.client.util.BlinkingText;
import tk.galdario.terraria.common.container.ContainerNewInventory;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.player.impl.PlayerBuffData;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.net.player.PacketAttemptCraft;
import tk.galdario.terraria.net.player.PacketRemoveBuff;
import tk.galdario.terraria.utils.TimeMeauseUtil;
import tk.galdario.terraria.utils.Translator;

public class GuiNewInventory extends TerrariaGui<ContainerNewInventory>
{
	/**
	 * Set to false in func_73866_w_ when the field_75098_d flag is set; it gates the crafting
	 * refresh, drawing, scrolling and click handling.
	 */
	protected boolean addCrafting = true;
	
	/**
	 * The constructor resets these static offsets to 4 and 120.
	 */
	protected static int craftingYOffset = 0;
	protected static int craftingXOffset = 0;
	
	/**
	 * Scroll is measured in recipe rows, where 1.0 is one 22-pixel row; power is the pending
	 * distance, consumed 0.2 per tick.
	 */
	protected static float craftingScrollAmount, prevCraftingScrollAmount, maxCraftingScroll, craftingScrollPower;
	
	protected static final NonNullList<SuperRecipe> craftableRecipes = NonNullList.func_191196_a();
	
	/**
	 * Right-click hold state: craftCooldown counts ticks to the next craft packet, and
	 * craftMaxCooldown halves after each packet to speed up repeats.
	 */
	protected boolean craftRightClicked;
	protected int craftCooldown, craftMaxCooldown, craftAmount;
	protected SuperRecipe craftRecipe;
	
	/**
	 * renderCrafting resets both each frame; selectedRecipe is the visible row nearest the middle
	 * row.
	 */
	protected SuperRecipe hoveredRecipe, selectedRecipe;
	
	/**
	 * One rectangle is reused for every hit test, and each use sets its bounds first.
	 */
	private final Rectangle $RECT = new Rectangle();
	
	protected IBuff hoveredBuff;
	
	public GuiNewInventory(ContainerNewInventory container)
	{
		super(container);
		craftingXOffset = 4;
		craftingYOffset = 120;
	}
	
	/**
	 * Keeps the recipes whose ingredients are in the main inventory and whose station is present,
	 * then clamps scroll to [0, size-1]. For example, 5 recipes and a scroll of 7.3 give 4, and an
	 * empty list gives 0.
	 */
	protected void refreshCraftables()
	{
		EntityPlayerSP user = field_146297_k.field_71439_g;
		BigDummyInventory inv = PlayerDataTC.get(user).getInventory(EnumInventoryType.MAIN_INVENTORY);
		craftableRecipes.clear();
		SuperCraftingManager.recipes().filter(recipe -> recipe != null && recipe.areIngredientsPresent(inv) && recipe.isStationPresent(user)).forEach(craftableRecipes::add);
		maxCraftingScroll = (float) craftableRecipes.size();
		craftingScrollAmount = Math.max(0, Math.min(craftingScrollAmount, maxCraftingScroll - 1));
	}
	
	/**
	 * Stacks 12x12 icons 14 pixels apart. yo passes 84 after the seventh icon (98), so each column
	 * holds 7 icons, with columns 14 pixels apart.
	 */
	protected void renderBuffs(int x, int y, int mouseX, int mouseY)
	{
		hoveredBuff = null;
		PlayerBuffData bd = getContainer().playerData.activeBuffs();
		int yo = 0;
		for(IBuff buff : bd.activeBuffs())
		{
			UtilsFX.bindTexture(buff.getIconLocation());
			RenderUtil.drawFullTexturedModalRect(x, y + yo, 12, 12);
			$RECT.setBounds(x, y + yo, 12, 12);
			if($RECT.contains(mouseX, mouseY))
				hoveredBuff = buff;
			yo += 14;
			if(yo > 84)
			{
				yo = 0;
				x += 14;
			}
		}
		
		if(hoveredBuff != null)
		{
			TooltipBody tooltip = new TooltipBody();
			
			tooltip.append(new StringTooltipElement(I18n.func_135052_a("buff." + hoveredBuff.getUID() + ".name")));
			hoveredBuff.addInformation(bd.data.player, bd.getAmplifierFor(hoveredBuff), bd.getTimeLeftFor(hoveredBuff), tooltip);
			
			if(hoveredBuff.showDuration())
				tooltip.append(new StringTooltipElement(TextFormatting.GRAY + TimeMeauseUtil.millisToHours(bd.getTimeLeftFor(hoveredBuff) * 50L)));
			
			// This is the same condition func_73864_a checks before it sends PacketRemoveBuff. The
			// hint is red for positive buffs and green otherwise.
			if((hoveredBuff.isPositive() || field_146297_k.field_71439_g.field_71075_bZ.field_75098_d) && func_146272_n())
				tooltip.append(new StringTooltipElement((hoveredBuff.isPositive() ? TextFormatting.RED : TextFormatting.GREEN) + Translator.tooltip("remove_buff")));
			
			tooltip.refreshSize();
			
			float scale = .75F;
			float ox = 0F;
			// Shifts the tooltip left by its overflow past field_146294_l. For example, a scaled
			// width of 150 at mouseX 900 on a width of 1000 gives ox = -50.
			if(mouseX + tooltip.getWidth() * scale > field_146294_l)
				ox = field_146294_l - (mouseX + tooltip.getWidth() * scale);
			
			GlStateManager.func_179094_E();
			// The y position centres the tooltip on the mouse and is clamped so the scaled height
			// stays within field_146295_m.
			GlStateManager.func_179109_b(mouseX + 8 + ox, MathHelper.func_76131_a(mouseY - tooltip.getHeight() * scale / 2F, 0, field_146295_m - tooltip.getHeight() * scale), 0);
			GlStateManager.func_179152_a(scale, scale, scale);
			tooltip.renderElement(0, 0);
			GlStateManager.func_179121_F();
		}
	}
	
	/**
	 * Rows are 22 pixels tall in a 110-pixel window, so five rows show. Because camt subtracts 44,
	 * the recipe whose index equals the scroll value sits at y=44, the middle row. For example, a
	 * scroll of 3 starts at -22, which puts index 3 at 44.
	 */
	protected void renderCrafting(int mouseX, int mouseY, float partialTicks)
	{
		// The partialTicks parameter is replaced by the value from func_184121_ak.
		partialTicks = field_146297_k.func_184121_ak();
		selectedRecipe = null;
		hoveredRecipe = null;
		
		float offset = craftingScrollAmount % 1;
		
		if(craftingScrollPower > 0.01F)
			offset += partialTicks * 0.2F;
		else if(craftingScrollPower < -0.01F)
			offset -= partialTicks * 0.2F;
			
		float camt = (prevCraftingScrollAmount + (craftingScrollAmount - prevCraftingScrollAmount) * partialTicks) * 22.0F - 44F;
		
		float currentY = -camt;
		
		SuperRecipe center = null;
		float closestCenterY = Float.POSITIVE_INFINITY;
		
		Scissors.begin();
		Scissors.scissor(craftingXOffset, craftingYOffset, 20, 110);
		
		for(int i = 0; i < craftableRecipes.size(); ++i)
		{
			SuperRecipe recipe = craftableRecipes.get(i);
			
			// Rows lying fully above the window are skipped. The first row that starts below 110
			// ends the loop, since every later row is lower.
			if(currentY + 22.0F < 0F)
			{
				currentY += 22.0F;
				continue;
			} else if(currentY > 110)
				break;
				
			// The row closest to the middle row (y=44) becomes center and later selectedRecipe.
			float fromCenter = Math.abs(44F - currentY);
			if(fromCenter < closestCenterY)
			{
				closestCenterY = fromCenter;
				center = recipe;
			}
			
			GlStateManager.func_179094_E();
			GlStateManager.func_179147_l();
			GlStateManager.func_179109_b(craftingXOffset, craftingYOffset + currentY, 0);
			UtilsFX.bindTexture(ItemSlot.SLOT_TEXTURE);
			// The alpha is 255 at the centre and falls linearly to 155 at 16 or more pixels away;
			// for example, 8 pixels gives 205.
			ColorHelper.glColor1ia(((0x49 << 16) | (0x5e << 8) | 0xab) | (Math.round((1F - Math.min(16F, fromCenter) / 16F) * 100) + 155) << 24);
			RenderUtil.drawFullTexturedModalRect(0, 0, 20, 20);
			GlStateManager.func_179094_E();
			drawStack(recipe.output, 2, 2, null);
			GlStateManager.func_179121_F();
			RenderHelper.func_74518_a();
			$RECT.setBounds(craftingXOffset, craftingYOffset + Math.round(currentY), 20, 20);
			if($RECT.contains(mouseX, mouseY))
				hoveredRecipe = recipe;
			GlStateManager.func_179121_F();
			currentY += 22.0F;
		}
		
		// This is set after the loop, so selectedRecipe is null when no row is visible.
		selectedRecipe = center;
		
		Scissors.end();
		
		// Render the centered recipe's dependency and ingredients
		if(center != null)
		{
			String dep = center.predicate.getDependency();
			
			if(dep != null)
				BlinkingText.renderText(craftingXOffset + 22, craftingYOffset + 59, dep, 0xFFFFFF, true, false, 0.2F, 0.5F);
				
			int xoff = 0;
			
			// Ingredients are drawn at half scale, 20 units apart, which is 10 screen pixels. Each
			// hit box maps xoff/2 + 21, so the third ingredient (xoff 40) starts at
			// craftingXOffset + 41.
			for(SuperCraftingManager.CountableIngredient ingredient : center.items)
			{
				ItemStack cstack = ItemStackUtil.cycleItemStack(ingredient.ingr);
				
				GlStateManager.func_179094_E();
				GlStateManager.func_179109_b(craftingXOffset + 22, craftingYOffset + 48, 0f);
				GlStateManager.func_179139_a(.5, .5, .5);
				UtilsFX.bindTexture(ItemSlot.SLOT_TEXTURE);
				ColorHelper.glColor1i(0x495eab);
				RenderUtil.drawFullTexturedModalRect(xoff - 1, -1, 18, 18);
				drawStack(cstack, xoff, 0, null);
				GlStateManager.func_179121_F();
				RenderHelper.func_74518_a();
				
				$RECT.setBounds(craftingXOffset + xoff / 2 + 21, craftingYOffset + 47, 10, 10);
				if($RECT.contains(mouseX, mouseY))
					renderHover(cstack, mouseX, mouseY);
					
				xoff += 20;
			}
		}
		
		// The output tooltip is drawn after Scissors.end so the scissor region does not clip it.
		if(hoveredRecipe != null)
			renderHover(hoveredRecipe.output, mouseX, mouseY);
	}
	
	/**
	 * Any slot change can alter which recipes have their ingredients, so the list is rebuilt.
	 */
	@Override
	protected void onSlotChange(ItemSlot slot, ItemStack previousStack, ItemStack newStack)
	{
		refreshCraftables();
	}
	
	@Override
	public void handleTransfer(ItemSlot clicked)
	{
		// Start and end are both the trash bin slot number, so player inventory stacks go only to
		// that slot.
		if(clicked.getInventory() == getContainer().playerData.playerInventory)
			performTransfer(clicked, getContainer().trashBinSlot.getSlotNumber(), getContainer().trashBinSlot.getSlotNumber(), true);
	}
	
	@Override
	public void func_73866_w_()
	{
		// Sizes the GUI to the whole screen before super's init uses these fields.
		field_146999_f = field_146294_l;
		field_147000_g = field_146295_m;
		super.func_73866_w_();
		
		initWidgets();
		
		if(field_146297_k.field_71439_g.field_71075_bZ.field_75098_d)
			addCrafting = false;
		
		if(addCrafting)
			refreshCraftables();
	}
	
	/**
	 * Draw order is widgets, slots, buffs at (220,8), func_191948_b, then crafting, the title and
	 * the defense shield at the lower right.
	 */
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		renderWidgets(mouseX, mouseY);
		renderSlots(mouseX, mouseY);
		
		RenderHelper.func_74518_a();
		
		renderBuffs(220, 8, mouseX, mouseY);
		func_191948_b(mouseX, mouseY);
		
		RenderHelper.func_74520_c();
		
		if(addCrafting)
			renderCrafting(mouseX, mouseY, partialTicks);
		
		RenderHelper.func_74518_a();
		
		BlinkingText.renderText(16, 1, I18n.func_135052_a("container.inventory"), 0xFFFFFF, false, false, 0.1F, 1F);
		
		String def = "" + getContainer().playerData.health().defense;
		int str = field_146289_q.func_78256_a(def);
		// Shrinks the defense number to fit 10 pixels; for example, a 20-pixel string gets scale
		// 0.5, centred in the 16x16 shield.
		float scale = str > 10 ? 10F / (float) str : 1F;
		
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		
		UtilsFX.bindTexture("terraria", "textures/gui/shield.png");
		RenderUtil.drawFullTexturedModalRect(field_146294_l - 80, field_146295_m - 26, 16, 16);
		
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(field_146294_l - 79 + ((16F - (float) str * scale) / 2F), field_146295_m - 26F + ((16F - (float) field_146289_q.field_78288_b * scale) / 2F), 0);
		GlStateManager.func_179152_a(scale, scale, scale);
		// Four black copies offset by one pixel form an outline, and the white copy is drawn on
		// top of them.
		BlinkingText.renderText(0, 1, def, 0x000000, false, false, 0.1F, 1F);
		BlinkingText.renderText(0, -1, def, 0x000000, false, false, 0.1F, 1F);
		BlinkingText.renderText(1, 0, def, 0x000000, false, false, 0.1F, 1F);
		BlinkingText.renderText(-1, 0, def, 0x000000, false, false, 0.1F, 1F);
		BlinkingText.renderText(0, 0, def, 0xFFFFFF, false, false, 0.1F, 1F);
		GlStateManager.func_179121_F();
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		
		RenderHelper.func_74520_c();
	}
	
	@Override
	public void func_73876_c()
	{
		if(addCrafting)
		{
			prevCraftingScrollAmount = craftingScrollAmount;
			
			int wheel = Mouse.getDWheel();
			
			if(wheel != 0)
				craftingScrollPower -= wheel / 120;
			
			if(craftingScrollPower > 0.01F)
			{
				float p = craftingScrollAmount;
				craftingScrollAmount = Math.max(0, Math.min(craftingScrollAmount + 0.2F, maxCraftingScroll - 1));
				// If clamping kept the scroll from moving, power is cleared so the list stops
				// pushing against the end.
				craftingScrollPower = p == craftingScrollAmount ? 0 : Math.max(0, craftingScrollPower - 0.2F);
			} else if(craftingScrollPower < -0.01F)
			{
				float p = craftingScrollAmount;
				craftingScrollAmount = Math.max(0, Math.min(craftingScrollAmount - 0.2F, maxCraftingScroll - 1));
				craftingScrollPower = p == craftingScrollAmount ? 0 : Math.min(0, craftingScrollPower + 0.2F);
			}
			
			// Repeated 0.2 steps leave float drift, so values within 0.01 of a whole row are
			// snapped to it.
			if(craftingScrollAmount % 1 < 0.01F || (craftingScrollAmount % 1) > 0.99F)
				craftingScrollAmount = Math.round(craftingScrollAmount);
		}
		
		// Repeats only while the right button is held over the same recipe. Starting from cooldown
		// 1 and max 10, packets go out after 1, 10, 5 and 2 ticks, then every tick.
		if(craftRightClicked && craftRecipe == hoveredRecipe)
		{
			--craftCooldown;
			if(craftCooldown <= 0)
			{
				craftCooldown = craftMaxCooldown;
				if(craftMaxCooldown > 1)
					craftMaxCooldown = Math.max(1, craftMaxCooldown / 2);
				
				HCNet.INSTANCE.sendToServer(new PacketAttemptCraft().fill(craftRecipe.id));
			}
		} else
			craftRightClicked = false;
		
		super.func_73876_c();
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		if(hoveredBuff != null && (hoveredBuff.isPositive() || field_146297_k.field_71439_g.field_71075_bZ.field_75098_d) && func_146272_n())
		{
			HCNet.INSTANCE.sendToServer(new PacketRemoveBuff(hoveredBuff));
			field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundsTC.MENU_TICK.sound, 1f));
		}
		// Clicking a visible recipe other than the centred one scrolls toward it instead of
		// crafting.
		if(addCrafting && hoveredRecipe != null)
			if(hoveredRecipe != selectedRecipe)
			{
				// Uses the raw scroll value, not the interpolated one, to rebuild the same row
				// positions as renderCrafting.
				float camt = craftingScrollAmount * 22.0F - 44F;
				
				float currentY = -camt;
				
				for(int i = 0; i < craftableRecipes.size(); ++i)
				{
					SuperRecipe recipe = craftableRecipes.get(i);
					if(currentY + 22.0F < 0F)
					{
						currentY += 22.0F;
						continue;
					} else if(currentY > 110)
						break;
					$RECT.setBounds(craftingXOffset, craftingYOffset + Math.round(currentY), 20, 20);
					if($RECT.contains(mouseX, mouseY) && hoveredRecipe == recipe)
					{
						// Adds the distance in rows; for example, a scroll of 2 and a click on
						// index 4 add 2, which takes 10 ticks at 0.2.
						craftingScrollPower += i - craftingScrollAmount;
						break;
					}
					currentY += 22.0F;
				}
			} else
				switch(mouseButton)
				{
				case 0:
					// A left click on the centred recipe sends one craft request.
					HCNet.INSTANCE.sendToServer(new PacketAttemptCraft().fill(hoveredRecipe.id));
					break;
				case 1:
					craftRightClicked = true;
					craftMaxCooldown = 10;
					craftCooldown = 1;
					craftAmount = 1;
					craftRecipe = hoveredRecipe;
					break;
				}
		super.func_73864_a(mouseX, mouseY, mouseButton);
	}
	
	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		// Releasing button 1 ends the repeat crafting that a right click started.
		if(state == 1)
			craftRightClicked = false;
		super.func_146286_b(mouseX, mouseY, state);
	}
}
