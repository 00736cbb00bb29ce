package tk.galdario.terraria.api.events.calc;

public class CalculateManaEvent
{
}
