// Forge stand-ins.
package net.minecraftforge.registries

import java.util.function.Supplier
import net.minecraft.block.*
import net.minecraft.item.*
import net.minecraft.item.crafting.*
import net.minecraft.tileentity.*
import net.minecraft.util.*
import net.minecraftforge.eventbus.api.*
import net.minecraftforge.fml.*

class IForgeRegistry<V> : HashMap<ResourceLocation, V>()
{
    // A missing id gives null, unlike Forge, which gives the registry's default where it has one,
    // such as air for items.
    fun getValue(id: ResourceLocation) = get(id)
}

object ForgeRegistries
{
    @JvmField val ITEMS = IForgeRegistry<Item>()
    @JvmField val BLOCKS = IForgeRegistry<Block>()
    @JvmField val TILE_ENTITIES = IForgeRegistry<TileEntityType<*>>()
    @JvmField val RECIPE_SERIALIZERS = IForgeRegistry<IRecipeSerializer<*>>()
    // The game's items are registered before any lookup
    init { Items }
}

class DeferredRegister<T>(val registry: IForgeRegistry<T>, val modid: String)
{
    private val entries = ArrayList<Runnable>()
    // Forge fills the registry when the bus fires; here at once
    fun register(bus: IEventBus) = entries.forEach { it.run() }
    fun <I : T> register(name: String, supplier: Supplier<out I>): RegistryObject<I>
    {
        val id = ResourceLocation(modid, name)
        entries.add { registry[id] = supplier.get() }
        return RegistryObject { registry[id] as I }
    }
    companion object
    {
        @JvmStatic fun <T> create(registry: IForgeRegistry<T>, modid: String) = DeferredRegister(registry, modid)
    }
}
