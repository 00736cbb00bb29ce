/*
 * Builds the player inventory screen: four armor slots, the main inventory, hotbar and shield
 * slot, then eight accessory, four ammo and four coin slots. On the server the extra slots wrap
 * the player data's own inventories. Every click rebuilds the list of recipes the player can
 * craft, and accessory changes notify the artifacts involved. Shift-clicks send ammo and coins to
 * their own slots first, then use armor, shield, main and hotbar routing.
 */
package tk.galdario.terraria.common.container.old;

import com.galdario.hammercore.utils.inventory.InventoryDummy;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.api.items.IAmmo;
import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.ICoin;
import tk.galdario.terraria.common.container.old.slot.SlotAccessory;
import tk.galdario.terraria.common.container.old.slot.SlotAmmo;
import tk.galdario.terraria.common.container.old.slot.SlotCoin;
import tk.galdario.terraria.common.container.old.slot.SlotTerraria;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * static slots for equipment = 0-3
 * <br>
 * static slots for inventory = 4-30
 * <br>
 * static slots for hotbar = 31-39
 * <br>
 * static slot for shield = 40
 * <br>
 * accessories = 41-48
 * <br>
 * ammo = 49-52
 * <br>
 * money = 53-56
 * <br>
 *
 */
public class ContainerInventoryTerraria extends Container
{
	public EntityPlayer user;
	public InventoryDummy ammo, money, accessory;
	public List<SuperCraftingManager.SuperRecipe> avaliableRecipes = new ArrayList<>();
	public PlayerDataTC pd;

	private static final EntityEquipmentSlot[] VALID_EQUIPMENT_SLOTS = new EntityEquipmentSlot[] { EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET };

	public ContainerInventoryTerraria(EntityPlayer user, boolean client)
	{
		pd = PlayerDataTC.get(user);

		// The client gets empty inventories of the same sizes (4, 4, 8), so slot indices match the
		// server, whose slots edit the player data directly.
		if (client)
		{
			ammo = new InventoryDummy(4);
			money = new InventoryDummy(4);
			accessory = new InventoryDummy(8);
		} else
		{
			ammo = pd.ammoInventory;
			money = pd.coinInventory;
			accessory = pd.artifactInventory;
		}

		// Must be set before refreshRecipes, which reads the player and station from this field.
		this.user = user;

		refreshRecipes();

		// Set after both branches so both sides agree; on the server this changes the player
		// data's own inventory objects, assigned by reference above.
		money.inventoryStackLimit = 100;
		ammo.inventoryStackLimit = 999;

		for (int i = 0; i < 4; ++i)
		{
			final EntityEquipmentSlot equipmentslot = VALID_EQUIPMENT_SLOTS[i];
			// Armor uses inventory indices 36-39 stored feet first, so 36 + (3 - i) flips them: i
			// = 0 (HEAD) uses 39 at y = 8, and i = 3 (FEET) uses 36 at y = 62.
			this.func_75146_a(new Slot(user.field_71071_by, 36 + (3 - i), 8, 8 + i * 18)
			{
				/**
				 * Returns the maximum stack size for a given slot (usually the same as getInventoryStackLimit(), but 1 in the case of armor
				 * slots)
				 */
				public int func_75219_a()
				{
					return 1;
				}

				/**
				 * Check if the stack is a valid item for this slot. Always true beside for the armor slots.
				 */
				public boolean func_75214_a(@Nullable ItemStack stack)
				{
					return stack != null && stack.func_77973_b().isValidArmor(stack, equipmentslot, ContainerInventoryTerraria.this.user);
				}

				/**
				 * Returns the texture used as background image of the slot.
				 */
				@Nullable
				@SideOnly(Side.CLIENT)
				public String func_178171_c()
				{
					return ItemArmor.field_94603_a[equipmentslot.func_188454_b()];
				}
			});
		}

		// The ammo and coin loops below lay four slots in a 2 x 2 grid, with i % 2 as column and i
		// / 2 as row, so i = 3 sits at (106, 36) for ammo and (152, 36) for coins.
		int i, j;

		// Row i starts at inventory index (i + 1) * 9, so indices 9-35 become container slots
		// 4-30.
		for (i = 0; i < 3; ++i)
			for (j = 0; j < 9; ++j)
				this.func_75146_a(new SlotTerraria(user.field_71071_by, j + (i + 1) * 9, 8 + j * 18, 84 + i * 18));

		for (i = 0; i < 9; ++i)
			this.func_75146_a(new SlotTerraria(user.field_71071_by, i, 8 + i * 18, 142));

		// Shield Slot
		this.func_75146_a(new SlotTerraria(user.field_71071_by, 40, 77, 62)
		{
			/**
			 * Returns the texture used as background image of the slot.
			 */
			@Nullable
			@SideOnly(Side.CLIENT)
			public String func_178171_c()
			{
				return "minecraft:items/empty_armor_slot_shield";
			}
		});

		// Accessories Slots
		for (i = 0; i < 8; ++i)
			this.func_75146_a(new SlotAccessory(user, accessory, i, 178, 12 + i * 18));

		// Ammo Slots
		for (i = 0; i < 4; ++i)
			this.func_75146_a(new SlotAmmo(ammo, i, 88 + i % 2 * 18, 18 + i / 2 * 18));

		// Money Slots
		for (i = 0; i < 4; ++i)
			this.func_75146_a(new SlotCoin(money, i, 134 + i % 2 * 18, 18 + i / 2 * 18));
	}

	/**
	 * Called with the accessory inventory after every click here, and rebuilds the recipe list
	 * whatever inventory is passed.
	 */
	@Override
	public void func_75130_a(IInventory inv)
	{
		refreshRecipes();
	}

	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return true;
	}

	/**
	 * Take a stack from the specified inventory slot.
	 */
	@Nullable
	public ItemStack func_82846_b(EntityPlayer user, int slotId)
	{
		ItemStack copy = ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(slotId);

		// First pass: ammo outside 49-52 and coins outside 53-56 merge into their own slots (merge
		// end is exclusive). A fully merged stack empties the slot, which skips the second pass.
		// Any remainder goes through the routing below.
		if (slot != null && slot.func_75216_d())
		{
			ItemStack itemstack = slot.func_75211_c();
			copy = itemstack.func_77946_l();
			EntityLiving.func_184640_d(copy);

			if (itemstack != null && itemstack.func_77973_b() instanceof IAmmo && (slotId < 49 || slotId > 52))
			{
				if (!this.func_75135_a(itemstack, 49, 53, false))
				{
					if (itemstack.func_190916_E() < 1)
						slot.func_75215_d(ItemStack.field_190927_a);

					copy = ItemStack.field_190927_a;
				} else if (itemstack.func_190916_E() < 1)
					slot.func_75215_d(ItemStack.field_190927_a);
			}

			if (itemstack != null && itemstack.func_77973_b() instanceof ICoin && (slotId < 53 || slotId > 56))
			{
				if (!this.func_75135_a(itemstack, 53, 57, false))
				{
					if (itemstack.func_190916_E() < 1)
						slot.func_75215_d(ItemStack.field_190927_a);

					copy = ItemStack.field_190927_a;
				} else if (itemstack.func_190916_E() < 1)
					slot.func_75215_d(ItemStack.field_190927_a);
			}
		}

		if (slot != null && slot.func_75216_d())
		{
			ItemStack itemstack = slot.func_75211_c();
			copy = itemstack.func_77946_l();
			EntityEquipmentSlot entityequipmentslot = EntityLiving.func_184640_d(copy);

			// Armor slots 0-3 go to 4-39. Wearable armor goes to its empty armor slot at 3 minus
			// the type's index (HEAD, index 3, to slot 0). An offhand item goes to an empty slot
			// 40. Main 4-30 goes to hotbar 31-39, and the hotbar goes to 4-30. Anything else,
			// accessories, ammo and coins included, goes to 4-39. A failed merge returns empty at
			// once.
			if (slotId >= 0 && slotId < 4 ? !this.func_75135_a(itemstack, 4, 40, false) : (entityequipmentslot.func_188453_a() == EntityEquipmentSlot.Type.ARMOR && !this.field_75151_b.get(3 - entityequipmentslot.func_188454_b()).func_75216_d() ? !this.func_75135_a(itemstack, 3 - entityequipmentslot.func_188454_b(), 3 - entityequipmentslot.func_188454_b() + 1, false) : (entityequipmentslot == EntityEquipmentSlot.OFFHAND && !this.field_75151_b.get(40).func_75216_d() ? !this.func_75135_a(itemstack, 40, 41, false) : (slotId >= 4 && slotId < 31 ? !this.func_75135_a(itemstack, 31, 40, false) : (slotId >= 31 && slotId < 40 ? !this.func_75135_a(itemstack, 4, 31, false) : !this.func_75135_a(itemstack, 4, 40, false))))))
				return ItemStack.field_190927_a;

			if (itemstack.func_190916_E() < 1)
				slot.func_75215_d(ItemStack.field_190927_a);
			else
				slot.func_75218_e();

			// An unchanged count means nothing moved, so empty is reported.
			if (itemstack.func_190916_E() == copy.func_190916_E())
				return ItemStack.field_190927_a;

			slot.field_75224_c.func_70299_a(slot.field_75222_d, itemstack);
		}

		return copy;
	}

	@Override
	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player)
	{
		// The slot's content before the click is treated as leaving the slot, and its content after
		// the click as entering it.
		ItemStack before = slotId >= 0 && slotId < field_75151_b.size() ? this.func_75139_a(slotId).func_75211_c().func_77946_l() : ItemStack.field_190927_a;
		ItemStack stack = super.func_184996_a(slotId, dragType, clickTypeIn, player);
		if (slotId >= 0 && slotId < field_75151_b.size())
		{
			ItemStack newStack = this.func_75139_a(slotId).func_75211_c();

			func_75130_a(accessory);

			// Only accessory slots 41-48 fire callbacks, and only when the stack really changed;
			// the artifact index is slotId - 41, so slot 43 reports 2, and the old item stops
			// before the new one starts.
			if (slotId >= 41 && slotId <= 48 && !ItemStack.func_77989_b(before, newStack))
			{
				if (before != null && before.func_77973_b() instanceof IArtifact)
					((IArtifact) before.func_77973_b()).onArtifactWearStop(player, before, slotId - 41, pd);
				if (newStack != null && newStack.func_77973_b() instanceof IArtifact)
					((IArtifact) newStack.func_77973_b()).onArtifactWearStart(player, newStack, slotId - 41, pd);
			}
		}
		return stack;
	}

	/**
	 * Rebuilt from scratch: each non-null recipe is kept if its ingredients are in the main
	 * inventory and its station is present for the player.
	 */
	public void refreshRecipes()
	{
		avaliableRecipes.clear();
		PlayerDataTC data = PlayerDataTC.get(user);
		SuperCraftingManager.recipes().filter(r -> r != null && r.areIngredientsPresent(data.getInventory(EnumInventoryType.MAIN_INVENTORY)) && r.isStationPresent(user)).forEach(avaliableRecipes::add);
	}
}
