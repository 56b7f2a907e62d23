/*
 * Wraps the service rules screen so that code can reach its back button and rule container as
 * typed fields. The static factories inflate or wrap the layout. The constructor maps three views
 * (root, back, container) and schedules a pass. Because no expression reads the view model,
 * executeBindings only clears the dirty flags. setViewModel just stores the model, and
 * getViewModel hands it back.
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
import android.widget.RelativeLayout;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.h5.vm.ServiceRulesListViewModel;

/**
 * Binding for activity_service_rules that exposes the back button and the container the rule rows
 * are added to. It pushes no view-model values into views.
 */
public class ActivityServiceRulesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout back;
    /**
     * The binding never writes to this layout, so its children are whatever code outside the
     * binding adds.
     */
    @NonNull
    public final LinearLayout container;
    /**
     * After construction the only bit ever set is 2, from invalidateAll; setViewModel leaves the
     * flags alone.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Kept only so that getViewModel can return it; no binding expression reads it.
     */
    @Nullable
    private ServiceRulesListViewModel mViewModel;

    public ActivityServiceRulesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll, at the end of this constructor, narrows the flags
        // to 2.
        this.mDirtyFlags = -1;
        // The slots follow sViewsWithIds: 0 is the root, 1 is back, 2 is container.
        Object[] mapBindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.back = (RelativeLayout) mapBindings[1];
        this.container = (LinearLayout) mapBindings[2];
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
        // back and container have ids but no expressions, so they are found by id and keep their
        // tags.
        sparseIntArray.put(R.id.back, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Posts a pass, and that pass does nothing more than clear the flags.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each invalidateAll.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the only id accepted, and it goes to setViewModel; any other id returns false.
        if (4 == variableId) {
            setViewModel((ServiceRulesListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ServiceRulesListViewModel ViewModel) {
        // Sets no dirty bit, calls no notifyPropertyChanged and requests no rebind, so listeners
        // on this binding are not told that the model changed.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public ServiceRulesListViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observable fields, so there is never anything to handle
        // here.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Clearing the flags is the whole pass: hasPendingBindings turns false, and no view is
        // changed.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityServiceRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityServiceRulesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_service_rules, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityServiceRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent leaves the root detached, with its layout_ attributes unapplied.
        return bind(inflater.inflate(R.layout.activity_service_rules, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityServiceRulesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceRulesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_service_rules carries this tag. Any other view,
        // including one with a null tag, gets the exception below.
        if ("layout/activity_service_rules_0".equals(view.getTag())) {
            return new ActivityServiceRulesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
