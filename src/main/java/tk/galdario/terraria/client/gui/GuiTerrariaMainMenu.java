package tk.galdario.terraria.client.gui;

public class GuiTerrariaMainMenu
{
}
