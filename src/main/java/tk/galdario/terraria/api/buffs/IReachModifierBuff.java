package tk.galdario.terraria.api.buffs;

public interface IReachModifierBuff
{
}
