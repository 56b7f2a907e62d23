/*
 * Feeds Address entries to NameIndexAdapter, which gets the text for each entry from getText; here
 * that text is the address name.
 */
package cn.seldarix.passenger.airport;

import android.content.Context;

import cn.seldarix.passenger.home.entity.resp.Address;
import cn.seldarix.passenger.region.adapter.NameIndexAdapter;

/**
 * 机场列表：按机场名称首字母分组
 */
public class AirportAdapter extends NameIndexAdapter<Address> {

    public AirportAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(Address entity) {
        return entity.getName();
    }
}
