package tk.galdario.terraria.client.model;

public class ModelCube
{
}
