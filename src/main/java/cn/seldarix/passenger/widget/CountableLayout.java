/*
 * Inflates a counter widget that shows a number between a decrement button and an increment
 * button, and keeps the count within bounds held by an attached Builder. Builder.build links the
 * builder to the layout and puts the starting count on screen. The click handlers then read the
 * builder's min and max on every press, so later setter calls change the bounds live. Each press
 * re-enables the opposite button when the attempted value is in range, and then notifies any
 * listener.
 */
package cn.seldarix.passenger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldarix.passenger.R;

public class CountableLayout extends LinearLayout {
    private TextView txt_count;
    /**
     * setCurrentQuantity and setUp write this field and the text together, but getCurrentQuantity
     * reads the text instead.
     */
    private int countNum;
    private int maxCount = 8;
    private int minCount;

    private View incrementView;

    private View decrementView;

    private View rootView;

    OnCountChangeListener onCountChangeListener;

    private Builder mBuilder;

    /**
     * onIncrement and onDecrement fire on every press, even a press that leaves the count
     * unchanged.
     */
    interface OnCountChangeListener {
        void onIncrement(int quantity);

        void onDecrement(int quantity);

        void onQuantityChange(int quantity);

        void onMaximumCount();

        void onMinimumCount();
    }

    public OnCountChangeListener getOnCountChangeListener() {
        return onCountChangeListener;
    }

    public void setOnCountChangeListener(OnCountChangeListener onCountChangeListener) {
        this.onCountChangeListener = onCountChangeListener;
    }

    public void disableIncrementView() {
        incrementView.setEnabled(false);
    }

    public void enableIncrementView() {
        incrementView.setEnabled(true);
    }

    private void setDecrementViewState(boolean enable) {
        decrementView.setEnabled(enable);
    }


    private void setIncrementViewState(boolean enable) {
        incrementView.setEnabled(enable);
    }


    public CountableLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CountableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CountableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passing this as root attaches the inflated children to this view, so the lookups below
        // search them. The layout must provide the ids count, decrement and increment.
        rootView = inflate(context, R.layout.layout_countable, this);
        txt_count = (TextView) rootView.findViewById(R.id.count);
        decrementView = rootView.findViewById(R.id.decrement);
        decrementView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with min 1, max 3 and count 2: count becomes 1 and equals min, so the
                // count drops to 1 and decrement is disabled. Since 1 is below 3, increment is
                // re-enabled. A press that would go below min changes nothing.
                int count = countNum - 1;
                // Without a builder none of these branches run, so the count stays put while the
                // listeners still fire.
                if(mBuilder != null && count > mBuilder.getMinCount()) {
                    countNum--;
                    txt_count.setText(count + "");
                } else if( mBuilder != null && count == mBuilder.getMinCount()) {//最小购买量
                    countNum--;
                    txt_count.setText(count + "");
                    decrementView.setEnabled(false);
                }

                if(mBuilder != null && count < mBuilder.getMaxCount()) {
                    incrementView.setEnabled(true);
                }

                // Listeners receive countNum, which is unchanged when the press was rejected.
                if (onCountChangeListener != null) {
                    onCountChangeListener.onDecrement(countNum);
                    onCountChangeListener.onQuantityChange(countNum);
                }
            }
        });

        incrementView = rootView.findViewById(R.id.increment);
        incrementView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Mirrors decrement: reaching max exactly disables increment, and a press past max
                // changes nothing.
                int count = countNum + 1;
                if(mBuilder != null && count < mBuilder.getMaxCount()) {
                    countNum++;
                    txt_count.setText(count + "");
                } else if( mBuilder != null && count ==  mBuilder.getMaxCount()) {
                    countNum++;
                    txt_count.setText(count + "");
                    incrementView.setEnabled(false);
                }

                if(mBuilder != null && count > mBuilder.getMinCount()) {
                    decrementView.setEnabled(true);
                }

                if (onCountChangeListener != null) {
                    onCountChangeListener.onIncrement(countNum);
                    onCountChangeListener.onQuantityChange(countNum);
                }
            }
        });

    }


    public int getCurrentQuantity() {
        // Parses the displayed text. Integer.valueOf throws NumberFormatException if the text is
        // not an integer.
        return Integer.valueOf(txt_count.getText().toString().trim());
    }

    public void setCurrentQuantity(int count) {
        countNum = count;
        txt_count.setText(countNum + "");
    }

    private void setUp(Builder builder) {
        this.mBuilder = builder;
        maxCount = builder.getMaxCount();
        maxCount = builder.getMinCount();
        countNum = builder.getInitCount();
        txt_count.setText(countNum + "");
    }

    /**
     * Empty implementation, so callers override only the callbacks they need.
     */
    public static class OnQuantityChangeWrapper implements OnCountChangeListener {

        @Override
        public void onIncrement(int quantity) {
        }

        @Override
        public void onDecrement(int quantity) {
        }

        @Override
        public void onQuantityChange(int quantity) {
        }

        @Override
        public void onMaximumCount() {
        }

        @Override
        public void onMinimumCount() {
        }
    }

    public static class Builder {
        private int initCount;
        private int minCount;
        private int maxCount;
        CountableLayout pLayout;

        public int getInitCount() {
            return initCount;
        }

        public Builder setInitCount(int initCount) {
            this.initCount = initCount;
            return this;
        }

        public int getMinCount() {
            return minCount;
        }

        public Builder setMinCount(int minCount) {
            this.minCount = minCount;
            return this;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        //动态改变最大数量
        public void resetMaxCount(int maxCount) {
            this.maxCount = maxCount;
            // pLayout is set only in build, so build must run first. Only exact equality with the
            // displayed quantity disables increment; any other value re-enables it.
            if(maxCount == pLayout.getCurrentQuantity()) {
                pLayout.disableIncrementView();
            } else {
                pLayout.enableIncrementView();
            }
        }

        /**
         * Call this after the setters, since setUp reads the initial count here, while min and max
         * stay live through the stored reference.
         */
        public Builder build(CountableLayout layout) {
            pLayout = layout;
            layout.setUp(Builder.this);
            return Builder.this;
        }
    }
}
