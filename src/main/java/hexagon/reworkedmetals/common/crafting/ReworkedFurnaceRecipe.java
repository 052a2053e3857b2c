/*
 * A furnace recipe built straight from its JSON: ingredients, the stations that may run it,
 * result, experience and smelting time. The Serializer only passes the id and JSON to the
 * constructor, so all parsing happens there. Matching counts items in the inventory's first four
 * slots. Crafting hands out a copy of the result, while the getters return the stored objects
 * themselves.
 */
package hexagon.reworkedmetals.common.crafting;

import com.google.gson.*;

import hexagon.reworkedmetals.ReworkedMetals;

import java.util.*;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.*;
import net.minecraft.util.*;
import net.minecraft.world.World;

public class ReworkedFurnaceRecipe implements IRecipe<IInventory>
{
    public static final IRecipeType<ReworkedFurnaceRecipe> TYPE = IRecipeType.func_222147_a(ReworkedMetals.MOD_ID + ":furnace");

    private final ResourceLocation id;
    private final NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
    private final List<String> stations = new ArrayList<>();
    private final ItemStack result;
    private final float experience;
    private final int smeltingTime;

    /**
     * Every key is required. A missing array or a missing experience or smeltingtime yields null
     * from Gson, and the next call on it throws NullPointerException.
     */
    public ReworkedFurnaceRecipe(ResourceLocation id, JsonObject json)
    {
        this.id = id;
        for (JsonElement ingredient : json.getAsJsonArray("ingredients"))
            this.ingredients.add(Ingredient.func_199802_a(ingredient));
        for (JsonElement station : json.getAsJsonArray("stations"))
            this.stations.add(station.getAsString());
        this.result = ShapedRecipe.func_199798_a(json.getAsJsonObject("result"));
        this.experience = json.get("experience").getAsFloat();
        this.smeltingTime = json.get("smeltingtime").getAsInt();
    }

    @Override
    public boolean func_77569_a(IInventory inventory, World world)
    {
        // Each ingredient claims one item from the first slot left with a match, as removeIngredient
        // takes them, so equal ingredients need as many items.
        int[] left = new int[4];
        // Slots 4 and up never count, the inventory needs at least four slots, and an empty
        // ingredient list matches anything. Take ore, ore, bucket with 3 ore in slot 0 and 1
        // bucket in slot 1: the ores bring slot 0 down to 1 and the bucket takes slot 1, so the
        // result is true. With only 1 ore, the second ore finds no slot and the result is false.
        for (int i = 0; i < 4; i++)
            left[i] = inventory.func_70301_a(i).func_190916_E();
        for (Ingredient ingredient : this.ingredients)
        {
            int slot = 0;
            while (slot < 4 && (left[slot] <= 0 || !ingredient.test(inventory.func_70301_a(slot))))
                slot++;
            if (slot == 4)
                return false;
            left[slot]--;
        }
        return true;
    }

    @Override
    public ItemStack func_77572_b(IInventory inventory)
    {
        return this.result.func_77946_l();
    }

    @Override
    public ItemStack func_77571_b()
    {
        return this.result;
    }

    @Override
    public ResourceLocation func_199560_c()
    {
        return this.id;
    }

    @Override
    public IRecipeType<?> func_222127_g()
    {
        return TYPE;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c()
    {
        return this.ingredients;
    }

    public float getExperience()
    {
        return this.experience;
    }

    public int getSmeltingTime()
    {
        return this.smeltingTime;
    }

    public List<String> getStations()
    {
        return this.stations;
    }

    public static class Serializer implements IRecipeSerializer<ReworkedFurnaceRecipe>
    {
        @Override
        public ReworkedFurnaceRecipe func_199425_a_(ResourceLocation id, JsonObject json)
        {
            return new ReworkedFurnaceRecipe(id, json);
        }
    }
}
