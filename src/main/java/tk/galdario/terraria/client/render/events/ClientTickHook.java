/*
 * Reacts to client ticks and to sounds about to play. At the end of each client tick it hands the
 * current client player to the shared client PlayerDataTC and runs its tick, or calls
 * DataLoaderTC.serverStopped() while there is no player. For each sound it compares the sound's
 * location against fixed SoundEvents entries, then either clears the result so nothing plays or
 * swaps in this mod's PLAYER_HIT or PLAYER_DEATH sound.
 */
package tk.galdario.terraria.client.render.events;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.common.data.DataLoaderTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.SoundsTC;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(Side.CLIENT)
public class ClientTickHook
{
	/**
	 * Client tick event. Called every client tick.
	 *
	 * @param e
	 *            Event.
	 */
	@SubscribeEvent
	public static void clientTickEvent(TickEvent.ClientTickEvent e)
	{
		// Client ticks fire in both phases, so returning on START limits the work to once per
		// tick, in the END phase.
		if(e.phase == TickEvent.Phase.START)
			return;
		EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
		// While no client player exists, this branch runs again on every tick.
		if(player != null)
		{
			PlayerDataTC cld = PlayerDataTC.getClientPlayerData();
			// The player reference is refreshed before clientTick so the tick always works on the
			// current player object.
			cld.player = player;
			cld.clientTick();
		} else
			DataLoaderTC.serverStopped();
	}

	@SubscribeEvent
	public static void playSound(PlaySoundEvent e)
	{
		if(e.getSound() != null)
		{
			// The location is read once, and each check below compares it with Objects.equals.
			ResourceLocation loc = e.getSound().func_147650_b();

			if(Objects.equals(loc, SoundEvents.field_187638_cR.field_187506_b))
				e.setResultSound(null);

			ISound hitSound;
			// The replacement copies the original sound's other constructor arguments from its
			// getters but fixes the two float arguments at 1F. Sounds that are not a
			// PositionedSoundRecord are left unchanged.
			if((Objects.equals(loc, SoundEvents.field_187800_eb.field_187506_b) || Objects.equals(loc, SoundEvents.field_193806_fH.field_187506_b)) && (hitSound = e.getSound()) instanceof PositionedSoundRecord)
				e.setResultSound(new PositionedSoundRecord(SoundsTC.PLAYER_HIT.name, hitSound.func_184365_d(), 1F, 1F, hitSound.func_147657_c(), hitSound.func_147652_d(), hitSound.func_147656_j(), hitSound.func_147649_g(), hitSound.func_147654_h(), hitSound.func_147651_i()));

			ISound deathSound;
			if(Objects.equals(loc, SoundEvents.field_187798_ea.field_187506_b) && (deathSound = e.getSound()) instanceof PositionedSoundRecord)
				e.setResultSound(new PositionedSoundRecord(SoundsTC.PLAYER_DEATH.name, deathSound.func_184365_d(), 1F, 1F, deathSound.func_147657_c(), deathSound.func_147652_d(), deathSound.func_147656_j(), deathSound.func_147649_g(), deathSound.func_147654_h(), deathSound.func_147651_i()));

			if(Objects.equals(loc, SoundEvents.field_187812_eh.field_187506_b))
				e.setResultSound(null);

			if(Objects.equals(loc, SoundEvents.field_187718_dS.field_187506_b))
				e.setResultSound(null);

			if(Objects.equals(loc, SoundEvents.field_187724_dU.field_187506_b))
				e.setResultSound(null);
		}
	}
}
