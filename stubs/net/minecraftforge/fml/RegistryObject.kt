// Forge stand-in.
package net.minecraftforge.fml

import java.util.function.Supplier

/**
 * This stub is any lambda, unlike Forge's class, which looks its value up in a registry.
 */
fun interface RegistryObject<T> : Supplier<T>
