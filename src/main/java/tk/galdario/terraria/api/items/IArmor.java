package tk.galdario.terraria.api.items;

public interface IArmor
{
	public static class EnumBipedPart
	{
	}
	public static class EnumSecondLayerPart
	{
	}
	public interface ISetBonus
	{
	}
	public static class ModelAssetBuilder
	{
	}
}
