/*
 * Short stabbing sword that does its own hit handling on left click. It sets the cooldown, starts
 * a custom swing, plays a swing sound and ray-traces from the player. An entity hit takes MELEE
 * damage from attackDmg. A block hit harvests the block only if it implements IDartHarvestable and
 * allows it. Vanilla entity attacks are cancelled and attribute modifiers emptied, so the click
 * path is what deals damage. In-hand reach is pinned to 2, and a positive sellValue is bound in
 * Economy when the item is registered.
 */
package tk.galdario.terraria.items.tools;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.galdario.hammercore.utils.IRegisterListener;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.animator.BaseItemAnimator;
import tk.galdario.terraria.api.animator.ItemBoopAnimator;
import tk.galdario.terraria.api.blocks.IDartHarvestable;
import tk.galdario.terraria.api.entity.RayHelper;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.IAnimatableItem;
import tk.galdario.terraria.api.items.ICustomDescriptor;
import tk.galdario.terraria.api.items.ILeftClickableItem;
import tk.galdario.terraria.api.items.IMeleeWeapon;
import tk.galdario.terraria.api.items.IReachModifierItem;
import tk.galdario.terraria.api.npc.Economy;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.init.SoundsTC;

public class ItemTerrariaShortsword extends ItemSword implements ILeftClickableItem, IMeleeWeapon, IRegisterListener, IAnimatableItem, IReachModifierItem, ICustomDescriptor
{
	protected int attackDmg;
	protected int useTime;
	protected int sellValue;
	protected int critChancePercent = 4;
	
	public ItemTerrariaShortsword(int attack, String material)
	{
		// The material damage is attack - 4, while attackDmg keeps attack itself: attack 7 gives 3
		// and 7. Harvest level, uses and efficiency are all 0.
		super(EnumHelper.addToolMaterial("TerrariaShortsword_" + material, 0, 0, 0, attack - 4, 30));
		attackDmg = attack;
		func_77655_b("tools/shortsword_" + material);
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		
		// Cooldown and swing are set before the ray trace, so they apply even when nothing is hit.
		pd.cooldown(useTime);
		// Swing length is useTime / 6 scaled by 100 and rounded: useTime 12 gives 200 and useTime
		// 15 gives 250. The default useTime of 0 gives 0.
		pd.startCustomSwing(Math.round((useTime / 6F) * 100F));
		TerrariaCraft.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		RayTraceResult res = RayHelper.pointRayTrace(player);
		
		// Entity and block hits are separate checks on one result; a null result or a miss does
		// nothing beyond the steps above.
		if(res != null && res.field_72313_a == RayTraceResult.Type.ENTITY)
		{
			EnumDamageType.MELEE.attackEntity(res.field_72308_g, player, getMeleeDamage(swingStack, player), swingStack);
		}
		
		if(res != null && res.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			IBlockState state = player.field_70170_p.func_180495_p(res.func_178782_a());
			
			if(state.func_177230_c() instanceof IDartHarvestable)
			{
				IDartHarvestable d = (IDartHarvestable) state.func_177230_c();
				// The block itself decides whether it may be taken; the final true argument is
				// passed through to the harvest manager.
				if(d.canHarvestWithDart(player.field_70170_p, res.func_178782_a()))
					BlockHarvestManager.harvestBlockByPlayer(player, player.field_70170_p, res.func_178782_a(), true);
			}
		}
	}
	
	@Override
	public float getMeleeDamage(ItemStack stack, EntityPlayer player)
	{
		return attackDmg;
	}
	
	@Override
	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack)
	{
		return HashMultimap.create();
	}
	
	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
	{
		// Returning true makes Forge skip the vanilla attack, so damage comes only from
		// onLeftClick.
		return true;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(EnumDamageType.MELEE.getTranslationTooltipElementCorrected(getMeleeDamage(stack, player)));
	}
	
	@Override
	public void onRegistered()
	{
		// A zero or negative value leaves the item unbound in Economy.
		if(sellValue > 0)
			Economy.bindValue(this, sellValue);
	}
	
	@Override
	public BaseItemAnimator getItemAnimator(EntityPlayer player, ItemStack stack)
	{
		return ItemBoopAnimator.BOOP;
	}
	
	@Override
	public double getAdditionalReach(EntityPlayer player, ItemStack stack, EnumInventoryType inventory, int slot, boolean inHand)
	{
		// Held in hand, returns 2 minus the player's REACH_DISTANCE base value, so adding it to
		// that base gives exactly 2: a base of 5 gives -3. Outside the hand it adds nothing.
		return inHand ? 2 - player.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111125_b() : 0;
	}
	
	@Override
	public boolean isActuallyAWeapon()
	{
		return true;
	}
	
	@Override
	public int getBaseUseTime()
	{
		return useTime;
	}
	
	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		// Whole percent turned into a fraction: the default 4 gives 0.04.
		return critChancePercent / 100F;
	}
}
