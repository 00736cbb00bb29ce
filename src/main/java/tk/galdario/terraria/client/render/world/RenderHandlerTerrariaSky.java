package tk.galdario.terraria.client.render.world;

public class RenderHandlerTerrariaSky
{
}
