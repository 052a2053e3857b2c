// Forge stand-ins.
package net.minecraftforge.items

import net.minecraft.item.*
import net.minecraftforge.common.capabilities.*

interface IItemHandler
{
    fun insertItem(slot: Int, stack: ItemStack, simulate: Boolean): ItemStack
    fun extractItem(slot: Int, amount: Int, simulate: Boolean): ItemStack
}

object CapabilityItemHandler
{
    // Set at once, unlike Forge, which injects it later.
    @JvmField val ITEM_HANDLER_CAPABILITY = Capability<IItemHandler>()
}
