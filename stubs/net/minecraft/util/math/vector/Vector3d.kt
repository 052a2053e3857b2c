// Minecraft stand-in.
package net.minecraft.util.math.vector

import net.minecraft.util.math.*

class Vector3d(@JvmField val field_72450_a: Double, @JvmField val field_72448_b: Double, @JvmField val field_72449_c: Double)
{
    companion object
    {
        @JvmStatic fun func_237489_a_(pos: BlockPos) = Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5)
    }
}
