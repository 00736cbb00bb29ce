package tk.galdario.terraria.common;

import com.galdario.hammercore.net.HCNet;

import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import tk.galdario.terraria.api.achievements.Achievement;
import tk.galdario.terraria.api.blocks.IFallCallable;
import tk.galdario.terraria.api.blocks.IPlayerCollidable;
import tk.galdario.terraria.api.core.TerrariaCraftAPI;
import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IFallCallPreventionArtifact;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.player.impl.PlayerAchievementData;
import tk.galdario.terraria.common.data.player.impl.PlayerHealthData;
import tk.galdario.terraria.common.data.world.DataEvents;
import tk.galdario.terraria.common.events.StarEvents;
import tk.galdario.terraria.net.world.PacketAddLight;

/**
 * The server side of the mod. ClientProxy extends it and overrides what the client does
 * differently; the common parts join in preInitCommon, which ClientProxy keeps.
 */
public class CommonProxy implements PlayerAchievementData.TwoParamFunction<PlayerAchievementData, Achievement>
{
	public File getGameDirectory()
	{
		return TerrariaCraftAPI.GAME_DIR;
	}
	
	public void construct()
	{
	}
	
	public void preInitCommon()
	{
		// Static handlers: cube data, world ticking, block harvesting and falling stars.
		MinecraftForge.EVENT_BUS.register(DataEvents.class);
		MinecraftForge.EVENT_BUS.register(StarEvents.class);
	}
	
	public void preInit()
	{
	}
	
	public void init()
	{
	}
	
	public void postInit()
	{
	}
	
	public void finishLoad()
	{
	}
	
	/**
	 * Entities are added to the world on the server only; the client learns of them from it.
	 */
	public void spawn(Entity entity)
	{
		if(entity != null && entity.field_70170_p != null && !entity.field_70170_p.field_72995_K)
			entity.field_70170_p.func_72838_d(entity);
	}
	
	/**
	 * The server sends the light to the players that can see it; the client draws it.
	 */
	public void addLight(World world, double x, double y, double z, float r, float g, float b, float radius, long ms)
	{
		if(world != null && !world.field_72995_K)
			HCNet.INSTANCE.sendToAllAround(new PacketAddLight(x, y, z, r, g, b, radius, ms), new NetworkRegistry.TargetPoint(world.field_73011_w.getDimension(), x, y, z, 64 + radius));
	}
	
	/**
	 * The data of a player as a client sees it; there is none on the server side.
	 */
	public PlayerDataTC getDataForOtherPlayer(EntityPlayer player)
	{
		return null;
	}
	
	/**
	 * Called when a player completes an achievement, so the change reaches the client.
	 */
	@Override
	public void call(PlayerAchievementData data, Achievement achievement)
	{
		data.data.isDirty = true;
	}
	
	@SubscribeEvent
	public void livingDeath(LivingDeathEvent e)
	{
		EntityLivingBase living = e.getEntityLiving();
		if(living.field_70170_p.field_72995_K)
			return;
		
		if(living instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) living;
			PlayerDataTC pd = PlayerDataTC.get(player);
			if(pd != null)
			{
				pd.playerDied(player, e);
				pd.dropItems(player);
			}
		}
		
		Entity killer = e.getSource().func_76346_g();
		if(killer instanceof EntityPlayer && killer != living)
		{
			PlayerDataTC pd = PlayerDataTC.get((EntityPlayer) killer);
			if(pd != null)
				pd.kills().addKill(living);
		}
	}
	
	@SubscribeEvent
	public void playerRespawn(PlayerEvent.PlayerRespawnEvent e)
	{
		if(e.player.field_70170_p.field_72995_K)
			return;
		PlayerDataTC pd = PlayerDataTC.get(e.player);
		if(pd != null)
			pd.playerRespawn();
	}
	
	/**
	 * A player's defence takes its share off every hit that armor can block.
	 */
	@SubscribeEvent
	public void livingHurt(LivingHurtEvent e)
	{
		if(e.getEntityLiving() instanceof EntityPlayer && !e.getEntityLiving().field_70170_p.field_72995_K)
		{
			PlayerDataTC pd = PlayerDataTC.get((EntityPlayer) e.getEntityLiving());
			if(pd != null)
			{
				PlayerHealthData health = pd.health();
				if(!health.defenseApplied)
					e.setAmount(health.applyDefense(e.getSource(), e.getAmount()));
			}
		}
	}
	
	/**
	 * A player landing on the server: each worn artifact's fall hook, then the hooks of the block
	 * under the feet, unless a worn artifact vetoes the block's fall call.
	 */
	@SubscribeEvent
	public void livingFall(LivingFallEvent e)
	{
		PlayerDataTC pd;
		if(!(e.getEntityLiving() instanceof EntityPlayerMP) || (pd = PlayerDataTC.get((EntityPlayer) e.getEntityLiving())) == null)
			return;
		EntityPlayerMP player = (EntityPlayerMP) e.getEntityLiving();
		BlockPos pos = new BlockPos(player.field_70165_t, player.field_70163_u - .2, player.field_70161_v);
		IBlockState state = player.field_70170_p.func_180495_p(pos);
		Block block = state.func_177230_c();
		boolean call = block instanceof IFallCallable;
		for(int i = 0; i < pd.artifactInventory.func_70302_i_(); ++i)
		{
			ItemStack stack = pd.artifactInventory.func_70301_a(i);
			if(stack.func_77973_b() instanceof IArtifact)
				((IArtifact) stack.func_77973_b()).onPlayerFall(player, stack, i, pd, e);
			if(call && stack.func_77973_b() instanceof IFallCallPreventionArtifact && ((IFallCallPreventionArtifact) stack.func_77973_b()).preventBlockFallCall(player, player.field_70170_p, pos, state, (IFallCallable) block, e))
				call = false;
		}
		if(call)
			((IFallCallable) block).onPlayerFall(player, player.field_70170_p, pos, state, e);
		if(block instanceof IPlayerCollidable)
			((IPlayerCollidable) block).onFallen(player.field_70170_p, pos, state, player, e);
	}
}
