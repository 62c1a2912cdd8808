package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/** Stand-in for Minecraft 1.12.2's BlockPos. */
public class BlockPos {

    /**
     * Unlike Minecraft's, no equals: identity comparison.
     */
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The position n steps along facing. */
    public BlockPos func_177967_a(EnumFacing facing, int n) {
        return new BlockPos(x + facing.x * n, y + facing.y * n, z + facing.z * n);
    }

    /** x in the top 26 bits, y in the next 12, z in the low 26. */
    public long func_177986_g() {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) y & 0xFFF) << 26 | z & 0x3FFFFFFL;
    }
}
