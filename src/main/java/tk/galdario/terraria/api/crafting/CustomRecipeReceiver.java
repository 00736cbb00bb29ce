package tk.galdario.terraria.api.crafting;

public class CustomRecipeReceiver
{
}
