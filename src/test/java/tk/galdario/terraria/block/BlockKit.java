package tk.galdario.terraria.block;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.KeyMapTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.net.key.PacketKeyState;

/**
 * What the block tests share: one player, its client's packets and clicks, and short world
 * reads. Call these on the server thread, but click off it.
 */
public class BlockKit
{
	private static EntityPlayerMP player;
	
	/**
	 * The block tests' player; a new one when an earlier test left it dead, e.g. fallen from where
	 * it stood. A new player's hand is emptied of the shortsword its first tick gives, and its
	 * reach counted again at once, not on the reach's next count 40 ticks on.
	 */
	public static synchronized EntityPlayerMP player()
	{
		if(player == null || player.field_70128_L)
		{
			EntityPlayerMP p = player = TestHost.player();
			TestHost.tick(1);
			TestHost.run(() -> {
				PlayerDataTC data = PlayerDataTC.get(p);
				data.playerInventory.func_70299_a(data.selectedSlot, ItemStack.field_190927_a);
				data.reach().cooldown = 0;
				data.reach().func_73660_a();
			});
		}
		return player;
	}
	
	public static WorldServer w()
	{
		return TestHost.world();
	}
	
	public static Block at(BlockPos pos)
	{
		return w().func_180495_p(pos).func_177230_c();
	}
	
	public static void put(BlockPos pos, Block block)
	{
		w().func_175656_a(pos, block.func_176223_P());
	}
	
	public static void fill(BlockPos from, BlockPos to, Block block)
	{
		for(BlockPos pos : BlockPos.func_177980_a(from, to))
			put(pos, block);
	}
	
	/**
	 * How many of the item lie within two blocks of pos.
	 */
	public static int dropped(BlockPos pos, Item item)
	{
		return w().func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(2)).stream().filter(e -> e.func_92059_d().func_77973_b() == item).mapToInt(e -> e.func_92059_d().func_190916_E()).sum();
	}
	
	public static int dropped(BlockPos pos, Block block)
	{
		return dropped(pos, Item.func_150898_a(block));
	}
	
	public static void attackKey(EntityPlayerMP p, boolean pressed)
	{
		TestHost.fromClient(p, new PacketKeyState(KeyMapTC.KeyButtonTC.ATTACK.id(), pressed));
	}
	
	/**
	 * One click of the attack key, once the player's cooldown has run out.
	 */
	public static void click(EntityPlayerMP p) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 3000;
		while(System.currentTimeMillis() < end && TestHost.onServer(() -> PlayerDataTC.get(p).cooldown().cooldown > 0))
			Thread.sleep(10);
		TestHost.run(() -> {
			attackKey(p, true);
			attackKey(p, false);
		});
	}
	
	/**
	 * The player holds the stack in the mod's selected slot and in the game's main hand.
	 */
	public static ItemStack hold(EntityPlayerMP p, ItemStack stack)
	{
		PlayerDataTC data = PlayerDataTC.get(p);
		data.playerInventory.func_70299_a(data.selectedSlot, stack);
		p.field_71071_by.field_70461_c = 4;
		p.field_71071_by.func_70299_a(4, stack);
		return stack;
	}
	
	public static ItemStack hold(EntityPlayerMP p, Item item)
	{
		return hold(p, new ItemStack(item));
	}
	
	public static ItemStack hold(EntityPlayerMP p, Block block)
	{
		return hold(p, new ItemStack(block));
	}
	
	/**
	 * The player stands on the block at pos, facing south and looking straight down at it.
	 */
	public static void standOn(EntityPlayerMP p, BlockPos pos)
	{
		p.func_70012_b(pos.func_177958_n() + .5, pos.func_177956_o() + 1, pos.func_177952_p() + .5, 0F, 90F);
	}
	
	public static void lookAt(EntityPlayerMP p, Vec3d feet, Vec3d point)
	{
		double dx = point.field_72450_a - feet.field_72450_a, dy = point.field_72448_b - feet.field_72448_b - p.func_70047_e(), dz = point.field_72449_c - feet.field_72449_c;
		p.func_70012_b(feet.field_72450_a, feet.field_72448_b, feet.field_72449_c, (float) Math.toDegrees(Math.atan2(-dx, dz)), (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
	}
	
	/**
	 * A right click with the held stack on the given face of the block at pos.
	 */
	public static boolean use(EntityPlayerMP p, BlockPos pos, EnumFacing face)
	{
		ItemStack stack = p.func_184614_ca();
		return stack.func_77973_b().func_180614_a(p, p.field_70170_p, pos, EnumHand.MAIN_HAND, face, .5F, .5F, .5F) == EnumActionResult.SUCCESS;
	}
	
	public static boolean useOn(EntityPlayerMP p, BlockPos pos)
	{
		return use(p, pos, EnumFacing.UP);
	}
	
	/**
	 * A right click with an empty hand on the block at pos.
	 */
	public static void activate(EntityPlayerMP p, BlockPos pos)
	{
		w().func_180495_p(pos).func_177230_c().func_180639_a(w(), pos, w().func_180495_p(pos), p, EnumHand.MAIN_HAND, EnumFacing.UP, .5F, .5F, .5F);
	}
}
