// Forge stand-in.
package net.minecraftforge.common

import net.minecraft.item.*
import net.minecraft.item.crafting.*

object ForgeHooks
{
    // Ignores recipeType and fires no fuel event, unlike Forge.
    @JvmStatic fun getBurnTime(stack: ItemStack, recipeType: IRecipeType<*>?) = if (stack.func_190926_b()) 0 else stack.getBurnTime()
}
