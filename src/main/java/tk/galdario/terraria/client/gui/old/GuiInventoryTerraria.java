/*
 * Wraps a fresh ContainerInventoryTerraria for the given player and draws only the background
 * layer, taking one rectangle from the top-left corner of its texture. Slots and items are left to
 * the inherited container screen.
 */
package tk.galdario.terraria.client.gui.old;

import com.galdario.hammercore.client.utils.RenderUtil;
import com.galdario.hammercore.client.utils.UtilsFX;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.common.container.old.ContainerInventoryTerraria;

/**
 * The older inventory screen, over ContainerInventoryTerraria. Its texture also holds the slot and
 * icon pieces that the JEI category cuts out.
 */
@SideOnly(Side.CLIENT)
public class GuiInventoryTerraria extends GuiContainer
{
	public static final ResourceLocation GUI_LOCATION = new ResourceLocation("terraria", "textures/gui/gui_inventory.png");
	
	public GuiInventoryTerraria(EntityPlayer player)
	{
		super(new ContainerInventoryTerraria(player, true));
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		// Resets the colour to opaque white so the texture is not tinted by earlier drawing.
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		UtilsFX.bindTexture(GUI_LOCATION);
		// Copies a rectangle the size of the screen's panel, starting at the texture's corner (0,
		// 0), to the panel's position on screen.
		RenderUtil.drawTexturedModalRect(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
	}
}
