/*
 * Connects the search-address screen's views to an AddressViewModel, with two-way binding on the
 * search text. The view model's searchContent and observableList are watched through local field
 * ids 0 and 1. A change to either, a new view model, or a full invalidation sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and updates
 * only the views those bits reach: the EditText text, the FrameLayout click command and the
 * RecyclerView adapter. Typing in the EditText flows the other way, through an inverse listener,
 * into searchContent.
 */
package cn.seldarix.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.location.ui.vm.AddressViewModel;
import cn.seldarix.passenger.location.ui.vm.PoiAddressItemViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivitySearchAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView icSearch;
    /**
     * Inverse listener attached to the EditText during the setup pass; it copies the current text
     * into the view model's searchContent.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged;
    // bit 1: searchContent, bit 2: observableList, bit 4: viewModel, bit 8: one-time setup
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final RecyclerView mboundView3;
    @Nullable
    private AddressViewModel mViewModel;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public ActivitySearchAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 is the number of observables this binding can register, matching local field
        // ids 0 and 1 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Runs on each text change. It writes the text only when both the view model and its
        // searchContent field are present, so text typed before setViewModel is not stored
        // anywhere.
        this.mboundView2androidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivitySearchAddressBinding.this.mboundView2);
                AddressViewModel viewModel = ActivitySearchAddressBinding.this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    ObservableField<String> viewModelSearchContent = viewModel.searchContent;
                    boolean viewModelSearchContentJavaLangObjectNull = false;
                    if (viewModelSearchContent != null) {
                        viewModelSearchContentJavaLangObjectNull = true;
                    }
                    if (viewModelSearchContentJavaLangObjectNull) {
                        viewModelSearchContent.set(callbackArg_0);
                    }
                }
            }
        };
        // -1 marks every bit until invalidateAll below narrows the flags to the setup bit 8.
        this.mDirtyFlags = -1;
        // Six views are collected: slots 0 to 3 are the tagged bound views, and slots 4 and 5 are
        // found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.icSearch = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been located.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        // Ties this binding to the root view so that DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    static {
        // There are no included layouts. Only icSearch and refreshLayout are looked up by id, at
        // slots 4 and 5 of the bindings array.
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.icSearch, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8 alone still falls inside masks 13, 12 and 14, so the
            // next pass refreshes the text, the click command and the adapter as well as rerunning
            // setup.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit still waits for executeBindings.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false and leaves the binding
        // unchanged. An object that is not an AddressViewModel fails the cast.
        if (4 == variableId) {
            setViewModel((AddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AddressViewModel ViewModel) {
        // Bit 4 marks every block that reads the view model for the next pass, and
        // notifyPropertyChanged(4) tells listeners on this binding that the variable changed.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public AddressViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes observer callbacks by local field id: 0 is searchContent and 1 is the item list.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSearchContent((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelObservableList((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSearchContent(ObservableField<String> ViewModelSearchContent, int fieldId) {
        // Only fieldId 0 marks the text dirty; any other field id returns false, so no rebind
        // follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelObservableList(ObservableList<PoiAddressItemViewModel> ViewModelObservableList, int fieldId) {
        // The list follows the same rule: a fieldId 0 callback sets bit 2, which reaches only the
        // adapter block (mask 14).
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> viewModelSearchContent = null;
        BindingCommand viewModelCloseOnClickCommand = null;
        String viewModelSearchContentGet = null;
        ItemBinding<PoiAddressItemViewModel> viewModelItemBinding = null;
        BindingRecyclerViewAdapter<PoiAddressItemViewModel> viewModelAdapter = null;
        ObservableList<PoiAddressItemViewModel> viewModelObservableList = null;
        // With no view model, every value below stays null. The views then receive nulls, and
        // updateRegistration with null stops observing the previous fields.
        AddressViewModel viewModel = this.mViewModel;
        if ((15 & dirtyFlags) != 0) {
            // Mask 13 is bits 1, 4 and 8. The text is re-read when searchContent changes, when the
            // view model is replaced, or during setup; a list change alone (bit 2) skips it.
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    viewModelSearchContent = viewModel.searchContent;
                }
                // Re-registering local field 0 on each such pass moves the observer onto the
                // current view model's searchContent.
                updateRegistration(0, viewModelSearchContent);
                if (viewModelSearchContent != null) {
                    viewModelSearchContentGet = viewModelSearchContent.get();
                }
            }
            // Mask 12 is bits 4 and 8, so the click command is re-read only for a new view model
            // or setup.
            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                viewModelCloseOnClickCommand = viewModel.closeOnClickCommand;
            }
            // Mask 14 is bits 2, 4 and 8, and it re-reads the item binding, adapter and list
            // together. For example, a list change sets the flags to 2: 2 & 14 is nonzero, so the
            // adapter is rebound, while 2 & 13 and 2 & 12 are zero, so the text and click command
            // stay as they are.
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.itemBinding;
                    viewModelAdapter = viewModel.adapter;
                    viewModelObservableList = viewModel.observableList;
                }
                updateRegistration(1, viewModelObservableList);
            }
        }
        if ((dirtyFlags & 12) != 0) {
            ViewAdapter.onClickCommand(this.mboundView1, viewModelCloseOnClickCommand, false);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSearchContentGet);
        }
        // Runs only in passes started by invalidateAll. It attaches the inverse text listener and
        // gives the RecyclerView a linear layout manager and a horizontal line divider, none of
        // which depend on the view model.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView2androidTextAttrChanged);
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView3, LineManagers.horizontal());
        }
        if ((dirtyFlags & 14) != 0) {
            // The view model's own adapter is passed along with its item binding and list, so the
            // RecyclerView shows the observableList items through that adapter.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    @NonNull
    public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, attaching to root only when attachToRoot is true.
        return (ActivitySearchAddressBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new view by its tag.
        return bind(inflater.inflate(R.layout.activity_search_address, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root that carries this layout's tag. Any other tag, including null,
        // throws RuntimeException with the tag in the message.
        if ("layout/activity_search_address_0".equals(view.getTag())) {
            return new ActivitySearchAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
