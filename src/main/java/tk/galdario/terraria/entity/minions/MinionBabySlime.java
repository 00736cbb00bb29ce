package tk.galdario.terraria.entity.minions;

public class MinionBabySlime
{
}
