package tk.galdario.terraria.common.container.old.slot;

public class SlotCoin
{
}
