/*
 * Hammer tool whose left click first runs the ITool default handling, then reshapes the block the
 * player points at through BlockSlope. If the state changed, it plays that block's sound. Damage,
 * speed, power and crit come from protected fields a subclass sets. The tooltip shows damage and
 * rounded hammer power, and getToolType reports HAMMER to the harvest system.
 */
package tk.galdario.terraria.items.tools;

import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.entity.RayHelper;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.ITool;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.block.misc.BlockSlope;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.utils.Translator;

public class ItemTerrariaHammer extends ItemBaseTC implements ITool
{
	protected float power;
	/**
	 * Default use time of 30, three times the axe's default of 10.
	 */
	protected int useTime = 30;
	protected float attackDmg;
	protected float toolSpeed;
	protected int critChancePercent = 4;
	
	public ItemTerrariaHammer(String material)
	{
		func_77655_b("tools/hammer_" + material);
		func_77625_d(1);
	}
	
	@Override
	public int getBaseUseTime()
	{
		return useTime;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(EnumDamageType.MELEE.getTranslationTooltipElementCorrected(getMeleeDamage(stack, player)));
		// Power is rounded for display and read for the client's own player, not the player
		// argument used for damage on the line above.
		lines.append(Translator.tooltipE("hammer_power", Math.round(getPower(Minecraft.func_71410_x().field_71439_g, stack))));
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		// Runs the interface's default click handling first, so whatever it does happens before
		// the slope step.
		ITool.super.onLeftClick(player, swingStack);
		RayTraceResult result = RayHelper.pointRayTrace(player);
		// The slope change needs all four conditions: the world flag false, a server-side player
		// object, a ray-trace result, and a block hit. Misses and entity hits end here.
		if(!player.field_70170_p.field_72995_K && player instanceof EntityPlayerMP && result != null && result.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			World world = player.field_70170_p;
			BlockPos pos = result.func_178782_a();
			// The state is captured before reshaping so the comparison below can tell whether
			// makeSlopedBy changed anything; an unchanged block plays no sound.
			IBlockState oldState = world.func_180495_p(pos);
			BlockSlope.makeSlopedBy(player, world, pos);
			if(!oldState.equals(world.func_180495_p(pos)))
			{
				// The sound type is taken from the sloped state's block rather than oldState, so
				// it matches what is now in place.
				IBlockState mstate = BlockSlope.getSlopedState(world, pos);
				SoundType type = mstate.func_177230_c().getSoundType(mstate, world, pos, player);
				TerrariaCraft.playSound(type.func_185846_f(), world, pos, 1, 1, SoundCategory.PLAYERS);
			}
		}
	}
	
	@Override
	public BlockHarvestManager.ToolType getToolType(EntityPlayer player, ItemStack stack)
	{
		return BlockHarvestManager.ToolType.HAMMER;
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
	public float getPower(EntityPlayer player, ItemStack stack)
	{
		return power;
	}
	
	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		return critChancePercent / 100F;
	}
}
