/**
 * Stand-in for com.tapadoo.alerter.OnHideAlertListener (Alerter, not served by any registry):
 * called once an alert has hidden itself.
 */
package com.tapadoo.alerter;

public interface OnHideAlertListener {
    void onHide();
}
