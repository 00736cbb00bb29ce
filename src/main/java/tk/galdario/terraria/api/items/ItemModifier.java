/*
 * Defines modifiers for item stacks, stored on a stack as a "tc_modifier" id string in its NBT.
 * Registered modifiers are found by id, and unknown or missing ids resolve to NONE. A modifier's
 * optional ModifierType decides which stacks it can apply to, and the modifier can scale a value
 * by a percent boost.
 */
package tk.galdario.terraria.api.items;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemModifier
{
	private static final Map<String, ItemModifier> MODIFIER_MAP = new HashMap<>();
	
	/**
	 * NONE has a null type, so it accepts every type and applies to every item; it is also the
	 * fallback for unknown ids.
	 */
	public static ItemModifier NONE = new ItemModifier("none", null).register();
	
	final String id;
	final ModifierType type;
	
	protected float percentileValueBoost;
	
	public ItemModifier(String id, ModifierType type)
	{
		this.id = id;
		this.type = type;
	}
	
	public ItemModifier register()
	{
		// The first modifier registered under an id keeps it; a later one with the same id is not
		// stored but is still returned.
		MODIFIER_MAP.putIfAbsent(id, this);
		return this;
	}
	
	protected ItemModifier setPercentileValueBoost(float percentileValueBoost)
	{
		this.percentileValueBoost = percentileValueBoost;
		return this;
	}
	
	public int applyToValue(ItemStack stack, int value)
	{
		// With a boost of 20 and value 50 this gives 50 + round(10.0) = 60; the default boost of 0
		// leaves the value unchanged.
		return value + Math.round((percentileValueBoost / 100.0f) * value);
	}
	
	public String getId()
	{
		return id;
	}
	
	public boolean acceptsModifierType(ModifierType type)
	{
		return this.type == null || this.type == type;
	}
	
	public boolean canApplyToItem(ItemStack stack)
	{
		return type == null || type.isAplicable(stack);
	}
	
	public int alterItemColor(int originalColor)
	{
		return originalColor;
	}
	
	public static ItemModifier fromStack(ItemStack stack)
	{
		// A stack with no tag, or no "tc_modifier" key, has no modifier and gets NONE.
		if(stack.func_77942_o())
		{
			NBTTagCompound nbt = stack.func_77978_p();
			if(nbt.func_74764_b("tc_modifier"))
				return byId(nbt.func_74779_i("tc_modifier"));
		}
		return NONE;
	}
	
	public static void applyToStack(ItemStack stack, ItemModifier modifier)
	{
		// The tag compound is created first if missing, then the id is written; byId later turns
		// an unregistered id into NONE.
		if(!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());
		stack.func_77978_p().func_74778_a("tc_modifier", modifier.id);
	}
	
	public static ItemModifier byId(String id)
	{
		return MODIFIER_MAP.getOrDefault(id, NONE);
	}
	
	/**
	 * TOOL and ARTIFACT test stacks through ItemMaterial, so a stack qualifies when it is
	 * registered under that material's ore name.
	 */
	public static class ModifierType
	{
		final Predicate<ItemStack> matcher;
		
		public static final ModifierType TOOL = new ModifierType(ItemMaterial.TOOL_ITEM_MODIFIER_APLICABLE);
		public static final ModifierType ARTIFACT = new ModifierType(ItemMaterial.ARTIFACT_ITEM_MODIFIER_APLICABLE);
		
		public ModifierType(Predicate<ItemStack> matcher)
		{
			this.matcher = matcher;
		}
		
		public boolean isAplicable(ItemStack stack)
		{
			return matcher.test(stack);
		}
	}
}
