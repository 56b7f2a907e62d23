/**
 * Stand-in for com.contrarywind.view.WheelView (Android-PickerView's wheel view, not served by any
 * registry): one wheel of an options picker, here a NumberPicker over a list of texts whose value
 * is the selected index.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The texts are chosen by turning the wheel, not typed.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Shows items and selects selected, or the last item if there are fewer; an empty list hides
     * the wheel.
     */
    public void setItems(List<String> items, int selected) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(items.size() - 1, 0));
        setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        setWrapSelectorWheel(false);
        setValue(Math.min(selected, getMaxValue()));
        setVisibility(items.isEmpty() ? GONE : VISIBLE);
    }
}
