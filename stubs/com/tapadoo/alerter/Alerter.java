/**
 * Stand-in for com.tapadoo.alerter.Alerter (not served by any registry): builds an Alert for an
 * activity with the chained setters the project calls; show() puts it at the top of the activity
 * and it hides itself after Alert.DURATION (3 s).
 */
package com.tapadoo.alerter;

import android.app.Activity;
import android.support.v4.widget.TextViewCompat;

public final class Alerter {

    private final Activity mActivity;
    private final Alert mAlert;

    private Alerter(Activity activity) {
        mActivity = activity;
        mAlert = new Alert(activity);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        mAlert.title.setText(title);
        return this;
    }

    public Alerter setTitleAppearance(int textAppearance) {
        TextViewCompat.setTextAppearance(mAlert.title, textAppearance);
        return this;
    }

    public Alerter setText(CharSequence text) {
        mAlert.text.setText(text);
        return this;
    }

    public Alerter setTextAppearance(int textAppearance) {
        TextViewCompat.setTextAppearance(mAlert.text, textAppearance);
        return this;
    }

    public Alerter setBackgroundColorInt(int colorInt) {
        mAlert.setBackgroundColor(colorInt);
        return this;
    }

    public Alert show() {
        mAlert.show(mActivity);
        return mAlert;
    }
}
