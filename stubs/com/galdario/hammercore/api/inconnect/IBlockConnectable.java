// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api.inconnect;

import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.util.math.BlockPos;

/**
 * A block drawn with connected textures. Sprites live in the client's texture map; no client runs
 * here, so no sprite is found.
 */
public interface IBlockConnectable
{
	EnumConnTexVersion getConnectTextureVersion();
	
	/**
	 * The texture the connected parts are cut from.
	 */
	ResourceLocation getTxMap();
	
	/**
	 * Every sprite the block needs loaded: its texture map.
	 */
	default Stream<ResourceLocation> getSprites()
	{
		return Stream.of(getTxMap());
	}
	
	/**
	 * The box the connected textures are drawn on.
	 */
	default AxisAlignedBB getBlockShape(IBlockAccess world, BlockPos pos, IBlockState state)
	{
		return Block.field_185505_j;
	}
	
	default TextureAtlasSprite getSpriteForFace(IBlockAccess world, BlockPos pos, IBlockState state, EnumFacing face, long rand, int layer)
	{
		return getSprite(getTxMap().toString());
	}
	
	default TextureAtlasSprite getParticleTexture(IBlockState state)
	{
		return getSprite(getTxMap().toString());
	}
	
	static TextureAtlasSprite getSprite(String name)
	{
		return null;
	}
}
