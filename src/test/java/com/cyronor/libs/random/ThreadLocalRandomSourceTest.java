package com.cyronor.libs.random;

import static org.junit.Assert.*;

import org.junit.Test;

public class ThreadLocalRandomSourceTest {
    @Test
    public void drawsStayInTheAskedBounds() {
        ThreadLocalRandomSource source = new ThreadLocalRandomSource();
        boolean[] seen = new boolean[16];
        for (int k = 0; k < 2000; k++) {
            int bounded = source.nextInt(10);
            assertTrue(bounded >= 0 && bounded < 10);
            int ranged = source.nextInt(0, 16); // a power-of-two range draws through nextBits
            assertTrue(ranged >= 0 && ranged < 16);
            seen[ranged] = true;
        }
        for (boolean s : seen) assertTrue(s);
    }
}
