package tk.galdario.terraria.api.items.weaponry;

public interface IAoEMeleeWeapon
{
}
