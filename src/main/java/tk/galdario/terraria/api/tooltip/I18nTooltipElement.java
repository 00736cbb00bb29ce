package tk.galdario.terraria.api.tooltip;

import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A line holding a translation key and its format arguments. It is translated only when read on
 * the client, so it may be built on either side.
 */
public class I18nTooltipElement extends StringTooltipElement
{
	protected final Object[] args;
	
	public I18nTooltipElement(String key, Object... args)
	{
		super(key);
		this.args = args;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public String getText()
	{
		return I18n.func_135052_a(text, args);
	}
}
