// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.entity.player;

import net.minecraft.nbt.NBTTagCompound;

/**
 * What a player may do in its game mode.
 */
public class PlayerCapabilities
{
	public boolean field_75102_a;
	public boolean field_75100_b;
	public boolean field_75101_c;
	public boolean field_75098_d;
	public boolean field_75099_e = true;

	/**
	 * Writes only the five flags; the game's writer also stores flySpeed and walkSpeed in the
	 * abilities tag, and its reader reads them back, which this stub leaves out.
	 */
	public void func_75091_a(NBTTagCompound tagCompound)
	{
		NBTTagCompound abilities = new NBTTagCompound();
		abilities.func_74757_a("invulnerable", field_75102_a);
		abilities.func_74757_a("flying", field_75100_b);
		abilities.func_74757_a("mayfly", field_75101_c);
		abilities.func_74757_a("instabuild", field_75098_d);
		abilities.func_74757_a("mayBuild", field_75099_e);
		tagCompound.func_74782_a("abilities", abilities);
	}

	public void func_75095_b(NBTTagCompound tagCompound)
	{
		if(tagCompound.func_74764_b("abilities"))
		{
			NBTTagCompound abilities = tagCompound.func_74775_l("abilities");
			this.field_75102_a = abilities.func_74767_n("invulnerable");
			this.field_75100_b = abilities.func_74767_n("flying");
			this.field_75101_c = abilities.func_74767_n("mayfly");
			this.field_75098_d = abilities.func_74767_n("instabuild");
			if(abilities.func_74764_b("mayBuild"))
				this.field_75099_e = abilities.func_74767_n("mayBuild");
		}
	}
}
