/*
 * Abstract pickaxe base: the constructor registers a tool material from one level number, and the
 * rest reports stats from protected fields a subclass fills in. getToolClasses answers with
 * pickaxe, shovel and spade plus whatever the parent reports. getToolType reports PICKAXE to the
 * harvest system. The empty attribute map keeps vanilla modifiers off, so damage is read through
 * getMeleeDamage.
 */
package tk.galdario.terraria.items.tools;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.ICustomDescriptor;
import tk.galdario.terraria.api.items.ITool;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.utils.Translator;

public abstract class ItemTerrariaPick extends ItemPickaxe implements ITool, ICustomDescriptor
{
	protected int useTime;
	protected float attackDmg;
	protected float toolSpeed;
	protected int critChancePercent = 4;
	/**
	 * One set per item instance, seeded in the constructor and grown by getToolClasses.
	 */
	private final Set<String> pick = new HashSet<>();
	
	public ItemTerrariaPick(int blocklev, String material)
	{
		// For blocklev 1 the material is harvest level 2, 0 uses, efficiency 5.25, damage 4 and
		// enchantability 30. Unlike the axe, the damage has no +2, so blocklev 0 gives 0.
		super(EnumHelper.addToolMaterial("TerrariaPick_" + material, 1 + blocklev, 0, 1 + blocklev * 4.25F, blocklev * 4, 30));
		func_77655_b("tools/pickaxe_" + material);
		func_77656_e(0);
		pick.add("pickaxe");
		pick.add("shovel");
		pick.add("spade");
		field_77865_bY = blocklev * 4;
		field_185065_c = -3f;
	}
	
	@Override
	public Set<String> getToolClasses(ItemStack toolStack)
	{
		// Adds the parent's classes into the same set and returns it. Every caller gets that one
		// instance, and each call keeps what earlier calls added; the set drops duplicates.
		pick.addAll(super.getToolClasses(toolStack));
		return pick;
	}
	
	@Override
	public BlockHarvestManager.ToolType getToolType(EntityPlayer player, ItemStack stack)
	{
		return BlockHarvestManager.ToolType.PICKAXE;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(EnumDamageType.MELEE.getTranslationTooltipElementCorrected(getMeleeDamage(stack, player)));
		// Power is rounded to a whole number and read for the client's own player rather than the
		// player argument.
		lines.append(Translator.tooltipE("pickaxe_power", Math.round(getPower(Minecraft.func_71410_x().field_71439_g, stack))));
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
		// A fresh empty map for every slot, so the stack adds no attribute modifiers at all.
		return HashMultimap.create();
	}
	
	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		// Whole percent turned into a fraction: the default 4 gives 0.04.
		return critChancePercent / 100F;
	}
	
	@Override
	public int getBaseUseTime()
	{
		return useTime;
	}
}
