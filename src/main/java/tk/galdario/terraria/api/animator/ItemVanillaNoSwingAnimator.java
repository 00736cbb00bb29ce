package tk.galdario.terraria.api.animator;

/**
 * The usual right-hand pose, held still whatever the swing progress.
 */
public class ItemVanillaNoSwingAnimator extends ItemVanillaAnimator
{
	public static final ItemVanillaNoSwingAnimator NO_SWING = new ItemVanillaNoSwingAnimator();
	
	protected ItemVanillaNoSwingAnimator()
	{
		super(false);
	}
}
