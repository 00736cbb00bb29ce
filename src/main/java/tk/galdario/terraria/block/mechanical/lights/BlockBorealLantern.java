/*
 * Defines a hanging lantern built on BlockBaseLantern that adds a crafting recipe and overrides
 * the box, render layer and light colour. Wiring, placement and on/off switching all come from the
 * base. Its box bottom is at 0.140625.
 */
package tk.galdario.terraria.block.mechanical.lights;

import com.galdario.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.init.BlocksTC;

public class BlockBorealLantern
        extends BlockBaseLantern {
    public BlockBorealLantern() {
        super("boreal_lantern", true);
    }

    /**
     * The box is 0.4375 wide and centred in x and z, running from 0.140625 to the top face. It
     * hides the base field, so the box method must be overridden to use it.
     */
    AxisAlignedBB aabb = new AxisAlignedBB(.28125, .140625, .28125, .71875, 1, .71875);

    @Override
    public void addRecipes(ICraftableItem.Craftery c) {
        // Registers a recipe whose output is this block's stack, made from 6 boreal wood and an
        // ice torch.
        c.addCraftingRecipe(stack(), BlocksTC.WOOD_BOREAL.stack(6), BlocksTC.ICE_TORCH.stack());
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return aabb;
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        // With cutout rendering, texture pixels are drawn fully or skipped, with no blending.
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks) {
        // Called by the base only while the lantern is enabled. The light sits at the block centre
        // with radius 12.
        return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0xA1FFFD, false).radius(12).build();
    }
}
