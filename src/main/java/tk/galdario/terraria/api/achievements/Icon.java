/*
 * Stores a texture region and round-trips it through NBT. serializeNBT writes the texture as a
 * string and the four ints under fixed keys, and the NBT constructor reads the same keys back.
 */
package tk.galdario.terraria.api.achievements;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

/**
 * A region of a texture: the texture, the region's corner and its size in pixels.
 */
public class Icon
{
	public final ResourceLocation texture;
	public final int x, y, width, height;
	
	public Icon(ResourceLocation texture, int x, int y, int width, int height)
	{
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	public Icon(NBTTagCompound nbt)
	{
		// The keys must match those that serializeNBT writes, or a saved icon reads back with the
		// wrong values.
		this(new ResourceLocation(nbt.func_74779_i("Texture")), nbt.func_74762_e("X"), nbt.func_74762_e("Y"), nbt.func_74762_e("Width"), nbt.func_74762_e("Height"));
	}
	
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("Texture", texture.toString());
		nbt.func_74768_a("X", x);
		nbt.func_74768_a("Y", y);
		nbt.func_74768_a("Width", width);
		nbt.func_74768_a("Height", height);
		return nbt;
	}
}
