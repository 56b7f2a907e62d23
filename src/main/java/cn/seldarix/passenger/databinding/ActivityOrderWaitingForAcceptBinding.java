/*
 * Connects the waiting-for-accept layout, whose only held view is the root ConstraintLayout, to an
 * OrderWaitingForAcceptViewModel. No expression reads the view model, so no observable fields are
 * registered and executeBindings only clears the dirty bits. setViewModel just stores the
 * reference and does not schedule a rebind. Instances come from inflate or bind, which require the
 * layout's root tag.
 */
package cn.seldarix.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.orders.ui.vm.OrderWaitingForAcceptViewModel;

public class ActivityOrderWaitingForAcceptBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    @Nullable
    private OrderWaitingForAcceptViewModel mViewModel;
    // State flags.
    private long mDirtyFlags = -1L;

    public ActivityOrderWaitingForAcceptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange is never reached with a registered slot.
        super(bindingComponent, root, 0);
        // A single slot, index 0, holding the root layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag. Once executeBindings zeroes it, hasPendingBindings returns
                // false until the next invalidateAll.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same variable id 4 as the order detail binding. Other ids return false.
        if (4 == variableId) {
            setViewModel((OrderWaitingForAcceptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderWaitingForAcceptViewModel viewModel) {
        // Only stores the reference. No dirty bit is set and no rebind or property notification
        // follows.
        this.mViewModel = viewModel;
    }
    @Nullable
    public OrderWaitingForAcceptViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags is all a pass does, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityOrderWaitingForAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderWaitingForAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderWaitingForAcceptBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_waiting_for_accept, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderWaitingForAcceptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderWaitingForAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        final View bindingView = inflater.inflate(R.layout.activity_order_waiting_for_accept, null, false);
        return bind(bindingView, bindingComponent);
    }
    @NonNull
    public static ActivityOrderWaitingForAcceptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderWaitingForAcceptBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag throws RuntimeException instead of being bound.
        if (!"layout/activity_order_waiting_for_accept_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderWaitingForAcceptBinding(bindingComponent, view);
    }
}
