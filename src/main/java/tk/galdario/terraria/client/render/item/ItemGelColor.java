/*
 * Item color handler that tints every layer of a stack with the integer stored in its GelColor
 * tag, or with a fixed default color when there is none.
 */
package tk.galdario.terraria.client.render.item;

import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.Constants.NBT;

public class ItemGelColor implements IItemColor
{
	@Override
	public int func_186726_a(ItemStack stack, int tintIndex)
	{
		if(stack.func_77942_o())
		{
			NBTTagCompound tag = stack.func_77978_p();
			// The type check means a GelColor tag of any non-integer type also falls back to the
			// default.
			if(tag.func_150297_b("GelColor", NBT.TAG_INT))
				return tag.func_74762_e("GelColor");
		}
		return 0x3A72FF;
	}
}
