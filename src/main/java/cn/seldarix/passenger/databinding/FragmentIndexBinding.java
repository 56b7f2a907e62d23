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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.home.ui.vm.HomeViewModel;

/**
 * Binds fragment_index to a HomeViewModel. The header_nav include gets its own HeaderNavBinding,
 * which receives the same view model; container holds the pick-up, drop-off or day charter page.
 * Dirty bit 1 means the view model was replaced, and bit 2 means a full rebind.
 */
public class FragmentIndexBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The header_nav include sits directly under the root (slot 0) and is bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"header_nav"},
            new int[] {1},
            new int[] {R.layout.header_nav});
        // container has an id but no expressions; it takes slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }

    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final HeaderNavBinding headerNav;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private HomeViewModel mViewModel;
    // State flags.
    private long mDirtyFlags = -1L;

    public FragmentIndexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields: the header observes its own.
        super(bindingComponent, root, 0);
        // 3 slots: the root, the included header's binding and the container.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[2];
        this.headerNav = (HeaderNavBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headerNav.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here too.
        if (headerNav.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model. Any other id returns false.
        if (4 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 hands the new model to the header on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public HomeViewModel getViewModel() {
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
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // bind:viewModel="@{viewModel}" on the include
            headerNav.setViewModel(viewModel);
        }
        // The header's own pending bindings run as part of this pass.
        executeBindingsOn(headerNav);
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentIndexBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_index, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_index, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. A null or foreign tag throws.
        if (!"layout/fragment_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIndexBinding(bindingComponent, view);
    }
}
