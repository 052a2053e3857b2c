/*
 * Registers the mod's block, tile entity type and recipe serializer, each under the path "furnace"
 * in the mod's namespace. The deferred registers only collect suppliers. The constructor hands
 * each register to the mod event bus, and Forge later runs the suppliers while it fills the game
 * registries. The tile entity supplier reads FURNACE.get(), so it relies on blocks being
 * registered before tile entity types.
 */
package hexagon.reworkedmetals;

import hexagon.reworkedmetals.common.block.ReworkedFurnaceBlock;
import hexagon.reworkedmetals.common.crafting.ReworkedFurnaceRecipe;
import hexagon.reworkedmetals.common.tileentity.FurnaceTileEntity;

import net.minecraft.block.Block;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

@Mod(ReworkedMetals.MOD_ID)
public class ReworkedMetals
{
    public static final String MOD_ID = "reworkedmetals";

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, MOD_ID);
    public static final DeferredRegister<IRecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, MOD_ID);

    public static final RegistryObject<ReworkedFurnaceBlock> FURNACE = BLOCKS.register("furnace", ReworkedFurnaceBlock::new);
    /**
     * FURNACE.get() runs only when this supplier is called, not when the class loads, which is why
     * the type can name the block at all.
     */
    public static final RegistryObject<TileEntityType<FurnaceTileEntity>> FURNACE_TILE_ENTITY = TILE_ENTITIES.register("furnace",
            () -> TileEntityType.Builder.func_223042_a(FurnaceTileEntity::new, FURNACE.get()).func_206865_a(null));
    public static final RegistryObject<ReworkedFurnaceRecipe.Serializer> FURNACE_SERIALIZER = RECIPE_SERIALIZERS.register("furnace", ReworkedFurnaceRecipe.Serializer::new);

    public ReworkedMetals()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(modEventBus);
        TILE_ENTITIES.register(modEventBus);
        RECIPE_SERIALIZERS.register(modEventBus);
    }
}
