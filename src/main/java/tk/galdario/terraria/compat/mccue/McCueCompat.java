/*
 * Module marked as requiring the mccue mod. On preInit it installs itself as the McCue instance
 * and forces McCueContent's triggers into being, then maps crafting to the local crafting trigger
 * and block harvests to the registered block_harvest trigger for that player.
 */
package tk.galdario.terraria.compat.mccue;

import com.galdario.hammercore.mod.ModuleLoader;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.compat.TerraModule;

@ModuleLoader(requiredModid = "mccue")
public class McCueCompat extends TerraModule implements McCue
{
	final ResourceLocation block_harvest = new ResourceLocation("mccue", "block_harvest");
	
	@Override
	public void preInit()
	{
		McCue.jar.setInstance(this);
		McCueContent.init();
		TerrariaCraft.LOG.info("Corsair McCue compat hooked! INTO THE IMMERSIVE GAME EXPERIENCE!");
	}
	
	@Override
	public void onCraft()
	{
		McCueContent.ON_CRAFT.triggerSP();
	}
	
	@Override
	public void harvestBlock(EntityPlayerMP player)
	{
		IRgbTrigger.triggerNative(block_harvest, player, null);
	}
	
	@Override
	public boolean isActuallyEnabled()
	{
		return true;
	}
}
