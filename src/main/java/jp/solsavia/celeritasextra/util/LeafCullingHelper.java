package jp.solsavia.celeritasextra.util;

import java.util.function.Predicate;

import jp.solsavia.celeritasextra.client.CeleritasExtraClientMod;
import jp.solsavia.celeritasextra.client.gui.CeleritasExtraGameOptions;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Shared leaf-culling logic: decides whether a block face should be culled based on
 * consecutive leaf neighbors along the face direction.
 *
 * 블록면의 leaf 연속 컬링 판정을 공용화하는 정적 유틸.
 *
 * <h3>leafCullingDepth semantics (depth ≥ 1)</h3>
 * <ul>
 *   <li>{@code depth=1} — face is culled iff the single neighbor at {@code pos+dir} is a leaf</li>
 *   <li>{@code depth=N} — face is culled if the first {@code N} neighbors along {@code dir}
 *       are all leaves</li>
 * </ul>
 *
 * <h3>Random rejection</h3>
 * If the adjacent neighbor is a leaf but the run is shorter than {@code depth}, the face
 * may still be culled: a deterministic per-position random value is compared against the
 * configured rejection chance, so the decision stays stable for each block.
 */
public final class LeafCullingHelper {

    private LeafCullingHelper() {}

    /**
     * Evaluates whether the face of {@code pos} along {@code dir} should be culled by the
     * leaf-depth rule, including random rejection.
     *
     * @param depth         {@code leafCullingDepth} value (≥ 1)
     * @param pos           current block position
     * @param world         block access for neighbor lookups
     * @param dir           cull direction
     * @param isLeafBlock   predicate identifying blocks eligible for connected culling
     * @return {@code true} if the face should be culled (skipped)
     */
    public static boolean shouldCullSide(
        int depth,
        BlockPos pos,
        IBlockAccess world,
        EnumFacing dir,
        Predicate<Block> isLeafBlock
    ) {
        CeleritasExtraGameOptions.LeafCullingSettings settings =
            CeleritasExtraClientMod.options().leafCullingSettings;
        // The chance is read once, so a single call uses one consistent setting.
        float rejectionChance = settings.getEffectiveRandomRejection();

        // Walk the depth blocks along dir; all of them must be leaves. Whether the
        // adjacent block is a leaf is remembered for the random-rejection gate.
        boolean allLeaves = true;
        boolean firstBlockIsLeaf = false;
        // Steps start at 1, so the block at pos is never tested. If depth is below 1, the loop
        // never runs, allLeaves stays true and the face is always culled.
        for (int step = 1; step <= depth; step++) {
            BlockPos checkPos = pos.func_177967_a(dir, step);
            IBlockState state = world.func_180495_p(checkPos);
            boolean isLeaf = isLeafBlock.test(state.func_177230_c());
            // This is recorded before the break. A non-leaf at step 1 leaves firstBlockIsLeaf
            // false and rules out random rejection.
            if (step == 1) {
                firstBlockIsLeaf = isLeaf;
            }
            if (!isLeaf) {
                allLeaves = false;
                break;
            }
        }

        if (allLeaves) {
            return true;                // Deep-leaf cull always wins.
        }

        if (!firstBlockIsLeaf) {
            return false;               // First-gate: adjacent must be leaf.
        }

        // Candidate qualifies for random rejection. Sample the constant hash at the
        // current pos so the keep/reject decision is stable for this block.
        if (rejectionChance > 0.0f && BlockConstantRandom.getConstantRandom(pos) < rejectionChance) {
            // The value is sampled at pos, not at the neighbor, so every face of this block uses
            // the same number. Because the value is below 1, a chance of 1 or more culls every
            // candidate.
            return true;
        }

        return false;
    }
}
