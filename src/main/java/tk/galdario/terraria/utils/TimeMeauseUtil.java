package tk.galdario.terraria.utils;

public class TimeMeauseUtil
{
	/**
	 * Formats a duration as hours:minutes:seconds, e.g. 3725000 ms gives "01:02:05".
	 */
	public static String millisToHours(long millis)
	{
		long seconds = Math.max(0L, millis) / 1000L;
		return String.format("%02d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
	}
}
