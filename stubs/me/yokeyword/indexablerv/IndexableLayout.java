/**
 * Stand-in for me.yokeyword.indexablerv.IndexableLayout (IndexableRecyclerView, not served by any
 * registry): a RecyclerView listing an IndexableAdapter's items under index letters (the first
 * letter of each name's pinyin, "#" when that is not A-Z; "#" last), a bar of index letters on
 * the right that scrolls to a letter's title when touched, a sticky title of the first visible
 * row's letter at the top, and, if asked, the touched letter shown large in the centre.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {

    /**
     * Items keep their original order under each letter; any other mode sorts them by pinyin.
     */
    private static final int MODE_FAST = 0;

    private static final String INDEX_SIGN = "#";
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final RecyclerView mRecyclerView;
    private final LinearLayout mIndexBar;
    private LinearLayoutManager mLayoutManager;
    private IndexableAdapter<?> mAdapter;
    private int mCompareMode = MODE_FAST;
    private boolean mSticky = true;
    private boolean mShowAllLetter = true;
    private RecyclerView.ViewHolder mStickyHolder;
    private String mStickyTitle;
    private TextView mCenterOverlay;

    /**
     * Only FrameLayout reads attrs here. The library's index-bar attributes, such as text size,
     * text colour and background, have no effect in this stub.
     */
    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateSticky();
            }
        });

        mIndexBar = new LinearLayout(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                onIndexBarTouch(event);
                return true;
            }
        };
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * This stub has one adapter and nothing else. The library's header and footer adapters cannot
     * be added, so SimpleHeaderAdapter rows never show.
     */
    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        mRecyclerView.setAdapter(adapter.mRecyclerAdapter);
        adapter.notifyDataSetChanged();
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
    }

    public void setStickyEnable(boolean sticky) {
        mSticky = sticky;
        updateSticky();
    }

    public void showAllLetter(boolean show) {
        mShowAllLetter = show;
        updateIndexBar();
    }

    /**
     * While the index bar is touched, its letter shows large in the middle of the list.
     */
    public void setOverlayStyle_Center() {
        mCenterOverlay = new TextView(getContext());
        mCenterOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        mCenterOverlay.setTextColor(Color.WHITE);
        mCenterOverlay.setBackgroundColor(0x99000000);
        mCenterOverlay.setGravity(Gravity.CENTER);
        mCenterOverlay.setVisibility(GONE);
        int size = dp(72);
        addView(mCenterOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * The rows for datas: for each letter in order its title, then its items. Each item gets its
     * pinyin through setFieldPinyinIndexBy.
     */
    <T extends IndexableEntity> List<EntityWrapper<T>> index(List<T> datas) {
        TreeMap<String, List<EntityWrapper<T>>> groups = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return LETTERS.indexOf(a) - LETTERS.indexOf(b);
            }
        });
        final List<String> pinyins = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            T item = datas.get(i);
            String pinyin = Pinyin.toPinyin(item.getFieldIndexBy(), "").toLowerCase(Locale.ROOT);
            item.setFieldPinyinIndexBy(pinyin);
            pinyins.add(pinyin);
            String letter = pinyin.isEmpty() ? INDEX_SIGN : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
            if (letter.charAt(0) < 'A' || letter.charAt(0) > 'Z') {
                letter = INDEX_SIGN;
            }
            List<EntityWrapper<T>> group = groups.get(letter);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(letter, group);
            }
            group.add(new EntityWrapper<>(letter, item, i));
        }
        List<EntityWrapper<T>> rows = new ArrayList<>();
        for (String letter : groups.keySet()) {
            List<EntityWrapper<T>> group = groups.get(letter);
            if (mCompareMode != MODE_FAST) {
                Collections.sort(group, new Comparator<EntityWrapper<T>>() {
                    @Override
                    public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                        return pinyins.get(a.getOriginalPosition()).compareTo(pinyins.get(b.getOriginalPosition()));
                    }
                });
            }
            rows.add(new EntityWrapper<T>(letter, null, -1));
            rows.addAll(group);
        }
        return rows;
    }

    void onRowsChanged() {
        updateIndexBar();
        mStickyTitle = null;
        updateSticky();
    }

    private List<String> indexLetters() {
        List<String> letters = new ArrayList<>();
        if (mShowAllLetter) {
            for (char c : LETTERS.toCharArray()) {
                letters.add(String.valueOf(c));
            }
        } else if (mAdapter != null) {
            for (EntityWrapper<?> row : mAdapter.mRows) {
                if (row.isTitle()) {
                    letters.add(row.getIndexTitle());
                }
            }
        }
        return letters;
    }

    private void updateIndexBar() {
        mIndexBar.removeAllViews();
        for (String letter : indexLetters()) {
            TextView view = new TextView(getContext());
            view.setText(letter);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            view.setGravity(Gravity.CENTER);
            view.setPadding(dp(6), dp(1), dp(6), dp(1));
            mIndexBar.addView(view);
        }
    }

    private void onIndexBarTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mCenterOverlay != null) {
                mCenterOverlay.setVisibility(GONE);
            }
            return;
        }
        int count = mIndexBar.getChildCount();
        int i = Math.min(count - 1, Math.max(0, (int) (event.getY() * count / mIndexBar.getHeight())));
        String letter = ((TextView) mIndexBar.getChildAt(i)).getText().toString();
        if (mCenterOverlay != null) {
            mCenterOverlay.setText(letter);
            mCenterOverlay.setVisibility(VISIBLE);
        }
        List<? extends EntityWrapper<?>> rows = mAdapter.mRows;
        for (int position = 0; position < rows.size(); position++) {
            if (rows.get(position).isTitle() && rows.get(position).getIndexTitle().equals(letter)) {
                mLayoutManager.scrollToPositionWithOffset(position, 0);
                return;
            }
        }
    }

    /**
     * Pins the title of the first visible row's letter over the top of the list.
     */
    private void updateSticky() {
        if (mAdapter == null || mLayoutManager == null) {
            return;
        }
        if (!mSticky || mAdapter.mRows.isEmpty()) {
            if (mStickyHolder != null) {
                mStickyHolder.itemView.setVisibility(GONE);
            }
            return;
        }
        if (mStickyHolder == null) {
            mStickyHolder = mAdapter.onCreateTitleViewHolder(this);
            ViewGroup.LayoutParams params = mStickyHolder.itemView.getLayoutParams();
            addView(mStickyHolder.itemView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, params == null ? LayoutParams.WRAP_CONTENT : params.height, Gravity.TOP));
        }
        // Until the list is laid out again the layout manager may still report old positions.
        int first = Math.min(Math.max(mLayoutManager.findFirstVisibleItemPosition(), 0), mAdapter.mRows.size() - 1);
        String title = mAdapter.mRows.get(first).getIndexTitle();
        if (!title.equals(mStickyTitle)) {
            mStickyTitle = title;
            mAdapter.onBindTitleViewHolder(mStickyHolder, title);
        }
        mStickyHolder.itemView.setVisibility(VISIBLE);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
