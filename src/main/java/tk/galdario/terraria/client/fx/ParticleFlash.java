package tk.galdario.terraria.client.fx;

public class ParticleFlash
{
}
