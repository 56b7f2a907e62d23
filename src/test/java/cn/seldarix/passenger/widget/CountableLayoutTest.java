/*
 * Builds a CountableLayout with a minimum of 1, a maximum of 3 and a start of 1, then clicks its
 * increment and decrement buttons. The count moves one step per click, the button for a reached
 * bound is disabled, and further clicks there leave the count unchanged.
 */
package cn.seldarix.passenger.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.seldarix.passenger.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountableLayoutTest {
    @Test
    public void countStaysWithinTheBuilderBounds() {
        CountableLayout layout = new CountableLayout(RuntimeEnvironment.getApplication());
        new CountableLayout.Builder().setMinCount(1).setMaxCount(3).setInitCount(1).build(layout);

        layout.findViewById(R.id.increment).performClick();
        layout.findViewById(R.id.increment).performClick();
        // Two increments take the count from 1 to 2 to 3.
        assertEquals(3, layout.getCurrentQuantity());
        assertFalse(layout.findViewById(R.id.increment).isEnabled());
        layout.findViewById(R.id.increment).performClick();
        // A click at the maximum keeps 3.
        assertEquals(3, layout.getCurrentQuantity());

        layout.findViewById(R.id.decrement).performClick();
        // One decrement (3 to 2) enables increment again.
        assertTrue(layout.findViewById(R.id.increment).isEnabled());
        layout.findViewById(R.id.decrement).performClick();
        assertEquals(1, layout.getCurrentQuantity());
        // The second decrement reaches 1, the minimum, and disables decrement.
        assertFalse(layout.findViewById(R.id.decrement).isEnabled());
        layout.findViewById(R.id.decrement).performClick();
        assertEquals(1, layout.getCurrentQuantity());
    }
}
