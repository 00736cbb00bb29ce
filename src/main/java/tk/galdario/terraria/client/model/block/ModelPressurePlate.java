package tk.galdario.terraria.client.model.block;

public class ModelPressurePlate
{
}
