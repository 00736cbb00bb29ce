package tk.galdario.terraria.asm;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.ClassNode;

/**
 * Turns class bytes into a tree that can be edited, and back.
 */
public class ObjectWebUtils
{
	public static ClassNode loadClass(byte[] data)
	{
		ClassNode node = new ClassNode();
		new ClassReader(data).accept(node, 0);
		return node;
	}
	
	/**
	 * Stack sizes and stack map frames are recomputed, because the handlers add calls and returns to
	 * the edited methods.
	 */
	public static byte[] writeClassToByteArray(ClassNode node)
	{
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES);
		node.accept(writer);
		return writer.toByteArray();
	}
}
