/*
 * Tracks the pressed state of named keys for one player and runs each key's action when that state
 * changes. setState looks the id up in the static KeyButtonTC registry, stores the new state, and
 * calls the button's action only on a transition, passing true for a press and false for a
 * release. Each KeyButtonTC registers itself in its constructor, so every static button below,
 * including the ten hotbar keys, is in the registry once the class has loaded. Creating a second
 * button with an existing id throws.
 */
package tk.galdario.terraria.common.data.player;

import com.galdario.hammercore.utils.base.Cast;

import it.unimi.dsi.fastutil.objects.Object2BooleanArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.entity.RayHelper;
import tk.galdario.terraria.api.events.PlayerJumpInMidairEvent;
import tk.galdario.terraria.api.items.ILeftClickableItem;
import tk.galdario.terraria.api.items.IMeleeWeapon;
import tk.galdario.terraria.api.items.IPotionItem;
import tk.galdario.terraria.client.KeyBindRegistry;
import tk.galdario.terraria.init.BuffsTC;

public class KeyMapTC
{
	public final PlayerDataTC data;
	final Object2BooleanArrayMap<ResourceLocation> states = new Object2BooleanArrayMap<>();
	
	public KeyMapTC(PlayerDataTC data)
	{
		this.data = data;
		// With a default of false, a key that was never set reads as released, and put returns
		// false the first time. So a first setState(true) fires the action and a first
		// setState(false) does not.
		states.defaultReturnValue(false);
	}
	
	public void setState(ResourceLocation id, boolean state)
	{
		KeyButtonTC kb = KeyButtonTC.value(id);
		// Ids with no registered button are dropped before anything is stored.
		if(kb == null)
			return;
		
		boolean prev = states.put(id, state);
		
		// Repeating the same state does nothing. For example, two presses in a row run the action
		// once, and it runs again only after a release.
		if(prev != state)
			kb.action().accept(data, state);
	}
	
	public boolean isPressed(KeyButtonTC btn)
	{
		return states.getBoolean(btn.id);
	}
	
	public static class KeyButtonTC
	{
		private static final List<KeyButtonTC> values = new ArrayList<>();
		private static final Map<ResourceLocation, KeyButtonTC> registry = new HashMap<>();
		
		public static final KeyButtonTC JUMP = new KeyButtonTC(new ResourceLocation("terraria", "jump"), (data, state) ->
		{
			if(state)
			{
				PlayerJumpInMidairEvent.tryJump(data.player);
			}
		});
		
		public static final KeyButtonTC PICK_BLOCK = new KeyButtonTC(new ResourceLocation("terraria", "pick_block"), (data, state) ->
		{
			// Works only while the CREATIVE buff is active, and only on the press. It takes the
			// block or entity the player is looking at as the stack to pick.
			if(state && data.activeBuffs().isBuffActive(BuffsTC.CREATIVE))
			{
				ItemStack pick = ItemStack.field_190927_a;
				RayTraceResult res = RayHelper.pointRayTrace(data.player);
				// If the ray trace misses, or hits something that is neither a block nor an
				// entity, pick stays empty and the rest is skipped.
				if(res != null)
					if(res.field_72313_a == RayTraceResult.Type.BLOCK)
					{
						IBlockState bs = data.player.field_70170_p.func_180495_p(res.func_178782_a());
						pick = bs.func_177230_c().getPickBlock(bs, res, data.player.field_70170_p, res.func_178782_a(), data.player);
					} else if(res.field_72313_a == RayTraceResult.Type.ENTITY)
						pick = res.field_72308_g.getPickedResult(res);
				if(!pick.func_190926_b())
				{
					// An equal stack already in the inventory is selected or swapped into the selected slot
					for(int i1 = 0; i1 < data.playerInventory.func_70302_i_(); ++i1)
					{
						ItemStack sel = data.playerInventory.func_70301_a(i1);
						if(!sel.func_190926_b() && sel.func_77969_a(pick) && ItemStack.func_77970_a(sel, pick))
						{
							// Slots 0 to 9 are the hotbar. A match there only changes the
							// selection; a match further back is swapped into the selected slot.
							if(i1 < 10)
							{
								data.selectedSlot = i1;
								data.isDirty = true;
								return;
							}
							data.playerInventory.swap(i1, data.selectedSlot);
							data.isDirty = true;
							return;
						}
					}
					// If no matching stack exists, the pick goes straight into the selected slot
					// when that slot is empty.
					ItemStack sel = data.getSelectedItem();
					if(sel.func_190926_b())
					{
						data.playerInventory.func_70299_a(data.selectedSlot, pick);
						data.isDirty = true;
					} else
					{
						// Otherwise the first empty hotbar slot becomes the selected slot and
						// receives the pick.
						for(int i1 = 0; i1 < 10; ++i1)
						{
							sel = data.playerInventory.func_70301_a(i1);
							if(sel.func_190926_b())
							{
								data.selectedSlot = i1;
								data.playerInventory.func_70299_a(data.selectedSlot, pick);
								data.isDirty = true;
								return;
							}
						}
						// With the hotbar full, the selected item moves to the first empty slot
						// from 10 upward and the pick takes its place. If no slot is empty, the
						// inventory is left unchanged.
						ItemStack toOff = data.getSelectedItem();
						for(int i1 = 10; i1 < data.playerInventory.func_70302_i_(); ++i1)
						{
							sel = data.playerInventory.func_70301_a(i1);
							if(sel.func_190926_b())
							{
								data.playerInventory.func_70299_a(i1, toOff);
								data.playerInventory.func_70299_a(data.selectedSlot, pick);
								data.isDirty = true;
								return;
							}
						}
					}
				}
			}
		});
		
		public static final KeyButtonTC ATTACK = new KeyButtonTC(new ResourceLocation("terraria", "attack"), (data, state) ->
		{
			// Runs only on a press, only when the player is an EntityPlayerMP, and only when the
			// hand holds an item and the cooldown has run out.
			if(state)
				Cast.optionally(data.player, EntityPlayerMP.class).ifPresent(src ->
				{
					ItemStack hand = src.func_184614_ca();
					if(!hand.func_190926_b() && data.cooldown().cooldown <= 0)
					{
						ILeftClickableItem ilc = ILeftClickableItem.get(hand);
						if(ilc != null)
						{
							ilc.onLeftClick(src, hand);
							// The cooldown is read after onLeftClick, so it includes any cooldown
							// the click set. For example, a cooldown of 3 gives round(3 / 6 * 100)
							// = 50.
							data.startCustomSwing(Math.round(data.cooldown().cooldown / 6F * 100));
						}
						
						// An item that is both left-clickable and a melee weapon runs both paths
						// on one press.
						IMeleeWeapon weapon = IMeleeWeapon.get(hand);
						if(weapon != null)
							data.doAttack(hand, weapon);
					}
				});
		});
		
		/**
		 * Has no action, but its state is still stored, so isPressed can report it.
		 */
		public static final KeyButtonTC MOVE_FORWARD = new KeyButtonTC(new ResourceLocation("terraria", "moveforward"), (data, state) ->
		{
		});
		
		/**
		 * These three run on the press only, so one press drinks one potion of each kind.
		 */
		public static final KeyButtonTC ACTIVATE_HEALING = new KeyButtonTC(new ResourceLocation("terraria", "act.heal"), (data, state) -> { if(state) data.activeBuffs().activate(IPotionItem.EnumPotionType.HEALING); });
		public static final KeyButtonTC ACTIVATE_MANA = new KeyButtonTC(new ResourceLocation("terraria", "act.mana"), (data, state) -> { if(state) data.activeBuffs().activate(IPotionItem.EnumPotionType.MANA); });
		public static final KeyButtonTC ACTIVATE_BUFFS = new KeyButtonTC(new ResourceLocation("terraria", "act.buffs"), (data, state) -> { if(state) data.activeBuffs().activate(IPotionItem.EnumPotionType.BUFF); });
		
		/**
		 * Toggles once per press; the release is ignored.
		 */
		public static final KeyButtonTC TOGGLE_GRAVITY = new KeyButtonTC(new ResourceLocation("terraria", "act.togglegrav"), (data, state) ->
		{
			if(state)
				data.toggleGravity();
		});
		
		public static final KeyButtonTC[] HOTBAR_KEYS = new KeyButtonTC[10];
		
		static
		{
			for(int i = 0; i < 10; ++i)
			{
				// j holds a copy of i because the lambda can capture only an effectively final
				// variable. key.3, for example, selects slot 3.
				int j = i;
				HOTBAR_KEYS[i] = new KeyButtonTC(new ResourceLocation("terraria", "key." + i), (data, state) ->
				{
					// Slot changes are ignored while the cooldown is above zero.
					if(state && data.cooldown().cooldown <= 0)
						data.selectedSlot = j;
				});
			}
		}
		
		private final BiConsumer<PlayerDataTC, Boolean> action;
		private final ResourceLocation id;
		
		public KeyButtonTC(ResourceLocation id, BiConsumer<PlayerDataTC, Boolean> action)
		{
			// The check comes before both inserts, so the list and the map always hold the same
			// buttons.
			if(registry.containsKey(id))
				throw new RuntimeException("Attempted to register duplicate key with same id: " + id + ", registered: " + registry.get(id));
			
			values.add(this);
			registry.put(id, this);
			this.action = action;
			this.id = id;
		}
		
		public BiConsumer<PlayerDataTC, Boolean> action()
		{
			return action;
		}
		
		public ResourceLocation id()
		{
			return id;
		}
		
		/**
		 * Client-only link from this button to the KeyBinding that drives it, stored in
		 * KeyBindRegistry.BUTTON_TRACKER.
		 */
		@SideOnly(Side.CLIENT)
		public void bind(KeyBinding key)
		{
			KeyBindRegistry.BUTTON_TRACKER.put(this, key);
		}
		
		public static List<KeyButtonTC> values()
		{
			// A read-only view, so callers can't add or remove buttons except through the
			// constructor.
			return Collections.unmodifiableList(values);
		}
		
		public static KeyButtonTC value(ResourceLocation id)
		{
			return registry.get(id);
		}
	}
}
