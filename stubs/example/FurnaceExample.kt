// Stand-in for the host's part: Forge, a data pack and a player using the furnace.
package example

import com.google.gson.JsonParser
import hexagon.reworkedmetals.ReworkedMetals
import hexagon.reworkedmetals.common.block.ReworkedFurnaceBlock.LIT
import hexagon.reworkedmetals.common.tileentity.ReworkedFurnaceTileEntity
import net.minecraft.entity.item.ExperienceOrbEntity
import net.minecraft.entity.player.*
import net.minecraft.item.*
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.server.ServerWorld
import net.minecraftforge.registries.ForgeRegistries

object FurnaceExample
{
    @JvmField val POS = BlockPos(0, 0, 0)

    // Starts the mod, loads the recipe JSON as a data pack does and places the furnace
    @JvmStatic fun place(world: World, recipes: Map<String, String>): ReworkedFurnaceTileEntity
    {
        ReworkedMetals()
        world.func_199532_z().apply(recipes.entries.associate { ResourceLocation(it.key) to JsonParser.parseString(it.value).asJsonObject })
        world.func_180501_a(POS, ReworkedMetals.FURNACE.get().func_176223_P(), 3)
        return world.func_175625_s(POS) as ReworkedFurnaceTileEntity
    }

    @JvmStatic fun open(player: PlayerEntity) = ReworkedMetals.FURNACE.get().func_225533_a_(null, player.field_70170_p, POS, player, null, null).let { player.field_71070_bA!! }

    @JvmStatic fun experience(world: World) = world.entities.sumOf { (it as ExperienceOrbEntity).value }

    @JvmStatic fun main(args: Array<String>)
    {
        val world = ServerWorld()
        val furnace = place(world, mapOf("reworkedmetals:iron_ingot" to javaClass.getResource("/data/reworkedmetals/recipes/iron_ingot.json")!!.readText()))
        val player = ServerPlayerEntity(world, 1.0, 0.0, 0.0)
        val menu = open(player).field_75151_b
        menu[0].func_75215_d(ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation("iron_ore")), 2))
        menu[4].func_75215_d(ItemStack(Items.field_151044_h))
        repeat(400) { furnace.func_73660_a() }
        println("lit ${world.func_180495_p(POS).func_177229_b(LIT)}, ore ${furnace.func_70301_a(0)}, fuel ${furnace.func_70301_a(4)}")
        println("took ${menu[5].func_190901_a(player, menu[5].func_75209_a(64))} for ${experience(world)} experience and ${player.awardedRecipes.map { it.func_199560_c() }}")
        world.func_217377_a(POS, false)
        println("removed, experience ${experience(world)}")
    }
}
