/*
 * Binds the select-airport layout and exposes its search view, indexable list and progress frame
 * as public fields for callers to set up directly. No observable is tracked, and setViewModel only
 * stores the SelectAirportViewModel. As a result, executeBindings has no view to update and just
 * clears the dirty flags. The static inflate and bind methods build instances from the
 * activity_select_airport layout, and bind rejects a view carrying any other tag.
 */
package cn.seldarix.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.airport.vm.SelectAirportViewModel;

import me.yokeyword.indexablerv.IndexableLayout;

public class ActivitySelectAirportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final IndexableLayout indexableLayout;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private SelectAirportViewModel mViewModel;
    @NonNull
    public final FrameLayout progress;
    @NonNull
    public final SearchView searchview;

    public ActivitySelectAirportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 0 means no observable can be registered, so onFieldChange never receives a
        // real change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four views are collected: slot 0 is the root LinearLayout, found by its binding tag, and
        // slots 1 to 3 come from the ids in sViewsWithIds.
        Object[] mapBindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.indexableLayout = (IndexableLayout) mapBindings[2];
        this.mboundView0 = (LinearLayout) mapBindings[0];
        this.mboundView0.setTag((Object) null);
        this.progress = (FrameLayout) mapBindings[3];
        this.searchview = (SearchView) mapBindings[1];
        // Ties this binding to the root so that DataBindingUtil can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps searchview, indexableLayout and progress to slots 1, 2 and 3 of the bindings array.
        sparseIntArray.put(R.id.searchview, 1);
        sViewsWithIds.put(R.id.indexableLayout, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit set here; it keeps hasPendingBindings true until the next
            // executeBindings pass clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false. A value that is not a
        // SelectAirportViewModel fails the cast.
        if (4 == variableId) {
            setViewModel((SelectAirportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SelectAirportViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind, so no view
        // changes when it is set.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public SelectAirportViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every callback is reported as no change and triggers no
        // rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags under the lock is the entire pass; hasPendingBindings returns
            // false afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySelectAirportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectAirportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectAirportBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_airport, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectAirportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectAirportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the root's tag through
        // bind.
        return bind(inflater.inflate(R.layout.activity_select_airport, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectAirportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectAirportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is bound; any other tag, including null,
        // throws RuntimeException naming the tag.
        if ("layout/activity_select_airport_0".equals(view.getTag())) {
            return new ActivitySelectAirportBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
