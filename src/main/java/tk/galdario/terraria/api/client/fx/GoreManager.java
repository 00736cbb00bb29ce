package tk.galdario.terraria.api.client.fx;

public class GoreManager
{
}
