package tk.galdario.terraria.utils;

public class TimeMeauseUtil
{
}
