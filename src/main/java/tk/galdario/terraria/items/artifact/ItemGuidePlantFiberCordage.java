/*
 * While the plant-fiber-cordage artifact is equipped, breaking a vine block may drop vine rope and
 * also harvests the run of the same block that follows the broken position. The handler is static
 * and the event bus picks it up through the class annotation. The item itself only sets stack size
 * 1, sell value 10000, rarity and tooltip.
 */
package tk.galdario.terraria.items.artifact;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import tk.galdario.terraria.api.events.TerrariaBlockBreakEvent;
import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.block.plants.vine.BlockAbstractVine;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

@Mod.EventBusSubscriber
public class ItemGuidePlantFiberCordage extends ItemBaseTC implements IArtifact
{
	public ItemGuidePlantFiberCordage()
	{
		func_77655_b("guide_to_plant_fiber_cordage");
		this.stackSize = 1;
		this.sellValue = 10000;
		this.rarity = IRareItem.ItemRarity.BLUE;
		this.hasTooltip = true;
	}

	@SubscribeEvent
	public static void terraBlockBroken(TerrariaBlockBreakEvent e)
	{
		// Both conditions must hold: the broken block is a vine subclass, and the player's data
		// reports this artifact as equipped.
		if(e.getState().func_177230_c() instanceof BlockAbstractVine && ItemsTC.GUIDE_TO_PLANT_FIBER_CORDAGE.isEquipped(PlayerDataTC.get(e.getEntityPlayer())))
		{
			// nextInt(3) returns 0, 1 or 2, so rope is added on about one break in three.
			if(e.getEntityPlayer().func_70681_au().nextInt(3) == 0)
				e.addDrop(BlocksTC.VINE_ROPE.stack());
			BlockPos pos = e.getPos().func_177977_b();
			// Each step moves by func_177977_b and harvests while the block there matches the
			// broken one, stopping at the first different block; if the first neighbour already
			// differs, the loop never runs.
			while(e.getWorld().func_180495_p(pos).func_177230_c() == e.getState().func_177230_c())
			{
				BlockHarvestManager.harvestBlockByPlayer(e.getEntityPlayer(), e.getWorld(), pos, true);
				pos = pos.func_177977_b();
			}
		}
	}
}
