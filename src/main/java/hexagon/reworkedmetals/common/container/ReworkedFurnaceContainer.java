/*
 * Builds the furnace menu from six furnace slots in one row, the player's 36 slots below them, and
 * the furnace's tracked numbers. Furnace slots ask the furnace which items they accept. The menu
 * stays usable only while the furnace lets the player use it.
 */
package hexagon.reworkedmetals.common.container;

import hexagon.reworkedmetals.common.tileentity.ReworkedFurnaceTileEntity;

import net.minecraft.entity.player.*;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.*;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIntArray;
import net.minecraft.world.server.ServerWorld;

public class ReworkedFurnaceContainer extends Container
{
    private final IInventory furnace;

    public ReworkedFurnaceContainer(int id, PlayerInventory playerInventory, IInventory furnace, IIntArray data)
    {
        super(null, id);
        this.furnace = furnace;
        for (int i = 0; i < 6; i++)
        {
            // Slot i is drawn at x 26 + 18i, so slot 5, the output, ends at x 116.
            this.func_75146_a(new Slot(furnace, i, 26 + i * 18, 35)
            {
                @Override
                public boolean func_75214_a(ItemStack stack)
                {
                    return this.field_75224_c.func_94041_b(this.getSlotIndex(), stack);
                }

                @Override
                public ItemStack func_190901_a(PlayerEntity player, ItemStack stack)
                {
                    // Taking the output pays its experience to the taker
                    if (this.getSlotIndex() == 5 && player instanceof ServerPlayerEntity)
                        ((ReworkedFurnaceTileEntity) furnace).popExperience((ServerPlayerEntity) player, (ServerWorld) player.field_70170_p, player.func_213303_ch());
                    return stack;
                }
            });
        }
        // The player's storage, then its hotbar, which comes first in its inventory
        for (int i = 0; i < 36; i++)
            this.func_75146_a(new Slot(playerInventory, (i + 9) % 36, 8 + i % 9 * 18, 84 + i / 9 * 18 + i / 27 * 4));
        this.func_216961_a(data);
    }

    @Override
    public boolean func_75145_c(PlayerEntity player)
    {
        return this.furnace.func_70300_a(player);
    }
}
