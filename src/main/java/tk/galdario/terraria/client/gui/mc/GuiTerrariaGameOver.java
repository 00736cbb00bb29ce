package tk.galdario.terraria.client.gui.mc;

public class GuiTerrariaGameOver
{
}
