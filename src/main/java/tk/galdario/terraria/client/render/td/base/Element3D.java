package tk.galdario.terraria.client.render.td.base;

public class Element3D
{
}
