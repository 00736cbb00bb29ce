package tk.galdario.terraria.common.data.world;

public class DataEvents
{
}
