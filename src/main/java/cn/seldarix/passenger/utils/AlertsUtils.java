/*
 * Shows a banner alert over the given activity with the tips title, the supplied text, the primary
 * colour and a shared text style.
 */
package cn.seldarix.passenger.utils;

import android.app.Activity;

import cn.seldarix.passenger.R;

import com.tapadoo.alerter.Alert;
import com.tapadoo.alerter.Alerter;

public class AlertsUtils {
    /**
     * Returns the Alert already shown, so callers can keep a handle to it.
     */
    public static Alert showTips(Activity activity,String tips){
        return Alerter.create(activity)
                .setTitle(activity.getResources().getString(R.string.tips))
                .setTitleAppearance(R.style.alertTextStyle)
                .setText(tips)
                .setBackgroundColorInt(activity.getResources().getColor(R.color.colorPrimary))
                .setTextAppearance(R.style.alertTextStyle)
                .show();
    }
}
