package tk.galdario.terraria.api.blocks;

public class SoundTypesTC
{
}
