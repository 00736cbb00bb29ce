/*
 * Shared base for armor pieces. It stores the slot, material name, defense, sell value, set id and
 * bound TerrariaArmorSet, and it builds tooltips and a cached armor model. Subclass constructors
 * call overrideDefense for each slot, and their onRegistered calls super first, then replaces
 * setBonusI18n and setBonusData. The tooltip shows the set bonus only when the local player's
 * armor slots all hold IArmor pieces with one set id that equals this item's. The model needs
 * modelAssets and a bound set before its first use.
 */
package tk.galdario.terraria.items.armor;

import com.galdario.hammercore.api.lighting.ColoredLight;

import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.enums.EnumArmor;
import tk.galdario.terraria.api.items.IArmor;
import tk.galdario.terraria.api.items.ICustomDescriptor;
import tk.galdario.terraria.api.tooltip.ITooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.client.model.armor.ModelBaseArmor;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.utils.Translator;

public class ItemBaseArmor
		extends ItemBaseTC
		implements IArmor, ICustomDescriptor
{
	protected final EnumArmor armorSlot;
	protected UUID armorSetId;
	protected int defense;
	protected ModelAssetBuilder modelAssets;
	protected final String armorMat;
	protected String setBonusI18n;
	/**
	 * Format arguments for setBonusI18n; the defense set bonuses in subclasses read index 0 as an
	 * Integer.
	 */
	protected Object[] setBonusData = new Object[0];
	/**
	 * Must be set through setBoundSet before createArmor runs, since createArmor calls modelParts
	 * on it.
	 */
	private TerrariaArmorSet boundSet = null;
	
	public final void setBoundSet(TerrariaArmorSet boundSet)
	{
		this.boundSet = boundSet;
	}
	
	protected void overrideDefense(EnumArmor slot, int def, int sell)
	{
		// For example, a BODY piece given HEAD 5 and then BODY 6 ends with defense 6 and the BODY
		// sell value.
		if(armorSlot == slot)
		{
			setDefense(def);
			this.sellValue = sell;
		}
	}
	
	public boolean isWorn(PlayerDataTC pd)
	{
		ItemStack stack = pd.armorInventory.func_70301_a(armorSlot.getSlot());
		// Compares against this exact item instance, so another piece of the same set in that slot
		// does not count.
		return !stack.func_190926_b() && stack.func_77973_b() == this;
	}
	
	public ItemBaseArmor withModelAssets(ModelAssetBuilder modelAssets)
	{
		this.modelAssets = modelAssets;
		return this;
	}
	
	public ItemBaseArmor(EnumArmor armorSlot, String armor)
	{
		// The unlocalized name takes the form "armor/<material>/<slot name>".
		func_77655_b("armor/" + armor + "/" + armorSlot.getName());
		this.stackSize = 1;
		this.armorSlot = armorSlot;
		this.armorMat = armor;
	}
	
	@Override
	public void onRegistered()
	{
		super.onRegistered();
		// The default key is built from the registry namespace and the material; subclasses
		// overwrite it after calling super.
		setBonusI18n = "setbonus." + getRegistryName().func_110624_b() + ":" + this.armorMat;
	}
	
	public ItemBaseArmor setDefense(int defense)
	{
		this.defense = defense;
		return this;
	}
	
	public ItemBaseArmor setArmorSetId(UUID armorSetId)
	{
		this.armorSetId = armorSetId;
		return this;
	}
	
	@Override
	public UUID getArmorSetUUID()
	{
		return this.armorSetId;
	}
	
	@Override
	public int getDefense(EntityPlayer player, ItemStack stack, EnumArmor armor)
	{
		return defense;
	}
	
	@Override
	public EnumArmor getArmorSlot()
	{
		return this.armorSlot;
	}
	
	@Override
	public TerrariaArmorSet getArmorSet()
	{
		return boundSet;
	}
	
	@Override
	@SideOnly(value = Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(Translator.tooltipE("equipable"));
		int def = getDefense(player, stack, getArmorSlot());
		// Vanity items get the vanity line in place of defense, while a non-vanity piece with 0
		// defense gets neither line.
		if(def > 0 && !isVanity())
			lines.append(Translator.tooltipE("defense", def));
		else if(isVanity())
			lines.append(Translator.tooltipE("vanity_item"));
		// The set check uses what the local player is wearing, not the stack being described.
		PlayerDataTC data = PlayerDataTC.getClientPlayerData();
		if(data != null)
		{
			boolean setBonus = true;
			UUID id = null;
			// The first IArmor piece fixes the reference id; any empty slot, non-IArmor item or
			// piece with a different id then clears setBonus.
			for(ItemStack is : data.armorInventory.inventory)
				if(!is.func_190926_b() && is.func_77973_b() instanceof IArmor)
				{
					IArmor aitem = (IArmor) is.func_77973_b();
					if(id == null)
					{
						id = aitem.getArmorSetUUID();
						continue;
					}
					if(!Objects.equals(id, aitem.getArmorSetUUID()))
						setBonus = false;
					continue;
				}
				else
					setBonus = false;
			// The matching set must also be this item's own set.
			if(setBonus && Objects.equals(id, getArmorSetUUID()))
				lines.append(getFullSetBonus());
		}
		super.describeStack(stack, lines, player);
	}
	
	public ITooltipElement getFullSetBonus()
	{
		// A null key means the piece has no set bonus text; Gladiator armor clears its key this
		// way.
		if(setBonusI18n == null)
			return null;
		// The translated bonus text, with setBonusData filled in as format arguments, is wrapped
		// in the "setbonus" tooltip entry.
		return Translator.tooltipE("setbonus", I18n.func_135052_a(setBonusI18n, setBonusData));
	}
	
	@SideOnly(value = Side.CLIENT)
	public ColoredLight.Builder provideArmorLight(EnumArmor type)
	{
		return null;
	}
	
	@SideOnly(value = Side.CLIENT)
	protected ModelBaseArmor model;
	
	protected boolean hasCreatedModel;
	
	@Override
	@SideOnly(value = Side.CLIENT)
	public ModelBaseArmor getArmorModel(EntityPlayer player, ItemStack stack, EnumArmor armor)
	{
		// The model is built on the first call and cached; later calls return it whatever armor
		// they pass, and a null result is cached as well.
		if(!hasCreatedModel)
		{
			model = createArmor(armor);
			this.hasCreatedModel = true;
		}
		return model;
	}
	
	protected float renderScale = 1;
	
	@SideOnly(value = Side.CLIENT)
	protected ModelBaseArmor newModelInstance(Predicate<EnumBipedPart> parts)
	{
		// Each model receives this piece's modelAssets and renderScale; subclasses can override
		// this to supply another model.
		return new ModelBaseArmor(parts, this.modelAssets, this.renderScale);
	}
	
	@SideOnly(value = Side.CLIENT)
	protected ModelBaseArmor createArmor(EnumArmor armor)
	{
		// Without assets no model is built, and the caller gets null.
		if(this.modelAssets != null)
		{
			Predicate<EnumBipedPart> parts = this.boundSet.modelParts(armor);
			ModelBaseArmor model = this.newModelInstance(parts);
			// Each of the six biped parts takes its flag from the set's predicate for this armor
			// type.
			model.field_78116_c.field_78806_j = parts.test(EnumBipedPart.HEAD);
			model.field_78115_e.field_78806_j = parts.test(EnumBipedPart.BODY);
			model.field_178723_h.field_78806_j = parts.test(EnumBipedPart.RIGHT_ARM);
			model.field_178724_i.field_78806_j = parts.test(EnumBipedPart.LEFT_ARM);
			model.field_178722_k.field_78806_j = parts.test(EnumBipedPart.LEFT_LEG);
			model.field_178721_j.field_78806_j = parts.test(EnumBipedPart.RIGHT_LEG);
			return model;
		}
		return null;
	}
}
