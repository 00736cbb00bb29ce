package tk.galdario.terraria.common.data.world.harvest;

public class BlockHarvestManager
{
	public static class ToolType
	{
	}
	public static class ToolTypeBase
	{
	}
}
