/*
 * Defines a two-cell-tall station block that draws a water mesh, spawns bubble particles, and
 * supplies collision boxes for each facing. On the client, spawnFX fills and advances a particle
 * group kept in the linked tile's client data. renderMultiblock draws that same group and then the
 * water, so both methods share one FXGroupIndependent per tile. Bubbles come only from the state
 * whose OFFSET flag is false, and each one carries an exist condition tied to the block state
 * staying unchanged. Collision uses MODEL_AABBS, one box set per horizontal facing, laid around
 * the position that TileLinkable.getBlockPosition reports.
 */
package tk.galdario.terraria.block.stations;

import com.galdario.hammercore.client.model.mc.ModelRendererWavefront;
import com.galdario.hammercore.client.utils.UtilsFX;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;

import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.IFXLinkableBlock;
import tk.galdario.terraria.api.blocks.IRenderableMultiblock;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.client.fx.FXDispatcher;
import tk.galdario.terraria.block.base.Block1x2x1;
import tk.galdario.terraria.block.base.Block2x1x2;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.block.tiles.TileRenderableLinkable;
import tk.galdario.terraria.client.fx.core.FXGroupIndependent;
import tk.galdario.terraria.client.model.armor.ModelBaseArmor;
import tk.galdario.terraria.client.render.tile.TESRenderableLinkable;

/**
 * Extends Block1x2x1 and implements IRenderableMultiblock through renderMultiblock and
 * IFXLinkableBlock through spawnFX. Beyond the inherited heightPx value set in the constructor,
 * its only data are the static collision table and the static water mesh holder, so every vat in
 * the world shares them.
 */
public class BlockFleshCloningVat extends Block1x2x1 implements IRenderableMultiblock, IFXLinkableBlock
{
	/**
	 * Sets material, sound, name and height once per block instance; nothing here depends on world
	 * or position.
	 */
	public BlockFleshCloningVat()
	{
		// The material goes straight to the Block1x2x1 constructor, which decides how it is used.
		super(Material.field_151573_f);
		// Uses the COMMON sound type from SoundTypesTC rather than one specific to this block.
		func_149672_a(SoundTypesTC.COMMON);
		// The same "flesh_cloning_vat" string also names the texture folder used by the water
		// texture and the water mesh below. Renaming the block here does not move those resources,
		// so their paths must be changed separately.
		func_149663_c("flesh_cloning_vat");
		// 27.25 sixteenths is 27.25 / 16 = 1.703125, the same value as the highest maxY in
		// MODEL_AABBS. Changing either the height or the top boxes without the other makes them
		// disagree.
		heightPx = 27.25F;
	}

	/**
	 * Client-only draw for the tile passed as origin; partialTicks and breakProgress are not read
	 * here, so the water and bubbles look the same during block breaking.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void renderMultiblock(TileRenderableLinkable origin, float partialTicks, ResourceLocation breakProgress)
	{
		// This GlStateManager call and the one after the FX draw bracket the particle render. Then
		// restoreLastTranslation from TESRenderableLinkable puts the tile's translation back, so
		// the water offsets below start from the tile and not from wherever the particle draw left
		// things.
		GlStateManager.func_179121_F();
		// Gets the same group that spawnFX fills, or an empty one made by FXGroupIndependent::new
		// if the tile holds none yet. The null check on the next line still guards a null result
		// from getClientDataOfType.
		FXGroupIndependent fxs = origin.getClientDataOfType(FXGroupIndependent.class, FXGroupIndependent::new);
		// Particles are drawn before the water mesh; if the group is absent, only the water is
		// drawn.
		if(fxs != null) fxs.render();
		GlStateManager.func_179094_E();
		// Must follow the second GlStateManager call; moving it earlier would let that call
		// discard the restored translation before the water offsets are applied.
		TESRenderableLinkable.restoreLastTranslation();
		
		// The offsets (.5, 1.0775, .525) are measured from the restored translation. The Y value
		// 1.0775 lies above the lower cell and inside the Y range 0.640625 to 1.515625 covered by
		// the inner wall boxes of MODEL_AABBS.
		GlStateManager.func_179109_b(.5f, 1.0775f, .525f);
		GlStateManager.func_179147_l();
		// The water texture is bound after the particle draw, so the mesh uses this texture
		// instead of whatever the particle render bound last.
		UtilsFX.bindTexture("terraria", "textures/blocks/flesh_cloning_vat/water.png");
		// These arguments are constant and nothing in this method reads FACING, so the water is
		// drawn the same way for every facing, unlike the bubbles and the collision boxes.
		GlStateManager.func_179114_b(90f, 0, 1, 0);
		// Draws the shared mesh from WaterRender.instance, which is created once for the whole
		// game rather than per tile or per frame.
		WaterRender.instance.model.func_78785_a(1);
	}

	/**
	 * Client-only per-tick particle hook. It always advances existing bubbles and spawns new ones
	 * only on calls where atTickRate(14) is true. Spawn positions are chosen from four position
	 * layouts, one for each horizontal facing.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void spawnFX(World world, BlockPos pos, IBlockState state, TileLinkable tile)
	{
		// Returns at once when OFFSET is true, so particles are updated and spawned only from the
		// state with OFFSET false, and the group is never advanced from both states.
		if(state.func_177229_b(Block2x1x2.OFFSET)) return;
		// FACING selects which of the four position layouts below is used for this call.
		EnumFacing face = state.func_177229_b(IBlockHorizontal.FACING);
		// Same group that renderMultiblock draws; the first call on a tile creates it empty
		// through FXGroupIndependent::new.
		FXGroupIndependent fxs = tile.getClientDataOfType(FXGroupIndependent.class, FXGroupIndependent::new);
		// Runs before the tick-rate check so existing bubbles keep advancing on every call, not
		// only on the calls that spawn new ones.
		fxs.update();
		// Spawning happens only on calls where atTickRate(14) holds. At each such call every hole
		// then gets one chance in two, so between zero and four bubbles appear.
		if(!tile.atTickRate(14)) return;
		// Each bubble keeps this captured state and compares it with the live world state by
		// reference. Block states are shared instances, so any change of the block at pos,
		// including to FACING or OFFSET, makes the condition false.
		BooleanSupplier canExist = () -> world.func_180495_p(pos) == state;
		// All randomness comes from the tile's Random: one nextBoolean per hole, plus two
		// nextFloat calls for each bubble actually spawned.
		Random r = tile.getRNG();
		// A single Color object is created per spawning call and shared by every bubble spawned in
		// it.
		java.awt.Color color = new java.awt.Color(0xFFFF00);

		// Each of the four holes randomly emits a bubble; hole positions are mirrored per facing
		if(face == EnumFacing.NORTH)
		{
			// For NORTH the hole offsets, in sixteenths from the block corner, are X 4 or 11 and Z
			// 4.5 or 11.5, each raised by a jitter from nextFloat of less than one sixteenth.
			// Example: hole 2 with both floats at 0.5 gives X (11 + 0.5) / 16 = 0.71875 and Z (4.5
			// + 0.5) / 16 = 0.3125. Y is always pos Y + 0.4515625. The builder chain is repeated
			// in all sixteen branches, so an age, scale, alpha or colour change must be made in
			// each.
			for(int hole = 0; hole < 4; ++hole)
				if(!r.nextBoolean())
					if(hole == 0) FXDispatcher.INSTANCE
					.createDust(world, new net.minecraft.util.math.Vec3d(pos.func_177958_n() + (4F + r.nextFloat()) / 16F, pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + (4.5F + r.nextFloat()) / 16F), "bubbles")
					.setGravity(-0.05F).setFrameCount(1).setMaxAge(31).setVelocity(Vec3d.field_186680_a).staticAlpha(0.6f).setScale(0.75f)
					.setShaded(false).setColor(color).setExistCondition(canExist).spawnInto(fxs);
					else if(hole == 1) FXDispatcher.INSTANCE
					.createDust(world, new net.minecraft.util.math.Vec3d(pos.func_177958_n() + (4F + r.nextFloat()) / 16F, pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + (11.5F + r.nextFloat()) / 16F), "bubbles")
					.setGravity(-0.05F).setFrameCount(1).setMaxAge(31).setVelocity(Vec3d.field_186680_a).staticAlpha(0.6f).setScale(0.75f)
					.setShaded(false).setColor(color).setExistCondition(canExist).spawnInto(fxs);
					else if(hole == 2) FXDispatcher.INSTANCE
					.createDust(world, new net.minecraft.util.math.Vec3d(pos.func_177958_n() + (11F + r.nextFloat()) / 16F, pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + (4.5F + r.nextFloat()) / 16F), "bubbles")
					.setGravity(-0.05F).setFrameCount(1).setMaxAge(31).setVelocity(Vec3d.field_186680_a).staticAlpha(0.6f).setScale(0.75f)
					.setShaded(false).setColor(color).setExistCondition(canExist).spawnInto(fxs);
					else if(hole == 3) FXDispatcher.INSTANCE
					.createDust(world, new net.minecraft.util.math.Vec3d(pos.func_177958_n() + (11F + r.nextFloat()) / 16F, pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + (11.5F + r.nextFloat()) / 16F), "bubbles")
					.setGravity(-0.05F).setFrameCount(1).setMaxAge(31).setVelocity(Vec3d.field_186680_a).staticAlpha(0.6f).setScale(0.75f)
					.setShaded(false).setColor(color).setExistCondition(canExist).spawnInto(fxs);
		}
		else if(face == EnumFacing.WEST)
		{
			// WEST swaps the axes of the NORTH layout: X uses 4.5 or 11.5 sixteenths and Z uses 4
			// or 11. Hole numbers don't map to the same spot as in NORTH; for instance, hole 1
			// here is X 11.5, Z 4. Since every hole uses identical builder settings, only the
			// position differs.
			for(int hole = 0; hole < 4; ++hole)
				if(!r.nextBoolean())
					if(hole == 0) FXDispatcher.INSTANCE
					.createDust(world, new net.minecraft.util.math.Vec3d(pos.func_177958_n() + (4.5F + r.nextFloat()) / 16F, pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + (4F + r.nextFloat()) / 16F), "bubbles")
					.setGravity(-0.05F).setFrameCount(1).setMaxAge(31).setVelocity(Vec3d.field_186680_a).staticAlpha(0.6f).setScale(0.75f)
					.setShaded(false).setColor(color).setExistCondition(canExist).spawnInto(fxs);
					else if(hole == 1) FXDispatcher.INSTANCE
					.createDust(world, new net.minecraft.util.math.Vec3d(pos.func_177958_n() + (11.5F + r.nextFloat()) / 16F, pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + (4F + r.nextFloat()) / 16F), "bubbles")
					.setGravity(-0.05F).setFrameCount(1).setMaxAge(31).setVelocity(Vec3d.field_186680_a).staticAlpha(0.6f).setScale(0.75f)
					.setShaded(false).setColor(color).setExistCondition(canExist).spawnInto(fxs);
					else if(hole == 2) FXDispatcher.INSTANCE
					.createDust(world, new net.minecraft.util.math.Vec3d(pos.func_177958_n() + (4.5F + r.nextFloat()) / 16F, pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + (11F + r.nextFloat()) / 16F), "bubbles")
					.setGravity(-0.05F).setFrameCount(1).setMaxAge(31).setVelocity(Vec3d.field_186680_a).staticAlpha(0.6f).setScale(0.75f)
					.setShaded(false).setColor(color).setExistCondition(canExist).spawnInto(fxs);
					else if(hole == 3) FXDispatcher.INSTANCE
					.createDust(world, new net.minecraft.util.math.Vec3d(pos.func_177958_n() + (11.5F + r.nextFloat()) / 16F, pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + (11F + r.nextFloat()) / 16F), "bubbles")
					.setGravity(-0.05F).setFrameCount(1).setMaxAge(31).setVelocity(Vec3d.field_186680_a).staticAlpha(0.6f).setScale(0.75f)
					.setShaded(false).setColor(color).setExistCondition(canExist).spawnInto(fxs);
		}
		else if(face == EnumFacing.SOUTH)
		{
			// SOUTH mirrors the NORTH layout through the block centre by subtracting each offset
			// from 1. With the same example, hole 2 and both floats at 0.5, X becomes 1 - 0.71875
			// = 0.28125 and Z becomes 1 - 0.3125 = 0.6875; the jitter now moves toward smaller
			// coordinates.
			for(int hole = 0; hole < 4; ++hole)
				if(!r.nextBoolean())
					if(hole == 0) FXDispatcher.INSTANCE
					.createDust(world, new net.minecraft.util.math.Vec3d(pos.func_177958_n() + 1 - (4F + r.nextFloat()) / 16F, pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + 1 - (4.5F + r.nextFloat()) / 16F), "bubbles")
					.setGravity(-0.05F).setFrameCount(1).setMaxAge(31).setVelocity(Vec3d.field_186680_a).staticAlpha(0.6f).setScale(0.75f)
					.setShaded(false).setColor(color).setExistCondition(canExist).spawnInto(fxs);
					else if(hole == 1) FXDispatcher.INSTANCE
					.createDust(world, new net.minecraft.util.math.Vec3d(pos.func_177958_n() + 1 - (4F + r.nextFloat()) / 16F, pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + 1 - (11.5F + r.nextFloat()) / 16F), "bubbles")
					.setGravity(-0.05F).setFrameCount(1).setMaxAge(31).setVelocity(Vec3d.field_186680_a).staticAlpha(0.6f).setScale(0.75f)
					.setShaded(false).setColor(color).setExistCondition(canExist).spawnInto(fxs);
					else if(hole == 2) FXDispatcher.INSTANCE
					.createDust(world, new net.minecraft.util.math.Vec3d(pos.func_177958_n() + 1 - (11F + r.nextFloat()) / 16F, pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + 1 - (4.5F + r.nextFloat()) / 16F), "bubbles")
					.setGravity(-0.05F).setFrameCount(1).setMaxAge(31).setVelocity(Vec3d.field_186680_a).staticAlpha(0.6f).setScale(0.75f)
					.setShaded(false).setColor(color).setExistCondition(canExist).spawnInto(fxs);
					else if(hole == 3) FXDispatcher.INSTANCE
					.createDust(world, new net.minecraft.util.math.Vec3d(pos.func_177958_n() + 1 - (11F + r.nextFloat()) / 16F, pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + 1 - (11.5F + r.nextFloat()) / 16F), "bubbles")
					.setGravity(-0.05F).setFrameCount(1).setMaxAge(31).setVelocity(Vec3d.field_186680_a).staticAlpha(0.6f).setScale(0.75f)
					.setShaded(false).setColor(color).setExistCondition(canExist).spawnInto(fxs);
		}
		else if(face == EnumFacing.EAST)
		{
			// EAST mirrors the WEST layout the same way, using 1 minus each WEST offset. For
			// example, hole 0 with both floats at 0 gives X 1 - 4.5/16 = 0.71875 and Z 1 - 4/16 =
			// 0.75. A facing other than these four matches no branch and spawns nothing, though
			// the update above has already run.
			for(int hole = 0; hole < 4; ++hole)
				if(!r.nextBoolean())
					if(hole == 0) FXDispatcher.INSTANCE
					.createDust(world, new net.minecraft.util.math.Vec3d(pos.func_177958_n() + 1 - (4.5F + r.nextFloat()) / 16F, pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + 1 - (4F + r.nextFloat()) / 16F), "bubbles")
					.setGravity(-0.05F).setFrameCount(1).setMaxAge(31).setVelocity(Vec3d.field_186680_a).staticAlpha(0.6f).setScale(0.75f)
					.setShaded(false).setColor(color).setExistCondition(canExist).spawnInto(fxs);
					else if(hole == 1) FXDispatcher.INSTANCE
					.createDust(world, new net.minecraft.util.math.Vec3d(pos.func_177958_n() + 1 - (11.5F + r.nextFloat()) / 16F, pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + 1 - (4F + r.nextFloat()) / 16F), "bubbles")
					.setGravity(-0.05F).setFrameCount(1).setMaxAge(31).setVelocity(Vec3d.field_186680_a).staticAlpha(0.6f).setScale(0.75f)
					.setShaded(false).setColor(color).setExistCondition(canExist).spawnInto(fxs);
					else if(hole == 2) FXDispatcher.INSTANCE
					.createDust(world, new net.minecraft.util.math.Vec3d(pos.func_177958_n() + 1 - (4.5F + r.nextFloat()) / 16F, pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + 1 - (11F + r.nextFloat()) / 16F), "bubbles")
					.setGravity(-0.05F).setFrameCount(1).setMaxAge(31).setVelocity(Vec3d.field_186680_a).staticAlpha(0.6f).setScale(0.75f)
					.setShaded(false).setColor(color).setExistCondition(canExist).spawnInto(fxs);
					else if(hole == 3) FXDispatcher.INSTANCE
					.createDust(world, new net.minecraft.util.math.Vec3d(pos.func_177958_n() + 1 - (11.5F + r.nextFloat()) / 16F, pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + 1 - (11F + r.nextFloat()) / 16F), "bubbles")
					.setGravity(-0.05F).setFrameCount(1).setMaxAge(31).setVelocity(Vec3d.field_186680_a).staticAlpha(0.6f).setScale(0.75f)
					.setShaded(false).setColor(color).setExistCondition(canExist).spawnInto(fxs);
		}
	}

	/**
	 * Client-only holder for the water mesh drawn by renderMultiblock. It extends ModelBase
	 * because it passes itself as the owning model in ModelRendererWavefront's constructor.
	 */
	@SideOnly(Side.CLIENT)
	private static class WaterRender extends net.minecraft.client.model.ModelBase
	{
		/**
		 * Created when the WaterRender class is first initialised, which in the shown code is the
		 * first renderMultiblock call. The mesh is therefore loaded once and shared by every vat.
		 */
		static final WaterRender instance = new WaterRender();

		/**
		 * Loads flesh_cloning_vat_water.obj from the textures/blocks/flesh_cloning_vat folder
		 * through ModelBaseArmor.getMeshProvider with 1F, then applies .centered();
		 * renderMultiblock positions the result with its own offsets.
		 */
		public ModelRendererWavefront model = new ModelRendererWavefront(this, ModelBaseArmor.getMeshProvider(new ResourceLocation("terraria", "textures/blocks/flesh_cloning_vat/flesh_cloning_vat_water.obj"), 1F).centered());
	}

	/**
	 * Collision boxes in block units, with one inner array per facing, picked by the value
	 * face.func_176736_b() returns. The four inner arrays must stay in that index order. Boxes
	 * span -0.015625 to 1.015625 horizontally and 0 to 1.703125 vertically, past one cell. Many
	 * boxes give a larger value first on an axis; AxisAlignedBB takes the min and max of each
	 * pair, so corner order does not matter.
	 */
	public static final AxisAlignedBB[][] MODEL_AABBS = new AxisAlignedBB[][]
	{
		{
			new AxisAlignedBB(0.875, 0.421875, 0.875, 0.125, 0.578125, 0.828125),
			new AxisAlignedBB(0.875, 0.234375, 0.875, 0.75, 0.421875, 0.828125),
			new AxisAlignedBB(0.875, 0.078125, 0.875, 0.125, 0.234375, 0.828125),
			new AxisAlignedBB(0.25, 0.234375, 0.875, 0.125, 0.421875, 0.828125),
			new AxisAlignedBB(0.375, 0.234375, 0.875, 0.25, 0.359375, 0.828125),
			new AxisAlignedBB(0.75, 0.234375, 0.875, 0.625, 0.359375, 0.828125),
			new AxisAlignedBB(0.6875, 0.359375, 0.875, 0.3125, 0.421875, 0.828125),
			new AxisAlignedBB(0.5625, 0.234375, 0.875, 0.4375, 0.359375, 0.828125),
			new AxisAlignedBB(0.359375, 0.109375, 0.125, 0.1875, 0.3125, 0.109375),
			new AxisAlignedBB(0.359375, 0.2984375059604645, 0.109375, 0.1875, 0.3125, 0.09218752384185791),
			new AxisAlignedBB(0.359375, 0.109375, 0.109375, 0.1875, 0.12343750149011612, 0.09218752384185791),
			new AxisAlignedBB(0.203125, 0.12343750149011612, 0.109375, 0.1875, 0.2984375059604645, 0.09218752384185791),
			new AxisAlignedBB(0.359375, 0.12343750149011612, 0.109375, 0.34375, 0.2984375059604645, 0.09218752384185791),
			new AxisAlignedBB(0.90625, 0.953125, 0.625, 0.875, 1.203125, 0.375),
			new AxisAlignedBB(0.921875, 0.984375, 0.59375, 0.90625, 1.171875, 0.40625),
			new AxisAlignedBB(0.921875, 0.234375, 0.59375, 0.90625, 0.421875, 0.40625),
			new AxisAlignedBB(0.90625, 0.203125, 0.625, 0.875, 0.453125, 0.375),
			new AxisAlignedBB(0.09375, 0.234375, 0.59375, 0.078125, 0.421875, 0.40625),
			new AxisAlignedBB(0.125, 0.203125, 0.625, 0.09375, 0.453125, 0.375),
			new AxisAlignedBB(0.09375, 0.984375, 0.59375, 0.078125, 1.171875, 0.40625),
			new AxisAlignedBB(0.125, 0.953125, 0.625, 0.09375, 1.203125, 0.375),
			new AxisAlignedBB(0.078125, 0.296875, 0.53125, 0.046875, 0.359375, 0.46875),
			new AxisAlignedBB(0.953125, 1.046875, 0.53125, 0.90625, 1.109375, 0.46875),
			new AxisAlignedBB(0.046875, 0.3125, 0.53125, 0.015625, 0.375, 0.46875),
			new AxisAlignedBB(0.984375, 1.03125, 0.53125, 0.953125, 1.09375, 0.46875),
			new AxisAlignedBB(0.046875, 1.03125, 0.53125, 0.015625, 1.09375, 0.4624999761581421),
			new AxisAlignedBB(0.984375, 0.3125, 0.53125, 0.953125, 0.375, 0.4624999761581421),
			new AxisAlignedBB(0.03125, 0.34375, 0.53125, -0.015625, 0.625, 0.46875),
			new AxisAlignedBB(1.015625, 0.78125, 0.53125, 0.96875, 1.0625, 0.46875),
			new AxisAlignedBB(0.046875, 0.609375, 0.546875, 0.0, 0.796875, 0.484375),
			new AxisAlignedBB(1.0, 0.609375, 0.546875, 0.953125, 0.796875, 0.484375),
			new AxisAlignedBB(0.03125, 0.78125, 0.53125, -0.015625, 1.0625, 0.46875),
			new AxisAlignedBB(1.015625, 0.34375, 0.53125, 0.96875, 0.625, 0.46875),
			new AxisAlignedBB(0.09375, 1.046875, 0.53125, 0.046875, 1.109375, 0.4624999761581421),
			new AxisAlignedBB(0.953125, 0.296875, 0.53125, 0.921875, 0.359375, 0.4624999761581421),
			new AxisAlignedBB(0.046875, 0.3125, 0.5328124761581421, 0.015625, 0.34375, 0.53125),
			new AxisAlignedBB(0.046875, 0.3125, 0.46875, 0.015625, 0.34375, 0.4671875238418579),
			new AxisAlignedBB(0.984375, 1.0625, 0.5328124761581421, 0.953125, 1.09375, 0.53125),
			new AxisAlignedBB(0.984375, 1.0625, 0.46875, 0.953125, 1.09375, 0.4671875238418579),
			new AxisAlignedBB(0.015625, 0.34375, 0.5328124761581421, -0.015625, 0.375, 0.53125),
			new AxisAlignedBB(0.015625, 0.34375, 0.46875, -0.015625, 0.375, 0.4671875238418579),
			new AxisAlignedBB(1.015625, 1.03125, 0.5328124761581421, 0.984375, 1.0625, 0.53125),
			new AxisAlignedBB(1.015625, 1.03125, 0.46875, 0.984375, 1.0625, 0.4671875238418579),
			new AxisAlignedBB(0.8125, 0.640625, 0.1875, 0.1875, 1.515625, 0.125),
			new AxisAlignedBB(0.875, 0.640625, 0.765625, 0.8125, 1.515625, 0.1875),
			new AxisAlignedBB(0.1875, 0.640625, 0.765625, 0.125, 1.515625, 0.1875),
			new AxisAlignedBB(0.8125, 0.640625, 0.828125, 0.1875, 1.515625, 0.765625),
			new AxisAlignedBB(0.875, 0.640625, 0.828125, 0.8125, 1.515625, 0.765625),
			new AxisAlignedBB(0.875, 0.640625, 0.1875, 0.8125, 1.515625, 0.125),
			new AxisAlignedBB(0.1875, 0.640625, 0.828125, 0.125, 1.515625, 0.765625),
			new AxisAlignedBB(0.1875, 0.640625, 0.1875, 0.125, 1.515625, 0.125),
			new AxisAlignedBB(0.828125, 0.578125, 0.765625, 0.171875, 1.453125, 0.1875),
			new AxisAlignedBB(0.875, 1.515625, 0.828125, 0.125, 1.703125, 0.125),
			new AxisAlignedBB(0.875, 0.078125, 0.828125, 0.125, 0.578125, 0.125),
			new AxisAlignedBB(0.1875, 0.578125, 0.765625, 0.125, 0.640625, 0.1875),
			new AxisAlignedBB(0.875, 0.578125, 0.765625, 0.8125, 0.640625, 0.1875),
			new AxisAlignedBB(0.875, 0.578125, 0.1875, 0.125, 0.640625, 0.125),
			new AxisAlignedBB(0.875, 0.578125, 0.828125, 0.125, 0.640625, 0.765625),
			new AxisAlignedBB(0.25, 0.0, 0.8125, 0.1875, 0.078125, 0.75),
			new AxisAlignedBB(0.8125, 0.0, 0.8125, 0.75, 0.078125, 0.75),
			new AxisAlignedBB(0.8125, 0.0, 0.25, 0.75, 0.078125, 0.1875),
			new AxisAlignedBB(0.25, 0.0, 0.25, 0.1875, 0.078125, 0.1875)
		},
		{
			new AxisAlignedBB(0.125, 0.421875, 0.875, 0.171875, 0.578125, 0.125),
			new AxisAlignedBB(0.125, 0.234375, 0.875, 0.171875, 0.421875, 0.75),
			new AxisAlignedBB(0.125, 0.078125, 0.875, 0.171875, 0.234375, 0.125),
			new AxisAlignedBB(0.125, 0.234375, 0.25, 0.171875, 0.421875, 0.125),
			new AxisAlignedBB(0.125, 0.234375, 0.375, 0.171875, 0.359375, 0.25),
			new AxisAlignedBB(0.125, 0.234375, 0.75, 0.171875, 0.359375, 0.625),
			new AxisAlignedBB(0.125, 0.359375, 0.6875, 0.171875, 0.421875, 0.3125),
			new AxisAlignedBB(0.125, 0.234375, 0.5625, 0.171875, 0.359375, 0.4375),
			new AxisAlignedBB(0.875, 0.109375, 0.359375, 0.890625, 0.3125, 0.1875),
			new AxisAlignedBB(0.890625, 0.2984375059604645, 0.359375, 0.9078124761581421, 0.3125, 0.1875),
			new AxisAlignedBB(0.890625, 0.109375, 0.359375, 0.9078124761581421, 0.12343750149011612, 0.1875),
			new AxisAlignedBB(0.890625, 0.12343750149011612, 0.203125, 0.9078124761581421, 0.2984375059604645, 0.1875),
			new AxisAlignedBB(0.890625, 0.12343750149011612, 0.359375, 0.9078124761581421, 0.2984375059604645, 0.34375),
			new AxisAlignedBB(0.375, 0.953125, 0.90625, 0.625, 1.203125, 0.875),
			new AxisAlignedBB(0.40625, 0.984375, 0.921875, 0.59375, 1.171875, 0.90625),
			new AxisAlignedBB(0.40625, 0.234375, 0.921875, 0.59375, 0.421875, 0.90625),
			new AxisAlignedBB(0.375, 0.203125, 0.90625, 0.625, 0.453125, 0.875),
			new AxisAlignedBB(0.40625, 0.234375, 0.09375, 0.59375, 0.421875, 0.078125),
			new AxisAlignedBB(0.375, 0.203125, 0.125, 0.625, 0.453125, 0.09375),
			new AxisAlignedBB(0.40625, 0.984375, 0.09375, 0.59375, 1.171875, 0.078125),
			new AxisAlignedBB(0.375, 0.953125, 0.125, 0.625, 1.203125, 0.09375),
			new AxisAlignedBB(0.46875, 0.296875, 0.078125, 0.53125, 0.359375, 0.046875),
			new AxisAlignedBB(0.46875, 1.046875, 0.953125, 0.53125, 1.109375, 0.90625),
			new AxisAlignedBB(0.46875, 0.3125, 0.046875, 0.53125, 0.375, 0.015625),
			new AxisAlignedBB(0.46875, 1.03125, 0.984375, 0.53125, 1.09375, 0.953125),
			new AxisAlignedBB(0.46875, 1.03125, 0.046875, 0.5375000238418579, 1.09375, 0.015625),
			new AxisAlignedBB(0.46875, 0.3125, 0.984375, 0.5375000238418579, 0.375, 0.953125),
			new AxisAlignedBB(0.46875, 0.34375, 0.03125, 0.53125, 0.625, -0.015625),
			new AxisAlignedBB(0.46875, 0.78125, 1.015625, 0.53125, 1.0625, 0.96875),
			new AxisAlignedBB(0.453125, 0.609375, 0.046875, 0.515625, 0.796875, 0.0),
			new AxisAlignedBB(0.453125, 0.609375, 1.0, 0.515625, 0.796875, 0.953125),
			new AxisAlignedBB(0.46875, 0.78125, 0.03125, 0.53125, 1.0625, -0.015625),
			new AxisAlignedBB(0.46875, 0.34375, 1.015625, 0.53125, 0.625, 0.96875),
			new AxisAlignedBB(0.46875, 1.046875, 0.09375, 0.5375000238418579, 1.109375, 0.046875),
			new AxisAlignedBB(0.46875, 0.296875, 0.953125, 0.5375000238418579, 0.359375, 0.921875),
			new AxisAlignedBB(0.4671874940395355, 0.3125, 0.046875, 0.46875, 0.34375, 0.015625),
			new AxisAlignedBB(0.53125, 0.3125, 0.046875, 0.5328124761581421, 0.34375, 0.015625),
			new AxisAlignedBB(0.4671874940395355, 1.0625, 0.984375, 0.46875, 1.09375, 0.953125),
			new AxisAlignedBB(0.53125, 1.0625, 0.984375, 0.5328124761581421, 1.09375, 0.953125),
			new AxisAlignedBB(0.4671874940395355, 0.34375, 0.015625, 0.46875, 0.375, -0.015625),
			new AxisAlignedBB(0.53125, 0.34375, 0.015625, 0.5328124761581421, 0.375, -0.015625),
			new AxisAlignedBB(0.4671874940395355, 1.03125, 1.015625, 0.46875, 1.0625, 0.984375),
			new AxisAlignedBB(0.53125, 1.03125, 1.015625, 0.5328124761581421, 1.0625, 0.984375),
			new AxisAlignedBB(0.8125, 0.640625, 0.8125, 0.875, 1.515625, 0.1875),
			new AxisAlignedBB(0.234375, 0.640625, 0.875, 0.8125, 1.515625, 0.8125),
			new AxisAlignedBB(0.234375, 0.640625, 0.1875, 0.8125, 1.515625, 0.125),
			new AxisAlignedBB(0.171875, 0.640625, 0.8125, 0.234375, 1.515625, 0.1875),
			new AxisAlignedBB(0.171875, 0.640625, 0.875, 0.234375, 1.515625, 0.8125),
			new AxisAlignedBB(0.8125, 0.640625, 0.875, 0.875, 1.515625, 0.8125),
			new AxisAlignedBB(0.171875, 0.640625, 0.1875, 0.234375, 1.515625, 0.125),
			new AxisAlignedBB(0.8125, 0.640625, 0.1875, 0.875, 1.515625, 0.125),
			new AxisAlignedBB(0.234375, 0.578125, 0.828125, 0.8125, 1.453125, 0.171875),
			new AxisAlignedBB(0.171875, 1.515625, 0.875, 0.875, 1.703125, 0.125),
			new AxisAlignedBB(0.171875, 0.078125, 0.875, 0.875, 0.578125, 0.125),
			new AxisAlignedBB(0.234375, 0.578125, 0.1875, 0.8125, 0.640625, 0.125),
			new AxisAlignedBB(0.234375, 0.578125, 0.875, 0.8125, 0.640625, 0.8125),
			new AxisAlignedBB(0.8125, 0.578125, 0.875, 0.875, 0.640625, 0.125),
			new AxisAlignedBB(0.171875, 0.578125, 0.875, 0.234375, 0.640625, 0.125),
			new AxisAlignedBB(0.1875, 0.0, 0.25, 0.25, 0.078125, 0.1875),
			new AxisAlignedBB(0.1875, 0.0, 0.8125, 0.25, 0.078125, 0.75),
			new AxisAlignedBB(0.75, 0.0, 0.8125, 0.8125, 0.078125, 0.75),
			new AxisAlignedBB(0.75, 0.0, 0.25, 0.8125, 0.078125, 0.1875)
		},
		{
			new AxisAlignedBB(0.125, 0.421875, 0.125, 0.875, 0.578125, 0.171875),
			new AxisAlignedBB(0.125, 0.234375, 0.125, 0.25, 0.421875, 0.171875),
			new AxisAlignedBB(0.125, 0.078125, 0.125, 0.875, 0.234375, 0.171875),
			new AxisAlignedBB(0.75, 0.234375, 0.125, 0.875, 0.421875, 0.171875),
			new AxisAlignedBB(0.625, 0.234375, 0.125, 0.75, 0.359375, 0.171875),
			new AxisAlignedBB(0.25, 0.234375, 0.125, 0.375, 0.359375, 0.171875),
			new AxisAlignedBB(0.3125, 0.359375, 0.125, 0.6875, 0.421875, 0.171875),
			new AxisAlignedBB(0.4375, 0.234375, 0.125, 0.5625, 0.359375, 0.171875),
			new AxisAlignedBB(0.640625, 0.109375, 0.875, 0.8125, 0.3125, 0.890625),
			new AxisAlignedBB(0.640625, 0.2984375059604645, 0.890625, 0.8125, 0.3125, 0.9078124761581421),
			new AxisAlignedBB(0.640625, 0.109375, 0.890625, 0.8125, 0.12343750149011612, 0.9078124761581421),
			new AxisAlignedBB(0.796875, 0.12343750149011612, 0.890625, 0.8125, 0.2984375059604645, 0.9078124761581421),
			new AxisAlignedBB(0.640625, 0.12343750149011612, 0.890625, 0.65625, 0.2984375059604645, 0.9078124761581421),
			new AxisAlignedBB(0.09375, 0.953125, 0.375, 0.125, 1.203125, 0.625),
			new AxisAlignedBB(0.078125, 0.984375, 0.40625, 0.09375, 1.171875, 0.59375),
			new AxisAlignedBB(0.078125, 0.234375, 0.40625, 0.09375, 0.421875, 0.59375),
			new AxisAlignedBB(0.09375, 0.203125, 0.375, 0.125, 0.453125, 0.625),
			new AxisAlignedBB(0.90625, 0.234375, 0.40625, 0.921875, 0.421875, 0.59375),
			new AxisAlignedBB(0.875, 0.203125, 0.375, 0.90625, 0.453125, 0.625),
			new AxisAlignedBB(0.90625, 0.984375, 0.40625, 0.921875, 1.171875, 0.59375),
			new AxisAlignedBB(0.875, 0.953125, 0.375, 0.90625, 1.203125, 0.625),
			new AxisAlignedBB(0.921875, 0.296875, 0.46875, 0.953125, 0.359375, 0.53125),
			new AxisAlignedBB(0.046875, 1.046875, 0.46875, 0.09375, 1.109375, 0.53125),
			new AxisAlignedBB(0.953125, 0.3125, 0.46875, 0.984375, 0.375, 0.53125),
			new AxisAlignedBB(0.015625, 1.03125, 0.46875, 0.046875, 1.09375, 0.53125),
			new AxisAlignedBB(0.953125, 1.03125, 0.46875, 0.984375, 1.09375, 0.5375000238418579),
			new AxisAlignedBB(0.015625, 0.3125, 0.46875, 0.046875, 0.375, 0.5375000238418579),
			new AxisAlignedBB(0.96875, 0.34375, 0.46875, 1.015625, 0.625, 0.53125),
			new AxisAlignedBB(-0.015625, 0.78125, 0.46875, 0.03125, 1.0625, 0.53125),
			new AxisAlignedBB(0.953125, 0.609375, 0.453125, 1.0, 0.796875, 0.515625),
			new AxisAlignedBB(0.0, 0.609375, 0.453125, 0.046875, 0.796875, 0.515625),
			new AxisAlignedBB(0.96875, 0.78125, 0.46875, 1.015625, 1.0625, 0.53125),
			new AxisAlignedBB(-0.015625, 0.34375, 0.46875, 0.03125, 0.625, 0.53125),
			new AxisAlignedBB(0.90625, 1.046875, 0.46875, 0.953125, 1.109375, 0.5375000238418579),
			new AxisAlignedBB(0.046875, 0.296875, 0.46875, 0.078125, 0.359375, 0.5375000238418579),
			new AxisAlignedBB(0.953125, 0.3125, 0.4671874940395355, 0.984375, 0.34375, 0.46875),
			new AxisAlignedBB(0.953125, 0.3125, 0.53125, 0.984375, 0.34375, 0.5328124761581421),
			new AxisAlignedBB(0.015625, 1.0625, 0.4671874940395355, 0.046875, 1.09375, 0.46875),
			new AxisAlignedBB(0.015625, 1.0625, 0.53125, 0.046875, 1.09375, 0.5328124761581421),
			new AxisAlignedBB(0.984375, 0.34375, 0.4671874940395355, 1.015625, 0.375, 0.46875),
			new AxisAlignedBB(0.984375, 0.34375, 0.53125, 1.015625, 0.375, 0.5328124761581421),
			new AxisAlignedBB(-0.015625, 1.03125, 0.4671874940395355, 0.015625, 1.0625, 0.46875),
			new AxisAlignedBB(-0.015625, 1.03125, 0.53125, 0.015625, 1.0625, 0.5328124761581421),
			new AxisAlignedBB(0.1875, 0.640625, 0.8125, 0.8125, 1.515625, 0.875),
			new AxisAlignedBB(0.125, 0.640625, 0.234375, 0.1875, 1.515625, 0.8125),
			new AxisAlignedBB(0.8125, 0.640625, 0.234375, 0.875, 1.515625, 0.8125),
			new AxisAlignedBB(0.1875, 0.640625, 0.171875, 0.8125, 1.515625, 0.234375),
			new AxisAlignedBB(0.125, 0.640625, 0.171875, 0.1875, 1.515625, 0.234375),
			new AxisAlignedBB(0.125, 0.640625, 0.8125, 0.1875, 1.515625, 0.875),
			new AxisAlignedBB(0.8125, 0.640625, 0.171875, 0.875, 1.515625, 0.234375),
			new AxisAlignedBB(0.8125, 0.640625, 0.8125, 0.875, 1.515625, 0.875),
			new AxisAlignedBB(0.171875, 0.578125, 0.234375, 0.828125, 1.453125, 0.8125),
			new AxisAlignedBB(0.125, 1.515625, 0.171875, 0.875, 1.703125, 0.875),
			new AxisAlignedBB(0.125, 0.078125, 0.171875, 0.875, 0.578125, 0.875),
			new AxisAlignedBB(0.8125, 0.578125, 0.234375, 0.875, 0.640625, 0.8125),
			new AxisAlignedBB(0.125, 0.578125, 0.234375, 0.1875, 0.640625, 0.8125),
			new AxisAlignedBB(0.125, 0.578125, 0.8125, 0.875, 0.640625, 0.875),
			new AxisAlignedBB(0.125, 0.578125, 0.171875, 0.875, 0.640625, 0.234375),
			new AxisAlignedBB(0.75, 0.0, 0.1875, 0.8125, 0.078125, 0.25),
			new AxisAlignedBB(0.1875, 0.0, 0.1875, 0.25, 0.078125, 0.25),
			new AxisAlignedBB(0.1875, 0.0, 0.75, 0.25, 0.078125, 0.8125),
			new AxisAlignedBB(0.75, 0.0, 0.75, 0.8125, 0.078125, 0.8125)
		},
		{
			new AxisAlignedBB(0.875, 0.421875, 0.125, 0.828125, 0.578125, 0.875),
			new AxisAlignedBB(0.875, 0.234375, 0.125, 0.828125, 0.421875, 0.25),
			new AxisAlignedBB(0.875, 0.078125, 0.125, 0.828125, 0.234375, 0.875),
			new AxisAlignedBB(0.875, 0.234375, 0.75, 0.828125, 0.421875, 0.875),
			new AxisAlignedBB(0.875, 0.234375, 0.625, 0.828125, 0.359375, 0.75),
			new AxisAlignedBB(0.875, 0.234375, 0.25, 0.828125, 0.359375, 0.375),
			new AxisAlignedBB(0.875, 0.359375, 0.3125, 0.828125, 0.421875, 0.6875),
			new AxisAlignedBB(0.875, 0.234375, 0.4375, 0.828125, 0.359375, 0.5625),
			new AxisAlignedBB(0.125, 0.109375, 0.640625, 0.109375, 0.3125, 0.8125),
			new AxisAlignedBB(0.109375, 0.2984375059604645, 0.640625, 0.09218752384185791, 0.3125, 0.8125),
			new AxisAlignedBB(0.109375, 0.109375, 0.640625, 0.09218752384185791, 0.12343750149011612, 0.8125),
			new AxisAlignedBB(0.109375, 0.12343750149011612, 0.796875, 0.09218752384185791, 0.2984375059604645, 0.8125),
			new AxisAlignedBB(0.109375, 0.12343750149011612, 0.640625, 0.09218752384185791, 0.2984375059604645, 0.65625),
			new AxisAlignedBB(0.625, 0.953125, 0.09375, 0.375, 1.203125, 0.125),
			new AxisAlignedBB(0.59375, 0.984375, 0.078125, 0.40625, 1.171875, 0.09375),
			new AxisAlignedBB(0.59375, 0.234375, 0.078125, 0.40625, 0.421875, 0.09375),
			new AxisAlignedBB(0.625, 0.203125, 0.09375, 0.375, 0.453125, 0.125),
			new AxisAlignedBB(0.59375, 0.234375, 0.90625, 0.40625, 0.421875, 0.921875),
			new AxisAlignedBB(0.625, 0.203125, 0.875, 0.375, 0.453125, 0.90625),
			new AxisAlignedBB(0.59375, 0.984375, 0.90625, 0.40625, 1.171875, 0.921875),
			new AxisAlignedBB(0.625, 0.953125, 0.875, 0.375, 1.203125, 0.90625),
			new AxisAlignedBB(0.53125, 0.296875, 0.921875, 0.46875, 0.359375, 0.953125),
			new AxisAlignedBB(0.53125, 1.046875, 0.046875, 0.46875, 1.109375, 0.09375),
			new AxisAlignedBB(0.53125, 0.3125, 0.953125, 0.46875, 0.375, 0.984375),
			new AxisAlignedBB(0.53125, 1.03125, 0.015625, 0.46875, 1.09375, 0.046875),
			new AxisAlignedBB(0.53125, 1.03125, 0.953125, 0.4624999761581421, 1.09375, 0.984375),
			new AxisAlignedBB(0.53125, 0.3125, 0.015625, 0.4624999761581421, 0.375, 0.046875),
			new AxisAlignedBB(0.53125, 0.34375, 0.96875, 0.46875, 0.625, 1.015625),
			new AxisAlignedBB(0.53125, 0.78125, -0.015625, 0.46875, 1.0625, 0.03125),
			new AxisAlignedBB(0.546875, 0.609375, 0.953125, 0.484375, 0.796875, 1.0),
			new AxisAlignedBB(0.546875, 0.609375, 0.0, 0.484375, 0.796875, 0.046875),
			new AxisAlignedBB(0.53125, 0.78125, 0.96875, 0.46875, 1.0625, 1.015625),
			new AxisAlignedBB(0.53125, 0.34375, -0.015625, 0.46875, 0.625, 0.03125),
			new AxisAlignedBB(0.53125, 1.046875, 0.90625, 0.4624999761581421, 1.109375, 0.953125),
			new AxisAlignedBB(0.53125, 0.296875, 0.046875, 0.4624999761581421, 0.359375, 0.078125),
			new AxisAlignedBB(0.5328124761581421, 0.3125, 0.953125, 0.53125, 0.34375, 0.984375),
			new AxisAlignedBB(0.46875, 0.3125, 0.953125, 0.4671875238418579, 0.34375, 0.984375),
			new AxisAlignedBB(0.5328124761581421, 1.0625, 0.015625, 0.53125, 1.09375, 0.046875),
			new AxisAlignedBB(0.46875, 1.0625, 0.015625, 0.4671875238418579, 1.09375, 0.046875),
			new AxisAlignedBB(0.5328124761581421, 0.34375, 0.984375, 0.53125, 0.375, 1.015625),
			new AxisAlignedBB(0.46875, 0.34375, 0.984375, 0.4671875238418579, 0.375, 1.015625),
			new AxisAlignedBB(0.5328124761581421, 1.03125, -0.015625, 0.53125, 1.0625, 0.015625),
			new AxisAlignedBB(0.46875, 1.03125, -0.015625, 0.4671875238418579, 1.0625, 0.015625),
			new AxisAlignedBB(0.1875, 0.640625, 0.1875, 0.125, 1.515625, 0.8125),
			new AxisAlignedBB(0.765625, 0.640625, 0.125, 0.1875, 1.515625, 0.1875),
			new AxisAlignedBB(0.765625, 0.640625, 0.8125, 0.1875, 1.515625, 0.875),
			new AxisAlignedBB(0.828125, 0.640625, 0.1875, 0.765625, 1.515625, 0.8125),
			new AxisAlignedBB(0.828125, 0.640625, 0.125, 0.765625, 1.515625, 0.1875),
			new AxisAlignedBB(0.1875, 0.640625, 0.125, 0.125, 1.515625, 0.1875),
			new AxisAlignedBB(0.828125, 0.640625, 0.8125, 0.765625, 1.515625, 0.875),
			new AxisAlignedBB(0.1875, 0.640625, 0.8125, 0.125, 1.515625, 0.875),
			new AxisAlignedBB(0.765625, 0.578125, 0.171875, 0.1875, 1.453125, 0.828125),
			new AxisAlignedBB(0.828125, 1.515625, 0.125, 0.125, 1.703125, 0.875),
			new AxisAlignedBB(0.828125, 0.078125, 0.125, 0.125, 0.578125, 0.875),
			new AxisAlignedBB(0.765625, 0.578125, 0.8125, 0.1875, 0.640625, 0.875),
			new AxisAlignedBB(0.765625, 0.578125, 0.125, 0.1875, 0.640625, 0.1875),
			new AxisAlignedBB(0.1875, 0.578125, 0.125, 0.125, 0.640625, 0.875),
			new AxisAlignedBB(0.828125, 0.578125, 0.125, 0.765625, 0.640625, 0.875),
			new AxisAlignedBB(0.8125, 0.0, 0.75, 0.75, 0.078125, 0.8125),
			new AxisAlignedBB(0.8125, 0.0, 0.1875, 0.75, 0.078125, 0.25),
			new AxisAlignedBB(0.25, 0.0, 0.1875, 0.1875, 0.078125, 0.25),
			new AxisAlignedBB(0.25, 0.0, 0.75, 0.1875, 0.078125, 0.8125)
		}
	};

	/**
	 * Adds this vat's collision boxes for the current facing, and the same full set is used
	 * whichever position is queried.
	 */
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// Replaces the queried position with the one TileLinkable.getBlockPosition returns, and
		// all boxes are laid around that position. Boxes with Y above 1, up to 1.703125, reach
		// into the cell above it.
		pos = TileLinkable.getBlockPosition(worldIn, pos);
		// A state that lacks the FACING property falls back to NORTH, so the lookup below always
		// has a facing to index with.
		EnumFacing face = state.func_177227_a().contains(IBlockHorizontal.FACING)
				? state.func_177229_b(IBlockHorizontal.FACING)
				: EnumFacing.NORTH;
		// Every box of the chosen set goes to func_185492_a together with pos, entityBox and
		// collidingBoxes. No box is filtered here, whatever entityIn or isActualState hold.
		for(AxisAlignedBB box : MODEL_AABBS[face.func_176736_b()])
			func_185492_a(pos, entityBox, collidingBoxes, box);
	}
}
