// Minecraft stand-in.
package net.minecraft.state

/**
 * The name is discarded in this stub, unlike Minecraft.
 */
class BooleanProperty(name: String)
{
    companion object
    {
        @JvmStatic fun func_177716_a(name: String) = BooleanProperty(name)
    }
}
