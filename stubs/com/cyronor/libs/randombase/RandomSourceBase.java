// Stand-in for the renamed kotlin AbstractPlatformRandom: a kotlin Random drawing from the java.util.Random newRandom() gives.
package com.cyronor.libs.randombase;

import java.util.Random;

public abstract class RandomSourceBase extends kotlin.random.Random {
    public abstract Random newRandom();

    @Override
    public int nextBits(int bitCount) {
        return (newRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return newRandom().nextInt();
    }

    @Override
    public int nextInt(int until) {
        return newRandom().nextInt(until);
    }

    @Override
    public long nextLong() {
        return newRandom().nextLong();
    }

    @Override
    public double nextDouble() {
        return newRandom().nextDouble();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        newRandom().nextBytes(array);
        return array;
    }
}
