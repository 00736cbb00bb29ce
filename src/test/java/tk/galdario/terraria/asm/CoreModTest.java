package tk.galdario.terraria.asm;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.toasts.GuiToast;
import net.minecraft.client.gui.toasts.IToast;
import net.minecraft.client.gui.toasts.TutorialToast;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraftforge.fml.client.SplashProgress;
import net.minecraftforge.fml.relauncher.CoreModManager;

import org.junit.Test;

import tk.galdario.terraria.client.ClientHost;

/**
 * The test runs again inside the launcher's class loader, with the coremod that fml.coreMods.load
 * names as in a dev workspace, as a client.
 */
public class CoreModTest implements Runnable
{
	@Test
	public void aToastAddedOnTheClientPostsAddToastEventWhichCancelsATutorialToast() throws Exception
	{
		System.setProperty("fml.coreMods.load", TerrariaCraftPlugin.class.getName());
		LaunchClassLoader loader = new LaunchClassLoader(CoreModTest.class.getClassLoader());
		CoreModManager.handleLaunch(loader);
		((Runnable) Class.forName(CoreModTest.class.getName(), true, loader).getDeclaredConstructor().newInstance()).run();
	}
	
	@Override
	public void run()
	{
		ClientHost.boot();
		// The rewritten splash methods pass verification and call the mod's handlers.
		SplashProgress.start();
		SplashProgress.pause();
		SplashProgress.resume();
		SplashProgress.finish();
		GuiToast gui = new GuiToast(Minecraft.func_71410_x());
		IToast other = new IToast()
		{
		};
		gui.add(new TutorialToast());
		gui.add(other);
		assertEquals(Arrays.asList(other), new ArrayList<>(gui.field_191792_h));
	}
}
