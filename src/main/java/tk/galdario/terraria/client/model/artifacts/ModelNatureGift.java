package tk.galdario.terraria.client.model.artifacts;

public class ModelNatureGift
{
}
