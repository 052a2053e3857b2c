// Minecraft stand-in.
package net.minecraft.entity

import net.minecraft.util.math.vector.*
import net.minecraft.world.*

open class Entity(@JvmField val field_70170_p: World, x: Double, y: Double, z: Double)
{
    // Position is fixed at construction in this stub, unlike Minecraft, where entities can move.
    private val position = Vector3d(x, y, z)
    fun func_213303_ch() = position
    fun func_70092_e(x: Double, y: Double, z: Double) =
        Math.pow(position.field_72450_a - x, 2.0) + Math.pow(position.field_72448_b - y, 2.0) + Math.pow(position.field_72449_c - z, 2.0)
}
