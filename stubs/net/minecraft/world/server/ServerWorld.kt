// Minecraft stand-in.
package net.minecraft.world.server

import net.minecraft.world.*

class ServerWorld : World(false)
