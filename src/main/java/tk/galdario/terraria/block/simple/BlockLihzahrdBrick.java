/*
 * Brick block that draws each face from a pool of 20 textures, named blocks/<registry path>/0
 * through 19. onRegistered fills the pool and getSprites exposes it. getSpriteForFace picks from
 * it with a freshly seeded random, so the same rand and face always give the same texture.
 * Particles use a cut-down texture chosen by the clock.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.inconnect.EnumConnTexVersion;
import com.galdario.hammercore.api.inconnect.IBlockConnectable;
import com.galdario.hammercore.api.inconnect.InConnectAPI;
import com.galdario.hammercore.utils.IRegisterListener;

import java.util.stream.Stream;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockLihzahrdBrick extends BlockBricks implements IRegisterListener
{
	/**
	 * Every entry is null until onRegistered runs, so getSprites and both sprite lookups depend on
	 * it having run first.
	 */
	public final ResourceLocation[] textures = new ResourceLocation[20];

	public BlockLihzahrdBrick()
	{
		super(Material.field_151576_e, "lihzahrd", 210);
		setCtv(EnumConnTexVersion.V1);
		minToolPower = 210;
	}

	@Override
	public void onRegistered()
	{
		// The index doubles as the file name, so the array length and the texture files must
		// match.
		for(int i = 0; i < textures.length; ++i)
			textures[i] = new ResourceLocation(getRegistryName().func_110624_b(), "blocks/" + getRegistryName().func_110623_a() + "/" + i);
	}

	@Override
	public Stream<ResourceLocation> getSprites()
	{
		Stream.Builder<ResourceLocation> sprites = Stream.builder();

		for(ResourceLocation tex : textures)
			sprites.add(tex);

		return sprites.build();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public TextureAtlasSprite getSpriteForFace(IBlockAccess world, BlockPos pos, IBlockState state, EnumFacing face, long rand, int layer)
	{
		// Multiplying by ordinal + 42 gives each face its own seed: rand 5 seeds 210 on ordinal 0
		// and 215 on ordinal 1. Reseeding on every call keeps the pick independent of earlier
		// calls.
		RANDOM.setSeed(rand * (face.ordinal() + 42));
		ResourceLocation sprite = textures[RANDOM.nextInt(textures.length)];
		return IBlockConnectable.getSprite(sprite.toString());
	}

	@Override
	public TextureAtlasSprite getParticleTexture(IBlockState state)
	{
		// The index is the current time in milliseconds modulo 20, so a clock ending in 1234 ms
		// picks texture 14; the result varies between calls.
		ResourceLocation spriteRes = textures[(int) (System.currentTimeMillis() % textures.length)];
		TextureAtlasSprite sprite = IBlockConnectable.getSprite(spriteRes.toString());
		return InConnectAPI.partial(sprite, 0.375F, 0.375F, 0.25F, 0.25F);
	}
}
