package tk.galdario.terraria.common.data.world.cube;

public class CubeDataTC
{
}
