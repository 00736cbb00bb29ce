// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.mod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ModuleLister
{
	/**
	 * Makes one instance of each class that the ASM data table lists as annotated with
	 * {@link ModuleLoader}, that is of the given type, is for this side and whose required mod is
	 * loaded. The owner would name the mod the modules belong to; the stand-in takes the modules of
	 * every mod, which is what null (the only value the mod passes) asks for.
	 */
	public static <T> List<T> createModules(Class<T> type, String owner, ASMDataTable table)
	{
		List<T> modules = new ArrayList<>();
		if(table == null)
			return modules;
		for(ASMDataTable.ASMData data : table.getAll(ModuleLoader.class.getName()))
		{
			Map<String, Object> info = data.getAnnotationInfo();
			Object modid = info != null ? info.get("requiredModid") : null;
			if(modid != null && !Loader.isModLoaded(modid.toString()))
				continue;
			try
			{
				Class<?> c = Class.forName(data.getClassName(), true, ModuleLister.class.getClassLoader());
				if(!type.isAssignableFrom(c))
					continue;
				ModuleLoader loader = c.getAnnotation(ModuleLoader.class);
				if(loader != null && !Loader.isModLoaded(loader.requiredModid()))
					continue;
				// A class marked for the other side can't be loaded on this one.
				SideOnly only = c.getAnnotation(SideOnly.class);
				if(only != null && only.value() != FMLCommonHandler.instance().getSide())
					continue;
				modules.add(type.cast(c.getDeclaredConstructor().newInstance()));
			} catch(ReflectiveOperationException | LinkageError e)
			{
				throw new IllegalStateException("Can't make module " + data.getClassName(), e);
			}
		}
		return modules;
	}
}
