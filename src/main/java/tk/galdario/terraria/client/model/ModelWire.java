package tk.galdario.terraria.client.model;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.common.data.world.wires.WireBundle;
import tk.galdario.terraria.common.data.world.wires.WireRegistry;
import tk.galdario.terraria.common.data.world.wires.WorldWireManager;

/**
 * Wires in a block, drawn in block space (0 to 16 pixels, from the block's corner): a knot in the
 * middle and an arm towards every neighbour that carries the same wire. The wires of a bundle lie
 * side by side, each in its own colour.
 */
public class ModelWire extends ModelBase
{
	private static final ModelWire MODEL = new ModelWire();
	
	final ModelRenderer knot;
	/**
	 * One arm per side, in the order of EnumFacing: each runs from the knot to that face of the
	 * block.
	 */
	final ModelRenderer[] arms = new ModelRenderer[6];
	
	private ModelWire()
	{
		field_78090_t = 32;
		field_78089_u = 32;
		knot = new ModelRenderer(this, 0, 0);
		knot.func_78790_a(5F, 5F, 5F, 6, 6, 6, 0F);
		arms[EnumFacing.DOWN.ordinal()] = arm(7F, 0F, 7F, 2, 5, 2);
		arms[EnumFacing.UP.ordinal()] = arm(7F, 11F, 7F, 2, 5, 2);
		arms[EnumFacing.NORTH.ordinal()] = arm(7F, 7F, 0F, 2, 2, 5);
		arms[EnumFacing.SOUTH.ordinal()] = arm(7F, 7F, 11F, 2, 2, 5);
		arms[EnumFacing.WEST.ordinal()] = arm(0F, 7F, 7F, 5, 2, 2);
		arms[EnumFacing.EAST.ordinal()] = arm(11F, 7F, 7F, 5, 2, 2);
	}
	
	private ModelRenderer arm(float x, float y, float z, int dx, int dy, int dz)
	{
		ModelRenderer arm = new ModelRenderer(this, 0, 12);
		arm.func_78790_a(x, y, z, dx, dy, dz, 0F);
		return arm;
	}
	
	/**
	 * Draws the bundle at pos. A highlight of 1 lightens every colour, as for the position a wire
	 * cutter has marked.
	 */
	public static void renderWire(BlockPos pos, int highlight, int unused, float f0, float f1, float f2, float scale, WireBundle bundle)
	{
		World world = Minecraft.func_71410_x().field_71441_e;
		if(bundle == null || !bundle.isValid() || bundle.size() == 0)
			return;
		int count = bundle.size();
		
		setColor(WireRegistry.getColor(bundle.getWires().getInt(count - 1)), highlight == 1, 1F);
		MODEL.knot.func_78785_a(scale);
		
		for(int i = 0; i < count; ++i)
		{
			int id = bundle.getWires().getInt(i);
			setColor(WireRegistry.getColor(id), highlight == 1, 1F);
			// Wires of one bundle are spread 1.5 pixels apart, across the arm's own direction.
			float offset = (i - (count - 1) / 2F) * 1.5F;
			for(EnumFacing side : EnumFacing.values())
			{
				WireBundle next = world != null ? WorldWireManager.getWireBundle(world, pos.func_177972_a(side)) : null;
				if(next != null && next.has(id))
					renderArm(side, offset, scale);
			}
		}
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
	}
	
	/**
	 * Draws, half transparent, where wire id would go: the knot when knot is set, and an arm of
	 * the given side's neighbour pointing back into the block of that side (an arm length of zero
	 * draws none).
	 */
	public static void renderWirePreview(BlockPos pos, int id, int armLength, int side, int unused0, int unused1, int unused2, float scale, boolean knot)
	{
		setColor(WireRegistry.getColor(id), false, 0.5F);
		if(knot)
			MODEL.knot.func_78785_a(scale);
		if(armLength > 0 && side >= 0 && side < 6)
			renderArm(EnumFacing.values()[side].func_176734_d(), 0F, scale);
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
	}
	
	private static void renderArm(EnumFacing side, float offset, float scale)
	{
		ModelRenderer arm = MODEL.arms[side.ordinal()];
		arm.field_78800_c = side.func_176740_k() == EnumFacing.Axis.X ? 0F : offset;
		arm.field_78797_d = side.func_176740_k() == EnumFacing.Axis.Y ? 0F : offset;
		arm.field_78798_e = side.func_176740_k() == EnumFacing.Axis.Z ? 0F : offset;
		arm.func_78785_a(scale);
	}
	
	private static void setColor(int rgb, boolean light, float alpha)
	{
		float r = (rgb >> 16 & 255) / 255F;
		float g = (rgb >> 8 & 255) / 255F;
		float b = (rgb & 255) / 255F;
		if(light)
		{
			r = (r + 1F) / 2F;
			g = (g + 1F) / 2F;
			b = (b + 1F) / 2F;
		}
		GlStateManager.func_179131_c(r, g, b, alpha);
	}
}
