package tk.galdario.terraria.common.events;

public class StarEvents
{
}
