/*
 * Tracks, through one shared static field, whether items are being rendered in the GUI or
 * elsewhere.
 */
package tk.galdario.terraria.api.enums;

public enum EnumItemRenderPerspective
{
	GUI, OTHER;

	public static EnumItemRenderPerspective perp = OTHER;

	public boolean isActive()
	{
		return perp == this;
	}
}
