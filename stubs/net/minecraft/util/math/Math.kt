// Minecraft stand-ins.
package net.minecraft.util.math

object MathHelper
{
    @JvmStatic fun func_76141_d(value: Float) = Math.floor(value.toDouble()).toInt()
    @JvmStatic fun func_226164_h_(value: Float) = value - func_76141_d(value)
    @JvmStatic fun func_76125_a(value: Int, min: Int, max: Int) = Math.max(min, Math.min(value, max))
}

data class BlockPos(private val x: Int, private val y: Int, private val z: Int)
{
    fun func_177958_n() = x
    fun func_177956_o() = y
    fun func_177952_p() = z
}

/**
 * This stub is empty, unlike Minecraft, whose result carries the hit vector, face and block
 * position.
 */
class BlockRayTraceResult
