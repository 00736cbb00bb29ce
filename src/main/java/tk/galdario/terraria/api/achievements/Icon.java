package tk.galdario.terraria.api.achievements;

public class Icon
{
}
