/*
 * A ViewPager whose swipe gestures can be switched off. While the flag is false, both touch hooks
 * return false without calling the superclass, so child views get the events and pages change only
 * through setCurrentItem.
 */
package cn.seldarix.passenger.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势滑动的ViewPager：setScroll(false)后只能通过setCurrentItem切换页面。
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * Starts true, so swiping works until setScroll(false) is called.
     */
    private boolean isScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不拦截时触摸事件交给子View处理
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits: when swiping is off, the superclass never sees the event and
        // cannot start a drag.
        return isScroll && super.onTouchEvent(ev);
    }
}
