package tk.galdario.terraria.api.buffs;

/**
 * The registry of buffs by UID.
 */
public interface IBuffAPI
{
	void registerBuff(IBuff buff);
	
	/**
	 * Null for an unknown UID.
	 */
	IBuff getBuffByUID(String uid);
	
	public static class BuffAPIProvider
	{
		/**
		 * Set by the mod when it starts, before any buff is registered.
		 */
		public static IBuffAPI buffApi;
	}
}
