// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * A named key: holds its key code and whether it is held, and counts presses not yet taken.
 * There is no keyboard; whoever drives the client sets the state with func_74510_a.
 */
public class KeyBinding
{
	private static final List<KeyBinding> KEYBIND_ARRAY = new ArrayList<>();
	private final String keyDescription;
	private final String keyCategory;
	private int keyCode;
	private boolean pressed;
	private int pressTime;
	
	public KeyBinding(String description, int keyCode, String category)
	{
		this.keyDescription = description;
		this.keyCode = keyCode;
		this.keyCategory = category;
		KEYBIND_ARRAY.add(this);
	}
	
	public static void func_74510_a(int keyCode, boolean pressed)
	{
		for(KeyBinding binding : KEYBIND_ARRAY)
			if(binding.keyCode == keyCode && keyCode != 0)
			{
				if(pressed && !binding.pressed)
					++binding.pressTime;
				binding.pressed = pressed;
			}
	}
	
	public boolean func_151470_d()
	{
		return pressed;
	}
	
	public int func_151463_i()
	{
		return keyCode;
	}
}
