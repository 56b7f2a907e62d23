/*
 * Gives the adapter a view holder type in this package that passes each row view straight to the
 * library holder.
 */
package cn.seldarix.passenger.orders.adapter;

import android.view.View;

@SuppressWarnings({"ALL", "unused"})
public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
