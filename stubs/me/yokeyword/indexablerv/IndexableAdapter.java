/**
 * Stand-in for me.yokeyword.indexablerv.IndexableAdapter (IndexableRecyclerView, not served by any
 * registry): the subclass makes and binds title and content holders; IndexableLayout groups the
 * list given to setDatas under index letters. The list is kept, not copied: after changing it,
 * notifyDataSetChanged() indexes it again, and each indexing calls the IndexCallback.
 */
package me.yokeyword.indexablerv;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    private List<T> mDatas;
    private IndexCallback<T> mCallback;
    private OnItemContentClickListener<T> mContentClickListener;
    private OnItemTitleClickListener mTitleClickListener;
    IndexableLayout mLayout;
    final List<EntityWrapper<T>> mRows = new ArrayList<>();

    /**
     * What the layout's RecyclerView shows: mRows, titles and contents.
     */
    final RecyclerView.Adapter<RecyclerView.ViewHolder> mRecyclerAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).isTitle() ? TYPE_TITLE : TYPE_CONTENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final RecyclerView.ViewHolder holder = viewType == TYPE_TITLE
                    ? onCreateTitleViewHolder(parent) : onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    EntityWrapper<T> row = mRows.get(position);
                    if (row.isTitle() && mTitleClickListener != null) {
                        mTitleClickListener.onItemClick(v, position, row.getIndexTitle());
                    } else if (!row.isTitle() && mContentClickListener != null) {
                        mContentClickListener.onItemClick(v, row.getOriginalPosition(), position, row.getData());
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EntityWrapper<T> row = mRows.get(position);
            if (row.isTitle()) {
                onBindTitleViewHolder(holder, row.getIndexTitle());
            } else {
                onBindContentViewHolder(holder, row.getData());
            }
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    };

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        setDatas(datas, null);
    }

    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        mDatas = datas;
        mCallback = callback;
        notifyDataSetChanged();
    }

    /**
     * Indexes the list again; without a layout or a list yet, IndexableLayout.setAdapter does it.
     */
    public void notifyDataSetChanged() {
        if (mLayout == null || mDatas == null) {
            return;
        }
        mRows.clear();
        // Indexing runs right here on the calling thread, so the rows, the shown list and the
        // IndexCallback are all updated before this returns; the library instead indexes on a
        // background thread and calls back later.
        mRows.addAll(mLayout.index(mDatas));
        mRecyclerAdapter.notifyDataSetChanged();
        mLayout.onRowsChanged();
        if (mCallback != null) {
            mCallback.onFinished(mRows);
        }
    }

    /**
     * Only plain clicks are wired up in this stub; the library also offers long-click listeners
     * for title and content rows, which are not defined here.
     */
    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    public void setOnItemTitleClickListener(OnItemTitleClickListener listener) {
        mTitleClickListener = listener;
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        /**
         * originalPosition: in the list given to setDatas; currentPosition: in the shown rows.
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface OnItemTitleClickListener {
        void onItemClick(View v, int currentPosition, String indexTitle);
    }
}
