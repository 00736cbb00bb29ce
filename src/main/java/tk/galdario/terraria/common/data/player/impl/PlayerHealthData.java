package tk.galdario.terraria.common.data.player.impl;

import java.util.UUID;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.Constants.NBT;

import tk.galdario.terraria.api.events.calc.CalculateDefenseEvent;
import tk.galdario.terraria.api.items.IArmor;
import tk.galdario.terraria.common.data.player.BasePlayerDataTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.items.armor.TerrariaArmorSet;

/**
 * Health: the maximum from the base, life crystals and life fruits, the defence of armor and
 * artifacts, passive regeneration and the bonus of a full armor set.
 */
public class PlayerHealthData extends BasePlayerDataTC implements ITickable
{
	public static final float BASE_HP = 100F;
	public static final int HEARTS = 20;
	public static final ResourceLocation HEART_TEXTURE = new ResourceLocation("terraria", "textures/gui/ui/heart.png");
	
	public int additionalHealthAddedByCrystals;
	public int additionalHealthAddedByFruits;
	public float maxHP = BASE_HP;
	
	/**
	 * The total defence, rebuilt every tick from the armor, artifactDefense and the
	 * CalculateDefenseEvent.
	 */
	public int defense;
	public int artifactDefense;
	
	/**
	 * Reset to true every tick by the buffs, which turn it off while a debuff stops regeneration.
	 */
	public boolean isPassiveHealthRegenActive = true;
	
	public UUID fullSetId;
	public IArmor.ISetBonus fullSetBonus;
	
	/**
	 * True while damage() deals a hit whose defence it has already taken off.
	 */
	public boolean defenseApplied;
	
	private final ResourceLocation[] textures = new ResourceLocation[HEARTS];
	private int ticksSinceHurt;
	
	public PlayerHealthData(PlayerDataTC data)
	{
		super(data);
	}
	
	@Override
	public void func_73660_a()
	{
		EntityPlayer player = data.player;
		
		int armorDefense = 0;
		for(int i = 0; i < data.armorInventory.func_70302_i_(); ++i)
		{
			ItemStack stack = data.armorInventory.func_70301_a(i);
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof IArmor)
			{
				IArmor armor = (IArmor) stack.func_77973_b();
				armorDefense += armor.getDefense(player, stack, armor.getArmorSlot());
			}
		}
		CalculateDefenseEvent evt = new CalculateDefenseEvent(this, armorDefense + artifactDefense);
		MinecraftForge.EVENT_BUS.post(evt);
		defense = Math.max(0, evt.getNewValue());
		
		TerrariaArmorSet set = data.getFullArmorSet(false);
		fullSetId = set != null ? set.setId : null;
		fullSetBonus = set != null ? set.getSetBonus() : null;
		if(set != null)
			set.applyArmorSetBonus(data);
		
		if(data.isTerrariaWorld)
			recalcMaxHP();
		
		if(!player.field_70170_p.field_72995_K && data.isTerrariaWorld)
		{
			if(player.field_70737_aN > 0)
				ticksSinceHurt = 0;
			else
				++ticksSinceHurt;
			
			// After 5 seconds without a hit, heals once a second: 1.5 HP at 200 max HP.
			if(isPassiveHealthRegenActive && ticksSinceHurt >= 100 && ticksSinceHurt % 20 == 0 && needsHealing())
				heal(.5F + maxHP / 200F);
		}
	}
	
	public void recalcMaxHP()
	{
		maxHP = BASE_HP + additionalHealthAddedByCrystals + additionalHealthAddedByFruits;
		if(data.player != null)
		{
			IAttributeInstance inst = data.player.func_110148_a(SharedMonsterAttributes.field_111267_a);
			if(inst != null && inst.func_111125_b() != maxHP)
				inst.func_111128_a(maxHP);
			if(data.player.func_110143_aJ() > maxHP)
				data.player.func_70606_j(maxHP);
		}
	}
	
	public void heal(float amount)
	{
		if(data.player != null)
			data.player.func_70691_i(amount);
	}
	
	public boolean needsHealing()
	{
		return data.player != null && data.player.func_110143_aJ() < data.player.func_110138_aP();
	}
	
	/**
	 * What is left of a hit after defence: half the defence comes off it, three quarters in an
	 * expert world, and at least 1 is left. Hits that armor cannot block keep their amount.
	 */
	public float applyDefense(DamageSource source, float amount)
	{
		if(source.func_76363_c())
			return amount;
		WorldDataTC wd = data.player != null ? WorldDataTC.get(data.player.field_70170_p) : null;
		float factor = wd != null && wd.expert ? .75F : .5F;
		return Math.max(1F, amount - defense * factor);
	}
	
	/**
	 * Hurts the player, through defence unless ignoreDefense is set.
	 */
	public boolean damage(float amount, DamageSource source, boolean ignoreDefense)
	{
		if(data.player == null)
			return false;
		float dealt = ignoreDefense ? amount : applyDefense(source, amount);
		defenseApplied = true;
		try
		{
			return data.player.func_70097_a(source, dealt);
		} finally
		{
			defenseApplied = false;
		}
	}
	
	/**
	 * The texture of the heart at index, from 0 to 19.
	 */
	public void setTexture(int index, ResourceLocation texture)
	{
		if(index >= 0 && index < HEARTS)
			textures[index] = texture;
	}
	
	public ResourceLocation getTexture(int index)
	{
		ResourceLocation tex = index >= 0 && index < HEARTS ? textures[index] : null;
		return tex != null ? tex : HEART_TEXTURE;
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("Crystals", additionalHealthAddedByCrystals);
		nbt.func_74768_a("Fruits", additionalHealthAddedByFruits);
		nbt.func_74776_a("MaxHP", maxHP);
		nbt.func_74768_a("Defense", defense);
		if(fullSetId != null)
			nbt.func_186854_a("FullSet", fullSetId);
		NBTTagList list = new NBTTagList();
		for(int i = 0; i < HEARTS; ++i)
			if(textures[i] != null)
			{
				NBTTagCompound tag = new NBTTagCompound();
				tag.func_74768_a("Index", i);
				tag.func_74778_a("Texture", textures[i].toString());
				list.func_74742_a(tag);
			}
		nbt.func_74782_a("Textures", list);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		additionalHealthAddedByCrystals = nbt.func_74762_e("Crystals");
		additionalHealthAddedByFruits = nbt.func_74762_e("Fruits");
		maxHP = nbt.func_74764_b("MaxHP") ? nbt.func_74760_g("MaxHP") : BASE_HP + additionalHealthAddedByCrystals + additionalHealthAddedByFruits;
		defense = nbt.func_74762_e("Defense");
		fullSetId = nbt.func_74764_b("FullSetMost") && nbt.func_74764_b("FullSetLeast") ? nbt.func_186857_a("FullSet") : null;
		// The bonus object is found again from the armor worn, which is loaded before this part.
		TerrariaArmorSet set = fullSetId != null ? data.getFullArmorSet(false) : null;
		fullSetBonus = set != null && fullSetId.equals(set.setId) ? set.getSetBonus() : null;
		for(int i = 0; i < HEARTS; ++i)
			textures[i] = null;
		NBTTagList list = nbt.func_150295_c("Textures", NBT.TAG_COMPOUND);
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			setTexture(tag.func_74762_e("Index"), new ResourceLocation(tag.func_74779_i("Texture")));
		}
	}
}
