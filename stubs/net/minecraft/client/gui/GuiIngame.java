// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The in-game overlay, in Forge's form: it posts the overlay events around each element as it
 * would draw it, keeps the chat lines it is given (logged as the game logs chat) and the
 * highlighted stack; it draws nothing.
 */
public class GuiIngame extends Gui
{
	private static final Logger LOG = LogManager.getLogger("Minecraft");
	private static final ElementType[] PLAYER_ELEMENTS = { ElementType.HEALTH, ElementType.ARMOR, ElementType.FOOD, ElementType.AIR, ElementType.EXPERIENCE };
	
	private final Minecraft mc;
	protected ItemStack field_92016_l = ItemStack.field_190927_a;
	private final List<ITextComponent> chatLines = new ArrayList<>();
	
	public GuiIngame(Minecraft mcIn)
	{
		this.mc = mcIn;
	}
	
	public void func_191742_a(ChatType chatTypeIn, ITextComponent message)
	{
		chatLines.add(message);
		LOG.info("[CHAT] {}", message.func_150260_c());
	}
	
	/**
	 * Pre and Post of ALL around the elements; an element whose Pre is cancelled is left out.
	 */
	public void func_175180_a(float partialTicks)
	{
		RenderGameOverlayEvent parent = new RenderGameOverlayEvent(partialTicks, new ScaledResolution(mc));
		if(MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, ElementType.ALL)))
			return;
		element(parent, ElementType.HOTBAR);
		element(parent, ElementType.CROSSHAIRS);
		if(mc.field_71439_g != null)
			for(ElementType type : PLAYER_ELEMENTS)
				element(parent, type);
		element(parent, ElementType.POTION_ICONS);
		element(parent, ElementType.CHAT);
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(parent, ElementType.ALL));
	}
	
	private static void element(RenderGameOverlayEvent parent, ElementType type)
	{
		if(!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, type)))
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(parent, type));
	}
}
