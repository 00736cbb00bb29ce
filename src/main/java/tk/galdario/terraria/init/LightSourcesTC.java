package tk.galdario.terraria.init;

/**
 * Gives light to the blocks that shine: the glowing ores get their luminance, and the plain light
 * blocks their vanilla light value.
 */
public class LightSourcesTC
{
	public static void init()
	{
		BlocksTC.HELLSTONE_ORE.setLuminance(10);
		BlocksTC.METEORITE_ORE.setLuminance(6);
		
		BlocksTC.TORCH.func_149715_a(1F);
		BlocksTC.ICE_TORCH.func_149715_a(1F);
		BlocksTC.FALLEN_STAR.func_149715_a(.6F);
		BlocksTC.LIFE_CRYSTAL.func_149715_a(.4F);
		BlocksTC.CRYSTAL_SHARD.func_149715_a(.5F);
		BlocksTC.GLOWING_MUSHROOM.func_149715_a(.4F);
		BlocksTC.JUNGLE_SPORES.func_149715_a(.3F);
		BlocksTC.HELLFORGE.func_149715_a(.8F);
	}
}
