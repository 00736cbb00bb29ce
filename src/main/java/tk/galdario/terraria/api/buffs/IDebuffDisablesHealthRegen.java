package tk.galdario.terraria.api.buffs;

/**
 * A debuff that stops passive health regeneration while it is active.
 */
public interface IDebuffDisablesHealthRegen extends IBuff
{
}
