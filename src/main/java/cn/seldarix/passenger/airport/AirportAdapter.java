package cn.seldarix.passenger.airport;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.home.entity.resp.Address;
import cn.seldarix.passenger.region.adapter.PhoneAreaCodeAdapter.NameHolder;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 机场列表：按机场名称首字母分组
 */
public class AirportAdapter extends IndexableAdapter<Address> {
    private LayoutInflater mInflater;

    public AirportAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new NameHolder(mInflater.inflate(R.layout.item_index_title, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new NameHolder(mInflater.inflate(R.layout.item_open_region, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((NameHolder) holder).name.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Address entity) {
        ((NameHolder) holder).name.setText(entity.getName());
    }
}
