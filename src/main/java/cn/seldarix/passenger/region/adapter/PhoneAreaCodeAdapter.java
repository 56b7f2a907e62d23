package cn.seldarix.passenger.region.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.region.entity.PhoneAreaCodeEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 国家/地区区号列表：按首字母分组，每行显示名称和区号
 */
public class PhoneAreaCodeAdapter extends IndexableAdapter<PhoneAreaCodeEntity> {
    private LayoutInflater mInflater;

    public PhoneAreaCodeAdapter(Context context) {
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
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, PhoneAreaCodeEntity entity) {
        ((NameHolder) holder).name.setText(entity.getName() + "  +" + entity.getTel_code());
    }

    public static class NameHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public NameHolder(android.view.View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
