package tk.galdario.terraria.client;

public class ClientProxy
{
}
