// Minecraft stand-ins.
package net.minecraft.block

import net.minecraft.entity.player.*
import net.minecraft.state.*
import net.minecraft.tileentity.*
import net.minecraft.util.*
import net.minecraft.util.math.*
import net.minecraft.world.*

open class Block
{
    private var defaultBlockState = BlockState(this)
    fun func_176223_P() = defaultBlockState
    protected fun func_180632_j(state: BlockState) { defaultBlockState = state }
    open fun hasTileEntity(state: BlockState) = false
    open fun createTileEntity(state: BlockState, world: World): TileEntity? = null
    open fun func_225533_a_(state: BlockState?, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand?, hit: BlockRayTraceResult?) = ActionResultType.PASS
    // Empty here, while Minecraft's removes the tile entity when the block changes.
    open fun func_196243_a(state: BlockState, world: World, pos: BlockPos, newState: BlockState, isMoving: Boolean) { }
}

object Blocks
{
    @JvmField val field_150350_a = Block()
}

class BlockState internal constructor(val block: Block) : HashMap<BooleanProperty, Boolean>()
{
    fun func_177230_c() = block
    fun func_177229_b(property: BooleanProperty) = get(property)
    fun func_206870_a(property: BooleanProperty, value: Boolean) = BlockState(block).also { it.putAll(this); it[property] = value }
}
