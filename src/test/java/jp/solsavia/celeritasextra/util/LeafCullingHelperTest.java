/*
 * Tests three things: the constant random value per position, the depth and rejection rules of
 * LeafCullingHelper on a world built from a string, and options loading from JSON. culled() writes
 * into the options cached by CeleritasExtraClientMod, so each culling test sets the rejection
 * first.
 */
package jp.solsavia.celeritasextra.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import jp.solsavia.celeritasextra.client.CeleritasExtraClientMod;
import jp.solsavia.celeritasextra.client.gui.CeleritasExtraGameOptions;
import net.minecraft.block.Block;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import org.junit.Test;

public class LeafCullingHelperTest {

    private static final Block LEAVES = new Block();

    /**
     * Asks whether the leaf at x=0 culls its east face at depth 2. Row character i is the block at
     * x=i, and anything past the row's end is non-leaf.
     */
    private static boolean culled(int rejection, String row) {
        CeleritasExtraClientMod.options().leafCullingSettings.randomRejection = rejection;
        return LeafCullingHelper.shouldCullSide(2, new BlockPos(0, 64, 0), pos -> () -> {
            long x = pos.func_177986_g() >> 38;
            return x < row.length() && row.charAt((int) x) == 'L' ? LEAVES : new Block();
        }, EnumFacing.EAST, b -> b == LEAVES);
    }

    @Test
    public void constantRandom() {
        float value = BlockConstantRandom.getConstantRandom(new BlockPos(3, 64, -7));
        assertEquals(value, BlockConstantRandom.getConstantRandom(new BlockPos(3, 64, -7)), 0);
        assertTrue(value >= 0 && value < 1);
        // Only these two neighbouring positions are checked to differ.
        assertNotEquals(value, BlockConstantRandom.getConstantRandom(new BlockPos(4, 64, -7)), 0);
    }

    @Test
    public void depth() {
        // At 0 percent the test expects culling only when both x=1 and x=2 are leaves.
        assertTrue(culled(0, "LLL"));
        assertFalse(culled(0, "LL"));
        assertFalse(culled(0, "LS"));
    }

    @Test
    public void randomRejection() {
        // At 100 percent, LL is culled even though the depth check alone refuses it. LS still is
        // not.
        assertTrue(culled(100, "LL"));
        assertFalse(culled(100, "LS"));
    }

    private static float chance(File file) {
        return CeleritasExtraGameOptions.load(file).leafCullingSettings.getEffectiveRandomRejection();
    }

    @Test
    public void load() throws Exception {
        // The empty temp file makes Gson return null, so load gives the defaults. After deletion
        // the failed open also gives the defaults.
        File file = File.createTempFile("options", ".json");
        assertEquals(0, chance(file), 0);
        Files.write(file.toPath(), "{\"leafCullingSettings\": {\"randomRejection\": 30}}".getBytes());
        assertEquals(0.3f, chance(file), 0);
        file.delete();
        assertEquals(0, chance(file), 0);
    }
}
