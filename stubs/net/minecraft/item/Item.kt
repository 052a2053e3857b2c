// Minecraft stand-ins.
package net.minecraft.item

import net.minecraft.util.*
import net.minecraftforge.registries.*

class Item(private val id: String, internal val maxStackSize: Int, internal val burnTime: Int, internal val containerItem: Item?)
{
    // Registers itself on creation, which Minecraft items do not do.
    init { ForgeRegistries.ITEMS[ResourceLocation(id)] = this }
    override fun toString() = id
}

object Items
{
    @JvmField val field_151133_ar = Item("bucket", 16, 0, null)
    @JvmField val field_151131_as = Item("water_bucket", 1, 0, field_151133_ar)
    @JvmField val field_151044_h = Item("coal", 64, 1600, null)
    init { Item("iron_ore", 64, 0, null); Item("iron_ingot", 64, 0, null) }
}

class ItemStack @JvmOverloads constructor(private val item: Item?, private var count: Int = 1)
{
    fun func_190926_b() = item == null || count <= 0
    fun func_77973_b() = item
    fun func_190916_E() = count
    fun func_190920_e(count: Int) { this.count = count }
    fun func_190917_f(amount: Int) { count += amount }
    fun func_190918_g(amount: Int) { count -= amount }
    fun func_77946_l() = ItemStack(item, count)
    fun func_77969_a(other: ItemStack) = !other.func_190926_b() && item == other.item
    fun func_77976_d() = item!!.maxStackSize
    fun hasContainerItem() = !func_190926_b() && item!!.containerItem != null
    fun getContainerItem() = if (hasContainerItem()) ItemStack(item!!.containerItem) else field_190927_a
    fun getBurnTime() = item!!.burnTime
    fun func_77979_a(amount: Int) = ItemStack(item, Math.min(amount, count)).also { count -= it.count }
    override fun toString() = if (func_190926_b()) "empty" else "$count $item"
    companion object
    {
        @JvmField val field_190927_a = ItemStack(null, 0)
        // Only emptiness is compared here; Minecraft also compares the stacks' tags.
        @JvmStatic fun func_77970_a(first: ItemStack, second: ItemStack) = first.func_190926_b() == second.func_190926_b()
    }
}
