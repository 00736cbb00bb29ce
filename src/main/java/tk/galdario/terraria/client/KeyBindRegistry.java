package tk.galdario.terraria.client;

import com.galdario.hammercore.net.HCNet;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

import tk.galdario.terraria.common.data.player.KeyMapTC.KeyButtonTC;
import tk.galdario.terraria.net.key.PacketKeyState;

/**
 * The key of every KeyButtonTC. Jumping, attacking, picking a block, walking forward and the
 * hotbar use the game's own keys; the others get keys of the mod. Whenever a key goes down or up
 * the server is told with a PacketKeyState; while a screen is open every key counts as up.
 */
@SideOnly(Side.CLIENT)
public class KeyBindRegistry
{
	public static final String CATEGORY = "key.categories.terraria";
	
	public static final Map<KeyButtonTC, KeyBinding> BUTTON_TRACKER = new LinkedHashMap<>();
	private static final Map<KeyButtonTC, Boolean> STATES = new LinkedHashMap<>();
	
	public static void init()
	{
		GameSettings settings = Minecraft.func_71410_x().field_71474_y;
		KeyButtonTC.JUMP.bind(settings.field_74314_A);
		KeyButtonTC.ATTACK.bind(settings.field_74312_F);
		KeyButtonTC.PICK_BLOCK.bind(settings.field_74322_I);
		KeyButtonTC.MOVE_FORWARD.bind(settings.field_74351_w);
		KeyButtonTC.ACTIVATE_HEALING.bind(register(new KeyBinding("key.terraria.act.heal", Keyboard.KEY_H, CATEGORY)));
		KeyButtonTC.ACTIVATE_MANA.bind(register(new KeyBinding("key.terraria.act.mana", Keyboard.KEY_J, CATEGORY)));
		KeyButtonTC.ACTIVATE_BUFFS.bind(register(new KeyBinding("key.terraria.act.buffs", Keyboard.KEY_B, CATEGORY)));
		KeyButtonTC.TOGGLE_GRAVITY.bind(register(new KeyBinding("key.terraria.act.togglegrav", Keyboard.KEY_G, CATEGORY)));
		// The game has nine hotbar keys, 1 to 9; the tenth slot gets 0.
		for(int i = 0; i < KeyButtonTC.HOTBAR_KEYS.length; ++i)
			KeyButtonTC.HOTBAR_KEYS[i].bind(i < settings.field_151456_ac.length ? settings.field_151456_ac[i] : register(new KeyBinding("key.terraria.hotbar." + (i + 1), Keyboard.KEY_0, CATEGORY)));
	}
	
	private static KeyBinding register(KeyBinding key)
	{
		ClientRegistry.registerKeyBinding(key);
		return key;
	}
	
	@SubscribeEvent
	public static void clientTick(TickEvent.ClientTickEvent e)
	{
		if(e.phase != TickEvent.Phase.END)
			return;
		Minecraft mc = Minecraft.func_71410_x();
		if(mc.field_71439_g == null)
		{
			STATES.clear();
			return;
		}
		for(Map.Entry<KeyButtonTC, KeyBinding> entry : BUTTON_TRACKER.entrySet())
		{
			boolean down = mc.field_71462_r == null && entry.getValue().func_151470_d();
			Boolean was = STATES.put(entry.getKey(), down);
			if(was == null ? down : was != down)
				HCNet.INSTANCE.sendToServer(new PacketKeyState(entry.getKey().id(), down));
		}
	}
}
