/*
 * Binds each City to an item_open_region row by writing its name into the name view. The list
 * passed in becomes the adapter's data, so callers can change it and then notify the adapter.
 */
package cn.seldarix.passenger.region.adapter;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.orders.adapter.BaseViewHolder;
import cn.seldarix.passenger.region.entity.City;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    public CityAdapter(List<City> dataSource) {
        super(R.layout.item_open_region, dataSource);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        helper.setText(R.id.name, item.getName());
    }

}
