/*
 * Base load module whose preInit does nothing; LuxCompat extends it.
 */
package tk.galdario.terraria.compat;

import com.galdario.hammercore.mod.ILoadModule;

public class TerraModule implements ILoadModule
{
	@Override
	public void preInit()
	{
	}
}
