package tk.galdario.terraria.api.buffs;

public interface IBuffAPI
{
	public static class BuffAPIProvider
	{
	}
}
