package tk.galdario.terraria.client.model.block.furniture.doors;

/**
 * The wooden door's leaf; this door differs from it only in texture.
 */
public class ModelEbonwoodDoor extends ModelWoodDoor
{
}
