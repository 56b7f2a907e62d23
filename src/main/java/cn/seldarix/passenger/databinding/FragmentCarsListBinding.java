/*
 * Binds a list screen's RecyclerView to a CarsListViewModel, handing the model's item binding,
 * adapter and observable list of CarItemViewModel to the view. In mDirtyFlags, bit 1 marks a list
 * change, bit 2 a new model and bit 4 a full invalidation. executeBindings reads and clears these
 * bits, sets the linear layout manager and horizontal divider once per invalidation, and reapplies
 * the adapter on any of the three.
 */
package cn.seldarix.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.cars.vm.CarItemViewModel;
import cn.seldarix.passenger.cars.vm.CarsListViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FragmentCarsListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;
    @Nullable
    private CarsListViewModel mViewModel;

    public FragmentCarsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is used: the model's list, registered as localFieldId 0.
        super(bindingComponent, root, 1);
        // -1 marks every bit dirty until invalidateAll narrows it to bit 4, which satisfies both
        // masks tested in executeBindings.
        this.mDirtyFlags = -1L;
        // No views are looked up by id, so only the root and the tagged RecyclerView, 2 in all,
        // are mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.rv = (RecyclerView) bindings[1];
        this.rv.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentCarsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCarsListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_cars_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCarsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_cars_list, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCarsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, so a view from another layout
        // throws a RuntimeException instead of being mapped wrongly.
        if (!"layout/fragment_cars_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentCarsListBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 4, the view model, is accepted; any other id reports false.
            case 4:
                this.setViewModel((CarsListViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable CarsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes executeBindings re-read itemBinding, adapter and list from the new
            // model. A null model sends nulls to the adapter setter.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public CarsListViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onObservableListChanged((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Runs when the registered list reports a change with fieldId 0. Setting bit 1 makes the next
     * pass hand the list to the adapter setter again.
     */
    private boolean onObservableListChanged(ObservableList<CarItemViewModel> ObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps any change that arrives during this
            // pass for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItemBinding<CarItemViewModel> itemBinding = null;
        BindingRecyclerViewAdapter<CarItemViewModel> adapter = null;
        ObservableList<CarItemViewModel> observableList = null;
        CarsListViewModel viewModel = this.mViewModel;
        // Mask 7 covers all three bits, so a list change, a new model or an invalidation each
        // re-read the model's fields and re-register on its current list.
        if ((7L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                itemBinding = viewModel.itemBinding;
                adapter = viewModel.adapter;
                observableList = viewModel.observableList;
            }

            this.updateRegistration(0, observableList);
        }

        if ((4L & dirtyFlags) != 0L) {
            // The layout manager and divider depend on no model data, so they are set only on full
            // invalidation (bit 4).
            BindingRecyclerViewAdapters.setLayoutManager(this.rv, LayoutManagers.linear());
            ViewAdapter.setLineManager(this.rv, LineManagers.horizontal());
        }

        if ((7L & dirtyFlags) != 0L) {
            // Null item ids and a null view holder factory are passed, so only the item binding,
            // list and adapter come from the model.
            BindingRecyclerViewAdapters.setAdapter(this.rv, itemBinding, observableList, adapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }

    }
}
