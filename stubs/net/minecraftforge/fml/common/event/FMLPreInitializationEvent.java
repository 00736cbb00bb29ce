// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.common.discovery.ASMDataTable;

public class FMLPreInitializationEvent extends FMLEvent
{
	private final ASMDataTable asmData;
	private final File configurationDir;
	private final String modId;

	public FMLPreInitializationEvent(ASMDataTable asmData, File configurationDir, String modId)
	{
		this.asmData = asmData;
		this.configurationDir = configurationDir;
		this.modId = modId;
	}

	public ASMDataTable getAsmData()
	{
		return asmData;
	}
}
