// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

public class ReportedException extends RuntimeException
{
	private final CrashReport field_71576_a;

	public ReportedException(CrashReport report)
	{
		this.field_71576_a = report;
	}

	@Override
	public Throwable getCause()
	{
		return this.field_71576_a.func_71505_b();
	}

	@Override
	public String getMessage()
	{
		return this.field_71576_a.func_71501_a();
	}
}
