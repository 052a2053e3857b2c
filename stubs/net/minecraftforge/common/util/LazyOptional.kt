// Forge stand-in.
package net.minecraftforge.common.util

import java.util.function.Supplier

class LazyOptional<T>(val supplier: Supplier<T>?)
{
    fun <X> cast() = this as LazyOptional<X>
    /**
     * Unlike Forge, this never caches the supplied value.
     */
    fun orElse(other: T?) = supplier?.get() ?: other
    companion object
    {
        @JvmStatic fun <T> of(supplier: Supplier<T>) = LazyOptional(supplier)
        @JvmStatic fun <T> empty() = LazyOptional<T>(null)
    }
}
