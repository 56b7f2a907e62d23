/*
 * Base adapter for letter-indexed lists, where subclasses supply only getText. Title rows and
 * content rows share one holder type that writes into a TextView with id name, so both
 * item_index_title and item_open_region must contain that view.
 */
package cn.seldarix.passenger.region.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.seldarix.passenger.R;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 按首字母分组的列表：标题行显示字母，内容行显示 getText 的文字
 */
public abstract class NameIndexAdapter<T extends IndexableEntity> extends IndexableAdapter<T> {
    private LayoutInflater mInflater;

    public NameIndexAdapter(Context context) {
        // One inflater, created from the constructor's context, serves every row.
        mInflater = LayoutInflater.from(context);
    }

    protected abstract String getText(T entity);

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // parent is passed for layout params but the view is not attached; the RecyclerView adds
        // it itself.
        return new NameHolder(mInflater.inflate(R.layout.item_index_title, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new NameHolder(mInflater.inflate(R.layout.item_open_region, parent, false));
    }

    /**
     * The cast holds because both create methods return NameHolder.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((NameHolder) holder).name.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity) {
        ((NameHolder) holder).name.setText(getText(entity));
    }

    private static class NameHolder extends RecyclerView.ViewHolder {
        private TextView name;

        private NameHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
