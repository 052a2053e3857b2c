// Minecraft stand-in.
package net.minecraft.world

import net.minecraft.block.*
import net.minecraft.entity.*
import net.minecraft.item.crafting.*
import net.minecraft.tileentity.*
import net.minecraft.util.math.*

open class World(@JvmField val field_72995_K: Boolean)
{
    @JvmField val entities = ArrayList<Entity>()
    private val blocks = HashMap<BlockPos, BlockState>()
    private val tileEntities = HashMap<BlockPos, TileEntity?>()
    private val recipeManager = RecipeManager()
    fun func_180495_p(pos: BlockPos) = blocks[pos] ?: Blocks.field_150350_a.func_176223_P()
    // Always places air and ignores isMoving, unlike Minecraft, which leaves the fluid's block in
    // place and adds a flag when moving.
    fun func_217377_a(pos: BlockPos, isMoving: Boolean) = func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3)
    fun func_175625_s(pos: BlockPos) = tileEntities[pos]
    fun func_217376_c(entity: Entity) = entities.add(entity)
    fun func_199532_z() = recipeManager
    fun func_180501_a(pos: BlockPos, state: BlockState, flags: Int)
    {
        val old = func_180495_p(pos)
        val block = state.func_177230_c()
        blocks[pos] = state
        // The old block sees the change while its tile entity remains
        old.func_177230_c().func_196243_a(old, this, pos, state, false)
        if (old.func_177230_c() != block)
            tileEntities[pos] = if (block.hasTileEntity(state)) block.createTileEntity(state, this)?.also { it.func_226984_a_(this, pos) } else null
    }
}
