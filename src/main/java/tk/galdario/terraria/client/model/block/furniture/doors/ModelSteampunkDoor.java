package tk.galdario.terraria.client.model.block.furniture.doors;

/**
 * The wooden door's leaf, 2 pixels thick.
 */
public class ModelSteampunkDoor extends ModelWoodDoor
{
	public ModelSteampunkDoor()
	{
		super(2);
	}
}
