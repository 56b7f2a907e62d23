/*
 * Gives the order list wrapper screen typed access to its tab strip and its view pager. The static
 * factories inflate or wrap fragment_order_list_wrap. The constructor maps the root, tabs and
 * pager into slots 0 to 2 and schedules one pass. Because no expression uses the view model, that
 * pass only clears the dirty bits. The binding never links the tabs to the pager, and never fills
 * the pager.
 */
package cn.seldarix.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.orders.ui.vm.OrderListWrapViewModel;

/**
 * Binding for fragment_order_list_wrap that exposes the tabs and the pager of the order lists. It
 * pushes no view-model values into views: the fragment fills the pager itself.
 */
public class FragmentOrderListWrapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Found by id in slot 1. The binding never writes to it.
     */
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewPager;
    /**
     * After construction only invalidateAll sets a bit (2); setViewModel leaves the flags
     * unchanged.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Stored and returned, but never read by executeBindings.
     */
    @Nullable
    private OrderListWrapViewModel mViewModel;

    public FragmentOrderListWrapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll, at the end of this constructor, narrows the flags
        // to 2.
        this.mDirtyFlags = -1;
        // Slot 0 is the root, and slots 1 and 2 come from sViewsWithIds.
        Object[] mapBindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.tabs = (TabLayout) mapBindings[1];
        this.viewPager = (ViewPager) mapBindings[2];
        this.mboundView0 = (LinearLayout) mapBindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // tabs and viewPager have ids but no expressions, so they are looked up by id and keep
        // their tags.
        sparseIntArray.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Posts a pass whose only effect is to clear the flags.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between a flag change and the next pass.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the single id accepted; any other id returns false and leaves the model unchanged.
        if (4 == variableId) {
            setViewModel((OrderListWrapViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderListWrapViewModel ViewModel) {
        // No dirty bit, no property notification and no rebind, so changing the model never
        // touches a view.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public OrderListWrapViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered in the constructor, so no change can reach this
        // method.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under the lock is the entire pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOrderListWrapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderListWrapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil makes the binding class that belongs to
        // fragment_order_list_wrap.
        return (FragmentOrderListWrapBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_order_list_wrap, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderListWrapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderListWrapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent returns the root detached, with its layout_ attributes unapplied.
        return bind(inflater.inflate(R.layout.fragment_order_list_wrap, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderListWrapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderListWrapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_order_list_wrap carries this tag. Any other view,
        // including one with a null tag, gets the exception below.
        if ("layout/fragment_order_list_wrap_0".equals(view.getTag())) {
            return new FragmentOrderListWrapBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
