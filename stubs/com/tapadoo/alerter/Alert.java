/**
 * Stand-in for com.tapadoo.alerter.Alert (Alerter, not served by any registry): the alert view, a
 * title over a text on a coloured band across the top of the activity. Shown, it removes itself
 * after a few seconds and then calls its OnHideAlertListener.
 */
package com.tapadoo.alerter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alert extends FrameLayout {

    static final long DURATION = 3000;

    final TextView title;
    final TextView text;
    private OnHideAlertListener mOnHideListener;

    Alert(Activity activity) {
        super(activity);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(padding, padding, padding, padding);
        title = new TextView(activity);
        text = new TextView(activity);
        body.addView(title);
        body.addView(text);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnHideListener(OnHideAlertListener listener) {
        mOnHideListener = listener;
    }

    /**
     * Adds this alert on top of the activity's decor view and schedules its hiding.
     */
    void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, DURATION);
    }

    private void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (mOnHideListener != null) {
            mOnHideListener.onHide();
        }
    }
}
