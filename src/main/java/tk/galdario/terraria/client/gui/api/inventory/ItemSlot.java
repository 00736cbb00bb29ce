package tk.galdario.terraria.client.gui.api.inventory;

public class ItemSlot
{
}
