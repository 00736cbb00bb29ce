// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.common.discovery;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The annotations found on the classes of the loaded mods, by annotation class name. The loader
 * fills it.
 */
public class ASMDataTable
{
	/**
	 * One annotation found on a class (object name: the class name) or on a member of it (object
	 * name: the field or method name), with its values by attribute name.
	 */
	public static final class ASMData
	{
		private final String annotationName;
		private final String className;
		private final String objectName;
		private final Map<String, Object> annotationInfo;

		public ASMData(String annotationName, String className, String objectName, Map<String, Object> annotationInfo)
		{
			this.annotationName = annotationName;
			this.className = className;
			this.objectName = objectName;
			this.annotationInfo = annotationInfo;
		}

		public String getClassName()
		{
			return className;
		}

		public Map<String, Object> getAnnotationInfo()
		{
			return annotationInfo;
		}
	}

	private final Map<String, Set<ASMData>> byAnnotation = new HashMap<>();

	public synchronized void addASMData(String annotationName, String className, String objectName, Map<String, Object> annotationInfo)
	{
		byAnnotation.computeIfAbsent(annotationName, k -> new LinkedHashSet<>()).add(new ASMData(annotationName, className, objectName, annotationInfo));
	}

	public synchronized Set<ASMData> getAll(String annotation)
	{
		Set<ASMData> found = byAnnotation.get(annotation);
		return found != null ? Collections.unmodifiableSet(new LinkedHashSet<>(found)) : Collections.emptySet();
	}
}
