package cn.seldarix.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.location.ui.vm.PoiAddressItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds one search result row to a PoiAddressItemViewModel: the place name, its address and the
 * row's click. Dirty bits in mDirtyFlags: 1 means name changed, 2 means address_name changed, 4
 * means the view model was replaced, and 8 means a full rebind.
 */
public class ItemPoiAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private PoiAddressItemViewModel mViewModel;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemPoiAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed field slots. Slot 0 holds name and slot 1 holds
        // address_name, matching the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // There are 3 views, all found through layout tags.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes bit 8, so this alone refreshes everything.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = this.mDirtyFlags != 0;
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 4 is the view model variable, the one the list's ItemBinding sets. Any other id
            // returns false.
            case 4:
                setViewModel((PoiAddressItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PoiAddressItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 refreshes the command and both texts: 4 & 12, 4 & 13 and 4 & 14 are all
            // non-zero.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public PoiAddressItemViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelAddressName((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        boolean z = false;
        // Only a whole-value notification (fieldId 0) marks the text dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    private boolean onChangeViewModelAddressName(ObservableField<String> ViewModelAddressName, int fieldId) {
        boolean z = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                z = true;
            }
        }
        return z;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared together under the lock. A change that arrives during
            // this pass sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelNameGet = null;
        ObservableField<String> viewModelName = null;
        String viewModelAddressNameGet = null;
        ObservableField<String> viewModelAddressName = null;
        BindingCommand viewModelItemClick = null;
        PoiAddressItemViewModel viewModel = this.mViewModel;
        // Mask 15 is any bit. 12 = 8|4: the command depends only on the view model. 13 = 8|4|1:
        // the name. 14 = 8|4|2: the address.
        if ((15 & dirtyFlags) != 0) {
            if ((13 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                // Moves the slot 0 listener to the current name field. A null field leaves the
                // slot unobserved, so a replaced view model's field stops triggering rebinds.
                updateRegistration(0, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelAddressName = viewModel.address_name;
                }
                // Does the same as slot 0 for address_name in slot 1.
                updateRegistration(1, viewModelAddressName);
                if (viewModelAddressName != null) {
                    viewModelAddressNameGet = viewModelAddressName.get();
                }
            }
            if ((12 & dirtyFlags) != 0 && viewModel != null) {
                viewModelItemClick = viewModel.itemClick;
            }
        }
        if ((12 & dirtyFlags) != 0) {
            ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
        if ((14 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelAddressNameGet);
        }
    }

    @NonNull
    public static ItemPoiAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPoiAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPoiAddressBinding) DataBindingUtil.inflate(inflater, R.layout.item_poi_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPoiAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPoiAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_poi_address, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPoiAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPoiAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other view fails with a
        // RuntimeException.
        if ("layout/item_poi_address_0".equals(view.getTag())) {
            return new ItemPoiAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
