/*
 * Command-line demo that builds a one-row world from a string, where L is a leaf, and prints the
 * random-rejection chance from the options. It then asks LeafCullingHelper whether each leaf's
 * east face is culled at the given depth.
 */
import jp.solsavia.celeritasextra.client.CeleritasExtraClientMod;
import jp.solsavia.celeritasextra.util.BlockConstantRandom;
import jp.solsavia.celeritasextra.util.LeafCullingHelper;

import net.minecraft.block.Block;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** The game's part: prints whether each leaf of a row laid eastwards has its east face culled. */
public final class LeafCullingExample {

    private LeafCullingExample() {}

    /** args: depth, then the row ({@code L} leaves). */
    public static void main(String[] args) {
        String row = args[1];
        Block leaves = new Block();
        // The world and its block state are both lambdas, because each interface has a single
        // method: the position maps to a state, and the state maps to a block.
        IBlockAccess world = pos -> () -> {
            // x sits in the top 26 bits of the packed long, so shifting right by 38 gives it back.
            // For example, x=3 packs as 3<<38 and shifts back to 3. y and z are ignored, so the
            // whole column takes its character.
            long x = pos.func_177986_g() >> 38;
            // Past the row's end, or on any character other than L, a fresh Block is returned. It
            // never equals leaves, so the predicate treats it as non-leaf.
            return x < row.length() && row.charAt((int) x) == 'L' ? leaves : new Block();
        };
        // The options load from the config file on first use. With no file the chance is 0.0.
        System.out.println("chance " + CeleritasExtraClientMod.options().leafCullingSettings.getEffectiveRandomRejection());
        for (int x = 0; x < row.length(); x++) {
            if (row.charAt(x) == 'L') {
                BlockPos pos = new BlockPos(x, 64, 0);
                boolean culled = LeafCullingHelper.shouldCullSide(Integer.parseInt(args[0]), pos, world, EnumFacing.EAST, b -> b == leaves);
                // Prints x, the position's constant random value and the verdict.
                System.out.println(x + " " + BlockConstantRandom.getConstantRandom(pos) + (culled ? " culled" : " drawn"));
            }
        }
    }
}
