/**
 * Stand-in for the PayPal payment client (its SDK is not served here). PayPal is billing: pay()
 * answers unpaid. Only test code may call setPaymentsSucceed(true), after which pay() answers
 * paid.
 */
package com.paypal.android;

public final class PayPalClient {

    private static volatile boolean paymentsSucceed;

    private PayPalClient() {
    }

    public interface OnPayResultListener {
        void onPaid();

        void onUnpaid();
    }

    /** For test code only: true makes pay() answer paid. */
    public static void setPaymentsSucceed(boolean succeed) {
        paymentsSucceed = succeed;
    }

    /**
     * Pays amount (e.g. "27.09") in currency (e.g. "USD") for the item described; the answer comes
     * on the calling thread.
     */
    public static void pay(String amount, String currency, String description, OnPayResultListener listener) {
        if (paymentsSucceed) {
            listener.onPaid();
        } else {
            listener.onUnpaid();
        }
    }
}
