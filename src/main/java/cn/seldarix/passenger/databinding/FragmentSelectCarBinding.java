/*
 * Binds the select-car fragment layout to a SelectCarViewModel. It inflates or wraps the layout,
 * caches its twelve views, and fills the text views from the view model: the selected car price,
 * the trip type, and the pick-up entity's start time, departure name and destination name. A long
 * of dirty bits records what changed, and setViewModel, invalidateAll and the two observed
 * ObservableFields (selectedCarPrice as local field 0, pickUpEntity as field 1) set those bits and
 * request a rebind. executeBindings later reads and clears the bits and refreshes only the views
 * they cover, while three inverse listeners copy text edited in the start-time, departure and
 * destination views back into the pick-up entity.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.cars.vm.SelectCarViewModel;
import cn.seldarix.passenger.home.entity.deliver.DepartureEntity;
import cn.seldarix.passenger.home.entity.deliver.DestinationEntity;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.deliver.StartTime;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * The five public fields are the views that have an id but no expression; the seven views that
 * carry expressions stay private and are written only through executeBindings.
 */
public class FragmentSelectCarBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array, for views that are found by id rather than by
     * a binding tag; the static block below fills it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    @NonNull
    public final RelativeLayout bottom;


    @NonNull
    public final FrameLayout contentCarList;


    @NonNull
    public final View divider;


    @NonNull
    public final ImageView ic1;


    @NonNull
    public final ImageView ic2;

    // Writes the edited text back to viewModel.pickUpEntity.startTime.dateStr
    private InverseBindingListener startTimeChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view's current text before walking the chain; if any link from mViewModel
            // down to startTime is null, the text is dropped without error and nothing is written.
            String viewModelPickUpEntityStartTimeDateStr = TextViewBindingAdapter.getTextString(startTimeView);
            // viewModel
            SelectCarViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                ObservableField<PickUpEntity> viewModelPickUpEntityAndroidDatabindingObservableObservableField = viewModel.pickUpEntity;
                // viewModel.pickUpEntity != null
                boolean viewModelPickUpEntityJavaLangObjectNull = (viewModelPickUpEntityAndroidDatabindingObservableObservableField) != (null);
                if (viewModelPickUpEntityJavaLangObjectNull) {

                    PickUpEntity viewModelPickUpEntity = viewModelPickUpEntityAndroidDatabindingObservableObservableField.get();
                    // viewModel.pickUpEntity.get() != null
                    boolean viewModelPickUpEntityGetJavaLangObjectNull = (viewModelPickUpEntity) != (null);
                    if (viewModelPickUpEntityGetJavaLangObjectNull) {

                        StartTime viewModelPickUpEntityStartTime = viewModelPickUpEntity.getStartTime();
                        // viewModel.pickUpEntity.startTime != null
                        boolean viewModelPickUpEntityStartTimeJavaLangObjectNull = (viewModelPickUpEntityStartTime) != (null);
                        if (viewModelPickUpEntityStartTimeJavaLangObjectNull) {
                            // This setter is the only write; the listener sets no dirty bit, so
                            // the views show this value again only if the entity or its field
                            // reports a change by itself.
                            viewModelPickUpEntityStartTime.setDateStr(viewModelPickUpEntityStartTimeDateStr);
                        }
                    }
                }
            }
        }
    };
    // Writes the edited text back to viewModel.pickUpEntity.departureEntity.name
    private InverseBindingListener departureChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same null-guarded walk as the start-time listener, ending at departureEntity; an
            // edit made while any link is null is lost.
            String viewModelPickUpEntityDepartureEntityName = TextViewBindingAdapter.getTextString(departureView);
            // viewModel
            SelectCarViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                ObservableField<PickUpEntity> viewModelPickUpEntityAndroidDatabindingObservableObservableField = viewModel.pickUpEntity;
                // viewModel.pickUpEntity != null
                boolean viewModelPickUpEntityJavaLangObjectNull = (viewModelPickUpEntityAndroidDatabindingObservableObservableField) != (null);
                if (viewModelPickUpEntityJavaLangObjectNull) {

                    PickUpEntity viewModelPickUpEntity = viewModelPickUpEntityAndroidDatabindingObservableObservableField.get();
                    // viewModel.pickUpEntity.get() != null
                    boolean viewModelPickUpEntityGetJavaLangObjectNull = (viewModelPickUpEntity) != (null);
                    if (viewModelPickUpEntityGetJavaLangObjectNull) {

                        DepartureEntity viewModelPickUpEntityDepartureEntity = viewModelPickUpEntity.getDepartureEntity();
                        // viewModel.pickUpEntity.departureEntity != null
                        boolean viewModelPickUpEntityDepartureEntityJavaLangObjectNull = (viewModelPickUpEntityDepartureEntity) != (null);
                        if (viewModelPickUpEntityDepartureEntityJavaLangObjectNull) {
                            // Like the start-time write, this marks nothing dirty in this binding.
                            viewModelPickUpEntityDepartureEntity.setName(viewModelPickUpEntityDepartureEntityName);
                        }
                    }
                }
            }
        }
    };
    // Writes the edited text back to viewModel.pickUpEntity.destinationEntity.name
    private InverseBindingListener destinationChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors the departure listener but ends at destinationEntity; a null link anywhere
            // drops the edit.
            String viewModelPickUpEntityDestinationEntityName = TextViewBindingAdapter.getTextString(destinationView);
            // viewModel
            SelectCarViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                ObservableField<PickUpEntity> viewModelPickUpEntityAndroidDatabindingObservableObservableField = viewModel.pickUpEntity;
                // viewModel.pickUpEntity != null
                boolean viewModelPickUpEntityJavaLangObjectNull = (viewModelPickUpEntityAndroidDatabindingObservableObservableField) != (null);
                if (viewModelPickUpEntityJavaLangObjectNull) {

                    PickUpEntity viewModelPickUpEntity = viewModelPickUpEntityAndroidDatabindingObservableObservableField.get();
                    // viewModel.pickUpEntity.get() != null
                    boolean viewModelPickUpEntityGetJavaLangObjectNull = (viewModelPickUpEntity) != (null);
                    if (viewModelPickUpEntityGetJavaLangObjectNull) {

                        DestinationEntity viewModelPickUpEntityDestinationEntity = viewModelPickUpEntity.getDestinationEntity();
                        // viewModel.pickUpEntity.destinationEntity != null
                        boolean viewModelPickUpEntityDestinationEntityJavaLangObjectNull = (viewModelPickUpEntityDestinationEntity) != (null);
                        if (viewModelPickUpEntityDestinationEntityJavaLangObjectNull) {
                            // Writes the name only; no rebind is requested from here.
                            viewModelPickUpEntityDestinationEntity.setName(viewModelPickUpEntityDestinationEntityName);
                        }
                    }
                }
            }
        }
    };

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final Button nextButton;

    @NonNull
    private final TextView priceView;

    @NonNull
    private final TextView typeView;

    @NonNull
    private final TextView startTimeView;

    @NonNull
    private final TextView departureView;

    @NonNull
    private final TextView destinationView;

    /**
     * May stay null; every read of it in this class checks for null first, so an unset model shows
     * defaults instead of failing.
     */
    @Nullable
    private SelectCarViewModel mViewModel;
    static {
        // Slots 7 to 11 follow the seven expression views in slots 0 to 6, giving the twelve
        // entries that the constructor passes to mapBindings.
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.ic1, 9);
        sViewsWithIds.put(R.id.ic2, 10);
        sViewsWithIds.put(R.id.content_car_list, 11);
    }


    @NonNull
    public static FragmentSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check below still applies.
        return FragmentSelectCarBinding.bind(inflater.inflate(R.layout.fragment_select_car, null, false), bindingComponent);
    }


    @NonNull
    public static FragmentSelectCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true,
        // and builds this binding with the given component.
        return (FragmentSelectCarBinding)DataBindingUtil.<FragmentSelectCarBinding>inflate(inflater, R.layout.fragment_select_car, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static FragmentSelectCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws here before
        // any field is read.
        if (!"layout/fragment_select_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectCarBinding(bindingComponent, view);
    }


    public FragmentSelectCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observed local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree once and fills 12 slots: tagged views go by their tag
        // index, and id-only views go through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bottom = (RelativeLayout) bindings[7];
        this.contentCarList = (FrameLayout) bindings[11];
        this.divider = (View) bindings[8];
        this.ic1 = (ImageView) bindings[9];
        this.ic2 = (ImageView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tags are cleared once the views are mapped, since they served only to place views in
        // slots.
        this.rootLayout.setTag(null);
        this.nextButton = (Button) bindings[1];
        this.nextButton.setTag(null);
        this.priceView = (TextView) bindings[2];
        this.priceView.setTag(null);
        this.typeView = (TextView) bindings[3];
        this.typeView.setTag(null);
        this.startTimeView = (TextView) bindings[4];
        this.startTimeView.setTag(null);
        this.departureView = (TextView) bindings[5];
        this.departureView.setTag(null);
        this.destinationView = (TextView) bindings[6];
        this.destinationView.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);

        // Sets bit 0x8, which every mask in executeBindings includes, so the first pass fills
        // every view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x8 alone selects every branch
                // in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including bits set by field changes that have not
            // been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and it must be a SelectCarViewModel or the cast throws;
        // other ids return false so the caller knows this binding ignored the variable.
        if (4 == variableId) {
            setViewModel((SelectCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SelectCarViewModel ViewModel) {
        // Stored before the lock is taken, so a rebind already running may see either the old
        // model or the new one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 refreshes the price, the button command and all pick-up texts, but not the
            // text watchers, which depend on 0x8 alone; the new model's fields are registered in
            // the next executeBindings, not here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public SelectCarViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings: 0 is
        // selectedCarPrice and 1 is pickUpEntity; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedCarPrice((ObservableField<RoutePrice>) object, fieldId);
            case 1 :
                return onChangeViewModelPickUpEntity((ObservableField<PickUpEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCarPrice(ObservableField<RoutePrice> ViewModelSelectedCarPrice, int fieldId) {
        // Only fieldId 0 marks the price dirty with bit 0x1; other ids return false and schedule
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpEntity(ObservableField<PickUpEntity> ViewModelPickUpEntity, int fieldId) {
        // Same rule as the price field, but it sets bit 0x2, which drives the type, start-time,
        // departure and destination texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bit meanings: 0x1 is the price field, 0x2 the pickUpEntity field, 0x4 a new view model
        // and 0x8 a full refresh; 0x10 to 0x80 are set only on this local copy while deciding the
        // type text.
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel == null ? null : viewModel.selectedCarPrice
        ObservableField<RoutePrice> viewModelSelectedCarPrice = null;
        // viewModel.selectedCarPrice.get()
        RoutePrice viewModelSelectedCarPriceGet1 = null;
        // viewModel.selectedCarPrice.get().price
        int viewModelSelectedCarPriceGetPrice = 0;
        // R.string.rmb followed by the price
        String priceViewText = null;
        // viewModel.nextStep
        BindingCommand viewModelNextStep = null;
        // viewModel == null ? null : viewModel.pickUpEntity
        ObservableField<PickUpEntity> viewModelPickUpEntity1 = null;
        // viewModel.pickUpEntity.get()
        PickUpEntity viewModelPickUpEntityAndroidDatabindingObservableObservableFieldGet1 = null;
        // viewModel.pickUpEntity.type
        int viewModelPickUpEntityType = 0;
        // viewModel.pickUpEntity.type == 1
        boolean viewModelPickUpEntityTypeInt1 = false;
        // viewModel.pickUpEntity.departureEntity
        DepartureEntity viewModelPickUpEntityDepartureEntity = null;
        // viewModel.pickUpEntity.destinationEntity
        DestinationEntity viewModelPickUpEntityDestinationEntity = null;
        // viewModel.pickUpEntity.startTime
        StartTime viewModelPickUpEntityStartTime = null;
        // viewModel.pickUpEntity.departureEntity.name
        String viewModelPickUpEntityDepartureEntityName = null;
        // viewModel.pickUpEntity.destinationEntity.name
        String viewModelPickUpEntityDestinationEntityName = null;
        // viewModel.pickUpEntity.startTime.dateStr
        String viewModelPickUpEntityStartTimeDateStr = null;
        // type == 2 ? R.string.airport_drop_off : R.string.day_charter
        String typeViewGetResourcesGetStringDropOffOrDayCharter = null;
        // type == 1 ? R.string.airport_pick_up : (type == 2 ? R.string.airport_drop_off : R.string.day_charter)
        String typeViewResourcesGetStringAirportPickUp = null;
        SelectCarViewModel viewModel = mViewModel;

        // The masks combine source bits: 0xd is price, model and full (0x1|0x4|0x8); 0xe is
        // pickUpEntity, model and full; 0xc is model and full only.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            viewModelSelectedCarPrice = viewModel.selectedCarPrice;
                        }
                        // Points listener slot 0 at the current field, or drops it when the field
                        // is null, so a replaced model's old field no longer triggers rebinds.
                        updateRegistration(0, viewModelSelectedCarPrice);
                        if (viewModelSelectedCarPrice != null) {
                            viewModelSelectedCarPriceGet1 = viewModelSelectedCarPrice.get();
                        }
                        if (viewModelSelectedCarPriceGet1 != null) {
                            viewModelSelectedCarPriceGetPrice = viewModelSelectedCarPriceGet1.getPrice();
                        }
                        // A null field or null RoutePrice leaves the price at 0, so the view shows
                        // the R.string.rmb text followed by "0"; with a price of 120 it shows that
                        // text followed by "120".
                        priceViewText = priceView.getResources().getString(R.string.rmb) + String.valueOf(viewModelSelectedCarPriceGetPrice);
                }
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                        // With no model, the command stays null and is still passed to the button
                        // below.
                        viewModelNextStep = viewModel.nextStep;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            viewModelPickUpEntity1 = viewModel.pickUpEntity;
                        }
                        // Slot 1 follows the pickUpEntity field the same way slot 0 follows the
                        // price.
                        updateRegistration(1, viewModelPickUpEntity1);
                        if (viewModelPickUpEntity1 != null) {
                            viewModelPickUpEntityAndroidDatabindingObservableObservableFieldGet1 = viewModelPickUpEntity1.get();
                        }
                        if (viewModelPickUpEntityAndroidDatabindingObservableObservableFieldGet1 != null) {
                            viewModelPickUpEntityType = viewModelPickUpEntityAndroidDatabindingObservableObservableFieldGet1.getType();
                            viewModelPickUpEntityDepartureEntity = viewModelPickUpEntityAndroidDatabindingObservableObservableFieldGet1.getDepartureEntity();
                            viewModelPickUpEntityDestinationEntity = viewModelPickUpEntityAndroidDatabindingObservableObservableFieldGet1.getDestinationEntity();
                            viewModelPickUpEntityStartTime = viewModelPickUpEntityAndroidDatabindingObservableObservableFieldGet1.getStartTime();
                        }
                        // With no entity the type stays 0, so it takes the not-1 path and ends at
                        // the day_charter text.
                        viewModelPickUpEntityTypeInt1 = (viewModelPickUpEntityType) == (1);
                        // 0x80: type is 1, 0x40: the type == 2 text must be resolved
                        if (viewModelPickUpEntityTypeInt1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                        if (viewModelPickUpEntityDepartureEntity != null) {
                            viewModelPickUpEntityDepartureEntityName = viewModelPickUpEntityDepartureEntity.getName();
                        }
                        if (viewModelPickUpEntityDestinationEntity != null) {
                            viewModelPickUpEntityDestinationEntityName = viewModelPickUpEntityDestinationEntity.getName();
                        }
                        if (viewModelPickUpEntityStartTime != null) {
                            viewModelPickUpEntityStartTimeDateStr = viewModelPickUpEntityStartTime.getDateStr();
                        }
                }
        }
        // Bit 0x40 is set only within this pass, when the type is not 1, so this second comparison
        // runs only then: type 2 gives airport_drop_off, and any other value, such as 0 or 3,
        // gives day_charter.
        if ((dirtyFlags & 0x40L) != 0) {
                // viewModel.pickUpEntity.type == 2
                boolean viewModelPickUpEntityTypeInt2 = (viewModelPickUpEntityType) == (2);
                if (viewModelPickUpEntityTypeInt2) {
                        dirtyFlags |= 0x20L;
                        typeViewGetResourcesGetStringDropOffOrDayCharter = typeView.getResources().getString(R.string.airport_drop_off);
                }
                else {
                        dirtyFlags |= 0x10L;
                        typeViewGetResourcesGetStringDropOffOrDayCharter = typeView.getResources().getString(R.string.day_charter);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // For example, type 1 resolves airport_pick_up here, while type 2 takes the
                // airport_drop_off string already resolved in the step above.
                if (viewModelPickUpEntityTypeInt1) {
                        typeViewResourcesGetStringAirportPickUp = typeView.getResources().getString(R.string.airport_pick_up);
                }
                else {
                        typeViewResourcesGetStringAirportPickUp = typeViewGetResourcesGetStringDropOffOrDayCharter;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Rebinds the click command only when the model changes or on a full refresh, not when
            // either observed field changes.
            ViewAdapter.onClickCommand(this.nextButton, viewModelNextStep, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs for price changes, a new model or a full refresh, all covered by mask 0xd.
            TextViewBindingAdapter.setText(this.priceView, priceViewText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Null names or a null date string reach setText unchanged, so a missing entity leaves
            // these views without text.
            TextViewBindingAdapter.setText(this.typeView, typeViewResourcesGetStringAirportPickUp);
            TextViewBindingAdapter.setText(this.startTimeView, viewModelPickUpEntityStartTimeDateStr);
            TextViewBindingAdapter.setText(this.departureView, viewModelPickUpEntityDepartureEntityName);
            TextViewBindingAdapter.setText(this.destinationView, viewModelPickUpEntityDestinationEntityName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers are attached only when bit 0x8 is set; the before, on and after callbacks
            // are null, so only the inverse listener reacts and pushes the edit into the pick-up
            // entity.
            TextViewBindingAdapter.setTextWatcher(this.startTimeView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, startTimeChanged);
            TextViewBindingAdapter.setTextWatcher(this.departureView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, departureChanged);
            TextViewBindingAdapter.setTextWatcher(this.destinationView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, destinationChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
