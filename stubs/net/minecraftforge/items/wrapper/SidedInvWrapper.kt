// Forge stand-in.
package net.minecraftforge.items.wrapper

import net.minecraft.inventory.*
import net.minecraft.item.*
import net.minecraft.util.*
import net.minecraftforge.common.util.*
import net.minecraftforge.items.*

class SidedInvWrapper(val inventory: ISidedInventory, val side: Direction) : IItemHandler
{
    override fun insertItem(slot: Int, stack: ItemStack, simulate: Boolean): ItemStack
    {
        // A slot past this side's slots throws here, unlike Forge, which returns the stack
        // unchanged.
        val index = inventory.func_180463_a(side)[slot]
        val held = inventory.func_70301_a(index)
        val moved = Math.min(stack.func_190916_E(), stack.func_77976_d() - held.func_190916_E())
        // Skips isItemValidForSlot and the inventory's own stack limit, unlike Forge.
        if (!inventory.func_180462_a(index, stack, side) || !held.func_190926_b() && !held.func_77969_a(stack) || moved <= 0)
            return stack
        if (!simulate)
            inventory.func_70299_a(index, ItemStack(stack.func_77973_b(), held.func_190916_E() + moved))
        return ItemStack(stack.func_77973_b(), stack.func_190916_E() - moved)
    }
    override fun extractItem(slot: Int, amount: Int, simulate: Boolean): ItemStack
    {
        val index = inventory.func_180463_a(side)[slot]
        val held = inventory.func_70301_a(index)
        if (!inventory.func_180461_b(index, held, side))
            return ItemStack.field_190927_a
        return if (simulate) ItemStack(held.func_77973_b(), Math.min(amount, held.func_190916_E())) else inventory.func_70298_a(index, amount)
    }
    companion object
    {
        @JvmStatic fun create(inventory: ISidedInventory, vararg sides: Direction) = Array<LazyOptional<IItemHandler>>(sides.size) { LazyOptional.of { SidedInvWrapper(inventory, sides[it]) } }
    }
}
