// Minecraft stand-ins.
package net.minecraft.item.crafting

import com.google.gson.*
import java.util.*
import java.util.function.Predicate
import net.minecraft.inventory.*
import net.minecraft.item.*
import net.minecraft.util.*
import net.minecraft.world.*
import net.minecraftforge.registries.*

interface IRecipe<C : IInventory>
{
    fun func_77569_a(inventory: C, world: World): Boolean
    fun func_77572_b(inventory: C): ItemStack
    fun func_77571_b(): ItemStack
    fun func_199560_c(): ResourceLocation
    fun func_222127_g(): IRecipeType<*>
    fun func_192400_c(): NonNullList<Ingredient>
}

interface IRecipeType<T : IRecipe<*>>
{
    companion object
    {
        // Returns a new unregistered type on each call, while Minecraft registers one under the
        // name.
        @JvmStatic fun <T : IRecipe<*>> func_222147_a(name: String) = object : IRecipeType<T> { }
    }
}

interface IRecipeSerializer<T : IRecipe<*>>
{
    fun func_199425_a_(id: ResourceLocation, json: JsonObject): T
}

class Ingredient(val item: ItemStack) : Predicate<ItemStack>
{
    override fun test(stack: ItemStack) = item.func_77969_a(stack)
    companion object
    {
        // Reads only a single item object, while Minecraft also accepts tags and arrays of
        // choices.
        @JvmStatic fun func_199802_a(json: JsonElement) = Ingredient(ShapedRecipe.func_199798_a(json.asJsonObject))
    }
}

object ShapedRecipe
{
    @JvmStatic fun func_199798_a(json: JsonObject) = ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation(json["item"].asString)), json["count"]?.asInt ?: 1)
}

class RecipeItemHelper : HashMap<Item, Int>()
{
    fun func_194112_a(stack: ItemStack)
    {
        if (!stack.func_190926_b())
            merge(stack.func_77973_b()!!, stack.func_190916_E(), Integer::sum)
    }
}

class RecipeManager
{
    private val recipes = HashMap<ResourceLocation, IRecipe<*>>()
    // The data-pack load
    fun apply(jsons: Map<ResourceLocation, JsonObject>)
    {
        recipes.clear()
        jsons.forEach { (id, json) -> recipes[id] = ForgeRegistries.RECIPE_SERIALIZERS.getValue(ResourceLocation(json["type"].asString))!!.func_199425_a_(id, json) }
    }
    fun <C : IInventory, T : IRecipe<C>> func_215371_a(type: IRecipeType<T>, inventory: C, world: World): Optional<T> =
        Optional.ofNullable(recipes.values.filter { it.func_222127_g() == type }.map { it as T }.firstOrNull { it.func_77569_a(inventory, world) })
    fun func_215367_a(id: ResourceLocation): Optional<out IRecipe<*>> = Optional.ofNullable(recipes[id])
}
