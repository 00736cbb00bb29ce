/*
 * Holds the mod's ID, name and version strings, and on the client binds textures under the mod ID.
 */
package tk.galdario.terraria;

import com.galdario.hammercore.client.utils.UtilsFX;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class InfoTC
{
	public final static String MOD_ID = "terraria";
	public final static String MOD_NAME = "Terraria Craft";
	public final static String MOD_VERSION = "12.2.15";
	/**
	 * This is "dev" only if getVersion contains "VERSION"; since getVersion returns MOD_VERSION,
	 * it is "12.2.15", not the getAssetBranch value.
	 */
	public final static String ASSET_BRANCH = getVersion().contains("VERSION") ? "dev" : MOD_VERSION;

	public static String getVersion()
	{
	    /* Place custom version here */
		String version = MOD_VERSION;
		
		return version;
	}

	public static String getAssetBranch()
	{
		/* Place asset branch here */
		String branch = "12.2.6";

		return branch;
	}

	@SideOnly(Side.CLIENT)
	public static void bindTexture(String location)
	{
		UtilsFX.bindTexture(MOD_ID, location);
	}
}
