/*
 * Abstract base for axe tools whose stats are held in protected fields that subclasses fill in:
 * use time, damage, tool speed, crit chance and axe power. The constructor registers a tool
 * material derived from one level number. The getters return the fields, not material values, and
 * the attribute map is empty, so the fields are what the ITool, tooltip and crit calls see.
 */
package tk.galdario.terraria.items.tools;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.ICustomDescriptor;
import tk.galdario.terraria.api.items.ILeftClickableItem;
import tk.galdario.terraria.api.items.ITool;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.utils.Translator;

public abstract class ItemTerrariaAxe extends ItemAxe implements ITool, ILeftClickableItem, ICustomDescriptor
{
	protected int useTime = 10;
	protected float attackDmg;
	protected float toolSpeed;
	protected int critChancePercent = 4;
	protected float axePower;
	
	public ItemTerrariaAxe(int blocklev, String material)
	{
		// Registers a material built from blocklev. For blocklev 2 that is harvest level 3, 0
		// uses, efficiency 9.5, damage 10 and enchantability 30. The two extra float arguments
		// passed to ItemAxe are both 0.
		super(EnumHelper.addToolMaterial("TerrariaAxe_" + material, 1 + blocklev, 0, 1 + blocklev * 4.25F, 2 + blocklev * 4, 30), 0, 0);
		func_77655_b("tools/axe_" + material);
		func_77656_e(0);
		// Same value as the material damage, 2 + blocklev * 4, so 10 for blocklev 2.
		field_77865_bY = 2 + blocklev * 4;
		field_185065_c = -3f;
	}
	
	@Override
	public int getBaseUseTime()
	{
		return useTime;
	}
	
	@Override
	public float getPower(EntityPlayer player, ItemStack stack)
	{
		return axePower;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(EnumDamageType.MELEE.getTranslationTooltipElementCorrected(getMeleeDamage(stack, Minecraft.func_71410_x().field_71439_g)));
		// Power is rounded to a whole number for display, so 27.5 shows as 28.
		lines.append(Translator.tooltipE("axe_power", Math.round(getPower(Minecraft.func_71410_x().field_71439_g, stack))));
	}
	
	@Override
	public BlockHarvestManager.ToolType getToolType(EntityPlayer player, ItemStack stack)
	{
		return BlockHarvestManager.ToolType.AXE;
	}
	
	@Override
	public int getUseTime()
	{
		return useTime;
	}
	
	@Override
	public float getMeleeDamage(ItemStack stack, EntityPlayer player)
	{
		return attackDmg;
	}
	
	@Override
	public float getToolSpeed(EntityPlayer player, ItemStack stack)
	{
		return toolSpeed;
	}
	
	@Override
	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack)
	{
		// A fresh empty map for every slot means the stack adds no attribute modifiers, so the
		// vanilla axe damage and speed bonuses never apply.
		return HashMultimap.create();
	}
	
	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		// Stored as a whole percent and returned as a fraction: the default 4 gives 0.04.
		return critChancePercent / 100F;
	}
}
