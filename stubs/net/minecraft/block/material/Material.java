// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_151579_a = new Material(new MapColor(0x000000)).replaceable();
	public static final Material field_151577_b = new Material(new MapColor(0x7FB238));
	public static final Material field_151578_c = new Material(new MapColor(0x976D4D));
	public static final Material field_151575_d = new Material(new MapColor(0x8F7748));
	public static final Material field_151576_e = new Material(new MapColor(0x707070)).requiresTool();
	public static final Material field_151573_f = new Material(new MapColor(0xA7A7A7)).requiresTool();
	public static final Material field_151586_h = new Material(new MapColor(0x4040FF)).replaceable();
	public static final Material field_151587_i = new Material(new MapColor(0xFF0000)).replaceable();
	public static final Material field_151585_k = new Material(new MapColor(0x007C00));
	public static final Material field_151595_p = new Material(new MapColor(0xF7E9A3));
	public static final Material field_151592_s = new Material(new MapColor(0x000000));
	public static final Material field_151588_w = new Material(new MapColor(0xA0A0FF));
	public static final Material field_151597_y = new Material(new MapColor(0xFFFFFF)).replaceable().requiresTool();
	
	/**
	 * Vanilla materials also hold solidity, light blocking, liquid, flammability and push
	 * behaviour; this stub keeps only whether a material is replaceable and whether it needs a
	 * tool.
	 */
	private final MapColor materialMapColor;
	private boolean replaceable;
	private boolean requiresNoTool = true;
	
	public Material(MapColor color)
	{
		this.materialMapColor = color;
	}
	
	private Material replaceable()
	{
		this.replaceable = true;
		return this;
	}
	
	private Material requiresTool()
	{
		this.requiresNoTool = false;
		return this;
	}
	
	public boolean func_76222_j()
	{
		return replaceable;
	}
	
	public boolean func_76229_l()
	{
		return requiresNoTool;
	}
	
	public MapColor func_151565_r()
	{
		return materialMapColor;
	}
}
