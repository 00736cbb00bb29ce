/*
 * Animates one door half between shut and open. Each tick moves openProgress one step towards what
 * isOpen asks for, and the renderer reads getOpenProgress to blend the last two ticks. isOpen and
 * mirrored are handed this tile as their change handler, and are saved together with the progress.
 */
package tk.galdario.terraria.block.tiles.furniture;

import com.galdario.hammercore.net.props.IPropertyChangeHandler;
import com.galdario.hammercore.net.props.NetPropertyAbstract;

import net.minecraft.nbt.NBTTagCompound;

import tk.galdario.terraria.block.tiles.TileLinkable;

/**
 * The tile of a door half. The door swings towards isOpen: openProgress runs from 0 (shut) to 1
 * (open) in SWING_TICKS ticks and rests exactly on 0 or 1.
 */
public class TileDoor extends TileLinkable
{
	public static final int SWING_TICKS = 5;
	
	public final BoolProperty isOpen = new BoolProperty(this, false);
	/**
	 * A mirrored door swings to the other side.
	 */
	public final BoolProperty mirrored = new BoolProperty(this, false);
	public float openProgress;
	public float prevOpenProgress;
	
	@Override
	public void tick()
	{
		super.tick();
		// The value is kept before the step so that getOpenProgress can interpolate from the last
		// tick.
		prevOpenProgress = openProgress;
		// With SWING_TICKS at 5, each tick adds or takes 0.2: an opening door reads 0.2, 0.4 and
		// so on, and the clamps stop it at the ends.
		if(isOpen.get())
			openProgress = Math.min(1F, openProgress + 1F / SWING_TICKS);
		else
			openProgress = Math.max(0F, openProgress - 1F / SWING_TICKS);
	}
	
	public float getOpenProgress(float partialTicks)
	{
		// partialTicks from 0 to 1 picks a point between the two ticks; with prev 0.2, now 0.4 and
		// partial 0.5, it gives 0.3.
		return prevOpenProgress + (openProgress - prevOpenProgress) * partialTicks;
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
		super.readNBT(nbt);
		isOpen.readFromNBT(nbt.func_74775_l("Open"));
		mirrored.readFromNBT(nbt.func_74775_l("Mirrored"));
		// Both fields take the saved value, so a loaded door does not animate from 0.
		openProgress = prevOpenProgress = nbt.func_74760_g("OpenProgress");
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
		super.writeNBT(nbt);
		// Each property goes in its own sub-compound, which readNBT opens by the same keys.
		nbt.func_74782_a("Open", isOpen.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("Mirrored", mirrored.writeToNBT(new NBTTagCompound()));
		nbt.func_74776_a("OpenProgress", openProgress);
	}
	
	public static class BoolProperty extends NetPropertyAbstract<Boolean>
	{
		public BoolProperty(IPropertyChangeHandler handler, Boolean initialValue)
		{
			super(handler, initialValue);
		}
		
		@Override
		public NBTTagCompound writeToNBT(NBTTagCompound nbt)
		{
			nbt.func_74757_a("Val", get());
			return nbt;
		}
		
		@Override
		public void readFromNBT(NBTTagCompound nbt)
		{
			set(nbt.func_74767_n("Val"));
		}
	}
}
