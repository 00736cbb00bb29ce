package tk.galdario.terraria.client.assets;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.events.ChooseTerrariaMusicEvent;
import tk.galdario.terraria.api.events.UpdateAlternativeMusicEvent;
import tk.galdario.terraria.api.world.EnumLayer;
import tk.galdario.terraria.biome.api.TerrariaBiome;
import tk.galdario.terraria.biome.api.TerrariaBiomeRegistry;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * Plays the music of the place the player is in, in a Terraria world: the music of the layer and
 * time of day, which the biome may replace and a ChooseTerrariaMusicEvent listener may change.
 * Each time the player comes into another biome or layer an UpdateAlternativeMusicEvent is posted
 * first, on which the biomes with more than one track pick again. The ClientProxy puts this on
 * the event bus.
 */
@SideOnly(Side.CLIENT)
public class MusicEventsTC
{
	public static final ResourceLocation DAY = new ResourceLocation("terraria", "music/day1");
	public static final ResourceLocation NIGHT = new ResourceLocation("terraria", "music/night");
	public static final ResourceLocation RAIN = new ResourceLocation("terraria", "music/rain");
	public static final ResourceLocation UNDERGROUND = new ResourceLocation("terraria", "music/underground1");
	public static final ResourceLocation SPACE = new ResourceLocation("terraria", "music/space");
	public static final ResourceLocation UNDERWORLD = new ResourceLocation("terraria", "music/underworld");
	
	/**
	 * Set once a screen has been drawn; no music starts before the sound system is up.
	 */
	public static boolean soundsInitialized;
	
	/**
	 * The music chosen last, or null for none.
	 */
	public static ResourceLocation currentMusic;
	private static ISound playing;
	private static String lastArea;
	
	/**
	 * The music of a layer before the biome has its say.
	 */
	public static ResourceLocation getDefaultMusic(EnumLayer layer, boolean daytime, boolean rain)
	{
		switch(layer)
		{
		case SPACE:
			return SPACE;
		case UNDERGROUND:
		case CAVERNS:
			return UNDERGROUND;
		case UNDERWORLD:
			return UNDERWORLD;
		default:
			return rain ? RAIN : daytime ? DAY : NIGHT;
		}
	}
	
	public static ResourceLocation chooseMusic(EntityPlayer player, PlayerDataTC pd)
	{
		EnumLayer layer = pd.playerWorldLayer != null ? pd.playerWorldLayer : EnumLayer.SURFACE;
		boolean daytime = TerrariaCraft.isDaytime(player.field_70170_p);
		boolean rain = player.field_70170_p.func_175727_C(player.func_180425_c());
		ResourceLocation music = getDefaultMusic(layer, daytime, rain);
		if(pd.biome != null)
			music = pd.biome.getMusic().handleMusic(music, layer, daytime, rain, player);
		ChooseTerrariaMusicEvent evt = new ChooseTerrariaMusicEvent(music);
		MinecraftForge.EVENT_BUS.post(evt);
		return evt.getNewMusic();
	}
	
	@SubscribeEvent
	public static void clientTick(TickEvent.ClientTickEvent e)
	{
		if(e.phase != TickEvent.Phase.END)
			return;
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer player = mc.field_71439_g;
		PlayerDataTC pd = player != null ? PlayerDataTC.getClientPlayerData() : null;
		if(!soundsInitialized || player == null || player.field_70170_p == null || pd == null || !pd.isTerrariaWorld)
		{
			lastArea = null;
			play(null);
			return;
		}
		
		String area = (pd.biome != null ? pd.biome.name : null) + "|" + pd.playerWorldLayer;
		if(!area.equals(lastArea))
		{
			lastArea = area;
			MinecraftForge.EVENT_BUS.post(new UpdateAlternativeMusicEvent());
		}
		
		play(chooseMusic(player, pd));
	}
	
	/**
	 * Switches to the given music, looping it; null stops the music.
	 */
	private static void play(ResourceLocation music)
	{
		if(Objects.equals(music, currentMusic))
			return;
		if(playing != null)
			Minecraft.func_71410_x().func_147118_V().func_147683_b(playing);
		playing = null;
		currentMusic = music;
		if(music != null)
		{
			SoundCategory category = TerrariaCraft.TERRARIA_MUSIC != null ? TerrariaCraft.TERRARIA_MUSIC : SoundCategory.MUSIC;
			playing = new PositionedSoundRecord(music, category, 1F, 1F, true, 0, ISound.AttenuationType.NONE, 0F, 0F, 0F);
			Minecraft.func_71410_x().func_147118_V().func_147682_a(playing);
		}
	}
	
	@SubscribeEvent
	public static void updateAlternativeMusic(UpdateAlternativeMusicEvent e)
	{
		for(TerrariaBiome biome : TerrariaBiomeRegistry.getBiomes())
			biome.updateAltMusic();
	}
	
	/**
	 * The game's own music stays silent while the mod's plays.
	 */
	@SubscribeEvent
	public static void playSound(PlaySoundEvent e)
	{
		if(playing != null && e.getSound() != null && e.getSound() != playing && e.getSound().func_184365_d() == SoundCategory.MUSIC)
			e.setResultSound(null);
	}
}
