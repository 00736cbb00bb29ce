package tk.galdario.terraria.api.achievements;

/**
 * An achievement: its id, the translation keys of its name and description, and the icons shown
 * once it is completed and before.
 */
public class Achievement
{
	public final String id;
	protected final String unlocName, unlocDesc;
	protected final Icon iconComp, icon;
	
	public Achievement(String id, String unlocName, String unlocDesc, Icon iconComp, Icon icon)
	{
		this.id = id;
		this.unlocName = unlocName;
		this.unlocDesc = unlocDesc;
		this.iconComp = iconComp;
		this.icon = icon;
	}
	
	/**
	 * The id that player data stores for a completed achievement.
	 */
	public static String toId(Achievement achievement)
	{
		return achievement.id;
	}
	
	public String getUnlocName()
	{
		return unlocName;
	}
	
	/**
	 * The icon of the completed achievement.
	 */
	public Icon getIconComp()
	{
		return iconComp;
	}
}
