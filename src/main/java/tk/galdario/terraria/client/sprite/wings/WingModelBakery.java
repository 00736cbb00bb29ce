package tk.galdario.terraria.client.sprite.wings;

public class WingModelBakery
{
	public static class WingTxInf
	{
	}
}
