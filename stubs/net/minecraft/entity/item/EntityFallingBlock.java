// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.entity.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * A block falling as an entity. On its first tick it takes its block out of the world; where it
 * lands it puts the block back, or drops it as an item when the place is taken.
 */
public class EntityFallingBlock extends Entity
{
	private IBlockState fallTile;
	public int field_145812_b;
	public boolean field_145813_c = true;

	public EntityFallingBlock(World worldIn, double x, double y, double z, IBlockState fallingBlockState)
	{
		super(worldIn);
		this.fallTile = fallingBlockState;
		this.func_70105_a(0.98F, 0.98F);
		this.func_70107_b(x, y + (1.0F - this.field_70131_O) / 2.0F, z);
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public boolean func_70067_L()
	{
		return !this.field_70128_L;
	}

	@Override
	public void func_70071_h_()
	{
		if(this.fallTile == null || this.fallTile.func_185904_a() == Material.field_151579_a)
		{
			this.func_70106_y();
			return;
		}
		Block block = this.fallTile.func_177230_c();
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;

		if(this.field_145812_b++ == 0)
		{
			BlockPos pos = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
			if(this.field_70170_p.func_180495_p(pos).func_177230_c() == block)
				this.field_70170_p.func_175698_g(pos);
			else if(!this.field_70170_p.field_72995_K)
			{
				this.func_70106_y();
				return;
			}
		}

		if(!this.func_189652_ae())
			this.field_70181_x -= 0.04D;
		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);

		if(!this.field_70170_p.field_72995_K)
		{
			BlockPos pos = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
			if(!this.field_70122_E)
			{
				if(this.field_145812_b > 100 && (pos.func_177956_o() < 1 || pos.func_177956_o() > 256) || this.field_145812_b > 600)
				{
					this.dropBlock(block);
					this.func_70106_y();
				}
			} else
			{
				// Landing here checks only that the spot is replaceable and that the block below
				// cannot be fallen through; Minecraft also runs the falling block's end-of-fall
				// hook and restores saved tile entity data.
				this.func_70106_y();
				if(this.field_70170_p.func_180495_p(pos).func_177230_c().func_176200_f(this.field_70170_p, pos) && !BlockFalling.func_185759_i(this.field_70170_p.func_180495_p(pos.func_177977_b())))
					this.field_70170_p.func_175656_a(pos, this.fallTile);
				else
					this.dropBlock(block);
			}
		}

		this.field_70159_w *= 0.98D;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= 0.98D;
	}

	/**
	 * The item spawns with no pickup delay and the doEntityDrops game rule is not read, unlike
	 * Minecraft, which gives the drop the default delay and lets that rule suppress it.
	 */
	private void dropBlock(Block block)
	{
		if(this.field_145813_c)
			this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, new ItemStack(Item.func_150898_a(block), 1, block.func_180651_a(this.fallTile))));
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		if(this.fallTile != null)
		{
			Block block = this.fallTile.func_177230_c();
			compound.func_74778_a("Block", String.valueOf(block.getRegistryName()));
			compound.func_74774_a("Data", (byte) block.func_176201_c(this.fallTile));
		}
		compound.func_74768_a("Time", this.field_145812_b);
		compound.func_74757_a("DropItem", this.field_145813_c);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(compound.func_74779_i("Block")));
		if(block != null)
			this.fallTile = block.func_176203_a(compound.func_74771_c("Data") & 255);
		this.field_145812_b = compound.func_74762_e("Time");
		if(compound.func_74764_b("DropItem"))
			this.field_145813_c = compound.func_74767_n("DropItem");
	}
}
