package tk.galdario.terraria.api.model;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A model drawn at a stage of a movement, such as a door between closed (0) and open (1). scale
 * is the size of one model unit.
 */
public interface IProgressiveModel<T>
{
	@SideOnly(Side.CLIENT)
	void renderProgressive(T object, float progress, float scale);
}
