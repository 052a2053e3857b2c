// Minecraft stand-ins.
package net.minecraft.util

enum class Direction { DOWN, UP, NORTH, SOUTH, WEST, EAST }

/**
 * Only the main hand here; Minecraft also has OFF_HAND.
 */
enum class Hand { MAIN_HAND }

/**
 * Minecraft also has CONSUME and FAIL.
 */
enum class ActionResultType { SUCCESS, PASS }

interface IIntArray
{
    fun func_221476_a(index: Int): Int
    fun func_221477_a(index: Int, value: Int)
    fun func_221478_a(): Int
}

class NonNullList<E>(size: Int, val defaultValue: E?) : ArrayList<E>(java.util.Collections.nCopies(size, defaultValue))
{
    // A list with a default keeps its size
    override fun clear() = if (defaultValue == null) super.clear() else replaceAll { defaultValue }

    companion object
    {
        @JvmStatic fun <E> func_191196_a() = NonNullList<E>(0, null)
        @JvmStatic fun <E> func_191197_a(size: Int, defaultValue: E) = NonNullList(size, defaultValue)
    }
}

data class ResourceLocation(private val namespace: String, private val path: String)
{
    constructor(id: String) : this(id.substringBefore(':', "minecraft"), id.substringAfter(':'))
    override fun toString() = "$namespace:$path"
}
