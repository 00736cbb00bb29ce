/*
 * Checks the music the mod picks on the client, read from MusicEventsTC.currentMusic after a
 * client tick: the forest's surface track by day, the night track, a track set by a
 * ChooseTerrariaMusicEvent listener, none before the sounds are set up or outside a Terraria
 * world, and that the game's own music is muted. Tests that change the world time are reset to day
 * by the @After method.
 */
package tk.galdario.terraria.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.server.ServerLauncher;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import tk.galdario.terraria.api.events.ChooseTerrariaMusicEvent;
import tk.galdario.terraria.api.world.EnumLayer;
import tk.galdario.terraria.client.assets.MusicEventsTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BiomesTC;

public class MusicTest
{
	@BeforeClass
	public static void joinTheForest()
	{
		ClientHost.join();
		// The server finds the player's biome and layer each second and tells the client.
		ClientHost.serverTick(21);
	}
	
	@After
	public void byDay()
	{
		// Time 6000 is the day time every test starts from; the night test sets 18000.
		Minecraft.func_71410_x().field_71441_e.func_72877_b(6000);
	}
	
	private static ResourceLocation musicAfterATick()
	{
		ClientHost.clientTick();
		// The tick that ticks the client also ticks the server once.
		return MusicEventsTC.currentMusic;
	}
	
	@Test
	public void theTitleScreenDrawnAtTheStartBringsUpTheSoundsForTheMusic()
	{
		// With the sounds marked not set up, a tick picks no music; drawing the title screen sets
		// them up again.
		MusicEventsTC.soundsInitialized = false;
		assertNull(musicAfterATick());
		ServerLauncher.showTitleScreen();
		Minecraft.func_71410_x().func_147108_a(null);
		byDay();
		// Coming back from no music, the forest picks its day track again.
		ResourceLocation music = musicAfterATick();
		assertEquals(BiomesTC.FOREST.getMusic().musicOverrides.get(EnumLayer.SURFACE), music);
	}
	
	@Test
	public void theForestByDayPlaysItsSurfaceMusic()
	{
		// The biome and layer the server sent after the ticks in joinTheForest.
		assertSame(BiomesTC.FOREST, PlayerDataTC.getClientPlayerData().biome);
		assertEquals(EnumLayer.SURFACE, PlayerDataTC.getClientPlayerData().playerWorldLayer);
		ResourceLocation music = musicAfterATick();
		assertNotNull(music);
		assertEquals(BiomesTC.FOREST.getMusic().musicOverrides.get(EnumLayer.SURFACE), music);
	}
	
	@Test
	public void theForestAtNightPlaysTheNightMusic()
	{
		Minecraft.func_71410_x().field_71441_e.func_72877_b(18000);
		// At time 18000 the night track wins over the forest's own.
		assertEquals(MusicEventsTC.NIGHT, musicAfterATick());
	}
	
	/**
	 * The music a listener of ChooseTerrariaMusicEvent puts in place, while it is set.
	 */
	private static ResourceLocation chosen;
	
	@SubscribeEvent
	public static void choose(ChooseTerrariaMusicEvent e)
	{
		// Overrides the choice only while chosen is set.
		if(chosen != null)
			e.setNewMusic(chosen);
	}
	
	@Test
	public void aListenerMayChangeTheMusic()
	{
		// The class stays registered after the test; chosen goes back to null in finally so later
		// ticks keep their own choice.
		MinecraftForge.EVENT_BUS.register(MusicTest.class);
		chosen = new ResourceLocation("terraria", "music/boss1");
		try
		{
			assertEquals(chosen, musicAfterATick());
		} finally
		{
			chosen = null;
		}
	}
	
	@Test
	public void theGamesMusicIsSilentWhileTheModsPlays()
	{
		// A tick first so the mod's music is playing when the game's music event is posted.
		musicAfterATick();
		PlaySoundEvent event = new PlaySoundEvent(new PositionedSoundRecord(new ResourceLocation("music.game"), SoundCategory.MUSIC, 1F, 1F, false, 0, ISound.AttenuationType.NONE, 0F, 0F, 0F));
		MinecraftForge.EVENT_BUS.post(event);
		// A null result sound means the game's track does not play.
		assertNull(event.getResultSound());
	}
	
	@Test
	public void noMusicPlaysOutsideATerrariaWorld()
	{
		PlayerDataTC data = PlayerDataTC.getClientPlayerData();
		musicAfterATick();
		// Restored in finally, since this client data is shared by the other tests.
		data.isTerrariaWorld = false;
		try
		{
			assertNull(musicAfterATick());
		} finally
		{
			data.isTerrariaWorld = true;
		}
	}
}
