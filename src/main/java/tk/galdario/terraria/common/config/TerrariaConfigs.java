package tk.galdario.terraria.common.config;

public class TerrariaConfigs
{
}
