/*
 * Rewrites two classes as they load so that chosen methods hand their work to static handlers in
 * the handled package. For each matching method it puts a static call and then a RETURN at the
 * very start, so the original body never runs. Any other class passes through unchanged.
 */
package tk.galdario.terraria.asm;

import static org.objectweb.asm.Opcodes.ALOAD;
import static org.objectweb.asm.Opcodes.INVOKESTATIC;
import static org.objectweb.asm.Opcodes.RETURN;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class TerrariaCraftASM implements IClassTransformer
{
	public byte[] transform(String name, String transformedName, byte[] basicClass)
	{
		// The names must match exactly, since compareTo returns 0 only for equal strings.
		if(transformedName.compareTo("net.minecraftforge.fml.client.SplashProgress") == 0)
			return asmSplashProgress(basicClass);
		if(transformedName.compareTo("net.minecraft.client.gui.toasts.GuiToast") == 0)
			return asmGuiToast(basicClass);
		return basicClass;
	}
	
	public static byte[] asmGuiToast(byte[] basicClass)
	{
		ClassNode node = ObjectWebUtils.loadClass(basicClass);
		
		String tc = "tk/galdario/terraria/asm/handled/GuiToastTC";
		
		String descDeobf = "(Lnet/minecraft/client/gui/toasts/IToast;)V";
		String descObf = "(Lbkb;)V";
		String tdescDeobf = "(Lnet/minecraft/client/gui/toasts/IToast;Lnet/minecraft/client/gui/toasts/GuiToast;)V";
		String tdescObf = "(Lbkb;Lbkc;)V";
		
		// Each method is matched by either of two names and either of two descriptor forms.
		for(MethodNode m : node.methods)
			if((m.name.equalsIgnoreCase("add") || m.name.equalsIgnoreCase("a")) && (m.desc.equals(descDeobf) || m.desc.equals(descObf)))
			{
				m.instructions.insert(new InsnNode(RETURN));
				// The handler descriptor is picked in the same form as the matched method's
				// descriptor.
				m.instructions.insert(new MethodInsnNode(INVOKESTATIC, tc, "add", m.desc.equals(descObf) ? tdescObf : tdescDeobf, false));
				m.instructions.insert(new VarInsnNode(ALOAD, 0));
				// insert places each node at the head of the list, so the final order is ALOAD 1,
				// ALOAD 0, INVOKESTATIC, RETURN. This pushes the toast argument and then this,
				// which matches the handler's (toast, gui) parameters.
				m.instructions.insert(new VarInsnNode(ALOAD, 1));
			}
		
		return ObjectWebUtils.writeClassToByteArray(node);
	}
	
	public static byte[] asmSplashProgress(byte[] basicClass)
	{
		ClassNode node = ObjectWebUtils.loadClass(basicClass);
		
		String tc = "tk/galdario/terraria/asm/handled/SplashProgressTC";
		
		for(MethodNode m : node.methods)
			if(m.name.equalsIgnoreCase("start") || m.name.equalsIgnoreCase("pause") || m.name.equalsIgnoreCase("resume") || m.name.equalsIgnoreCase("finish"))
			{
				m.instructions.insert(new InsnNode(RETURN));
				// No arguments are loaded before this call, so it fits only methods that take no
				// parameters. The plain RETURN likewise fits only void methods.
				m.instructions.insert(new MethodInsnNode(INVOKESTATIC, tc, m.name, m.desc, false));
			}
		
		return ObjectWebUtils.writeClassToByteArray(node);
	}
}
