// Minecraft stand-in.
package net.minecraft.network.play.server

import net.minecraft.nbt.*
import net.minecraft.util.math.*

class SUpdateTileEntityPacket(pos: BlockPos, type: Int, private val tag: CompoundNBT)
{
    // Drops pos and type, which Minecraft's packet keeps.
    fun func_148857_g() = tag
}
