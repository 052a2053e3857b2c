// Minecraft stand-in.
package net.minecraft.state

class BooleanProperty(val name: String)
{
    companion object
    {
        @JvmStatic fun func_177716_a(name: String) = BooleanProperty(name)
    }
}
