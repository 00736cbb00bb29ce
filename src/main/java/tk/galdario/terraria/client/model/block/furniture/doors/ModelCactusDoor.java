package tk.galdario.terraria.client.model.block.furniture.doors;

/**
 * The wooden door's leaf, 5 pixels thick.
 */
public class ModelCactusDoor extends ModelWoodDoor
{
	public ModelCactusDoor()
	{
		super(5);
	}
}
