package tk.galdario.terraria.buff;

public class BuffAPI
{
}
