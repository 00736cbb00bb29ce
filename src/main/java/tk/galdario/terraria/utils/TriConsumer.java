package tk.galdario.terraria.utils;

public class TriConsumer<T, U, V>
{
}
