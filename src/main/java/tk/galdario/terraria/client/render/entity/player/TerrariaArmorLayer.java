package tk.galdario.terraria.client.render.entity.player;

public class TerrariaArmorLayer
{
}
