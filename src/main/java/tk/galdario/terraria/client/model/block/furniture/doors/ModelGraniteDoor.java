package tk.galdario.terraria.client.model.block.furniture.doors;

public class ModelGraniteDoor
{
}
