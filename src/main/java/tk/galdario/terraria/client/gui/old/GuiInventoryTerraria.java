package tk.galdario.terraria.client.gui.old;

public class GuiInventoryTerraria
{
}
