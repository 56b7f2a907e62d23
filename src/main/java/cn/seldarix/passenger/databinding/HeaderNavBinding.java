package cn.seldarix.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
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
import cn.seldarix.passenger.generated.callback.OnClickListener;
import cn.seldarix.passenger.home.ui.vm.HomeViewModel;

/**
 * Binds the home header to a HomeViewModel. Its three entries, pick-up, drop-off and day charter,
 * call viewModel.changeFragment(0), (1) and (2) through android:onClick lambdas, and the entry
 * equal to mCurrentFrag is drawn in the primary colour. Dirty bits in mDirtyFlags: 1 means
 * mCurrentFrag changed, 2 means the view model was replaced, and 4 means a full rebind.
 */
public class HeaderNavBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private HomeViewModel mViewModel;
    // listeners: one per lambda, created once, so they never depend on the current view model
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // State flags.
    private long mDirtyFlags = -1L;

    public HeaderNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field slot: slot 0 holds viewModel.mCurrentFrag.
        super(bindingComponent, root, 1);
        // 4 views, all bound through layout tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x4, so this alone refreshes everything.
                mDirtyFlags = 0x4L;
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
        // Variable id 4 is the view model, passed down by the including layout. Any other id
        // returns false.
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
            // 0x2 re-reads mCurrentFrag from the new model.
            mDirtyFlags |= 0x2L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMCurrentFrag((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMCurrentFrag(ObservableField<Integer> ViewModelMCurrentFrag, int fieldId) {
        // Only a whole-value notification (fieldId 0) marks the selection dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change during this
            // pass triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> viewModelMCurrentFrag = null;
        Integer viewModelMCurrentFragGet = null;
        int viewModelMCurrentFragInt = 0;
        int pickUpTextColor = 0;
        int dropOffTextColor = 0;
        int dayCharterTextColor = 0;
        HomeViewModel viewModel = mViewModel;

        // 0x7: a selection change, a new view model or a full rebind all reread mCurrentFrag.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mCurrentFrag
                    viewModelMCurrentFrag = viewModel.mCurrentFrag;
                }
                // Moves the slot 0 listener to the current field, or drops it when there is none.
                updateRegistration(0, viewModelMCurrentFrag);

                if (viewModelMCurrentFrag != null) {
                    // read viewModel.mCurrentFrag.get()
                    viewModelMCurrentFragGet = viewModelMCurrentFrag.get();
                }
                // A null value unboxes to 0, so the pick-up entry shows as selected.
                viewModelMCurrentFragInt = DynamicUtil.safeUnbox(viewModelMCurrentFragGet);
                // read viewModel.mCurrentFrag == n ? @color/colorPrimary : @color/normal
                pickUpTextColor = ((viewModelMCurrentFragInt == 0) ? (getColorFromResource(mboundView1, R.color.colorPrimary)) : (getColorFromResource(mboundView1, R.color.normal)));
                dropOffTextColor = ((viewModelMCurrentFragInt == 1) ? (getColorFromResource(mboundView2, R.color.colorPrimary)) : (getColorFromResource(mboundView2, R.color.normal)));
                dayCharterTextColor = ((viewModelMCurrentFragInt == 2) ? (getColorFromResource(mboundView3, R.color.colorPrimary)) : (getColorFromResource(mboundView3, R.color.normal)));
        }
        // The lambda listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setTextColor(pickUpTextColor);
            this.mboundView2.setTextColor(dropOffTextColor);
            this.mboundView3.setTextColor(dayCharterTextColor);
        }
    }

    // callback impls
    /**
     * Runs the lambda with the given source id. Each reads the view model at click time and does
     * nothing while it is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.changeFragment(0);
                }
                break;
            }
            case 2: {
                HomeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.changeFragment(1);
                }
                break;
            }
            case 3: {
                HomeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.changeFragment(2);
                }
                break;
            }
        }
    }

    @NonNull
    public static HeaderNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HeaderNavBinding) DataBindingUtil.inflate(inflater, R.layout.header_nav, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.header_nav, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderNavBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderNavBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The included root keeps its own layout tag, so this also accepts the header inside
        // fragment_index. A null or foreign tag throws.
        if (!"layout/header_nav_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderNavBinding(bindingComponent, view);
    }
}
