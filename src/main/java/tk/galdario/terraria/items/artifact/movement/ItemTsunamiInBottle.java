/*
 * A fixed double-jump artifact: one extra air jump at velocity 0.6 with the standard double-jump
 * sound, limited to one stack per artifact inventory.
 */
package tk.galdario.terraria.items.artifact.movement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IJumpModificationArtifact;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.client.gui.api.inventory.BigDummyInventory;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

public class ItemTsunamiInBottle
		extends ItemBaseTC
		implements IArtifact, IJumpModificationArtifact
{
	public ItemTsunamiInBottle()
	{
		func_77655_b("tsunami_in_a_bottle");
		this.stackSize = 1;
		this.rarity = IRareItem.ItemRarity.BLUE;
		this.sellValue = 10000;
	}
	
	@Override
	public boolean canEquipArtifact(ItemStack stack, EntityPlayer player, int slot, PlayerDataTC data)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		BigDummyInventory inv = pd.artifactInventory;
		// Every slot is checked, the equipping one included, so any stack of this class blocks;
		// ItemCloundInBottle stacks are not counted, so both kinds can be worn together.
		for(int i = 0; i < inv.func_70302_i_(); ++i)
		{
			ItemStack stack1 = inv.func_70301_a(i);
			if(stack1.func_77973_b() instanceof ItemTsunamiInBottle)
				return false;
		}
		return true;
	}
	
	@Override
	public int getJumpsAdded(ItemStack stack, EntityPlayer player)
	{
		return 1;
	}
	
	@Override
	public Object getSound(ItemStack stack, EntityPlayer player)
	{
		return SoundsTC.DOUBLE_JUMP;
	}
	
	@Override
	public double getVelocity(ItemStack stack, EntityPlayer player)
	{
		// A constant, unlike ItemCloundInBottle, which takes its velocity from the constructor.
		return .6;
	}
}
