/*
 * Connects the region selection screen's views to a RegionViewModel through Android data binding.
 * The static factories inflate or wrap the layout and hand its root to the constructor. The
 * constructor maps three views into fields and schedules a first pass. setViewModel and
 * invalidateAll set dirty bits under the instance lock and request a rebind. executeBindings later
 * takes and clears those bits and, when either bit is set, attaches the model's close command to
 * the text view. Until a view model is set, that pass binds a null command.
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
import android.widget.TextView;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.region.vm.RegionViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Binds the region list layout to a RegionViewModel. Dirty bit 1 means the view model was
 * replaced, and bit 2 means a full rebind. Only the close button's click command is bound; the
 * indexed list is filled by the activity.
 */
public class ActivitySelectRegionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final IndexableLayout indexLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Read without the lock in executeBindings, so a model set during a pass is picked up by the
     * next pass.
     */
    @Nullable
    private RegionViewModel mViewModel;
    /**
     * After construction this is read and written only inside synchronized(this), which is what
     * lets setViewModel run on another thread without losing a bit.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Only views that have an id but no binding expression are listed here: indexLayout goes
        // to slot 2, after the root (slot 0) and the close text view (slot 1).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indexLayout, 2);
    }

    public ActivitySelectRegionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll, at the end of this constructor, replaces the flags
        // with 2.
        this.mDirtyFlags = -1;
        // There are 3 views. indexLayout (2) is found by id and has no expressions, so its tag is
        // left alone.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.indexLayout = (IndexableLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Queues the first pass, which binds the close command.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still passes the mask 3 check in executeBindings, so the close command
            // gets bound on the first pass.
            this.mDirtyFlags = 2;
        }
        // Only posts a pass. executeBindings runs later, or at once if executePendingBindings is
        // called.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first pass clears the flags, and again after
            // each setViewModel or invalidateAll.
            boolean z = this.mDirtyFlags != 0;
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 4 is the only id accepted, and it is routed to setViewModel; any other id returns
            // false and changes nothing.
            case 4:
                setViewModel((RegionViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RegionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 rebinds the close button to the new model's closeOnClickCommand. A null model
            // binds a null command.
            this.mDirtyFlags |= 1;
        }
        // Tells listeners on this binding that variable 4 has changed, before the rebind runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public RegionViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor registered zero observable fields, so no field change can
        // reach this method.
        return false;
    }

    protected void executeBindings() {
        BindingCommand ViewModelCloseOnClickCommand2;
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags inside one lock means a setViewModel that arrives
            // during this pass sets fresh bits and causes another pass, instead of being wiped
            // out.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BindingCommand ViewModelCloseOnClickCommand = null;
        RegionViewModel viewModel = this.mViewModel;
        // Example: if a model is set before the first pass, the flags are 2 | 1 = 3, and one read
        // of closeOnClickCommand serves both bits.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                ViewModelCloseOnClickCommand2 = viewModel.closeOnClickCommand;
            } else {
                ViewModelCloseOnClickCommand2 = null;
            }
            ViewModelCloseOnClickCommand = ViewModelCloseOnClickCommand2;
        }
        if ((dirtyFlags & 3) != 0) {
            // With flags of 0 this call is skipped, so the click listener stays as the last pass
            // left it.
            ViewAdapter.onClickCommand(this.mboundView1, ViewModelCloseOnClickCommand, false);
        }
    }

    @NonNull
    public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflating, attaches the view to root only when attachToRoot is
        // true, and returns the binding it created for this layout.
        return (ActivitySelectRegionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_region, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes have no parent to apply to, and the
        // view comes back detached.
        return bind(inflater.inflate(R.layout.activity_select_region, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectRegionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectRegionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_select_region carries this tag. Any other view,
        // including one with a null tag, ends in the exception below.
        if ("layout/activity_select_region_0".equals(view.getTag())) {
            return new ActivitySelectRegionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
