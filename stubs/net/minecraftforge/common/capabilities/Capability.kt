// Forge stand-in.
package net.minecraftforge.common.capabilities

class Capability<T>
