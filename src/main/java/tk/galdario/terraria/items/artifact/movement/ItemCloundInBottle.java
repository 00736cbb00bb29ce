/*
 * A double-jump artifact class used for several items that differ by name and jump velocity. Each
 * instance adds one air jump and picks its sound by identity. Equipping is refused while any
 * artifact slot already holds a stack of this class.
 */
package tk.galdario.terraria.items.artifact.movement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IJumpModificationArtifact;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.client.gui.api.inventory.BigDummyInventory;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

/**
 * canJumpInAir (+1 jump)
 */
public class ItemCloundInBottle
		extends ItemBaseTC
		implements IArtifact, IJumpModificationArtifact
{
	/**
	 * Set per registration and returned unchanged by getVelocity.
	 */
	public final double velocity;

	public ItemCloundInBottle(String name, double vel)
	{
		this.velocity = vel;
		func_77655_b(name);
		this.stackSize = 1;
		this.rarity = IRareItem.ItemRarity.BLUE;
		this.sellValue = 10000;
	}

	@Override
	public boolean canEquipArtifact(ItemStack stack, EntityPlayer player, int slot, PlayerDataTC data)
	{
		// Reads the inventory through PlayerDataTC.get rather than the data parameter.
		PlayerDataTC pd = PlayerDataTC.get(player);
		BigDummyInventory inv = pd.artifactInventory;
		// Unlike ItemHermesBoots, no slot is skipped: a matching stack in any slot blocks, as does
		// a stack of any subclass through instanceof.
		for(int i = 0; i < inv.func_70302_i_(); ++i)
		{
			ItemStack stack1 = inv.func_70301_a(i);
			if(stack1.func_77973_b() instanceof ItemCloundInBottle)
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
		// Identity check against the registered ItemsTC.FART_IN_A_JAR instance; every other
		// instance gets the standard double-jump sound.
		return this == ItemsTC.FART_IN_A_JAR ? SoundsTC.WHOOPIE_CUSHION : SoundsTC.DOUBLE_JUMP;
	}

	@Override
	public double getVelocity(ItemStack stack, EntityPlayer player)
	{
		return velocity;
	}
}
