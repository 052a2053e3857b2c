// Forge stand-in.
package net.minecraftforge.eventbus.api

/**
 * Has no methods, unlike Forge's event bus.
 */
interface IEventBus
