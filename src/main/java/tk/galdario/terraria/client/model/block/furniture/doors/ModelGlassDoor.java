package tk.galdario.terraria.client.model.block.furniture.doors;

/**
 * The wooden door's leaf, 2 pixels thick.
 */
public class ModelGlassDoor extends ModelWoodDoor
{
	public ModelGlassDoor()
	{
		super(2);
	}
}
