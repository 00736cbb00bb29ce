package tk.galdario.terraria.items.dye;

public class ItemDyeBase
{
	public interface IDyeShader
	{
	}
}
