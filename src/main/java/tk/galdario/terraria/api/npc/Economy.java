package tk.galdario.terraria.api.npc;

public class Economy
{
}
