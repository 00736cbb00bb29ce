package tk.galdario.terraria.common.config;

public class RemoteConfigs
{
}
