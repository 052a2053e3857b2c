// Minecraft stand-ins.
package net.minecraft.entity.player

import net.minecraft.entity.*
import net.minecraft.inventory.*
import net.minecraft.inventory.container.*
import net.minecraft.item.*
import net.minecraft.item.crafting.*
import net.minecraft.util.*
import net.minecraft.world.*
import net.minecraft.world.server.*

open class PlayerEntity(world: World, x: Double, y: Double, z: Double) : Entity(world, x, y, z)
{
    @JvmField val field_71071_by = PlayerInventory(this)
    @JvmField var field_71070_bA: Container? = null
    fun func_213829_a(provider: INamedContainerProvider) { field_71070_bA = provider.createMenu(1, field_71071_by, this) }
}

class ServerPlayerEntity(world: ServerWorld, x: Double, y: Double, z: Double) : PlayerEntity(world, x, y, z)
{
    @JvmField val awardedRecipes = ArrayList<IRecipe<*>>()
    /**
     * Keeps duplicates; Minecraft awards only recipes not yet known.
     */
    fun func_195065_a(recipes: Collection<IRecipe<*>>) = awardedRecipes.addAll(recipes)
}

class PlayerInventory(player: PlayerEntity) : IInventory
{
    // Main slots only; Minecraft's inventory adds armor and offhand.
    private val items = NonNullList.func_191197_a(36, ItemStack.field_190927_a)
    override fun func_70302_i_() = items.size
    override fun func_70301_a(index: Int) = items[index]
    override fun func_70299_a(index: Int, stack: ItemStack) { items[index] = stack }
    override fun func_70296_d() { }
}
