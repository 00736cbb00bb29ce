/*
 * Builds the client tooltip for a stack. When the item or its block implements ICustomDescriptor,
 * the tooltip is a coloured name line followed by the descriptor's own lines; otherwise it is the
 * lines from func_82840_a. In both branches an IAdditionalDescriptor can add lines after these. A
 * translated "material" line is added when SuperCraftingManager.findUses finds uses of the stack,
 * and for descriptors only if showMaterialLabel allows it.
 */
package tk.galdario.terraria.api.items;

import com.galdario.hammercore.utils.base.EvtBus;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.api.events.client.render.GetStackNameColorEvent;
import tk.galdario.terraria.api.tooltip.StringTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.utils.Translator;

public interface ICustomDescriptor extends ICraftableItem
{
	@SideOnly(Side.CLIENT)
	static void generateTooltip(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		IAdditionalDescriptor additiona = IAdditionalDescriptor.getDescriptor(stack);
		ICustomDescriptor desc = getDescriptor(stack);
		ItemModifier modif = ItemModifier.fromStack(stack);
		if(desc != null)
		{
			// Name colour chain: the descriptor colour, then the ItemModifier's change if the
			// stack has one, then GetStackNameColorEvent listeners; the event's getNewColor is the
			// colour used.
			int color = desc.getNameColor(stack);
			if(modif != null)
				color = modif.alterItemColor(color);
			GetStackNameColorEvent e = new GetStackNameColorEvent(player, stack, color);
			EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
			// The count suffix appears only above one: a stack of 3 reads "<name> (3)", while a
			// single item shows the bare name.
			lines.append(new StringTooltipElement(stack.func_82833_r() + (stack.func_190916_E() > 1 ? " (" + stack.func_190916_E() + ")" : ""), e.getNewColor()));
			desc.describeStack(stack, lines, player);
			if(additiona != null)
				additiona.describeAdditionalInfo(stack, lines, player);
			if(desc.showMaterialLabel() && !SuperCraftingManager.findUses(stack).isEmpty())
				lines.append(new StringTooltipElement(Translator.tooltip("material")));
		} else
		{
			stack.func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL).forEach(ln -> lines.append(new StringTooltipElement(ln)));

			if(additiona != null)
				additiona.describeAdditionalInfo(stack, lines, player);

			if(!SuperCraftingManager.findUses(stack).isEmpty())
				lines.append(new StringTooltipElement(Translator.tooltip("material")));
		}
	}
	
	@SideOnly(Side.CLIENT)
	default void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// Any Throwable, such as a non-String entry failing the cast, is swallowed; lines appended
		// before it stay in place.
		try
		{
			List lns = stack.func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL);
			for(int i = 0; i < lns.size(); ++i)
			{
				String ln = (String) lns.get(i);
				// Entry 0 is skipped; generateTooltip writes its own coloured name line before
				// calling this.
				if(i != 0)
					lines.append(new StringTooltipElement(ln));
			}
		} catch(Throwable blank)
		{
		}
	}
	
	default boolean showMaterialLabel()
	{
		return true;
	}
	
	default int getNameColor(ItemStack stack)
	{
		return 0xFFFFFF;
	}
	
	/**
	 * Returns null for a stack that func_190926_b flags; otherwise the item is checked before its
	 * block from Block.func_149634_a.
	 */
	static ICustomDescriptor getDescriptor(ItemStack stack)
	{
		if(stack.func_190926_b())
			return null;
		if(stack.func_77973_b() instanceof ICustomDescriptor)
			return (ICustomDescriptor) stack.func_77973_b();
		Block cache = Block.func_149634_a(stack.func_77973_b());
		if(cache instanceof ICustomDescriptor)
			return (ICustomDescriptor) cache;
		return null;
	}
}
