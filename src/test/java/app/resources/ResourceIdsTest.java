/*
 * Checks that ResourceIds constants assigned in static blocks read back as the listed ints, and
 * that the int array holds these exact values in this exact order.
 */
package app.resources;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResourceIdsTest {
    @Test
    public void identifiersSetInStaticBlocksHoldTheirValues() {
        assertEquals(2131296868, ResourceIds.IdRes.L3);
        assertEquals(2131296594, ResourceIds.IdRes.T1);
        assertArrayEquals(new int[]{2130968637, 2130968638, 2130968688, 2130968808, 2130969047, 2130969102},
                ResourceIds.StyleableRes.J);
    }
}
