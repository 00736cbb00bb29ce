package tk.galdario.terraria.block.storage;

public class BlockChest
{
}
