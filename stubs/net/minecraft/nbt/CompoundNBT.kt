// Minecraft stand-in.
package net.minecraft.nbt

class CompoundNBT : HashMap<String, Any>()
{
    fun func_74768_a(key: String, value: Int) = put(key, value)
    /**
     * A value of another type throws here; Minecraft gives 0.
     */
    fun func_74762_e(key: String) = getOrDefault(key, 0) as Int
    fun func_74776_a(key: String, value: Float) = put(key, value)
    fun func_74760_g(key: String) = getOrDefault(key, 0F) as Float
    fun func_218657_a(key: String, value: CompoundNBT) = put(key, value)
    fun func_74775_l(key: String) = getOrDefault(key, CompoundNBT()) as CompoundNBT
    fun func_150296_c() = keys
}
