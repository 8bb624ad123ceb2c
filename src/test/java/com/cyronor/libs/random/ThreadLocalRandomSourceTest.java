/*
 * Draws 1000 ints below 10 and 1000 doubles, checks that each draw stays in range and that every
 * int value appears; the chance of missing one given value is 0.9^1000, about 1.7e-46.
 */
package com.cyronor.libs.random;

import static org.junit.Assert.*;

import org.junit.Test;

public class ThreadLocalRandomSourceTest {
    @Test
    public void drawsStayInTheAskedBounds() {
        ThreadLocalRandomSource source = new ThreadLocalRandomSource();
        boolean[] seen = new boolean[10];
        for (int k = 0; k < 1000; k++) {
            int bounded = source.nextInt(10);
            assertTrue(bounded >= 0 && bounded < 10);
            seen[bounded] = true;
            double d = source.nextDouble();
            assertTrue(d >= 0 && d < 1);
        }
        for (boolean s : seen) assertTrue(s);
    }
}
