// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.settings;

import net.minecraft.util.EnumHandSide;

/**
 * The client's options with the game's default keys; field_74324_K lists every key binding,
 * including those that mods register.
 */
public class GameSettings
{
	public boolean field_74336_f = true;
	public int field_74320_O;
	public float field_74334_X = 70.0F;
	public int field_151451_c = 12;
	public int field_74335_Z;
	public EnumHandSide field_186715_A = EnumHandSide.RIGHT;
	public KeyBinding field_74351_w = new KeyBinding("key.forward", 17, "key.categories.movement");
	public KeyBinding field_74314_A = new KeyBinding("key.jump", 57, "key.categories.movement");
	public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
	public KeyBinding field_74322_I = new KeyBinding("key.pickItem", -98, "key.categories.gameplay");
	public KeyBinding[] field_151456_ac = new KeyBinding[9];
	public KeyBinding[] field_74324_K;
	
	public GameSettings()
	{
		for(int i = 0; i < field_151456_ac.length; ++i)
			field_151456_ac[i] = new KeyBinding("key.hotbar." + (i + 1), i + 2, "key.categories.inventory");
		field_74324_K = new KeyBinding[4 + field_151456_ac.length];
		field_74324_K[0] = field_74312_F;
		field_74324_K[1] = field_74322_I;
		field_74324_K[2] = field_74351_w;
		field_74324_K[3] = field_74314_A;
		System.arraycopy(field_151456_ac, 0, field_74324_K, 4, field_151456_ac.length);
	}
}
