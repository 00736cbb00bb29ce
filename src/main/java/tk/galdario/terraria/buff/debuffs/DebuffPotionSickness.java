package tk.galdario.terraria.buff.debuffs;

public class DebuffPotionSickness
{
}
