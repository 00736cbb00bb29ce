package tk.galdario.terraria.entity;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.server.ServerLauncher;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.net.key.PacketKeyState;

/**
 * What the mob tests share: one player of theirs and stone arenas high above the ground of their
 * region, and the mod's entities made from its registry as the game makes them.
 */
public class MobKit
{
	private static EntityPlayerMP player;
	private static long time = -1;
	
	public static WorldServer world()
	{
		return TestHost.world();
	}
	
	/**
	 * The tests' player, made on first use, standing in survival on the arena floor at pos.
	 */
	public static synchronized EntityPlayerMP playerAt(BlockPos pos)
	{
		if(player == null)
			player = TestHost.player();
		TestHost.run(() -> {
			player.func_70012_b(pos.func_177958_n() + .5, pos.func_177956_o(), pos.func_177952_p() + .5, 0F, 0F);
			player.func_70016_h(0, 0, 0);
			player.func_70606_j(player.func_110138_aP());
		});
		return player;
	}
	
	/**
	 * An empty room of the given half width and 6 high above a stone floor at pos.y - 1.
	 */
	public static void arena(BlockPos pos, int half)
	{
		TestHost.run(() -> {
			for(BlockPos p : BlockPos.func_177980_a(pos.func_177982_a(-half, -1, -half), pos.func_177982_a(half, 6, half)))
				world().func_175656_a(p, p.func_177956_o() < pos.func_177956_o() ? BlocksTC.STONE.func_176223_P() : Blocks.field_150350_a.func_176223_P());
		});
	}
	
	/**
	 * A new entity of the mod's registry name, at the centre of the block at pos, added to the world.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Entity> T spawn(String name, BlockPos pos)
	{
		return TestHost.onServer(() -> {
			Entity e = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("terraria", name)).newInstance(world());
			e.func_70012_b(pos.func_177958_n() + .5, pos.func_177956_o(), pos.func_177952_p() + .5, 0F, 0F);
			world().func_72838_d(e);
			return (T) e;
		});
	}
	
	/**
	 * The box of the given half width around pos.
	 */
	public static AxisAlignedBB box(BlockPos pos, double half)
	{
		return new AxisAlignedBB(pos).func_186662_g(half);
	}
	
	/**
	 * The player's client presses and releases the attack key, with the cooldown run out.
	 */
	public static void attack(EntityPlayerMP p)
	{
		TestHost.run(() -> PlayerDataTC.get(p).cooldown().cooldown = 0);
		TestHost.fromClient(p, new PacketKeyState(new ResourceLocation("terraria", "attack"), true));
		TestHost.fromClient(p, new PacketKeyState(new ResourceLocation("terraria", "attack"), false));
	}
	
	/**
	 * The player holds the stack in the mod's selected slot and in the game's main hand.
	 */
	public static void hold(EntityPlayerMP p, ItemStack stack)
	{
		TestHost.run(() -> {
			PlayerDataTC data = PlayerDataTC.get(p);
			data.playerInventory.func_70299_a(data.selectedSlot, stack);
			p.field_71071_by.field_70461_c = 4;
			p.field_71071_by.func_70299_a(4, stack);
		});
	}
	
	/**
	 * Seeds the player's random so that its next crit roll misses.
	 */
	public static void noCrit(EntityPlayerMP p)
	{
		long seed = 0;
		while(new Random(seed).nextInt(10000) < 9000)
			++seed;
		long s = seed;
		TestHost.run(() -> p.func_70681_au().setSeed(s));
	}
	
	/**
	 * Sets the time of day until clear puts back the time it was.
	 */
	public static void setTime(long t)
	{
		TestHost.run(() -> {
			if(time < 0)
				time = world().func_72820_D();
			world().func_72877_b(t);
		});
	}
	
	/**
	 * Takes every entity but the players out of the world within 48 blocks of pos, the creatures
	 * that spawned around the player there too, and puts back the time of day.
	 */
	public static void clear(BlockPos pos)
	{
		for(Entity e : world().func_72872_a(Entity.class, box(pos, 48)))
			if(!(e instanceof EntityPlayer))
				e.func_70106_y();
		if(time >= 0)
			world().func_72877_b(time);
		time = -1;
	}
	
	public static float health(EntityLivingBase e)
	{
		return TestHost.onServer(() -> e.func_110143_aJ());
	}
	
	/**
	 * The player leaves the game.
	 */
	public static void leave(EntityPlayerMP p)
	{
		ServerLauncher.disconnectPlayer(p);
	}
}
