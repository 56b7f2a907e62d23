/*
 * Turns a HomeViewModel into the three rows of fragment_home: departure, destination and departure
 * time. Change notices arrive through onFieldChange, which maps each observed slot to its dirty
 * bit and returns true so the runtime requests a rebind. setViewModel and invalidateAll set the
 * broader bits themselves. executeBindings runs later, snapshots the bits and recomputes the text,
 * colour and click command of only those rows whose mask matches. Each such pass also re-registers
 * the model's three ObservableFields under slots 0 to 2, so after a model swap the new model's
 * fields are watched instead of the old ones.
 */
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
import cn.seldarix.passenger.home.ui.vm.HomeViewModel;

import com.amap.api.services.core.PoiItem;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_home to a HomeViewModel: the departure, destination and time rows show the chosen
 * value (or a hint in the hint colour) and open their pickers on a click. Bits of mDirtyFlags: 0x1
 * departureObj, 0x2 destinationObj, 0x4 departure_time, 0x8 view model replaced, 0x10 full
 * invalidation.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    /**
     * The layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id alone; all four come from their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private HomeViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x10
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observable slots: 0 departureObj, 1 destinationObj, 2 departure_time.
        super(bindingComponent, root, 3);
        // 4 views, all bound through layout tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's layout tag is cleared as soon as the view is captured, for all four
        // views in turn.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // With no view model yet, the first pass shows all three hints in the hint colour and
        // binds null click commands.
        invalidateAll();
    }

    /**
     * Bit 0x10 alone is enough, because every mask in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Only schedules the pass, so several invalidations before it runs collapse into a single
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after any field change, model
            // change or invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the view model. Any other id returns false.
        if (4 == variableId) {
            // An object of another type fails here with a ClassCastException instead of making the
            // method return false.
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 re-reads every field and command from the new model, which may be null.
            mDirtyFlags |= 0x8L;
        }
        // Notifies any callbacks registered on this binding for property id 4, the same id
        // setVariable accepts.
        notifyPropertyChanged(4);
        // The bit is set under the lock before the rebind is requested, so the scheduled pass is
        // sure to see it.
        super.requestRebind();
    }

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 departureObj,
        // 1 destinationObj, 2 departure_time. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                // The cast is unchecked, but only departureObj is ever registered in slot 0, so it
                // always holds an ObservableField of PoiItem.
                return onChangeViewModelDepartureObj((ObservableField<PoiItem>) object, fieldId);
            case 1:
                return onChangeViewModelDestinationObj((ObservableField<PoiItem>) object, fieldId);
            case 2:
                return onChangeViewModelDepartureTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDepartureObj(ObservableField<PoiItem> ViewModelDepartureObj, int fieldId) {
        // Only field id 0 (a whole-value change) marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * ObservableField.set reports field id 0, so every destinationObj.set call reaches the true
     * branch and sets bit 0x2.
     */
    private boolean onChangeViewModelDestinationObj(ObservableField<PoiItem> ViewModelDestinationObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is only in the time row's masks, 0x1c, so a new time redraws that row and leaves
     * both address rows untouched.
     */
    private boolean onChangeViewModelDepartureTime(ObservableField<String> ViewModelDepartureTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null or 0 and get real values only inside blocks whose mask
        // matches the snapshot.
        ObservableField<PoiItem> viewModelDepartureObj = null;
        PoiItem viewModelDepartureObjGet = null;
        String departureText = null;
        int departureTextColor = 0;
        ObservableField<PoiItem> viewModelDestinationObj = null;
        PoiItem viewModelDestinationObjGet = null;
        String destinationText = null;
        int destinationTextColor = 0;
        ObservableField<String> viewModelDepartureTime = null;
        String viewModelDepartureTimeGet = null;
        String departureTimeText = null;
        int departureTimeTextColor = 0;
        BindingCommand viewModelSearchDepartureAddressClick = null;
        BindingCommand viewModelSearchDestinationAddressClick = null;
        BindingCommand viewModelSelectDateTimeClick = null;
        // Read once into a local, so the whole pass works against one model even if setViewModel
        // replaces it meanwhile.
        HomeViewModel viewModel = mViewModel;
        // 0x1f covers all five bits; a pass with none of them reads nothing from the model.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x1 | 0x8 | 0x10: the departure changed, the model changed, or a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelDepartureObj = viewModel.departureObj;
                }
                // Moves slot 0's listener to the current field and drops any listener on a
                // previous model's field; with a null model the slot is simply unregistered.
                updateRegistration(0, viewModelDepartureObj);
                if (viewModelDepartureObj != null) {
                    viewModelDepartureObjGet = viewModelDepartureObj.get();
                }
                // read viewModel.departureObj.get() == null ? @string/hint_select_departure : viewModel.departureObj.get().getTitle()
                if (viewModelDepartureObjGet == null) {
                    // Example: departureObj holding null shows the hint_select_departure string in
                    // the hint colour, while holding a PoiItem shows its title in the normal
                    // colour.
                    departureText = mboundView1.getResources().getString(R.string.hint_select_departure);
                    departureTextColor = getColorFromResource(mboundView1, R.color.hint);
                } else {
                    // A PoiItem whose title is null still counts as chosen, so the row shows empty
                    // text in the normal colour rather than the hint.
                    departureText = viewModelDepartureObjGet.getTitle();
                    departureTextColor = getColorFromResource(mboundView1, R.color.normal);
                }
            }
            // 0x1a = 0x2 | 0x8 | 0x10: the destination changed, the model was replaced, or a full
            // rebind was requested.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelDestinationObj = viewModel.destinationObj;
                }
                updateRegistration(1, viewModelDestinationObj);
                if (viewModelDestinationObj != null) {
                    viewModelDestinationObjGet = viewModelDestinationObj.get();
                }
                // read viewModel.destinationObj.get() == null ? @string/hint_select_destination : viewModel.destinationObj.get().getTitle()
                if (viewModelDestinationObjGet == null) {
                    destinationText = mboundView2.getResources().getString(R.string.hint_select_destination);
                    destinationTextColor = getColorFromResource(mboundView2, R.color.hint);
                } else {
                    destinationText = viewModelDestinationObjGet.getTitle();
                    destinationTextColor = getColorFromResource(mboundView2, R.color.normal);
                }
            }
            // 0x1c = 0x4 | 0x8 | 0x10. A pass with only 0x1 set skips this block, so
            // departure_time is neither read nor re-registered.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelDepartureTime = viewModel.departure_time;
                }
                updateRegistration(2, viewModelDepartureTime);
                if (viewModelDepartureTime != null) {
                    viewModelDepartureTimeGet = viewModelDepartureTime.get();
                }
                // read viewModel.departure_time.get() == null ? @string/hint_select_date : viewModel.departure_time.get()
                if (viewModelDepartureTimeGet == null) {
                    departureTimeText = mboundView3.getResources().getString(R.string.hint_select_date);
                    departureTimeTextColor = getColorFromResource(mboundView3, R.color.hint);
                } else {
                    // Any non-null string counts as a chosen time, so an empty string shows
                    // nothing in the normal colour instead of the hint.
                    departureTimeText = viewModelDepartureTimeGet;
                    departureTimeTextColor = getColorFromResource(mboundView3, R.color.normal);
                }
            }
            // Commands are plain fields, so they are re-read only when the model changes or on a
            // full rebind. With no model they stay null.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelSearchDepartureAddressClick = viewModel.searchDepartureAddressClick;
                viewModelSearchDestinationAddressClick = viewModel.searchDestinationAddressClick;
                viewModelSelectDateTimeClick = viewModel.selectDateTimeClick;
            }
        }
        // A departure, destination or time change alone, such as flags 0x1, skips this block and
        // leaves the click commands as they were.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView1, viewModelSearchDepartureAddressClick, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelSearchDestinationAddressClick, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelSelectDateTimeClick, false);
        }
        // Each write uses the same mask as its compute block above, so a row is never set from the
        // null text and 0 colour the locals start with. Changing one of the two masks without the
        // other would blank that row on unrelated passes.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, departureText);
            this.mboundView1.setTextColor(departureTextColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, destinationText);
            this.mboundView2.setTextColor(destinationTextColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, departureTimeText);
            this.mboundView3.setTextColor(departureTimeTextColor);
        }
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns the binding for it.
        return (FragmentHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the caller must add the returned root to a container itself.
        return bind(inflater.inflate(R.layout.fragment_home, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, or null when none
        // was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from this layout carry this tag. Any other view, or one with no tag,
        // is rejected.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            // The message carries the actual tag, which is null for a view inflated outside data
            // binding.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
