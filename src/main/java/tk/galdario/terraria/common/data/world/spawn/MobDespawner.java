package tk.galdario.terraria.common.data.world.spawn;

public class MobDespawner
{
}
