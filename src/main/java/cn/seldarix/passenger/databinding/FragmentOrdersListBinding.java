/*
 * Binds the orders-list layout, a ConstraintLayout with a SmartRefreshLayout and a RecyclerView,
 * and gives the RecyclerView a linear layout manager on the first binding pass. Nothing is
 * observed: onFieldChange always returns false and the only dirty bit used is 0x2, set by
 * invalidateAll from the constructor. The view model is held for getViewModel but executeBindings
 * does not read it. The static inflate and bind methods build instances from the
 * fragment_orders_list layout.
 */
package cn.seldarix.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.orders.ui.vm.OrdersViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FragmentOrdersListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // refreshLayout has an id but no expression, so it is found by id into slot 2; rv takes
        // slot 1.
        sViewsWithIds.put(R.id.refreshLayout, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rv;
    /**
     * Starts at -1 and is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OrdersViewModel mViewModel;

    public FragmentOrdersListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since nothing is registered.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.rv = (RecyclerView) bindings[1];
        this.rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the only bit executeBindings tests.
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 goes to setViewModel; other ids return false and are ignored.
        if (4 == variableId) {
            setViewModel((OrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(@Nullable OrdersViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public OrdersViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, as in the other bindings.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout manager is set only when bit 0x2 is present, that is, on the pass after
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

                BindingRecyclerViewAdapters.setLayoutManager(this.rv, LayoutManagers.linear());
        }
    }
    @NonNull
    public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrdersListBinding)DataBindingUtil.<FragmentOrdersListBinding>inflate(inflater, R.layout.fragment_orders_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind so the root's tag is checked.
        return bind(inflater.inflate(R.layout.fragment_orders_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrdersListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrdersListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag raises RuntimeException.
        if (!"layout/fragment_orders_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrdersListBinding(bindingComponent, view);
    }
}
