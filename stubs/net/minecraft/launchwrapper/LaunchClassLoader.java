// Stand-in for the game's launcher (launchwrapper): the class loader that passes each class through the coremods' transformers.
package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * Loads every class but the JDK's, the launcher's own and the libraries the launcher shares from
 * the class path itself, passing its bytes through each registered transformer in turn.
 */
public class LaunchClassLoader extends ClassLoader
{
	private static final String[] EXCLUSIONS = { "net.minecraft.launchwrapper.", "org.apache.logging.", "org.objectweb.asm.", "org.lwjgl." };
	private final ClassLoader classPath;
	private final List<IClassTransformer> transformers = new ArrayList<>();
	
	/**
	 * Reads classes and resources through the given loader of the class path.
	 */
	public LaunchClassLoader(ClassLoader classPath)
	{
		super(ClassLoader.getPlatformClassLoader());
		this.classPath = classPath;
	}
	
	public void registerTransformer(IClassTransformer transformer)
	{
		transformers.add(transformer);
	}
	
	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
	{
		for(String exclusion : EXCLUSIONS)
			if(name.startsWith(exclusion))
				return classPath.loadClass(name);
		return super.loadClass(name, resolve);
	}
	
	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException
	{
		String file = name.replace('.', '/') + ".class";
		URL url = classPath.getResource(file);
		if(url == null)
			throw new ClassNotFoundException(name);
		try(InputStream in = url.openStream())
		{
			byte[] bytes = in.readAllBytes();
			for(IClassTransformer transformer : transformers)
				bytes = transformer.transform(name, name, bytes);
			// The class's source is the folder or jar that holds its file.
			String path = url.toString();
			URL source = new URL(path.startsWith("jar:") ? path.substring(4, path.indexOf("!/")) : path.substring(0, path.length() - file.length()));
			return defineClass(name, bytes, 0, bytes.length, new ProtectionDomain(new CodeSource(source, (Certificate[]) null), null));
		} catch(IOException e)
		{
			throw new ClassNotFoundException(name, e);
		}
	}
	
	@Override
	protected URL findResource(String name)
	{
		return classPath.getResource(name);
	}
	
	@Override
	protected Enumeration<URL> findResources(String name) throws IOException
	{
		return classPath.getResources(name);
	}
}
