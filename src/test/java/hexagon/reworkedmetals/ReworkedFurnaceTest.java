/*
 * JUnit tests that drive one placed furnace through the example helpers. JUnit builds a new
 * instance for each test, so every test gets a fresh world, a player, and a furnace loaded with
 * the single recipe in RECIPES. smelt loads ore, buckets and coal and then ticks. saved, lit and
 * face read the saved tag, the block's lit flag and the sided item handlers.
 */
package hexagon.reworkedmetals;

import static example.FurnaceExample.*;
import static net.minecraft.util.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.ImmutableMap;
import hexagon.reworkedmetals.common.block.ReworkedFurnaceBlock;
import hexagon.reworkedmetals.common.crafting.ReworkedFurnaceRecipe;
import hexagon.reworkedmetals.common.tileentity.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.*;
import net.minecraft.item.*;
import net.minecraft.item.crafting.RecipeItemHelper;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.*;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.items.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ReworkedFurnaceTest
{
    static final ResourceLocation ID = new ResourceLocation("reworkedmetals:furnace");
    static final Item ORE = ForgeRegistries.ITEMS.getValue(new ResourceLocation("iron_ore")), COAL = Items.field_151044_h, BUCKET = Items.field_151133_ar;
    // 2 ore and a bucket smelt into 2 ingots in 10 ticks for 1 experience
    static final ImmutableMap<String, String> RECIPES = ImmutableMap.of(ID.toString(), "{type: '" + ID + "', ingredients: [{item: iron_ore}, {item: iron_ore}, {item: bucket}],"
            + "result: {item: iron_ingot, count: 2}, experience: 1, smeltingtime: 10, stations: [furnace]}");
    ServerWorld world = new ServerWorld();
    /**
     * The menu test expects this player at x 8.5 to be allowed to use the furnace and a player at
     * 8.6 to be refused.
     */
    ServerPlayerEntity player = new ServerPlayerEntity(world, 8.5, 0.5, 0.5);
    ReworkedFurnaceTileEntity furnace = place(world, RECIPES);

    /**
     * Each call overwrites slots 0, 1 and 4 rather than adding to them, so batches 0 clears the
     * ingredients but still puts in a fresh coal.
     */
    void smelt(int batches, int ticks)
    {
        furnace.func_70299_a(0, new ItemStack(ORE, batches));
        furnace.func_70299_a(1, new ItemStack(BUCKET, batches));
        furnace.func_70299_a(4, new ItemStack(COAL));
        for (int i = 0; i < ticks; i++)
            furnace.func_73660_a();
    }

    String saved(ReworkedFurnaceTileEntity tile) { return tile.func_189515_b(new CompoundNBT()).toString(); }
    boolean lit() { return world.func_180495_p(POS).func_177229_b(ReworkedFurnaceBlock.LIT); }
    IItemHandler face(Direction side) { return furnace.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side).orElse(null); }

    @Test
    void start()
    {
        assertTrue(ForgeRegistries.BLOCKS.getValue(ID) instanceof ReworkedFurnaceBlock && ForgeRegistries.RECIPE_SERIALIZERS.getValue(ID) instanceof ReworkedFurnaceRecipe.Serializer
                && ForgeRegistries.TILE_ENTITIES.getValue(ID).func_200968_a() instanceof FurnaceTileEntity);
    }

    @Test
    void recipeFromData()
    {
        ReworkedFurnaceRecipe recipe = (ReworkedFurnaceRecipe) world.func_199532_z().func_215367_a(ID).get();
        assertEquals("3 2 iron_ingot 1.0 10 [furnace]", recipe.func_192400_c().size() + " " + recipe.func_77571_b() + " " + recipe.getExperience() + " "
                + recipe.getSmeltingTime() + " " + recipe.getStations());
    }

    @Test
    void smelting()
    {
        // The 3 ore cover only one batch's 2, so 20 ticks finish one smelt: 1 ore and 2 buckets
        // are left, the coal is used up and 2 ingots come out.
        smelt(3, 20);
        assertTrue(saved(furnace).contains("Items=[1 iron_ore, 2 bucket, empty, empty, empty, 2 iron_ingot]"));
        assertTrue(lit());
        // With nothing left to smelt, 1581 ticks run past the rest of the first coal's 1600-tick
        // burn, 20 ticks of which are already spent, so the block must be unlit.
        smelt(0, 1581);
        assertFalse(lit());
    }

    @Test
    void savingAndSync()
    {
        // 13 ticks is not a multiple of the 10-tick smelt, so the state is caught partway through.
        // A load from the saved tag, and a client copy fed the update packet and ticked once, must
        // both save exactly as the original does.
        smelt(4, 13);
        ReworkedFurnaceTileEntity loaded = place(new ServerWorld(), RECIPES), synced = place(new net.minecraft.world.World(true), RECIPES);
        loaded.func_230337_a_(null, furnace.func_189515_b(new CompoundNBT()));
        synced.onDataPacket(null, furnace.func_189518_D_());
        synced.func_73660_a();
        assertEquals(saved(furnace) + saved(furnace), saved(loaded) + saved(synced));
    }

    @Test
    void menu()
    {
        Container menu = open(player);
        smelt(2, 3);
        // 42 is 6 furnace slots plus 36 player slots.
        assertEquals(42, menu.field_75151_b.size());
        assertFalse(menu.field_75151_b.get(4).func_75214_a(new ItemStack(ORE)) || menu.field_75151_b.get(5).func_75214_a(new ItemStack(COAL)));
        assertEquals(3, menu.dataSlots.get(0).func_221476_a(2));
        assertTrue(menu.func_75145_c(player));
        assertFalse(menu.func_75145_c(new ServerPlayerEntity(world, 8.6, 0.5, 0.5)));
    }

    @Test
    void payingExperience()
    {
        // Taking the 2 ingots pays 1 experience and awards the recipe once. 10 more ticks finish
        // another batch, which the func_217377_a call at POS must pay out, for 2 in all.
        smelt(3, 20);
        Slot output = open(player).field_75151_b.get(5);
        output.func_190901_a(player, output.func_75209_a(64));
        assertEquals(1, experience(world));
        assertEquals(1, player.awardedRecipes.size());
        smelt(2, 10);
        world.func_217377_a(POS, false);
        assertEquals(2, experience(world));
    }

    @Test
    void automation()
    {
        // Face indices need not be furnace slots. After one batch, DOWN index 0 must give the 2
        // ingots, and DOWN index 1 must give nothing at first but one item once slot 4 holds a
        // bucket.
        smelt(2, 10);
        assertTrue(face(UP).insertItem(3, new ItemStack(ORE), false).func_190926_b());
        assertFalse(face(WEST).insertItem(0, new ItemStack(ORE), false).func_190926_b());
        assertTrue(face(WEST).insertItem(0, new ItemStack(COAL), false).func_190926_b());
        assertTrue(face(DOWN).extractItem(1, 1, false).func_190926_b());
        assertEquals(2, face(DOWN).extractItem(0, 64, false).func_190916_E());
        furnace.func_70299_a(4, new ItemStack(BUCKET));
        assertEquals(1, face(DOWN).extractItem(1, 1, false).func_190916_E());
    }

    @Test
    void recipeBook()
    {
        // With zero ticks the helper must count exactly what smelt put in: 2 ore, 2 buckets and 1
        // coal.
        smelt(2, 0);
        RecipeItemHelper helper = new RecipeItemHelper();
        furnace.func_194018_a(helper);
        assertEquals(ImmutableMap.of(ORE, 2, BUCKET, 2, COAL, 1), helper);
        furnace.func_193056_a(world.func_199532_z().func_215367_a(ID).get());
        assertTrue(saved(furnace).contains("RecipesUsed={reworkedmetals:furnace=1}"));
    }
}
