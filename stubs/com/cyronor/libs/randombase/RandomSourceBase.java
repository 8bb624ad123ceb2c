// Stand-in for the renamed kotlin AbstractPlatformRandom: draws from the java.util.Random that newRandom() gives.
package com.cyronor.libs.randombase;

import java.util.Random;

public abstract class RandomSourceBase {
    public abstract Random newRandom();

    public int nextInt() {
        return newRandom().nextInt();
    }

    public int nextInt(int until) {
        return newRandom().nextInt(until);
    }

    public long nextLong() {
        return newRandom().nextLong();
    }

    public double nextDouble() {
        return newRandom().nextDouble();
    }

    public byte[] nextBytes(byte[] array) {
        newRandom().nextBytes(array);
        return array;
    }
}
