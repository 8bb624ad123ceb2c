// Stands in for the crypto library's renamed secure random source.
package com.cyronor.libs.internal;

import java.security.SecureRandom;

public final class Randomness {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
