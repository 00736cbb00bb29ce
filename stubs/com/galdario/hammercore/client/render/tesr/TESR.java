// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.render.tesr;

import javax.annotation.Nullable;

import com.galdario.hammercore.client.utils.RenderBlocks;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/**
 * A tile entity renderer that receives the destroy-stage texture instead of its index.
 */
public class TESR<T extends TileEntity> extends TileEntitySpecialRenderer<T>
{
	@Override
	public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		renderTileEntityAt(te, x, y, z, partialTicks, destroyStage >= 0 && destroyStage < field_178460_a.length ? field_178460_a[destroyStage] : null, alpha);
	}
	
	public void renderTileEntityAt(T te, double x, double y, double z, float partialTicks, @Nullable ResourceLocation destroyStage, float alpha)
	{
	}
	
	public int getBrightnessForRB(T te, RenderBlocks rb)
	{
		return te.func_145831_w() != null ? te.func_145831_w().func_175626_b(te.func_174877_v(), 0) : 0;
	}
}
