// Stand-in for Forge (Minecraft Forge for 1.12.2): the part of the loader that finds a mod's classes.
package net.minecraftforge.fml.server;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraftforge.fml.common.discovery.ASMDataTable;

/**
 * Finds the classes of a mod: every class file under the package of its @Mod class, in the folder
 * or jar that holds that class. Each is loaded without being initialized, and the annotations on
 * it and on its fields and methods go into the ASM data table under the annotation's class name,
 * with their values by attribute name.
 */
final class ModDiscoverer
{
	private static final Logger LOG = LogManager.getLogger("FML");
	
	private ModDiscoverer()
	{
	}
	
	static List<Class<?>> discover(Class<?> modClass, ASMDataTable table)
	{
		File source;
		try
		{
			source = new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		} catch(URISyntaxException e)
		{
			throw new IllegalStateException("Can't find where " + modClass.getName() + " comes from", e);
		}
		String prefix = modClass.getPackage() == null ? "" : modClass.getPackage().getName().replace('.', '/') + "/";
		List<String> files = new ArrayList<>();
		if(source.isDirectory())
			walk(new File(source, prefix), prefix, files);
		else
			try(JarFile jar = new JarFile(source))
			{
				for(Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();)
				{
					String name = entries.nextElement().getName();
					if(name.startsWith(prefix) && name.endsWith(".class"))
						files.add(name);
				}
			} catch(IOException e)
			{
				throw new IllegalStateException("Can't read " + source, e);
			}
		Collections.sort(files);
		List<Class<?>> classes = new ArrayList<>();
		for(String file : files)
		{
			String name = file.substring(0, file.length() - ".class".length()).replace('/', '.');
			if(name.endsWith("package-info") || name.endsWith("module-info"))
				continue;
			try
			{
				Class<?> c = Class.forName(name, false, modClass.getClassLoader());
				record(c, table);
				classes.add(c);
			} catch(ClassNotFoundException | LinkageError e)
			{
				LOG.warn("Skipping class {}: {}", name, e);
			}
		}
		return classes;
	}
	
	private static void walk(File dir, String path, List<String> into)
	{
		File[] children = dir.listFiles();
		if(children == null)
			return;
		for(File child : children)
			if(child.isDirectory())
				walk(child, path + child.getName() + "/", into);
			else if(child.getName().endsWith(".class"))
				into.add(path + child.getName());
	}
	
	private static void record(Class<?> c, ASMDataTable table)
	{
		add(table, c, c.getName(), c);
		for(Field f : c.getDeclaredFields())
			add(table, c, f.getName(), f);
		for(Method m : c.getDeclaredMethods())
			add(table, c, m.getName(), m);
	}
	
	private static void add(ASMDataTable table, Class<?> owner, String objectName, AnnotatedElement element)
	{
		for(Annotation a : element.getDeclaredAnnotations())
			table.addASMData(a.annotationType().getName(), owner.getName(), objectName, values(a));
	}
	
	private static Map<String, Object> values(Annotation a)
	{
		Map<String, Object> values = new LinkedHashMap<>();
		for(Method m : a.annotationType().getDeclaredMethods())
			try
			{
				m.setAccessible(true);
				values.put(m.getName(), m.invoke(a));
			} catch(ReflectiveOperationException | RuntimeException e)
			{
				LOG.warn("Can't read {} of {}: {}", m.getName(), a.annotationType().getName(), e);
			}
		return values;
	}
}
