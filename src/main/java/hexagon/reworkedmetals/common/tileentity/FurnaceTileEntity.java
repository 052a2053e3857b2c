/*
 * The plain furnace variant: a ReworkedFurnaceTileEntity of the registered furnace type that
 * reports the station type "furnace".
 */
package hexagon.reworkedmetals.common.tileentity;

import hexagon.reworkedmetals.ReworkedMetals;

public class FurnaceTileEntity extends ReworkedFurnaceTileEntity
{
    public FurnaceTileEntity()
    {
        super(ReworkedMetals.FURNACE_TILE_ENTITY.get());
    }

    @Override
    public String stationType()
    {
        return "furnace";
    }
}
