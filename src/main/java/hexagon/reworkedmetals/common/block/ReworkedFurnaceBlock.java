/*
 * The furnace block. Every state carries a LIT flag that starts false, and each placed block gets
 * a tile entity made by the registered furnace type. Using the block on the server opens that tile
 * entity's menu. Replacing it with a different block on the server makes the tile entity pay out
 * experience before the base class runs.
 */
package hexagon.reworkedmetals.common.block;

import hexagon.reworkedmetals.ReworkedMetals;
import hexagon.reworkedmetals.common.tileentity.ReworkedFurnaceTileEntity;

import net.minecraft.block.*;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.BooleanProperty;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ReworkedFurnaceBlock extends Block
{
    public static final BooleanProperty LIT = BooleanProperty.func_177716_a("lit");

    public ReworkedFurnaceBlock()
    {
        this.func_180632_j(this.func_176223_P().func_206870_a(LIT, false));
    }

    @Override
    public boolean hasTileEntity(BlockState state)
    {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, World world)
    {
        return ReworkedMetals.FURNACE_TILE_ENTITY.get().func_200968_a();
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
    {
        // The cast assumes the tile entity at pos is a ReworkedFurnaceTileEntity; SUCCESS is
        // returned whether or not a menu opened.
        if (!world.field_72995_K)
            player.func_213829_a((ReworkedFurnaceTileEntity) world.func_175625_s(pos));
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Lighting only changes the state; a removed furnace pays with no player to award
        if (state.func_177230_c() != newState.func_177230_c() && world instanceof ServerWorld)
            ((ReworkedFurnaceTileEntity) world.func_175625_s(pos)).popExperience(null, (ServerWorld) world, Vector3d.func_237489_a_(pos));
        // super comes last so the tile entity is still at pos when the payout reads it.
        super.func_196243_a(state, world, pos, newState, isMoving);
    }
}
