/*
 * Connects one order list row to an OrderItemViewModel. Each of five ObservableField<String>
 * properties owns a registration slot and a dirty bit. When one of them changes, only its bit is
 * set, and executeBindings re-reads and re-sets that one text view. Replacing the model or
 * invalidating everything re-reads all five fields and also rebinds the row and pay-button
 * commands. setVariable with id 4 forwards to setViewModel, and every static inflate and bind
 * method ends in the constructor after the tag check.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.orders.ui.vm.OrderItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds one order row to an OrderItemViewModel: type, state, time, departure and destination
 * texts, the row's click and the pay button. Bits of mDirtyFlags: 0x1 departure_time, 0x2
 * departure, 0x4 destination, 0x8 status, 0x10 typeStr, 0x20 view model replaced, 0x40 full
 * invalidation.
 */
public class ItemOrderBinding extends ViewDataBinding {
    /**
     * Null because the row includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Row root; it receives the itemClick command.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Text views 1 to 5 show typeStr, status, departure_time, departure and destination in that
     * order.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Receives the payNow command.
     */
    @NonNull
    private final Button mboundView6;
    /**
     * Read once per pass into a local; while it is null, every text and both commands are bound as
     * null.
     */
    @Nullable
    private OrderItemViewModel mViewModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll overwrites it with 0x40;
     * every access is synchronized on this.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 observable slots: 0 departure_time, 1 departure, 2 destination, 3 status, 4 typeStr.
        // These match the ids in onFieldChange and updateRegistration.
        super(bindingComponent, root, 5);
        // 7 views, all bound through layout tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each tag is cleared once the view has been located; the root gets a tag again through
        // setRootTag.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // Schedules the first pass, which binds nulls until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x40 is set, but every mask in executeBindings includes 0x40, so all views
            // refresh.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the id the list's ItemBinding sets. Any other id is rejected with false.
        if (4 == variableId) {
            setViewModel((OrderItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderItemViewModel ViewModel) {
        // A recycled row gets a different model here; the 0x20 pass moves all five registrations
        // to the new model's fields.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 refreshes the texts and both click commands.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of variable 4, then schedules executeBindings rather than running it
        // immediately.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public OrderItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler, and each handler sets only its own bit, so one
        // changed field costs one text update.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDepartureTime((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelDeparture((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelDestination((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelTypeStr((ObservableField<String>) object, fieldId);
        }
        // Unknown slots are ignored, and no rebind is requested.
        return false;
    }

    /**
     * Example: a set on departure_time notifies with fieldId 0, so this sets 0x1 and returns true.
     * The rebind then re-reads only departure_time, because 0x61 is the only field mask that
     * contains 0x1.
     */
    private boolean onChangeViewModelDepartureTime(ObservableField<String> ViewModelDepartureTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as the departure_time handler, with bit 0x2, matched by mask 0x62.
     */
    private boolean onChangeViewModelDeparture(ObservableField<String> ViewModelDeparture, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4, matched by mask 0x64.
     */
    private boolean onChangeViewModelDestination(ObservableField<String> ViewModelDestination, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8, matched by mask 0x68.
     */
    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10, matched by mask 0x70.
     */
    private boolean onChangeViewModelTypeStr(ObservableField<String> ViewModelTypeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads every needed value first and writes the views afterwards. Each local stays null unless
     * its mask matched, so each view write below must use the same mask as its read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step lets a change made during this pass set a
            // new bit and get another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelDepartureTime = null;
        String viewModelDepartureTimeGet = null;
        ObservableField<String> viewModelDeparture = null;
        String viewModelDepartureGet = null;
        ObservableField<String> viewModelDestination = null;
        String viewModelDestinationGet = null;
        ObservableField<String> viewModelStatus = null;
        String viewModelStatusGet = null;
        ObservableField<String> viewModelTypeStr = null;
        String viewModelTypeStrGet = null;
        BindingCommand viewModelItemClick = null;
        BindingCommand viewModelPayNow = null;
        // A local copy, so a concurrent setViewModel cannot change the model between reads.
        OrderItemViewModel viewModel = mViewModel;
        // 0x7f covers every source bit.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 = 0x1 | 0x20 | 0x40: the time changed, the view model changed, or everything
            // is invalidated. The other field masks follow the same pattern.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelDepartureTime = viewModel.departure_time;
                }
                // Called even when the field is null, which drops slot 0's listener on a previous
                // model's field.
                updateRegistration(0, viewModelDepartureTime);
                if (viewModelDepartureTime != null) {
                    viewModelDepartureTimeGet = viewModelDepartureTime.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelDeparture = viewModel.departure;
                }
                updateRegistration(1, viewModelDeparture);
                if (viewModelDeparture != null) {
                    viewModelDepartureGet = viewModelDeparture.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelDestination = viewModel.destination;
                }
                updateRegistration(2, viewModelDestination);
                if (viewModelDestination != null) {
                    viewModelDestinationGet = viewModelDestination.get();
                }
            }
            // 0x68 = 0x8 | 0x20 | 0x40, for status.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelStatus = viewModel.status;
                }
                updateRegistration(3, viewModelStatus);
                if (viewModelStatus != null) {
                    viewModelStatusGet = viewModelStatus.get();
                }
            }
            // 0x70 = 0x10 | 0x20 | 0x40, for typeStr.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelTypeStr = viewModel.typeStr;
                }
                updateRegistration(4, viewModelTypeStr);
                if (viewModelTypeStr != null) {
                    viewModelTypeStrGet = viewModelTypeStr.get();
                }
            }
            // 0x60 = 0x20 | 0x40: the commands only change with the view model itself.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelItemClick = viewModel.itemClick;
                viewModelPayNow = viewModel.payNow;
            }
        }
        // Both commands are rebound together; with a null model, both are passed as null.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelPayNow, false);
        }
        // Guarded by the same mask as the typeStr read. Without that guard, a change to another
        // field would write the null local here and blank this text.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTypeStrGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDepartureTimeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelDepartureGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelDestinationGet);
        }
    }

    /**
     * Uses the default binding component and delegates to the four-argument overload.
     */
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row and returns its binding.
        return (ItemOrderBinding) DataBindingUtil.inflate(inflater, R.layout.item_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.item_order, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the constant, so a null tag fails the check and throws, just as a
        // foreign tag does.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBinding(bindingComponent, view);
    }
}
