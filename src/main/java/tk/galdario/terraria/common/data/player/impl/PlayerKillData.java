package tk.galdario.terraria.common.data.player.impl;

public class PlayerKillData
{
}
