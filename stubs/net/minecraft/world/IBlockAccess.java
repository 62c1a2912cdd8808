package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

/** Stand-in for Minecraft 1.12.2's IBlockAccess. */
public interface IBlockAccess {

    /**
     * Only method; Minecraft's has several.
     */
    IBlockState func_180495_p(BlockPos pos);
}
