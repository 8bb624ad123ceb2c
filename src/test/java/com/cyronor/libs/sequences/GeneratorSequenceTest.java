/*
 * Builds a sequence that starts at 1 and doubles while the result stays at most 100, so 64 would
 * map to 128 and the generator returns null to end it. Calling hasNext twice must not consume an
 * element, and next after the end throws.
 */
package com.cyronor.libs.sequences;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class GeneratorSequenceTest {
    @Test
    public void iteratesUntilNullWithoutSkipping() {
        GeneratorSequence<Integer> seq = new GeneratorSequence<>(() -> 1, v -> v * 2 <= 100 ? v * 2 : null);
        Iterator<Integer> it = seq.iterator();
        assertTrue(it.hasNext());
        assertTrue(it.hasNext());
        List<Integer> seen = new ArrayList<>();
        while (it.hasNext()) seen.add(it.next());
        assertEquals(List.of(1, 2, 4, 8, 16, 32, 64), seen);
        assertThrows(NoSuchElementException.class, it::next);
    }
}
