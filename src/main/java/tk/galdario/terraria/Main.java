package tk.galdario.terraria;

public class Main
{
}
