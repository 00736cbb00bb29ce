package tk.galdario.terraria.api.crafting;

import com.galdario.hammercore.net.transport.ITransportAcceptor;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants.NBT;

import tk.galdario.terraria.TerrariaCraft;

/**
 * Takes the server's custom recipes on the client. They replace the client's own custom recipes,
 * and the index of recipe uses is rebuilt.
 */
public class CustomRecipeReceiver implements ITransportAcceptor
{
	@Override
	public void read(InputStream readable, int length)
	{
		try
		{
			NBTTagCompound nbt = CompressedStreamTools.func_74796_a(readable);
			NBTTagList list = nbt.func_150295_c("CustomRecipes", NBT.TAG_COMPOUND);
			SuperCraftingManager.CUSTOM_RECIPES.clear();
			for(int i = 0; i < list.func_74745_c(); ++i)
			{
				// A recipe of an unknown type is left out.
				SuperCraftingManager.SuperRecipe recipe = SuperCraftingManager.deserializeRecipe(list.func_150305_b(i));
				if(recipe != null)
					SuperCraftingManager.CUSTOM_RECIPES.add(recipe);
			}
			SuperCraftingManager.recalcMaterials();
		} catch(IOException e)
		{
			TerrariaCraft.LOG.fatal("Failed to read custom recipes sent by the server.");
			e.printStackTrace();
		}
	}
}
