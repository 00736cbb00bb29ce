// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.crash;

public class CrashReport
{
	private final String field_71513_a;
	private final Throwable field_71511_b;

	public CrashReport(String description, Throwable cause)
	{
		this.field_71513_a = description;
		this.field_71511_b = cause;
	}

	public String func_71501_a()
	{
		return this.field_71513_a;
	}

	public Throwable func_71505_b()
	{
		return this.field_71511_b;
	}
}
