package tk.galdario.terraria.init;

public class EntitiesTC
{
}
