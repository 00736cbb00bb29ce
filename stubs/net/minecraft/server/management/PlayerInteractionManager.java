// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.GameType;
import net.minecraft.world.World;

/**
 * The game mode of one player on the server.
 */
public class PlayerInteractionManager
{
	public World field_73092_a;
	public EntityPlayerMP field_73090_b;
	private GameType field_73091_c = GameType.NOT_SET;
	
	public PlayerInteractionManager(World worldIn)
	{
		this.field_73092_a = worldIn;
	}
	
	public GameType func_73081_b()
	{
		return field_73091_c;
	}
	
	public void func_73076_a(GameType type)
	{
		this.field_73091_c = type;
	}
}
