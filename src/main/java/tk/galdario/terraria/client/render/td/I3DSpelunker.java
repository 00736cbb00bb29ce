package tk.galdario.terraria.client.render.td;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.ISpelunkable;
import tk.galdario.terraria.client.fx.ParticleSparkle;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BuffsTC;

/**
 * The spelunker effect: while the client player has the buff, the spelunkable blocks around them
 * that they may see are found again every second and keep giving off sparkles.
 */
@SideOnly(Side.CLIENT)
public class I3DSpelunker
{
	public static final int RADIUS = 12;
	
	/**
	 * The blocks found by the last search; empty while the buff is off.
	 */
	public static final List<BlockPos> VISIBLE = new ArrayList<>();
	
	private static final Random RANDOM = new Random();
	private static int ticks;
	
	public static void update()
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		World world = Minecraft.func_71410_x().field_71441_e;
		PlayerDataTC pd = player != null ? PlayerDataTC.getClientPlayerData() : null;
		if(world == null || pd == null || !pd.activeBuffs().isBuffActive(BuffsTC.SPELUNKER))
		{
			VISIBLE.clear();
			return;
		}
		
		if(ticks++ % 20 == 0)
		{
			VISIBLE.clear();
			BlockPos center = player.func_180425_c();
			for(BlockPos pos : BlockPos.func_177980_a(center.func_177982_a(-RADIUS, -RADIUS, -RADIUS), center.func_177982_a(RADIUS, RADIUS, RADIUS)))
			{
				Block block = world.func_180495_p(pos).func_177230_c();
				if(block instanceof ISpelunkable && ((ISpelunkable) block).canSee(player, pos))
					VISIBLE.add(pos);
			}
		}
		
		// A few of the found blocks sparkle each tick.
		for(int i = 0; i < Math.min(3, VISIBLE.size()); ++i)
		{
			BlockPos pos = VISIBLE.get(RANDOM.nextInt(VISIBLE.size()));
			Vec3d at = new Vec3d(pos.func_177958_n() + RANDOM.nextDouble(), pos.func_177956_o() + RANDOM.nextDouble(), pos.func_177952_p() + RANDOM.nextDouble());
			new ParticleSparkle(world, at, new Vec3i(255, 230, 120)).setScale(.5F).spawn();
		}
	}
}
