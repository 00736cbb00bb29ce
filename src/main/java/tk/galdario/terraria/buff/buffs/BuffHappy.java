package tk.galdario.terraria.buff.buffs;

public class BuffHappy
{
}
