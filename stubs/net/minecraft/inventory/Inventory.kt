// Minecraft stand-ins.
package net.minecraft.inventory

import net.minecraft.entity.player.*
import net.minecraft.item.*
import net.minecraft.item.crafting.*
import net.minecraft.nbt.*
import net.minecraft.util.*

interface IInventory
{
    fun func_70302_i_(): Int
    fun func_70301_a(index: Int): ItemStack
    fun func_70299_a(index: Int, stack: ItemStack)
    fun func_70296_d()
    // The player's inventory needs none of these
    fun func_191420_l(): Boolean = TODO()
    fun func_70298_a(index: Int, count: Int): ItemStack = TODO()
    fun func_70304_b(index: Int): ItemStack = TODO()
    fun func_70300_a(player: PlayerEntity): Boolean = TODO()
    fun func_174888_l(): Unit = TODO()
    fun func_70297_j_() = 64
    fun func_94041_b(index: Int, stack: ItemStack) = true
}

interface ISidedInventory : IInventory
{
    fun func_180463_a(side: Direction): IntArray
    fun func_180462_a(index: Int, stack: ItemStack, side: Direction?): Boolean
    fun func_180461_b(index: Int, stack: ItemStack, side: Direction): Boolean
}

interface IRecipeHolder
{
    fun func_193056_a(recipe: IRecipe<*>?)
    fun func_193055_i(): IRecipe<*>?
}

interface IRecipeHelperPopulator
{
    fun func_194018_a(helper: RecipeItemHelper)
}

object ItemStackHelper
{
    // No range or emptiness check here, which Minecraft's version makes.
    @JvmStatic fun func_188382_a(stacks: MutableList<ItemStack>, index: Int, amount: Int) = stacks[index].func_77979_a(amount)
    @JvmStatic fun func_188383_a(stacks: MutableList<ItemStack>, index: Int) = stacks.set(index, ItemStack.field_190927_a)
    // Stores every slot, empty ones too, as stack copies; Minecraft writes only non-empty stacks,
    // each tagged with its slot number.
    @JvmStatic fun func_191282_a(tag: CompoundNBT, stacks: MutableList<ItemStack>) = tag.put("Items", stacks.map { it.func_77946_l() })
    @JvmStatic fun func_191283_b(tag: CompoundNBT, stacks: MutableList<ItemStack>)
    {
        (tag["Items"] as List<ItemStack>?)?.forEachIndexed { i, stack -> stacks[i] = stack.func_77946_l() }
    }
}
