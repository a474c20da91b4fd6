/*
 * Checks that Shuffler.nextInt never returns the same value twice in a row: with bound 2, the only
 * passing sequence alternates 0 and 1 across 200 draws.
 */
package com.huawei.hms.common.components.random;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShufflerTest {
    @Test
    public void neverRepeatsThePreviousValue() {
        Shuffler shuffler = new Shuffler();
        int previous = shuffler.nextInt(2);
        for (int i = 0; i < 200; i++) {
            int next = shuffler.nextInt(2);
            assertTrue(next == 0 || next == 1);
            assertNotEquals(previous, next);
            previous = next;
        }
    }
}
