package tk.galdario.terraria.api.explosion;

public class ExplosionAPI
{
}
