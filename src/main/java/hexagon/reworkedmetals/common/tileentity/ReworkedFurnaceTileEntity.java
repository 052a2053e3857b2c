/*
 * Runs a six-slot smelting station that burns fuel from slot 4, consumes one item per recipe
 * ingredient from input slots 0 to 3, and stacks results into slot 5. The server-side tick looks
 * up a ReworkedFurnaceRecipe each tick, refuels only when that recipe can run here, and advances
 * smeltingProgress until it reaches the recipe's smelting time. Completed recipes are counted in
 * recipesUsed, and popExperience later turns those counts into experience orbs and clears them.
 * The four timer fields are saved to NBT, sent to clients through the update packet, and exposed
 * live to the container through getDataAccess. Sided inventory rules and per-side item handlers
 * decide which slots automation may insert into or extract from.
 */
package hexagon.reworkedmetals.common.tileentity;

import com.google.common.collect.Lists;

import hexagon.reworkedmetals.common.block.ReworkedFurnaceBlock;
import hexagon.reworkedmetals.common.container.ReworkedFurnaceContainer;
import hexagon.reworkedmetals.common.crafting.ReworkedFurnaceRecipe;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IRecipeHelperPopulator;
import net.minecraft.inventory.IRecipeHolder;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.RecipeItemHelper;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.AbstractFurnaceTileEntity;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.IIntArray;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public abstract class ReworkedFurnaceTileEntity extends LockableLootTileEntity implements ISidedInventory, IRecipeHolder, IRecipeHelperPopulator, ITickableTileEntity
{
    /**
     * Ticks of fuel left; the tick lowers it by one while positive and refills it from
     * ForgeHooks.getBurnTime when fuel is consumed.
     */
    protected int litTime;
    /**
     * Burn time of the most recently consumed fuel item, copied from litTime at refuel and only
     * read through the data access view and NBT.
     */
    protected int totalLitTime;
    protected int smeltingProgress;
    /**
     * Set from the matched recipe's getSmeltingTime on every tick that finds a recipe; progress
     * completes when it equals this value.
     */
    protected int smeltingTime;
    /**
     * Only read from and written to NBT under "StoredExp" in this class.
     */
    protected float storedExp;
    protected NonNullList<ItemStack> inventory;
    /**
     * Maps recipe ids to completion counts; lookups on missing keys start from the fastutil
     * default of 0, so addTo creates entries at 1.
     */
    private final Object2IntOpenHashMap<ResourceLocation> recipesUsed = new Object2IntOpenHashMap<>();

    public ReworkedFurnaceTileEntity(TileEntityType<?> blockEntityType)
    {
        super(blockEntityType);
        // Slot layout: 0 to 3 inputs, 4 fuel, 5 output.
        this.inventory = NonNullList.func_191197_a(6, ItemStack.field_190927_a);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT compoundTag)
    {
        super.func_230337_a_(state, compoundTag);
        this.litTime = compoundTag.func_74762_e("LitTime");
        this.totalLitTime = compoundTag.func_74762_e("TotalLitTime");
        this.smeltingProgress = compoundTag.func_74762_e("SmeltingProgress");
        this.smeltingTime = compoundTag.func_74762_e("SmeltingTime");
        this.storedExp = compoundTag.func_74760_g("StoredExp");
        // Rebuilt at the current list size (six) before loading, so slots absent from the tag are
        // left empty instead of keeping old stacks.
        this.inventory = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(compoundTag, this.inventory);

        CompoundNBT recipesUsedTag = compoundTag.func_74775_l("RecipesUsed");
        // Entries are put into the existing map by key, so a loaded key overwrites its count while
        // keys not in the tag keep their current value.
        recipesUsedTag.func_150296_c().forEach(key -> recipesUsed.put(new ResourceLocation(key), recipesUsedTag.func_74762_e(key)));
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compoundTag)
    {
        super.func_189515_b(compoundTag);
        compoundTag.func_74768_a("LitTime", this.litTime);
        compoundTag.func_74768_a("TotalLitTime", this.totalLitTime);
        compoundTag.func_74768_a("SmeltingProgress", this.smeltingProgress);
        compoundTag.func_74768_a("SmeltingTime", this.smeltingTime);
        compoundTag.func_74776_a("StoredExp", this.storedExp);
        ItemStackHelper.func_191282_a(compoundTag, this.inventory);

        CompoundNBT recipesTag = new CompoundNBT();
        // Each recipe id is stored as its string form with the count as an int, matching the keys
        // the load method turns back into ResourceLocations.
        this.recipesUsed.forEach((resourceLocation, count) -> recipesTag.func_74768_a(resourceLocation.toString(), count));
        compoundTag.func_218657_a("RecipesUsed", recipesTag);

        return compoundTag;
    }

    @Override
    protected Container func_213906_a(int id, PlayerInventory playerInventory)
    {
        // The container receives the live view from getDataAccess, so reads and writes through it
        // act directly on this tile's timer fields.
        return new ReworkedFurnaceContainer(id, playerInventory, this, this.getDataAccess());
    }

    @Override
    public int func_70302_i_()
    {
        return this.inventory.size();
    }

    @Override
    public boolean func_191420_l()
    {
        return this.inventory.stream().allMatch(ItemStack::func_190926_b);
    }

    @Override
    public ItemStack func_70301_a(int index)
    {
        return this.inventory.get(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count)
    {
        return ItemStackHelper.func_188382_a(this.inventory, index, count);
    }

    @Override
    public ItemStack func_70304_b(int index)
    {
        return ItemStackHelper.func_188383_a(this.inventory, index);
    }

    @Override
    public void func_70299_a(int index, ItemStack item)
    {
        ItemStack itemStack = this.inventory.get(index);
        // Computed before the slot is replaced, since the comparison is against the stack
        // currently in the slot.
        boolean sameStack = !item.func_190926_b() && item.func_77969_a(itemStack) && ItemStack.func_77970_a(item, itemStack);
        this.inventory.set(index, item);
        // The stored object is the same one being clamped, so the count limit applies to the stack
        // now in the slot.
        if (item.func_190916_E() > this.func_70297_j_())
            item.func_190920_e(this.func_70297_j_());
        // Placing a different stack in any input slot restarts smelting; the output and fuel slots
        // never reset progress.
        if ((index == 0 || index == 1 || index == 2 || index == 3) && !sameStack)
        {
            this.smeltingTime = 0;
            this.smeltingProgress = 0;
            this.func_70296_d();
        }
    }

    @Override
    public boolean func_70300_a(PlayerEntity player)
    {
        // Refuses use when the world holds a different tile at this position; otherwise the value
        // func_70092_e gives for the block centre must not exceed 64.0.
        if (this.field_145850_b != null && this.field_145850_b.func_175625_s(this.field_174879_c) != this)
            return false;
        else
            return player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    @Override
    public void func_174888_l()
    {
        this.inventory.clear();
    }

    @Override
    protected NonNullList<ItemStack> func_190576_q()
    {
        return this.inventory;
    }

    @Override
    protected void func_199721_a(NonNullList<ItemStack> items)
    {
        this.inventory = items;
    }

    /**
     * Subclasses return the station name that canSmelt looks for in a recipe's getStations list.
     */
    public abstract String stationType();

    public void popExperience(@Nullable ServerPlayerEntity player, ServerWorld world, Vector3d position)
    {
        List<IRecipe<?>> recipes = Lists.newArrayList();

        for (Object2IntMap.Entry<ResourceLocation> entry : this.recipesUsed.object2IntEntrySet())
        {
            // Ids that do not resolve to a recipe are skipped and then dropped by the clear at the
            // end; the cast requires every resolved recipe to be a ReworkedFurnaceRecipe or a
            // ClassCastException is thrown.
            world.func_199532_z().func_215367_a(entry.getKey()).ifPresent((recipe) ->
            {
                recipes.add(recipe);
                // Experience scales with the use count, e.g. 3 completions of a recipe worth 0.5
                // give exp 1.5.
                float exp = entry.getIntValue() * ((ReworkedFurnaceRecipe) recipe).getExperience();
                int expInt = MathHelper.func_76141_d(exp);
                float fraction = MathHelper.func_226164_h_(exp);
                // The fractional part is paid out as a random chance of one extra point.
                if (fraction != 0.0F && Math.random() < fraction)
                    expInt++;

                // Splits the total into several orbs; each pass subtracts the value func_70527_a
                // picks for the remaining amount.
                while (expInt > 0)
                {
                    int orbValue = ExperienceOrbEntity.func_70527_a(expInt);
                    expInt -= orbValue;
                    world.func_217376_c(new ExperienceOrbEntity(world, position.field_72450_a, position.field_72448_b, position.field_72449_c, orbValue));
                }
            });
        }

        if (player != null)
            player.func_195065_a(recipes);
        // Counts are cleared even without a player, so the same completions never yield experience
        // twice.
        this.recipesUsed.clear();
    }

    public void setRecipeUsed(ReworkedFurnaceRecipe recipe)
    {
        // Called once per finished recipe by the tick, and shares the map with func_193056_a.
        this.recipesUsed.addTo(recipe.func_199560_c(), 1);
    }

    public void removeIngredient(Ingredient ingredient)
    {
        // Searches only input slots 0 to 3 and takes one item from the first matching slot; an
        // ingredient that matches nothing removes nothing.
        for (int i = 0; i < 4; i++)
        {
            ItemStack itemInSlot = this.func_70301_a(i);
            if (!itemInSlot.func_190926_b() && ingredient.test(itemInSlot))
            {
                itemInSlot.func_190918_g(1);
                // Writing back through func_70299_a means an emptied input slot becomes a
                // different stack and resets smelting time and progress.
                this.func_70299_a(i, itemInSlot.func_190926_b() ? ItemStack.field_190927_a : itemInSlot);
                break;
            }
        }
    }

    @Nullable
    @Override
    public SUpdateTileEntityPacket func_189518_D_()
    {
        // The payload is the full save tag from func_189517_E_, which onDataPacket loads with the
        // block's current state.
        return new SUpdateTileEntityPacket(this.field_174879_c, 1, this.func_189517_E_());
    }

    @Override
    public CompoundNBT func_189517_E_()
    {
        return this.func_189515_b(new CompoundNBT());
    }

    @Override
    public void onDataPacket(NetworkManager networkManager, SUpdateTileEntityPacket packet)
    {
        this.func_230337_a_(this.func_195044_w(), packet.func_148857_g());
    }

    private IIntArray getDataAccess()
    {
        // Index order 0 litTime, 1 totalLitTime, 2 smeltingProgress, 3 smeltingTime; other indices
        // read as 0 and writes to them are ignored.
        return new IIntArray()
        {
            @Override
            public int func_221476_a(int index)
            {
                switch (index)
                {
                    case 0:
                        return ReworkedFurnaceTileEntity.this.litTime;
                    case 1:
                        return ReworkedFurnaceTileEntity.this.totalLitTime;
                    case 2:
                        return ReworkedFurnaceTileEntity.this.smeltingProgress;
                    case 3:
                        return ReworkedFurnaceTileEntity.this.smeltingTime;
                    default:
                        return 0;
                }
            }

            @Override
            public void func_221477_a(int index, int value)
            {
                switch (index)
                {
                    case 0:
                        ReworkedFurnaceTileEntity.this.litTime = value;
                        break;
                    case 1:
                        ReworkedFurnaceTileEntity.this.totalLitTime = value;
                        break;
                    case 2:
                        ReworkedFurnaceTileEntity.this.smeltingProgress = value;
                        break;
                    case 3:
                        ReworkedFurnaceTileEntity.this.smeltingTime = value;
                }
            }

            @Override
            public int func_221478_a()
            {
                // Must stay equal to the number of handled indices above.
                return 4;
            }
        };
    }

    @Override
    public void func_73660_a()
    {
        // Returns at once when the world's field_72995_K flag is set, so the logic below runs in
        // only one of the two cases.
        if (this.field_145850_b.field_72995_K)
            return;
        // Captured before the decrement so the block's LIT state is updated on the tick the fuel
        // runs out.
        boolean wasLit = this.litTime > 0;
        boolean dirty = false;

        if (litTime > 0)
            --litTime;

        ItemStack fuel = inventory.get(4);
        if (this.litTime <= 0 && fuel.func_190926_b())
        {
            // Without fuel, progress slowly falls back
            if (this.litTime <= 0 && this.smeltingProgress > 0)
                this.smeltingProgress = MathHelper.func_76125_a(this.smeltingProgress - 2, 0, this.smeltingTime);
        } else {
            Optional<ReworkedFurnaceRecipe> recipe = this.field_145850_b.func_199532_z().func_215371_a(ReworkedFurnaceRecipe.TYPE, this, this.field_145850_b);
            if (recipe.isPresent())
            {
                // Refreshed each tick so a recipe change between ticks is picked up before
                // progress is compared.
                this.smeltingTime = recipe.get().getSmeltingTime();

                // New fuel is only taken when the fire is out and the recipe can actually run
                // here, so fuel is not burnt without smeltable input.
                if (this.litTime <= 0 && this.canSmelt(recipe.get(), this.field_145850_b))
                {
                    this.litTime = ForgeHooks.getBurnTime(fuel, null);
                    this.totalLitTime = litTime;

                    if (this.litTime > 0)
                    {
                        dirty = true;
                        // A fuel with a container item is swapped for that item rather than
                        // shrunk.
                        if (fuel.hasContainerItem())
                        {
                            inventory.set(4, fuel.getContainerItem());
                        }
                        else
                        {
                            if (!fuel.func_190926_b())
                            {
                                fuel.func_190918_g(1);
                                if (fuel.func_190926_b())
                                    inventory.set(4, fuel.getContainerItem());
                            }
                        }
                    }
                }

                // Any tick that is unlit or cannot smelt drops progress straight to 0, unlike the
                // slow decay in the no-fuel branch.
                if (this.litTime > 0 && this.canSmelt(recipe.get(), this.field_145850_b))
                {
                    smeltingProgress++;

                    // Completion requires exact equality with smeltingTime.
                    if (this.smeltingProgress == this.smeltingTime)
                    {
                        this.smeltingProgress = 0;
                        // Checked again before consuming inputs; the reset of progress above
                        // happens either way.
                        if (this.canSmelt(recipe.get(), this.field_145850_b))
                        {
                            // Remove recipe ingredients from the inventory
                            recipe.get().func_192400_c().forEach(this::removeIngredient);

                            ItemStack outputSlotItem = this.func_70301_a(5);
                            ItemStack result = recipe.get().func_77572_b(this);
                            // Slot 5 is outside the input range of func_70299_a, so filling it
                            // does not reset progress; otherwise the result's count is added to
                            // the existing output stack.
                            if (outputSlotItem.func_190926_b())
                                this.func_70299_a(5, result);
                            else
                                outputSlotItem.func_190917_f(result.func_190916_E());

                            this.setRecipeUsed(recipe.get());
                        }
                        dirty = true;
                    }
                } else
                    this.smeltingProgress = 0;
            }
        }

        if (wasLit != this.litTime > 0)
        {
            dirty = true;
            // Flag 3 is passed to func_180501_a along with the LIT property now matching whether
            // litTime is positive.
            this.field_145850_b.func_180501_a(this.field_174879_c, this.field_145850_b.func_180495_p(this.field_174879_c).func_206870_a(ReworkedFurnaceBlock.LIT, this.litTime > 0), 3);
        }

        if (dirty)
            this.func_70296_d();
    }
            
    private boolean canSmelt(ReworkedFurnaceRecipe recipe, World level)
    {
        ItemStack itemInOutputSlot = this.func_70301_a(5);
        ItemStack expectedOutput = recipe.func_77571_b();
        // Because && binds tighter than ||, the count check applies only to the same-item case;
        // e.g. with a limit of 64 from func_77976_d, 60 held plus 4 produced is allowed, 62 plus 4
        // is not.
        return recipe.getStations().contains(this.stationType()) && recipe.func_77569_a(this, level)
                && (itemInOutputSlot.func_190926_b() || itemInOutputSlot.func_77969_a(expectedOutput)
                && itemInOutputSlot.func_190916_E() + expectedOutput.func_190916_E() <= itemInOutputSlot.func_77976_d());
    }

    @Override
    public int[] func_180463_a(@Nonnull Direction direction)
    {
        // Bottom exposes output and fuel, top exposes the four inputs, and every horizontal side
        // exposes only fuel.
        switch (direction)
        {
            case DOWN:
                return new int[]{5, 4};
            case UP:
                return new int[]{0, 1, 2, 3};
            default:
                return new int[]{4};
        }
    }

    @Override
    public boolean func_180462_a(int slot, ItemStack item, @Nullable Direction direction)
    {
        // Insertion ignores the side and uses the same slot rules as func_94041_b.
        return this.func_94041_b(slot, item);
    }

    @Override
    public boolean func_180461_b(int slot, ItemStack itemStack, Direction direction)
    {
        // Every side except DOWN allows extraction from any slot; from below only slot 5, or slot
        // 4 when it holds one of two specific items.
        if (direction != Direction.DOWN)
            return true;
        if (slot == 4)
        {
            Item item = itemStack.func_77973_b();
            return item == Items.field_151131_as || item == Items.field_151133_ar;
        }
        return slot == 5;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack item)
    {
        // The output slot never accepts items, the fuel slot accepts what
        // AbstractFurnaceTileEntity.func_213991_b allows, and inputs accept anything.
        if (slot == 5)
            return false;
        if (slot == 4)
            return AbstractFurnaceTileEntity.func_213991_b(item);
        return true;
    }

    @Override
    public void func_194018_a(RecipeItemHelper recipeItemHelper)
    {
        // All six slots are reported, including fuel and output.
        for (ItemStack itemStack : this.inventory)
            recipeItemHelper.func_194112_a(itemStack);
    }

    @Override
    public void func_193056_a(@Nullable IRecipe<?> recipe)
    {
        if (recipe != null)
        {
            // A null recipe is ignored; otherwise the count is raised in the same map
            // setRecipeUsed uses.
            this.recipesUsed.addTo(recipe.func_199560_c(), 1);
        }
    }

    @Override
    @Nullable
    public IRecipe<?> func_193055_i()
    {
        return null;
    }

    /**
     * Array order follows the directions given: index 0 UP, 1 DOWN, 2 NORTH.
     */
    LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, new Direction[]{Direction.UP, Direction.DOWN, Direction.NORTH});

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(final Capability<T> capability, @Nullable final Direction side)
    {
        // Only a sided request for the item handler capability is served here, and only while
        // the tile is not removed.
        if (!this.field_145846_f && side != null && capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
        {
            // Every horizontal side gets the NORTH wrapper, e.g. a request from EAST sees the
            // slots func_180463_a returns for NORTH, which is only slot 4.
            if (side == Direction.UP)
                return handlers[0].cast();
            else if (side == Direction.DOWN)
                return handlers[1].cast();
            else
                return handlers[2].cast();
        }
        // Unsided requests, other capabilities and removed tiles fall through to the superclass.
        return super.getCapability(capability, side);
    }
}
