// Minecraft stand-ins.
package net.minecraft.inventory.container

import net.minecraft.entity.player.*
import net.minecraft.inventory.*
import net.minecraft.item.*
import net.minecraft.util.*

abstract class Container(type: ContainerType<*>?, id: Int)
{
    @JvmField val field_75151_b = ArrayList<Slot>()
    @JvmField val dataSlots = ArrayList<IIntArray>()
    protected fun func_75146_a(slot: Slot) = field_75151_b.add(slot)
    // Keeps the array whole, where Minecraft tracks each of its values separately for syncing.
    protected fun func_216961_a(data: IIntArray) = dataSlots.add(data)
    abstract fun func_75145_c(player: PlayerEntity): Boolean
}

class ContainerType<T>

open class Slot(@JvmField val field_75224_c: IInventory, val index: Int, x: Int, y: Int)
{
    fun getSlotIndex() = index
    fun func_75215_d(stack: ItemStack) = field_75224_c.func_70299_a(index, stack)
    fun func_75209_a(amount: Int) = field_75224_c.func_70298_a(index, amount)
    open fun func_75214_a(stack: ItemStack) = true
    open fun func_190901_a(player: PlayerEntity, stack: ItemStack) = stack
}

interface INamedContainerProvider
{
    fun createMenu(id: Int, inventory: PlayerInventory, player: PlayerEntity): Container
}
