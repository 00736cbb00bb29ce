package tk.galdario.terraria.common.data.world.harvest;

import com.galdario.hammercore.net.HCNet;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import tk.galdario.terraria.api.blocks.IHarvestPrevention;
import tk.galdario.terraria.api.events.TerrariaBlockBreakEvent;
import tk.galdario.terraria.api.items.ITool;
import tk.galdario.terraria.compat.mccue.McCue;
import tk.galdario.terraria.net.world.harvest.PacketRemoveHarvestProgress;
import tk.galdario.terraria.net.world.harvest.PacketSendHarvestUpdate;

/**
 * Blocks are harvested hit by hit: each tool hit adds the tool's power times the block's mining
 * modifier to the block's progress, and the block breaks and drops once the progress reaches 1.
 * A progress that is not hit for a while runs out.
 */
public class BlockHarvestManager
{
	/**
	 * Ticks after the last hit before a progress is dropped.
	 */
	public static final int PROGRESS_TIMEOUT = 200;
	
	/**
	 * The progresses the client draws, as the server sends them.
	 */
	public static final List<BlockHarvestProgress> CLIENT_PROGRESS = new ArrayList<>();
	
	private static final Map<Integer, Map<BlockPos, BlockHarvestProgress>> SERVER_PROGRESS = new HashMap<>();
	
	/**
	 * The relative hardness of a block of the given tool kind for the player's held tool: the
	 * percent of the block that one hit (a tick of the held attack) mines. Zero when the held item is no tool of that kind or its power is below
	 * minPower. A null type takes any tool.
	 */
	public static float getPlayerRelativeBlockHardness(IBlockState state, EntityPlayer player, World world, BlockPos pos, ToolTypeBase type, float minPower, float mineModifier)
	{
		ItemStack held = player.func_184614_ca();
		if(held.func_190926_b() || !(held.func_77973_b() instanceof ITool))
			return 0F;
		ITool tool = (ITool) held.func_77973_b();
		ToolType toolType = tool.getToolType(player, held);
		if(toolType == null || (type != null && !toolType.contains(type)))
			return 0F;
		float power = tool.getPower(player, held);
		if(power < minPower)
			return 0F;
		return power * mineModifier;
	}
	
	/**
	 * Adds one hit of the player to the block's progress, breaking the block once it is done.
	 * Returns the progress after the hit, 0 when the hit did nothing.
	 */
	public static float hitBlock(EntityPlayer player, World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		if(block.isAir(state, world, pos))
			return 0F;
		float hardness = block.func_180647_a(state, player, world, pos);
		if(hardness <= 0F || !IHarvestPrevention.canBeHarvested(world, pos))
			return 0F;
		
		int dim = world.field_73011_w.getDimension();
		Map<BlockPos, BlockHarvestProgress> progresses = SERVER_PROGRESS.computeIfAbsent(dim, d -> new HashMap<>());
		BlockHarvestProgress progress = progresses.get(pos);
		if(progress == null)
			progresses.put(pos.func_185334_h(), progress = new BlockHarvestProgress(pos, dim));
		progress.lastHit = world.func_82737_E();
		progress.setProgress(progress.getProgress() + hardness / 100F);
		
		if(progress.getProgress() >= 1F)
		{
			float done = progress.getProgress();
			harvestBlockByPlayer(player, world, pos, true);
			return done;
		}
		
		HCNet.INSTANCE.sendToAllAround(new PacketSendHarvestUpdate(progress), point(world, pos));
		return progress.getProgress();
	}
	
	/**
	 * Breaks the block as the player's harvest: the TerrariaBlockBreakEvent may add drops or
	 * cancel it, and the drops fall when dropItems is set. False when nothing was broken.
	 */
	public static boolean harvestBlockByPlayer(EntityPlayer player, World world, BlockPos pos, boolean dropItems)
	{
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		if(block.isAir(state, world, pos) || !IHarvestPrevention.canBeHarvested(world, pos))
			return false;
		
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		if(dropItems)
			block.getDrops(drops, world, pos, state, 0);
		
		// Built before the block goes, as it reads the state and tile from the world.
		TerrariaBlockBreakEvent event = new TerrariaBlockBreakEvent(player, world, pos, drops);
		if(MinecraftForge.EVENT_BUS.post(event))
			return false;
		
		block.func_176208_a(world, pos, state, player);
		world.func_175655_b(pos, false);
		if(player instanceof EntityPlayerMP)
			McCue.jar.getInstance().harvestBlock((EntityPlayerMP) player);
		
		if(dropItems)
			for(ItemStack stack : drops)
				if(!stack.func_190926_b())
					Block.func_180635_a(world, pos, stack);
		
		removeProgress(world, pos);
		return true;
	}
	
	static void removeProgress(World world, BlockPos pos)
	{
		Map<BlockPos, BlockHarvestProgress> progresses = SERVER_PROGRESS.get(world.field_73011_w.getDimension());
		BlockHarvestProgress progress = progresses != null ? progresses.remove(pos) : null;
		if(progress != null)
			HCNet.INSTANCE.sendToDimension(new PacketRemoveHarvestProgress(progress), progress.getWorld());
	}
	
	/**
	 * Drops the progresses of the world that were not hit for PROGRESS_TIMEOUT ticks, or whose
	 * block is gone.
	 */
	public static void tick(World world)
	{
		Map<BlockPos, BlockHarvestProgress> progresses = SERVER_PROGRESS.get(world.field_73011_w.getDimension());
		if(progresses == null || progresses.isEmpty())
			return;
		long now = world.func_82737_E();
		for(Iterator<BlockHarvestProgress> it = progresses.values().iterator(); it.hasNext();)
		{
			BlockHarvestProgress progress = it.next();
			if(now - progress.lastHit > PROGRESS_TIMEOUT || world.func_175623_d(progress.getPos()))
			{
				it.remove();
				HCNet.INSTANCE.sendToDimension(new PacketRemoveHarvestProgress(progress), progress.getWorld());
			}
		}
	}
	
	/**
	 * The progress the client knows of the block, 0 when none.
	 */
	public static float getCLProgress(BlockPos pos)
	{
		for(int i = 0; i < CLIENT_PROGRESS.size(); ++i)
		{
			BlockHarvestProgress progress = CLIENT_PROGRESS.get(i);
			if(progress.getPos().equals(pos))
				return progress.getProgress();
		}
		return 0F;
	}
	
	private static NetworkRegistry.TargetPoint point(World world, BlockPos pos)
	{
		return new NetworkRegistry.TargetPoint(world.field_73011_w.getDimension(), pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5, 64);
	}
	
	/**
	 * The kinds of tools a block can ask for.
	 */
	public enum ToolTypeBase
	{
		PICKAXE, AXE, HAMMER;
	}
	
	/**
	 * The kinds a tool works as; a combined tool works as several.
	 */
	public static class ToolType
	{
		public static final ToolType PICKAXE = new ToolType(ToolTypeBase.PICKAXE);
		public static final ToolType AXE = new ToolType(ToolTypeBase.AXE);
		public static final ToolType HAMMER = new ToolType(ToolTypeBase.HAMMER);
		
		private final Set<ToolTypeBase> bases;
		
		private ToolType(ToolTypeBase first, ToolTypeBase... rest)
		{
			bases = EnumSet.of(first, rest);
		}
		
		public boolean contains(ToolTypeBase base)
		{
			return bases.contains(base);
		}
	}
}
