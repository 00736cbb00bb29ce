package tk.galdario.terraria.entity.projectile;

public class EntitySpaceGunLaser
{
}
