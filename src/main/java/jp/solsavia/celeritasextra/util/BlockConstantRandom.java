package jp.solsavia.celeritasextra.util;

import net.minecraft.util.math.BlockPos;

/**
 * Provides a deterministic pseudo-random float in [0, 1) derived from a block position.
 * The same position always yields the same value.
 */
public final class BlockConstantRandom {

    private BlockConstantRandom() {}

    /**
     * 블록 위치로부터 결정적인 pseudo-random float 값 (0.0~1.0)을 생성한다.
     * 
     * Generates a deterministic pseudo-random float (0.0~1.0) from a block
     * position.
     * 
     * 위치의 long 값을 LCG 한 단계로 섞어 사용한다.
     * 
     * Mixes the packed position through a single LCG step and takes the
     * upper 24 bits of the 48-bit state.
     */
    public static float getConstantRandom(BlockPos pos) {
        // XORing with the LCG multiplier and masking to 48 bits keeps the state within the
        // generator's 48-bit range before stepping.
        long seed = (pos.func_177986_g() ^ 0x5DEECE66DL) & 0xFFFFFFFFFFFFL;
        // One step with the multiplier and increment of java.util.Random. The mask drops the
        // overflow above bit 47.
        seed = (seed * 25214903917L + 11L) & 0xFFFFFFFFFFFFL;
        // The top 24 bits (0 to 16777215) scaled by 2^-24 give [0, 1). For example, 16777215 maps
        // to about 0.99999994, never 1.0.
        return (int) (seed >> 24) * 5.9604645E-8f;
    }
}
