/*
 * Running boots that build speed over time. A tick counter kept in the player's entity NBT under
 * TC_TicksRunning grows while the player keeps moving and scales a forward push. The counter is
 * removed whenever any of four stop conditions holds. Once the counter passes 35 and further
 * conditions hold, the boots play a run sound every third tick and spawn CLOUD particles.
 * Equipping is refused while another slot holds boots of this class.
 */
package tk.galdario.terraria.items.artifact.movement;

import com.galdario.hammercore.utils.SoundUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;

import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.client.gui.api.inventory.BigDummyInventory;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

public class ItemHermesBoots
		extends ItemBaseTC implements IArtifact
{
	public ItemHermesBoots(String name)
	{
		func_77655_b(name);
		this.stackSize = 1;
		this.rarity = IRareItem.ItemRarity.BLUE;
		this.sellValue = 10000;
	}

	// Accelerated movement speed
	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		NBTTagCompound cp = player.getEntityData();

		// Any one of these conditions removes the key, so acceleration starts again from the first
		// tick.
		if(player.field_71075_bZ.field_75100_b || player.func_70093_af() || player.field_191988_bg <= 0F || player.field_70123_F)
			cp.func_82580_o("TC_TicksRunning");
		else
		{
			int i = cp.func_74762_e("TC_TicksRunning") + 1;

			boolean xtra = false;
			// The assignment runs only when field_70122_E is false, so xtra is true only for an
			// airborne player with jumpsInAirLeftMax above 0. If neither holds, i is not stored
			// and the next tick recomputes the same value.
			if(player.field_70122_E || (xtra = data.jumpsInAirLeftMax > 0))
			{
				cp.func_74768_a("TC_TicksRunning", i);

				// Ramp: the base (0.07, or 0.01 when xtra) is scaled by min(40, i)/40, so tick 10
				// gives 0.07 * 10 / 40 = 0.0175 and tick 40 onward the full 0.07; halved when
				// func_70090_H is true.
				float bonus = (xtra ? 0.01F : 0.07F) * Math.min(40, i) / 40F;
				if(player.func_70090_H())
					bonus /= 2f;
				player.func_191958_b(0F, 0F, bonus, 1F);
			}

			// Effects begin once the counter exceeds 35, shortly before the 40-tick ramp peaks.
			if(i > 35 && player.field_70170_p.field_72995_K && player.field_70122_E)
			{
				// The sound plays on every third value of field_70173_aa, while particles spawn on
				// each qualifying tick.
				if(player.field_70173_aa % 3 == 0)
					SoundUtil.playSoundEffect(player.field_70170_p, SoundsTC.RUN.name.toString(), player.func_180425_c(), 0.5F, 1F, SoundCategory.PLAYERS);
				player.field_70170_p.func_175688_a(EnumParticleTypes.CLOUD, player.func_174813_aQ().field_72340_a + (double) player.field_70130_N * player.field_70170_p.field_73012_v.nextFloat(), player.field_70163_u + 0.05, player.func_174813_aQ().field_72339_c + (double) player.field_70130_N * player.field_70170_p.field_73012_v.nextFloat(), 0, 0, 0, new int[0]);
			}
		}
	}

	@Override
	public boolean canEquipArtifact(ItemStack stack, EntityPlayer player, int slot, PlayerDataTC data)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		BigDummyInventory inv = pd.artifactInventory;
		// The slot being equipped is skipped, so boots already in that slot do not reject
		// themselves; boots in any other slot do.
		for(int i = 0; i < inv.func_70302_i_(); ++i)
			if(i != slot)
			{
				ItemStack stack1 = inv.func_70301_a(i);
				if(stack1.func_77973_b() instanceof ItemHermesBoots)
				{
					return false;
				}
			}
		return true;
	}
}
