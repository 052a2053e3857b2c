// Minecraft stand-in.
package net.minecraft.entity.item

import net.minecraft.entity.*
import net.minecraft.world.*

class ExperienceOrbEntity(world: World, x: Double, y: Double, z: Double, val value: Int) : Entity(world, x, y, z)
{
    companion object
    {
        // Powers of two here; Minecraft picks from fixed orb sizes.
        @JvmStatic fun func_70527_a(experience: Int) = Integer.highestOneBit(experience)
    }
}
