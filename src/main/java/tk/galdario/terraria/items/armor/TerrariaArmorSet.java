/*
 * Groups up to three armor pieces (head, body and legs) under one UUID, and binds each non-null
 * piece back to this set. It also tracks per-slot bonus flags, a set bonus and which biped model
 * parts each slot draws. The constructor pulls the pieces from a supplied function, then fluent
 * with* calls adjust rendering, model assets, after-image and bonus before register hands the
 * items to SimpleRegistration. There are two kinds of player check: isFullSetActive compares the
 * full-set id stored in the player's health data, while isThisSet looks at the worn or vanity
 * armor slots directly.
 */
package tk.galdario.terraria.items.armor;

import com.galdario.hammercore.internal.SimpleRegistration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.enums.EnumArmor;
import tk.galdario.terraria.api.items.IArmor;
import tk.galdario.terraria.common.data.player.BasePlayerDataTC;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class TerrariaArmorSet
{
	/**
	 * Any of the three pieces may be null when the supplying function returned nothing for that
	 * slot, and the methods below skip null pieces or accept them.
	 */
	public final ItemBaseArmor helmet;
	public final ItemBaseArmor chestplate;
	public final ItemBaseArmor leggings;

	public final UUID setId;
	/**
	 * These start true, but the constructor overwrites each with whether its piece exists;
	 * deactivateBonusPart can later clear them.
	 */
	public boolean helmetActive = true;
	public boolean chestplateActive = true;
	public boolean leggingsActive = true;

	private boolean afterImage;
	private IArmor.ISetBonus setBonus;

	/**
	 * Maps each armor slot to the biped parts its model draws; the constructor fills HEAD, BODY
	 * and LEGS, and withPartRendering replaces a slot's whole list.
	 */
	private final Map<EnumArmor, List<IArmor.EnumBipedPart>> renderPartMap = new HashMap<>();

	public TerrariaArmorSet(Function<EnumArmor, ItemBaseArmor> armorFunction, UUID uuid)
	{
		this.setId = uuid;

		this.helmet = armorFunction.apply(EnumArmor.HEAD);
		// The assignment inside the condition records whether the piece is present, and a present
		// piece is then stamped with this set's id and a back-reference to the set.
		if(this.helmetActive = (helmet != null))
			helmet.setArmorSetId(uuid).setBoundSet(this);

		this.chestplate = armorFunction.apply(EnumArmor.BODY);
		if(this.chestplateActive = (chestplate != null))
			chestplate.setArmorSetId(uuid).setBoundSet(this);

		this.leggings = armorFunction.apply(EnumArmor.LEGS);
		if(this.leggingsActive = (leggings != null))
			leggings.setArmorSetId(uuid).setBoundSet(this);

		// The default bonus comes from the first present piece in helmet, chestplate, leggings
		// order; withSetBonus can replace it afterwards.
		this.setBonus = IArmor.ISetBonus.fromArmor(getBonusRecipient());
		withPartRendering(EnumArmor.HEAD, IArmor.EnumBipedPart.HEAD);
		withPartRendering(EnumArmor.BODY, IArmor.EnumBipedPart.BODY, IArmor.EnumBipedPart.LEFT_ARM, IArmor.EnumBipedPart.RIGHT_ARM);
		withPartRendering(EnumArmor.LEGS, IArmor.EnumBipedPart.LEFT_LEG, IArmor.EnumBipedPart.RIGHT_LEG);
	}

	public TerrariaArmorSet withPartRendering(EnumArmor armor, IArmor.EnumBipedPart... parts)
	{
		this.renderPartMap.put(armor, Arrays.asList(parts));
		return this;
	}

	/**
	 * Only the flag for the matching slot is cleared; any other slot value leaves all three flags
	 * as they are.
	 */
	public TerrariaArmorSet deactivateBonusPart(EnumArmor armor)
	{
		if(armor == EnumArmor.HEAD)
			helmetActive = false;
		if(armor == EnumArmor.BODY)
			chestplateActive = false;
		if(armor == EnumArmor.LEGS)
			leggingsActive = false;
		return this;
	}

	public TerrariaArmorSet withAssetBuilder(IArmor.ModelAssetBuilder modelAssets)
	{
		if(helmet != null)
			helmet.withModelAssets(modelAssets);
		if(chestplate != null)
			chestplate.withModelAssets(modelAssets);
		if(leggings != null)
			leggings.withModelAssets(modelAssets);
		return this;
	}

	public TerrariaArmorSet withAfterImage(boolean afterImage)
	{
		this.afterImage = afterImage;
		return this;
	}

	public TerrariaArmorSet withSetBonus(IArmor.ISetBonus setBonus)
	{
		this.setBonus = setBonus;
		return this;
	}

	public IArmor.ISetBonus getSetBonus()
	{
		return setBonus;
	}

	public void register(String modid, CreativeTabs tab)
	{
		SimpleRegistration.registerItem(helmet, modid, tab);
		SimpleRegistration.registerItem(chestplate, modid, tab);
		SimpleRegistration.registerItem(leggings, modid, tab);
	}

	public boolean doesAfterImage()
	{
		return afterImage;
	}

	public boolean isFullSetActive(EntityPlayer player)
	{
		return isFullSetActive(PlayerDataTC.get(player));
	}

	public boolean isFullSetActive(BasePlayerDataTC data)
	{
		return isFullSetActive(data.data);
	}

	/**
	 * A null data object counts as not wearing the set.
	 */
	public boolean isFullSetActive(PlayerDataTC data)
	{
		if(data == null)
			return false;
		return Objects.equals(data.health().fullSetId, setId);
	}

	public boolean isThisSet(boolean includeVanity, EntityPlayer player)
	{
		return isThisSet(includeVanity, PlayerDataTC.get(player));
	}

	public boolean isThisSet(boolean includeVanity, BasePlayerDataTC data)
	{
		return isThisSet(includeVanity, data.data);
	}

	/**
	 * A slot passes if the set has no piece for it, or if the stack at index 0, 1 or 2 (helmet,
	 * chestplate, leggings) of the vanity or regular armor inventory fails func_190926_b and its
	 * func_77973_b result is that exact piece. All three slots must pass, so a set with only a
	 * helmet checks index 0 alone.
	 */
	public boolean isThisSet(boolean includeVanity, PlayerDataTC data)
	{
		ItemStack stack;
		boolean helmet = this.helmet == null
				|| !(stack = includeVanity
						? data.vanity().getVanity(EnumInventoryType.ARMOR_INVENTORY, 0)
						: data.armorInventory.func_70301_a(0)).func_190926_b()
								&& stack.func_77973_b() == this.helmet;
		ItemStack stack1;
		boolean chestplate = this.chestplate == null
				|| !(stack1 = includeVanity
						? data.vanity().getVanity(EnumInventoryType.ARMOR_INVENTORY, 1)
						: data.armorInventory.func_70301_a(1)).func_190926_b()
								&& stack1.func_77973_b() == this.chestplate;
		ItemStack stack2;
		boolean leggings = this.leggings == null
				|| !(stack2 = includeVanity
						? data.vanity().getVanity(EnumInventoryType.ARMOR_INVENTORY, 2)
						: data.armorInventory.func_70301_a(2)).func_190926_b()
								&& stack2.func_77973_b() == this.leggings;
		return helmet && chestplate && leggings;
	}

	/**
	 * Any slot other than HEAD, BODY or LEGS yields null.
	 */
	public ItemBaseArmor bySlot(EnumArmor slot)
	{
		return slot == EnumArmor.HEAD ? helmet : slot == EnumArmor.BODY ? chestplate : slot == EnumArmor.LEGS ? leggings : null;
	}

	/**
	 * Does nothing when the set bonus has been set to null.
	 */
	public void applyArmorSetBonus(PlayerDataTC data)
	{
		if(setBonus != null)
			setBonus.applyTicking(data);
	}

	private IArmor getBonusRecipient()
	{
		if(helmet != null)
			return helmet;
		if(chestplate != null)
			return chestplate;
		return leggings;
	}

	/**
	 * The slot must have an entry in the part map; for a missing key get returns null, and
	 * creating the method reference then throws NullPointerException.
	 */
	public Predicate<IArmor.EnumBipedPart> modelParts(EnumArmor armor)
	{
		return this.renderPartMap.get(armor)::contains;
	}
}
