/*
 * Maps integer GUI IDs to a server-side container and a client-side screen for three GUIs, and
 * lets callers open a GUI by its enum constant. EnumGuiID.openGui sends the constant's ordinal
 * through FMLNetworkHandler with TerrariaCraft.instance. Both handler methods turn that integer
 * back into a constant with toEnum and switch on it, so the ordinal is the ID shared by both
 * sides. The client builds the same container the server does and wraps it in the matching screen.
 */
package tk.galdario.terraria;

import com.galdario.hammercore.client.gui.impl.container.ContainerEmpty;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

import tk.galdario.terraria.block.tiles.storage.TileChest;
import tk.galdario.terraria.client.gui.old.GuiGuide;
import tk.galdario.terraria.client.gui.terra.GuiChest;
import tk.galdario.terraria.client.gui.terra.GuiNewInventory;
import tk.galdario.terraria.common.container.ContainerChest;
import tk.galdario.terraria.common.container.ContainerNewInventory;

public class GuiManager implements IGuiHandler
{

	public GuiManager()
	{
	}

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer user, World world, int x, int y, int z)
	{
		BlockPos pos = new BlockPos(x, y, z);
		EnumGuiID e = EnumGuiID.toEnum(ID);
		if(e != null) switch(e)
		{
		case TERRARIA_INVENTORY:
			return new ContainerNewInventory(user);
		case GUI_NPC_GUIDE:
			return new ContainerEmpty();
		case CHEST:
			// The object the world returns for this position is cast to TileChest, so CHEST must
			// be opened at a position holding one, or the cast throws ClassCastException.
			return new ContainerChest(user, (TileChest) world.func_175625_s(pos));
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer user, World world, int x, int y, int z)
	{
		BlockPos pos = new BlockPos(x, y, z);
		EnumGuiID e = EnumGuiID.toEnum(ID);
		if(e != null) switch(e)
		{
		case TERRARIA_INVENTORY:
			return new GuiNewInventory(new ContainerNewInventory(user));
		case GUI_NPC_GUIDE:
			return new GuiGuide();
		case CHEST:
			return new GuiChest(new ContainerChest(user, (TileChest) world.func_175625_s(pos)));
		default:
			break;

		}
		return null;
	}

	public static enum EnumGuiID
	{

		/**
		 * IDs are ordinals, so reordering or inserting constants changes which GUI each integer
		 * opens.
		 */
		TERRARIA_INVENTORY, GUI_NPC_GUIDE, CHEST;

		public void openGui(EntityPlayer player, World world, BlockPos pos)
		{
			this.openGui(player, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}

		public void openGui(EntityPlayer player, World world, int x, int y, int z)
		{
			if(!world.field_72995_K)
				FMLNetworkHandler.openGui(player, TerrariaCraft.instance, this.ordinal(), world, x, y, z);
		}

		public int toInt()
		{
			return this.ordinal();
		}

		/**
		 * An integer outside 0..2 throws ArrayIndexOutOfBoundsException rather than returning
		 * null.
		 */
		public static EnumGuiID toEnum(int integer)
		{
			return values()[integer];
		}
	}
}
