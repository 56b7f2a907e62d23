/*
 * Wraps an inflated fragment_order_coupon_info root in a binding that keeps an
 * OrderCouponInfoViewModel reference and updates no views. The static inflate overloads either go
 * through DataBindingUtil or inflate with no parent and pass the view to bind, which checks the
 * root's tag before calling the constructor. The constructor maps the single root slot, moves the
 * tag over to this binding and calls invalidateAll. Dirty flags rise in invalidateAll and drop in
 * executeBindings; hasPendingBindings only reports whether that reset has happened yet.
 */
package cn.seldarix.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.orders.ui.vm.OrderCouponInfoViewModel;

/**
 * Binding for fragment_order_coupon_info: only the root view, and a OrderCouponInfoViewModel that nothing reads.
 */
public class FragmentOrderCouponInfoBinding extends ViewDataBinding {
    /**
     * No include tags exist in this layout, so no nested binding is created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookups are needed because the root is the only mapped view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private OrderCouponInfoViewModel mViewModel;
    // State flags.
    private long mDirtyFlags = -1L;

    public FragmentOrderCouponInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields: this layout watches nothing for changes.
        super(bindingComponent, root, 0);
        // 1 slot, the root only.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root is found through its binding tag; if it is not a LinearLayout the cast throws
        // ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag frees it, and setRootTag next stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and schedules a pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses.
                mDirtyFlags = 0x2L;
        }
        // executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both -1 from the initializer and 0x2 from invalidateAll are nonzero and mean a pass
            // is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model. Any other id returns false.
        if (4 == variableId) {
            // Null is accepted and clears the reference; any non-null object of another type
            // throws ClassCastException.
            setViewModel((OrderCouponInfoViewModel) variable);
        }
        else {
            // Returning false reports to the caller that the id does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. Nothing reads it during binding, so no dirty bit is set and no
     * rebind is requested.
     */
    public void setViewModel(@Nullable OrderCouponInfoViewModel viewModel) {
        this.mViewModel = viewModel;
    }
    @Nullable
    public OrderCouponInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered for observation here, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and zeroed under the same lock that invalidateAll uses; since no view is
            // written after this, the only result is that pending work is cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOrderCouponInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderCouponInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root; with false root only supplies layout
        // parameters.
        return (FragmentOrderCouponInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_order_coupon_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderCouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderCouponInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching here; the returned view still has to pass bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_order_coupon_info, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderCouponInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderCouponInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. A null or foreign tag throws.
        if (!"layout/fragment_order_coupon_info_0".equals(view.getTag())) {
            // The message carries the tag actually found, which reads as null on an untagged view.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Every call constructs a fresh binding for the view, even if one was created for it
        // before.
        return new FragmentOrderCouponInfoBinding(bindingComponent, view);
    }
}
