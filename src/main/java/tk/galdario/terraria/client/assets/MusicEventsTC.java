package tk.galdario.terraria.client.assets;

public class MusicEventsTC
{
}
