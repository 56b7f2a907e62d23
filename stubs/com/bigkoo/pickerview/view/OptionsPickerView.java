/**
 * Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView, not served by any
 * registry): the app's picker layout at the bottom of the activity over a dimmed background, with
 * three linked wheels: the second lists options2.get(first), the third options3.get(first).get(
 * second), each following the wheels above it. A wheel shows getPickerViewText() (IPickerViewData)
 * or toString(); returnData() reports the three selected indexes.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the library, where returnData passes the clicked view and skips a listener that is null,
 * returnData here always passes null as the view and calls the listener without a null check.
 */
public class OptionsPickerView<T> {

    private final ViewGroup mParent;
    private final FrameLayout mRootView;
    private final List<WheelView> mWheels = new ArrayList<>();
    private final OnOptionsSelectListener mListener;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener,
                             final boolean outSideCancelable, OnOptionsSelectListener listener) {
        mListener = listener;
        mParent = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        mRootView = new FrameLayout(context);
        mRootView.setBackgroundColor(0x60000000);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outSideCancelable) {
                    dismiss();
                }
            }
        });
        View content = LayoutInflater.from(context).inflate(layoutRes, mRootView, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.BOTTOM;
        // Taps inside the layout do not reach the background.
        content.setClickable(true);
        mRootView.addView(content);
        // The library looks its wheels up by the ids options1, options2 and options3; here they
        // are taken in layout order, whatever their ids, and a layout with fewer than three
        // WheelViews fails on the first get(1) or get(2).
        findWheels(content);
        mWheels.get(0).setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showLevel2();
            }
        });
        mWheels.get(1).setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showLevel3();
            }
        });
        if (customListener != null) {
            customListener.customLayout(content);
        }
    }

    private void findWheels(View view) {
        if (view instanceof WheelView) {
            mWheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findWheels(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * One level: the second and third wheels stay hidden.
     */
    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    /**
     * options2 / options3 may be null for fewer levels; their wheels are then hidden.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mWheels.get(0).setItems(texts(mOptions1), 0);
        showLevel2();
    }

    private void showLevel2() {
        List<T> items = mOptions2 == null ? Collections.<T>emptyList() : mOptions2.get(mWheels.get(0).getValue());
        mWheels.get(1).setItems(texts(items), mWheels.get(1).getValue());
        showLevel3();
    }

    private void showLevel3() {
        List<T> items = mOptions3 == null ? Collections.<T>emptyList()
                : mOptions3.get(mWheels.get(0).getValue()).get(mWheels.get(1).getValue());
        mWheels.get(2).setItems(texts(items), mWheels.get(2).getValue());
    }

    private List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return texts;
    }

    public void show() {
        if (!isShowing()) {
            mParent.addView(mRootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return mRootView.getParent() != null;
    }

    public void dismiss() {
        mParent.removeView(mRootView);
    }

    /**
     * Reports the selected index of each wheel (0 for a hidden one).
     */
    public void returnData() {
        mListener.onOptionsSelect(mWheels.get(0).getValue(), mWheels.get(1).getValue(), mWheels.get(2).getValue(), null);
    }
}
