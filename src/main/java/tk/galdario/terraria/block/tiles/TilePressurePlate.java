package tk.galdario.terraria.block.tiles;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;

import tk.galdario.terraria.block.mechanical.BlockTerrariaPressurePlate;
import tk.galdario.terraria.common.data.world.wires.WorldWireManager;

/**
 * The tile of a pressure plate. On the server it presses the plate while a player stands on it; a
 * press sends a signal along the wires there. animateDirection and sinceChangedState are the
 * renderer's, plateModel the plate's texture.
 */
public class TilePressurePlate extends TileLinkable
{
	public String plateModel = "";
	public int animateDirection;
	public long sinceChangedState;
	
	@Override
	public void tick()
	{
		super.tick();
		if(field_145850_b == null || field_145850_b.field_72995_K)
			return;
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		if(!(state.func_177230_c() instanceof BlockTerrariaPressurePlate))
			return;
		AxisAlignedBB box = BlockTerrariaPressurePlate.PLATE_AABB.func_186670_a(field_174879_c);
		boolean pressed = !field_145850_b.func_72872_a(EntityPlayer.class, box).isEmpty();
		if(pressed != state.func_177229_b(BlockTerrariaPressurePlate.POWERED))
		{
			field_145850_b.func_180501_a(field_174879_c, state.func_177226_a(BlockTerrariaPressurePlate.POWERED, pressed), 3);
			if(pressed)
				WorldWireManager.activate(field_145850_b, field_174879_c);
		}
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
		super.readNBT(nbt);
		plateModel = nbt.func_74779_i("PlateModel");
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
		super.writeNBT(nbt);
		nbt.func_74778_a("PlateModel", plateModel);
	}
}
