// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.nbt;

public class NBTException extends Exception
{
	public NBTException(String message, String text, int cursor)
	{
		super(message + " at: " + slice(text, cursor));
	}

	private static String slice(String text, int cursor)
	{
		StringBuilder sb = new StringBuilder();
		int end = Math.min(text.length(), cursor);
		if(end > 35)
			sb.append("...");
		sb.append(text, Math.max(0, end - 35), end);
		return sb.append("<--[HERE]").toString();
	}
}
