/*
 * Binds the confirm-order screen's views to a ConfirmOrderViewModel. It shows the order type,
 * start time, departure, destination, car name and price, and it wires the button to the view
 * model's nextStep command. Setters, invalidateAll and the two observed ObservableFields
 * (selectedCarPrice and baseRouteInfo) record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits, recomputes only the affected values and
 * pushes them into the views. Four InverseBindingListeners carry text edits back into the model
 * objects, so text flows both ways.
 */
package cn.seldarix.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.home.entity.deliver.DepartureEntity;
import cn.seldarix.passenger.home.entity.deliver.DestinationEntity;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.deliver.StartTime;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.orders.ui.vm.ConfirmOrderViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Holds the binding for one inflated layout, and every view field is set once in the constructor.
 * The view model is the only variable setVariable accepts.
 */
public class ActivityConfirmOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.bottom, 10);
        sViewsWithIds.put(R.id.divider1, 11);
        sViewsWithIds.put(R.id.ic1, 12);
        sViewsWithIds.put(R.id.ic2, 13);
        sViewsWithIds.put(R.id.ic3, 14);
    }

    /**
     * These views are reached only through the id table; they are exposed for the screen's own
     * code and are never updated by executeBindings.
     */
    @NonNull
    public final RelativeLayout bottom;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider1;
    @NonNull
    public final ImageView ic1;
    @NonNull
    public final ImageView ic2;
    @NonNull
    public final ImageView ic3;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Button whose click handler executeBindings sets to the view model's nextStep command.
     */
    @NonNull
    private final Button mboundView1;
    /**
     * Shows the price label built from selectedCarPrice.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Shows the order type label chosen from baseRouteInfo's type.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Slots 4 to 7 are two-way: executeBindings writes model text into them, and the watchers
     * below write user edits back.
     */
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final RelativeLayout top;
    /**
     * Attached to mboundView4 on a binding pass with the full-rebind bit. On each text change it
     * takes the current text and walks viewModel, baseRouteInfo, its value and its StartTime,
     * stopping silently at the first null. An edit made before the view model or its data exists
     * is therefore dropped.
     */
    private InverseBindingListener startTimeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.baseRouteInfo.get().startTime.dateStr
            String dateStr = TextViewBindingAdapter.getTextString(mboundView4);
            // Reads the field at call time, so the listener writes into whichever view model was
            // set most recently.
            ConfirmOrderViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<PickUpEntity> viewModelBaseRouteInfo = viewModel.baseRouteInfo;
                boolean viewModelBaseRouteInfoJavaLangObjectNull = (viewModelBaseRouteInfo) != (null);
                if (viewModelBaseRouteInfoJavaLangObjectNull) {
                    PickUpEntity viewModelBaseRouteInfoGet = viewModelBaseRouteInfo.get();
                    boolean viewModelBaseRouteInfoGetJavaLangObjectNull = (viewModelBaseRouteInfoGet) != (null);
                    if (viewModelBaseRouteInfoGetJavaLangObjectNull) {
                        StartTime viewModelBaseRouteInfoStartTime = viewModelBaseRouteInfoGet.getStartTime();
                        if (viewModelBaseRouteInfoStartTime != null) {
                            viewModelBaseRouteInfoStartTime.setDateStr(dateStr);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same write-back path as startTimeWatcher, but it takes mboundView5's text into the departure
     * entity's name.
     */
    private InverseBindingListener departureWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.baseRouteInfo.get().departureEntity.name
            String name = TextViewBindingAdapter.getTextString(mboundView5);
            ConfirmOrderViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<PickUpEntity> viewModelBaseRouteInfo = viewModel.baseRouteInfo;
                boolean viewModelBaseRouteInfoJavaLangObjectNull = (viewModelBaseRouteInfo) != (null);
                if (viewModelBaseRouteInfoJavaLangObjectNull) {
                    PickUpEntity viewModelBaseRouteInfoGet = viewModelBaseRouteInfo.get();
                    boolean viewModelBaseRouteInfoGetJavaLangObjectNull = (viewModelBaseRouteInfoGet) != (null);
                    if (viewModelBaseRouteInfoGetJavaLangObjectNull) {
                        DepartureEntity viewModelBaseRouteInfoGetDepartureEntity = viewModelBaseRouteInfoGet.getDepartureEntity();
                        boolean viewModelBaseRouteInfoGetDepartureEntityJavaLangObjectNull = (viewModelBaseRouteInfoGetDepartureEntity) != (null);
                        if (viewModelBaseRouteInfoGetDepartureEntityJavaLangObjectNull) {
                            viewModelBaseRouteInfoGetDepartureEntity.setName(name);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same pattern for mboundView6, ending at the destination entity's name.
     */
    private InverseBindingListener destinationWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.baseRouteInfo.get().destinationEntity.name
            String name = TextViewBindingAdapter.getTextString(mboundView6);
            ConfirmOrderViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<PickUpEntity> viewModelBaseRouteInfo = viewModel.baseRouteInfo;
                boolean viewModelBaseRouteInfoJavaLangObjectNull = (viewModelBaseRouteInfo) != (null);
                if (viewModelBaseRouteInfoJavaLangObjectNull) {
                    PickUpEntity viewModelBaseRouteInfoGet = viewModelBaseRouteInfo.get();
                    boolean viewModelBaseRouteInfoGetJavaLangObjectNull = (viewModelBaseRouteInfoGet) != (null);
                    if (viewModelBaseRouteInfoGetJavaLangObjectNull) {
                        DestinationEntity viewModelBaseRouteInfoGetDestinationEntity = viewModelBaseRouteInfoGet.getDestinationEntity();
                        boolean viewModelBaseRouteInfoGetDestinationEntityJavaLangObjectNull = (viewModelBaseRouteInfoGetDestinationEntity) != (null);
                        if (viewModelBaseRouteInfoGetDestinationEntityJavaLangObjectNull) {
                            viewModelBaseRouteInfoGetDestinationEntity.setName(name);
                        }
                    }
                }
            }
        }
    };
    /**
     * A shorter chain than the route watchers: viewModel, selectedCarPrice, then its RoutePrice
     * value, whose car name receives mboundView7's text.
     */
    private InverseBindingListener carNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.selectedCarPrice.get().car_name
            String car_name = TextViewBindingAdapter.getTextString(mboundView7);
            ConfirmOrderViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<RoutePrice> viewModelSelectedCarPrice = viewModel.selectedCarPrice;
                boolean viewModelSelectedCarPriceJavaLangObjectNull = (viewModelSelectedCarPrice) != (null);
                if (viewModelSelectedCarPriceJavaLangObjectNull) {
                    RoutePrice viewModelSelectedCarPriceGet = viewModelSelectedCarPrice.get();
                    boolean viewModelSelectedCarPriceGetJavaLangObjectNull = (viewModelSelectedCarPriceGet) != (null);
                    if (viewModelSelectedCarPriceGetJavaLangObjectNull) {
                        viewModelSelectedCarPriceGet.setCar_name(car_name);
                    }
                }
            }
        }
    };
    /**
     * Set through setViewModel or setVariable and may stay null. When it is null, executeBindings
     * shows null texts, a price of 0 and the day-charter label.
     */
    @Nullable
    private ConfirmOrderViewModel mViewModel;
    /**
     * Pending-change bits: 0x1 means selectedCarPrice changed, 0x2 baseRouteInfo changed, 0x4 view
     * model replaced, and 0x8 full rebind. Bits 0x10 to 0x80 are set only on the local copy inside
     * executeBindings. The starting value of -1 marks everything dirty until the constructor's
     * invalidateAll narrows it to 0x8, and every later access happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityConfirmOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable registrations in the base class, one for each local field
        // id: 0 for selectedCarPrice and 1 for baseRouteInfo, as used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the view tree once and fills a 15-slot array. Slots 0 to 7 are the views bound by
        // expressions and slots 8 to 14 come from sViewsWithIds, so the casts below depend on
        // these indices matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.bottom = (RelativeLayout) bindings[10];
        this.divider = (View) bindings[9];
        this.divider1 = (View) bindings[11];
        this.ic1 = (ImageView) bindings[12];
        this.ic2 = (ImageView) bindings[13];
        this.ic3 = (ImageView) bindings[14];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been found; slots 1 to 7 get the same
        // treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.top = (RelativeLayout) bindings[8];
        // Stores this binding on the root view so the binding for that view can be looked up from
        // it later.
        setRootTag(root);
        // Schedules the first binding pass with the full-rebind bit set, which is what attaches
        // the four text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment, not OR. 0x8 is part of the 0xf, 0xd, 0xc and 0xe masks that
            // executeBindings tests, so this single bit recomputes every value and also reattaches
            // the watchers.
            mDirtyFlags = 0x8L;
        }
        // Only requests the pass; the views change later, when the base class runs
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means some recorded change has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the id under which viewModel is registered. Any other id returns false, which tells
        // the caller that the variable does not belong to this layout.
        if (4 == variableId) {
            setViewModel((ConfirmOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ConfirmOrderViewModel ViewModel) {
        // The field is written before the dirty bit, so the pass requested below reads the new
        // view model. Setting the same instance again still marks 0x4 and rebinds.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's viewModel property, using the same id 4.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ConfirmOrderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for selectedCarPrice and 1 for
        // baseRouteInfo. The casts hold only while those slots keep those types.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedCarPrice((ObservableField<RoutePrice>) object, fieldId);
            case 1:
                return onChangeViewModelBaseRouteInfo((ObservableField<PickUpEntity>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedCarPrice(ObservableField<RoutePrice> ViewModelSelectedCarPrice, int fieldId) {
        // fieldId 0 is the all-properties id that ObservableField.set reports. A new RoutePrice
        // therefore marks bit 0x1, and returning true asks the base class to rebind; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBaseRouteInfo(ObservableField<PickUpEntity> ViewModelBaseRouteInfo, int fieldId) {
        // Same rule for baseRouteInfo, which marks bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change recorded while this pass runs
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<RoutePrice> viewModelSelectedCarPrice = null;
        DepartureEntity viewModelBaseRouteInfoGetDepartureEntity = null;
        BindingCommand viewModelNextStep = null;
        RoutePrice viewModelSelectedCarPriceGet = null;
        ObservableField<PickUpEntity> viewModelBaseRouteInfo = null;
        boolean viewModelBaseRouteInfoGetTypeInt1 = false;
        String viewModelBaseRouteInfoGetStartTimeGetDateStr = null;
        String viewModelSelectedCarPricePriceText = null;
        String viewModelBaseRouteInfoGetTypeInt2Text = null;
        String viewModelSelectedCarPriceGetCar_name = null;
        StartTime viewModelBaseRouteInfoGetStartTime = null;
        PickUpEntity viewModelBaseRouteInfoGet = null;
        String viewModelBaseRouteInfoGetDepartureEntityGetName = null;
        String viewModelBaseRouteInfoGetTypeText = null;
        String viewModelBaseRouteInfoGetDestinationEntityGetName = null;
        DestinationEntity viewModelBaseRouteInfoGetDestinationEntity = null;
        int viewModelBaseRouteInfoGetTypeInt = 0;
        int viewModelSelectedCarPricePriceInt = 0;
        ConfirmOrderViewModel viewModel = mViewModel;
        // 0xf covers all four recorded bits. The inner masks then split the work: 0xd for price
        // data, 0xc for the command and 0xe for route data.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8 together, so the price fields are recomputed when the
            // RoutePrice, the view model or everything changed.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelSelectedCarPrice = viewModel.selectedCarPrice;
                }
                // Points slot 0 at the current field, or clears it when there is none. A set on a
                // replaced view model's field then no longer reaches this binding.
                updateRegistration(0, viewModelSelectedCarPrice);
                if (viewModelSelectedCarPrice != null) {
                    viewModelSelectedCarPriceGet = viewModelSelectedCarPrice.get();
                }
                // With no RoutePrice the car name stays null and the price stays 0, so the label
                // becomes the currency string followed by 0. A price of 158 gives the currency
                // string followed by 158.
                if (viewModelSelectedCarPriceGet != null) {
                    viewModelSelectedCarPriceGetCar_name = viewModelSelectedCarPriceGet.getCar_name();
                    viewModelSelectedCarPricePriceInt = viewModelSelectedCarPriceGet.getPrice();
                }
                // Price label: currency sign followed by the price
                viewModelSelectedCarPricePriceText = (mboundView2.getResources().getString(R.string.rmb)) + (java.lang.String.valueOf(viewModelSelectedCarPricePriceInt));
            }
            // nextStep is read only on a view model change or a full rebind, because it is a plain
            // field and not observed.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelNextStep = viewModel.nextStep;
            }
            // 0xe is 0x2, 0x4 and 0x8 together, so the route texts are recomputed when
            // baseRouteInfo, the view model or everything changed.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelBaseRouteInfo = viewModel.baseRouteInfo;
                }
                // Slot 1 tracks baseRouteInfo the same way slot 0 tracks selectedCarPrice.
                updateRegistration(1, viewModelBaseRouteInfo);
                if (viewModelBaseRouteInfo != null) {
                    viewModelBaseRouteInfoGet = viewModelBaseRouteInfo.get();
                }
                // Each nested getter runs only after its parent is known to be non-null. A missing
                // level leaves its texts null and the type at 0.
                if (viewModelBaseRouteInfoGet != null) {
                    viewModelBaseRouteInfoGetDepartureEntity = viewModelBaseRouteInfoGet.getDepartureEntity();
                    viewModelBaseRouteInfoGetStartTime = viewModelBaseRouteInfoGet.getStartTime();
                    viewModelBaseRouteInfoGetDestinationEntity = viewModelBaseRouteInfoGet.getDestinationEntity();
                    viewModelBaseRouteInfoGetTypeInt = viewModelBaseRouteInfoGet.getType();
                }
                if (viewModelBaseRouteInfoGetDepartureEntity != null) {
                    viewModelBaseRouteInfoGetDepartureEntityGetName = viewModelBaseRouteInfoGetDepartureEntity.getName();
                }
                if (viewModelBaseRouteInfoGetStartTime != null) {
                    viewModelBaseRouteInfoGetStartTimeGetDateStr = viewModelBaseRouteInfoGetStartTime.getDateStr();
                }
                if (viewModelBaseRouteInfoGetDestinationEntity != null) {
                    viewModelBaseRouteInfoGetDestinationEntityGetName = viewModelBaseRouteInfoGetDestinationEntity.getName();
                }
                // Type 1 picks the pick-up label directly. Any other type needs a second test, so
                // it sets the local 0x40 bit that gates that work.
                viewModelBaseRouteInfoGetTypeInt1 = viewModelBaseRouteInfoGetTypeInt == 1;
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelBaseRouteInfoGetTypeInt1) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // Entered only for types other than 1. Type 2 gives the drop-off label, while type 0 gives
        // the day-charter label, and so does any other value such as 3. Type 0 is also the result
        // when baseRouteInfo or its value is null.
        if ((dirtyFlags & 0x40L) != 0) {
            boolean viewModelBaseRouteInfoGetTypeInt2 = viewModelBaseRouteInfoGetTypeInt == 2;
            if ((dirtyFlags & 0x40L) != 0) {
                if (viewModelBaseRouteInfoGetTypeInt2) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (viewModelBaseRouteInfoGetTypeInt2) {
                viewModelBaseRouteInfoGetTypeInt2Text = mboundView3.getResources().getString(R.string.airport_drop_off);
            } else {
                viewModelBaseRouteInfoGetTypeInt2Text = mboundView3.getResources().getString(R.string.day_charter);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Order type label: 1 = airport pick-up, 2 = airport drop-off, otherwise day charter
            if (viewModelBaseRouteInfoGetTypeInt1) {
                viewModelBaseRouteInfoGetTypeText = mboundView3.getResources().getString(R.string.airport_pick_up);
            } else {
                viewModelBaseRouteInfoGetTypeText = viewModelBaseRouteInfoGetTypeInt2Text;
            }
        }
        // Passes whatever nextStep was read, which is null when there is no view model.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.mboundView1, viewModelNextStep, false);
        }
        // Each group of views is written only when its mask matched, so a change to the RoutePrice
        // alone leaves the route texts untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSelectedCarPricePriceText);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelSelectedCarPriceGetCar_name);
        }
        // The type label and the three route texts are written together because they all come from
        // the same baseRouteInfo value.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelBaseRouteInfoGetTypeText);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelBaseRouteInfoGetStartTimeGetDateStr);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelBaseRouteInfoGetDepartureEntityGetName);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelBaseRouteInfoGetDestinationEntityGetName);
        }
        // Watchers are attached only on a full rebind, not on every data change, and the same
        // listener instances are passed each time.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, startTimeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, departureWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, destinationWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, carNameWatcher);
        }
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns the binding for
        // its root.
        return (ActivityConfirmOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_confirm_order, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_confirm_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's own binding tag. Any other view is rejected with a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_confirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmOrderBinding(bindingComponent, view);
    }
}
