// Forge stand-in.
package net.minecraftforge.fml.javafmlmod

import net.minecraftforge.eventbus.api.*

object FMLJavaModLoadingContext
{
    // This bus has no methods and delivers no events.
    private val modEventBus = object : IEventBus { }
    @JvmStatic fun get() = this
    fun getModEventBus(): IEventBus = modEventBus
}
