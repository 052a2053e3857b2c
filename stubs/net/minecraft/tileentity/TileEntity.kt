// Minecraft stand-ins.
package net.minecraft.tileentity

import java.util.function.Supplier
import net.minecraft.block.*
import net.minecraft.entity.player.*
import net.minecraft.inventory.*
import net.minecraft.inventory.container.*
import net.minecraft.item.*
import net.minecraft.nbt.*
import net.minecraft.network.*
import net.minecraft.network.play.server.*
import net.minecraft.util.*
import net.minecraft.util.math.*
import net.minecraft.world.*
import net.minecraftforge.common.*
import net.minecraftforge.common.capabilities.*
import net.minecraftforge.common.util.*

open class TileEntity(type: TileEntityType<*>)
{
    @JvmField protected var field_145850_b: World? = null
    @JvmField protected var field_174879_c: BlockPos? = null
    @JvmField protected var field_145846_f = false
    fun func_226984_a_(world: World, pos: BlockPos) { field_145850_b = world; field_174879_c = pos }
    // Empty here; Minecraft's marks the chunk as changed so the world saves it.
    fun func_70296_d() { }
    fun func_195044_w() = field_145850_b!!.func_180495_p(field_174879_c!!)
    open fun func_230337_a_(state: BlockState?, tag: CompoundNBT) { }
    // Returns the tag unchanged; Minecraft's adds the type id and position.
    open fun func_189515_b(tag: CompoundNBT) = tag
    open fun func_189518_D_(): SUpdateTileEntityPacket? = null
    open fun func_189517_E_() = CompoundNBT()
    open fun onDataPacket(networkManager: NetworkManager?, packet: SUpdateTileEntityPacket) { }
    open fun <T> getCapability(capability: Capability<T>, side: Direction?) = LazyOptional.empty<T>()
}

abstract class LockableTileEntity(type: TileEntityType<*>) : TileEntity(type), IInventory, INamedContainerProvider
{
    override fun createMenu(id: Int, inventory: PlayerInventory, player: PlayerEntity) = func_213906_a(id, inventory)
    protected abstract fun func_213906_a(id: Int, inventory: PlayerInventory): Container
}

abstract class LockableLootTileEntity(type: TileEntityType<*>) : LockableTileEntity(type)
{
    protected abstract fun func_190576_q(): NonNullList<ItemStack>
    protected abstract fun func_199721_a(items: NonNullList<ItemStack>)
}

interface ITickableTileEntity
{
    fun func_73660_a()
}

object AbstractFurnaceTileEntity
{
    @JvmStatic fun func_213991_b(stack: ItemStack) = ForgeHooks.getBurnTime(stack, null) > 0
}

open class TileEntityType<T : TileEntity>(val factory: Supplier<T>)
{
    fun func_200968_a(): T = factory.get()
    class Builder<T : TileEntity>(factory: Supplier<T>) : TileEntityType<T>(factory)
    {
        fun func_206865_a(dataFixerType: Any?) = this
        companion object
        {
            // The blocks are ignored here; Minecraft keeps them as the type's valid blocks.
            @JvmStatic fun <T : TileEntity> func_223042_a(factory: Supplier<T>, vararg blocks: Block) = Builder(factory)
        }
    }
}
