package tk.galdario.terraria.client.hud;

public class RenderManaBar
{
}
