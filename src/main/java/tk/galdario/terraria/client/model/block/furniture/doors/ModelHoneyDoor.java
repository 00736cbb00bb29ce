package tk.galdario.terraria.client.model.block.furniture.doors;

/**
 * The wooden door's leaf, 2 pixels thick.
 */
public class ModelHoneyDoor extends ModelWoodDoor
{
	public ModelHoneyDoor()
	{
		super(2);
	}
}
