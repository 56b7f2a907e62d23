/*
 * Binds the pay-way selection screen's views to a SelectPayWayViewModel: amounts, route details,
 * car name, trip-type label, and click commands for order detail and three payment options. Each
 * change to one of four observable view-model fields, or a new view model, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes those bits, reads only the
 * view-model paths they cover, and pushes the values into the views. Four inverse listeners run
 * the other way, copying text typed into four TextViews back into the nested model objects.
 * Instances come from the static inflate and bind factories, whose constructor starts with a full
 * invalidation.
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
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.home.entity.deliver.DepartureEntity;
import cn.seldarix.passenger.home.entity.deliver.DestinationEntity;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.deliver.StartTime;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.pay.vm.SelectPayWayViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivitySelectPayWayBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array,
     * so mapBindings can place them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 13 to 18 follow the 13 tagged views in slots 0 to 12, giving 19 slots in all.
        sViewsWithIds.put(R.id.ic1, 13);
        sViewsWithIds.put(R.id.ic2, 14);
        sViewsWithIds.put(R.id.ic3, 15);
        sViewsWithIds.put(R.id.arrow1, 16);
        sViewsWithIds.put(R.id.arrow2, 17);
        sViewsWithIds.put(R.id.arrow3, 18);
    }

    @NonNull
    public final ImageView arrow1;
    @NonNull
    public final ImageView arrow2;
    @NonNull
    public final ImageView arrow3;
    @NonNull
    public final ImageView ic1;
    @NonNull
    public final ImageView ic2;
    @NonNull
    public final ImageView ic3;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView orderDetailView;
    @NonNull
    private final TextView amountView;
    @NonNull
    private final RelativeLayout wechatpayView;
    @NonNull
    private final TextView amountTotalView;
    @NonNull
    private final TextView typeView;
    @NonNull
    private final TextView startTimeView;
    @NonNull
    private final TextView departureView;
    @NonNull
    private final TextView destinationView;
    @NonNull
    private final TextView carNameView;
    @NonNull
    private final RelativeLayout paypalPayView;
    @NonNull
    private final TextView amountUsdView;
    @NonNull
    private final RelativeLayout alipayView;
    /**
     * Two-way path for the start time. When the text changes, it walks viewModel, baseRouteInfo,
     * its current PickUpEntity and that entity's StartTime, stopping silently at the first null.
     * Only when all are present does the new text go into setDateStr. Nothing is written while no
     * view model is set.
     */
    private InverseBindingListener startTimeViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Read first, so the current text is captured even when the null checks below end the
            // write.
            String textViewStartTimeViewString = TextViewBindingAdapter.getTextString(startTimeView);
            // Inverse of viewModel.baseRouteInfo.startTime.dateStr
            SelectPayWayViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.baseRouteInfo
            ObservableField<PickUpEntity> viewModelBaseRouteInfo = null;
            // viewModel.baseRouteInfo.get()
            PickUpEntity viewModelBaseRouteInfoGet = null;
            // viewModel.baseRouteInfo.startTime
            StartTime viewModelBaseRouteInfoStartTime = null;

            if (viewModelJavaLangObjectNull) {
                // read viewModel.baseRouteInfo
                viewModelBaseRouteInfo = viewModel.baseRouteInfo;

                boolean viewModelBaseRouteInfoJavaLangObjectNull = (viewModelBaseRouteInfo) != (null);
                if (viewModelBaseRouteInfoJavaLangObjectNull) {
                    viewModelBaseRouteInfoGet = viewModelBaseRouteInfo.get();

                    boolean viewModelBaseRouteInfoGetJavaLangObjectNull = (viewModelBaseRouteInfoGet) != (null);
                    if (viewModelBaseRouteInfoGetJavaLangObjectNull) {
                        // read viewModel.baseRouteInfo.startTime
                        viewModelBaseRouteInfoStartTime = viewModelBaseRouteInfoGet.getStartTime();

                        boolean viewModelBaseRouteInfoStartTimeJavaLangObjectNull = (viewModelBaseRouteInfoStartTime) != (null);
                        if (viewModelBaseRouteInfoStartTimeJavaLangObjectNull) {
                            viewModelBaseRouteInfoStartTime.setDateStr(textViewStartTimeViewString);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded walk as the start-time listener, ending at the DepartureEntity. Its name
     * takes the departure view's text.
     */
    private InverseBindingListener departureViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textViewDepartureViewString = TextViewBindingAdapter.getTextString(departureView);
            // Inverse of viewModel.baseRouteInfo.departureEntity.name
            SelectPayWayViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.baseRouteInfo
            ObservableField<PickUpEntity> viewModelBaseRouteInfo = null;
            // viewModel.baseRouteInfo.get()
            PickUpEntity viewModelBaseRouteInfoGet = null;
            // viewModel.baseRouteInfo.departureEntity
            DepartureEntity viewModelBaseRouteInfoDepartureEntity = null;

            if (viewModelJavaLangObjectNull) {
                // read viewModel.baseRouteInfo
                viewModelBaseRouteInfo = viewModel.baseRouteInfo;

                boolean viewModelBaseRouteInfoJavaLangObjectNull = (viewModelBaseRouteInfo) != (null);
                if (viewModelBaseRouteInfoJavaLangObjectNull) {
                    viewModelBaseRouteInfoGet = viewModelBaseRouteInfo.get();

                    boolean viewModelBaseRouteInfoGetJavaLangObjectNull = (viewModelBaseRouteInfoGet) != (null);
                    if (viewModelBaseRouteInfoGetJavaLangObjectNull) {
                        // read viewModel.baseRouteInfo.departureEntity
                        viewModelBaseRouteInfoDepartureEntity = viewModelBaseRouteInfoGet.getDepartureEntity();

                        boolean viewModelBaseRouteInfoDepartureEntityJavaLangObjectNull = (viewModelBaseRouteInfoDepartureEntity) != (null);
                        if (viewModelBaseRouteInfoDepartureEntityJavaLangObjectNull) {
                            viewModelBaseRouteInfoDepartureEntity.setName(textViewDepartureViewString);
                        }
                    }
                }
            }
        }
    };
    /**
     * Mirrors the departure listener for the DestinationEntity, writing the destination view's
     * text into its name.
     */
    private InverseBindingListener destinationViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textViewDestinationViewString = TextViewBindingAdapter.getTextString(destinationView);
            // Inverse of viewModel.baseRouteInfo.destinationEntity.name
            SelectPayWayViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.baseRouteInfo
            ObservableField<PickUpEntity> viewModelBaseRouteInfo = null;
            // viewModel.baseRouteInfo.get()
            PickUpEntity viewModelBaseRouteInfoGet = null;
            // viewModel.baseRouteInfo.destinationEntity
            DestinationEntity viewModelBaseRouteInfoDestinationEntity = null;

            if (viewModelJavaLangObjectNull) {
                // read viewModel.baseRouteInfo
                viewModelBaseRouteInfo = viewModel.baseRouteInfo;

                boolean viewModelBaseRouteInfoJavaLangObjectNull = (viewModelBaseRouteInfo) != (null);
                if (viewModelBaseRouteInfoJavaLangObjectNull) {
                    viewModelBaseRouteInfoGet = viewModelBaseRouteInfo.get();

                    boolean viewModelBaseRouteInfoGetJavaLangObjectNull = (viewModelBaseRouteInfoGet) != (null);
                    if (viewModelBaseRouteInfoGetJavaLangObjectNull) {
                        // read viewModel.baseRouteInfo.destinationEntity
                        viewModelBaseRouteInfoDestinationEntity = viewModelBaseRouteInfoGet.getDestinationEntity();

                        boolean viewModelBaseRouteInfoDestinationEntityJavaLangObjectNull = (viewModelBaseRouteInfoDestinationEntity) != (null);
                        if (viewModelBaseRouteInfoDestinationEntityJavaLangObjectNull) {
                            viewModelBaseRouteInfoDestinationEntity.setName(textViewDestinationViewString);
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies the car name view's text into the RoutePrice held by selectedCarPrice. Nothing is
     * written when the view model, the field or its current value is null.
     */
    private InverseBindingListener carNameViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textViewCarNameViewString = TextViewBindingAdapter.getTextString(carNameView);
            // Inverse of viewModel.selectedCarPrice.car_name
            SelectPayWayViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.selectedCarPrice
            ObservableField<RoutePrice> viewModelSelectedCarPrice = null;
            // viewModel.selectedCarPrice.get()
            RoutePrice viewModelSelectedCarPriceGet = null;

            if (viewModelJavaLangObjectNull) {
                // read viewModel.selectedCarPrice
                viewModelSelectedCarPrice = viewModel.selectedCarPrice;

                boolean viewModelSelectedCarPriceJavaLangObjectNull = (viewModelSelectedCarPrice) != (null);
                if (viewModelSelectedCarPriceJavaLangObjectNull) {
                    viewModelSelectedCarPriceGet = viewModelSelectedCarPrice.get();

                    boolean viewModelSelectedCarPriceGetJavaLangObjectNull = (viewModelSelectedCarPriceGet) != (null);
                    if (viewModelSelectedCarPriceGetJavaLangObjectNull) {
                        viewModelSelectedCarPriceGet.setCar_name(textViewCarNameViewString);
                    }
                }
            }
        }
    };
    /**
     * Read by executeBindings and the inverse listeners; null until setViewModel runs, so all
     * view-model reads are null-guarded.
     */
    @Nullable
    private SelectPayWayViewModel mViewModel;
    /**
     * Bit set of pending work: 0x1 selectedCarPrice, 0x2 baseRouteInfo, 0x4 amountUsd and 0x8
     * amount changed, 0x10 new view model, 0x20 full refresh. Guarded by this object's lock.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectPayWayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, 0 to 3, that updateRegistration fills and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 4);
        // Collects the 19 views of the hierarchy by slot: tagged views by their tag and the six
        // views in sViewsWithIds by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.arrow1 = (ImageView) bindings[16];
        this.arrow2 = (ImageView) bindings[17];
        this.arrow3 = (ImageView) bindings[18];
        this.ic1 = (ImageView) bindings[13];
        this.ic2 = (ImageView) bindings[14];
        this.ic3 = (ImageView) bindings[15];
        // The tag on views in slots 0 to 12 only served to find them. Clearing it after the cast
        // leaves each view's tag free for other use.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderDetailView = (TextView) bindings[1];
        this.orderDetailView.setTag(null);
        this.amountView = (TextView) bindings[10];
        this.amountView.setTag(null);
        this.wechatpayView = (RelativeLayout) bindings[11];
        this.wechatpayView.setTag(null);
        this.amountTotalView = (TextView) bindings[12];
        this.amountTotalView.setTag(null);
        this.typeView = (TextView) bindings[2];
        this.typeView.setTag(null);
        this.startTimeView = (TextView) bindings[3];
        this.startTimeView.setTag(null);
        this.departureView = (TextView) bindings[4];
        this.departureView.setTag(null);
        this.destinationView = (TextView) bindings[5];
        this.destinationView.setTag(null);
        this.carNameView = (TextView) bindings[6];
        this.carNameView.setTag(null);
        this.paypalPayView = (RelativeLayout) bindings[7];
        this.paypalPayView.setTag(null);
        this.amountUsdView = (TextView) bindings[8];
        this.amountUsdView.setTag(null);
        this.alipayView = (RelativeLayout) bindings[9];
        this.alipayView.setTag(null);
        // Tags the root so that DataBindingUtil can later find this binding from the view.
        setRootTag(root);
        // Sets only the 0x20 bit, but every mask in executeBindings includes 0x20, so the first
        // pass fills all views and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 already covers every path, so older bits add nothing.
            mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it, so several changes in a row lead to one
        // pass.
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, which clears them all at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 4 is the view model. Any other id returns false so the caller knows this layout
     * does not declare that variable, and nothing changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((SelectPayWayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new view model, which may be null, and marks 0x10. Together with 0x20 that bit is
     * in every mask that reads from viewModel, so the next pass rereads all fields and
     * re-registers the four observables on the new instance.
     */
    public void setViewModel(@Nullable SelectPayWayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Lets observers of this binding, such as an enclosing layout, see that the variable with
        // id 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public SelectPayWayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called by the base class when a registered observable changes. localFieldId is the slot
     * given to updateRegistration: 0 selectedCarPrice, 1 baseRouteInfo, 2 amountUsd, 3 amount. A
     * true return means a rebind is needed. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelectedCarPrice((ObservableField<RoutePrice>) object, fieldId);
            case 1:
                return onChangeBaseRouteInfo((ObservableField<PickUpEntity>) object, fieldId);
            case 2:
                return onChangeAmountUsd((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeAmount((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-value change an ObservableField sends on set; any other id is ignored
     * and returns false. Each of the four handlers follows this form, differing only in the bit it
     * sets.
     */
    private boolean onChangeSelectedCarPrice(ObservableField<RoutePrice> ViewModelSelectedCarPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x2, which in executeBindings refreshes the type label, start time, departure and
     * destination.
     */
    private boolean onChangeBaseRouteInfo(ObservableField<PickUpEntity> ViewModelBaseRouteInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4, which refreshes only the USD amount view.
     */
    private boolean onChangeAmountUsd(ObservableField<String> ViewModelAmountUsd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x8, which refreshes both views that show amount.
     */
    private boolean onChangeAmount(ObservableField<String> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * One rebind pass. It snapshots and clears the dirty bits, reads only the view-model values
     * those bits cover, and only then writes to the views. The label choice adds bits 0x40 to
     * 0x200, which live only in the local copy and never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock means a change arriving during this pass sets a fresh bit
            // and causes another pass, not a lost update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.selectedCarPrice.car_name
        String viewModelSelectedCarPriceCarName = null;
        // viewModel.baseRouteInfo.startTime
        StartTime viewModelBaseRouteInfoStartTime = null;
        // viewModel.baseRouteInfo
        ObservableField<PickUpEntity> viewModelBaseRouteInfo = null;
        // viewModel.baseRouteInfo.destinationEntity.name
        String viewModelBaseRouteInfoDestinationEntityName = null;
        // viewModel
        SelectPayWayViewModel viewModel = mViewModel;
        // viewModel.baseRouteInfo.startTime.dateStr
        String viewModelBaseRouteInfoStartDateStr = null;
        // viewModel.amountUsd.get()
        String viewModelAmountUsdGet = null;
        // viewModel.baseRouteInfo.type == 1
        boolean viewModelBaseRouteInfoTypeId1 = false;
        // viewModel.amountUsd
        ObservableField<String> viewModelAmountUsd = null;
        // viewModel.paypal_pay
        BindingCommand viewModelPaypalPay = null;
        // viewModel.baseRouteInfo.type
        int viewModelBaseRouteInfoType = 0;
        // viewModel.baseRouteInfo.destinationEntity
        DestinationEntity viewModelBaseRouteInfoDestinationEntity = null;
        // viewModel.baseRouteInfo.type == 2
        boolean viewModelBaseRouteInfoTypeId2 = false;
        // viewModel.wechatpay
        BindingCommand viewModelWechatpay = null;
        // viewModel.baseRouteInfo.departureEntity
        DepartureEntity viewModelBaseRouteInfoDepartureEntity = null;
        // viewModel.amount
        ObservableField<String> viewModelAmount = null;
        // viewModel.alipay
        BindingCommand viewModelAlipay = null;
        // viewModel.selectedCarPrice
        ObservableField<RoutePrice> viewModelSelectedCarPrice = null;
        // viewModel.baseRouteInfo.departureEntity.name
        String viewModelBaseRouteInfoDepartureEntityName = null;
        // viewModel.selectedCarPrice.get()
        RoutePrice viewModelSelectedCarPriceGet = null;
        // viewModel.amount.get()
        String viewModelAmountGet = null;
        // type label: airport pick-up for type 1, otherwise the type 2 label
        String viewModelBaseRouteInfoTypeAirportPickUpViewModelBaseRouteInfoTypeDayCharter = null;
        // type label for types other than 1: airport drop-off for type 2, otherwise day charter
        String viewModelBaseRouteInfoTypeAirportDropOffDayCharter = null;
        // viewModel.baseRouteInfo.get()
        PickUpEntity viewModelBaseRouteInfoGet = null;
        // viewModel.orderDetail
        BindingCommand viewModelOrderDetail = null;

        // 0x3f is the union of bits 0x1 to 0x20; when none is set, no view-model value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Car name path: its own change (0x1), a new view model (0x10) or a full refresh
            // (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCarPrice
                        viewModelSelectedCarPrice = viewModel.selectedCarPrice;
                    }
                // Moves slot 0's listener to the current observable, or drops it when the view
                // model or field is null. Without this, a field on a replaced view model would
                // keep driving updates.
                updateRegistration(0, viewModelSelectedCarPrice);


                if (viewModelSelectedCarPrice != null) {
                    // read viewModel.selectedCarPrice.get()
                    viewModelSelectedCarPriceGet = viewModelSelectedCarPrice.get();
                }


                // A null RoutePrice leaves the car name null, so setText below clears the view.
                if (viewModelSelectedCarPriceGet != null) {
                    // read viewModel.selectedCarPrice.get().car_name
                    viewModelSelectedCarPriceCarName = viewModelSelectedCarPriceGet.getCar_name();
                }
            }
            // Commands are plain fields, not observables, so they are reread only when the view
            // model is replaced or on a full refresh.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alipay
                        viewModelAlipay = viewModel.alipay;
                        // read viewModel.paypal_pay
                        viewModelPaypalPay = viewModel.paypal_pay;
                        // read viewModel.orderDetail
                        viewModelOrderDetail = viewModel.orderDetail;
                        // read viewModel.wechatpay
                        viewModelWechatpay = viewModel.wechatpay;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.baseRouteInfo
                        viewModelBaseRouteInfo = viewModel.baseRouteInfo;
                    }
                // Re-registers slot 1 on the current baseRouteInfo, as slot 0 was above.
                updateRegistration(1, viewModelBaseRouteInfo);


                if (viewModelBaseRouteInfo != null) {
                    // read viewModel.baseRouteInfo.get()
                    viewModelBaseRouteInfoGet = viewModelBaseRouteInfo.get();
                }


                // With no PickUpEntity, type stays 0, which later picks the day-charter label. The
                // three texts stay null and clear their views.
                if (viewModelBaseRouteInfoGet != null) {
                    // read viewModel.baseRouteInfo.departureEntity
                    viewModelBaseRouteInfoDepartureEntity = viewModelBaseRouteInfoGet.getDepartureEntity();
                    // read viewModel.baseRouteInfo.startTime
                    viewModelBaseRouteInfoStartTime = viewModelBaseRouteInfoGet.getStartTime();
                    // read viewModel.baseRouteInfo.destinationEntity
                    viewModelBaseRouteInfoDestinationEntity = viewModelBaseRouteInfoGet.getDestinationEntity();
                    // read viewModel.baseRouteInfo.type
                    viewModelBaseRouteInfoType = viewModelBaseRouteInfoGet.getType();
                }


                if (viewModelBaseRouteInfoDepartureEntity != null) {
                    // read viewModel.baseRouteInfo.departureEntity.name
                    viewModelBaseRouteInfoDepartureEntityName = viewModelBaseRouteInfoDepartureEntity.getName();
                }
                if (viewModelBaseRouteInfoStartTime != null) {
                    // read viewModel.baseRouteInfo.startTime.dateStr
                    viewModelBaseRouteInfoStartDateStr = viewModelBaseRouteInfoStartTime.getDateStr();
                }
                if (viewModelBaseRouteInfoDestinationEntity != null) {
                    // read viewModel.baseRouteInfo.destinationEntity.name
                    viewModelBaseRouteInfoDestinationEntityName = viewModelBaseRouteInfoDestinationEntity.getName();
                }


                // read viewModel.baseRouteInfo.type == 1
                viewModelBaseRouteInfoTypeId1 = (viewModelBaseRouteInfoType) == (1);
                // Records which label branch is needed. 0x80 marks type 1; 0x40 marks any other
                // type, for which the block at 541 computes the type 2 or day-charter text.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelBaseRouteInfoTypeId1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // USD amount path: 0x4, 0x10 or 0x20; slot 2 is re-registered on the current
            // amountUsd.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountUsd
                        viewModelAmountUsd = viewModel.amountUsd;
                    }
                updateRegistration(2, viewModelAmountUsd);


                if (viewModelAmountUsd != null) {
                    // read viewModel.amountUsd.get()
                    viewModelAmountUsdGet = viewModelAmountUsd.get();
                }
            }
            // Amount path: 0x8, 0x10 or 0x20; slot 3 is re-registered on the current amount.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.amount;
                    }
                updateRegistration(3, viewModelAmount);


                if (viewModelAmount != null) {
                    // read viewModel.amount.get()
                    viewModelAmountGet = viewModelAmount.get();
                }
            }
        }
        // Runs only when the route was read and type is not 1, so the type 2 resource lookup is
        // skipped for type 1.
        if ((dirtyFlags & 0x40L) != 0) {
            // read viewModel.baseRouteInfo.type == 2
            viewModelBaseRouteInfoTypeId2 = (viewModelBaseRouteInfoType) == (2);
            // Bits 0x100 and 0x200 are set here but not read later in this pass.
            if((dirtyFlags & 0x40L) != 0) {
                if(viewModelBaseRouteInfoTypeId2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read viewModel.baseRouteInfo.type == 2 ? airport_drop_off : day_charter
            viewModelBaseRouteInfoTypeAirportDropOffDayCharter = ((viewModelBaseRouteInfoTypeId2) ? (this.typeView.getResources().getString(R.string.airport_drop_off)) : (this.typeView.getResources().getString(R.string.day_charter)));
        }
        // Trip-type label. Type 1 gives airport_pick_up. For type 2, 0x40 is set and the label is
        // airport_drop_off. For type 3 or no route, type is not 1 or 2, so 0x40 is set and the
        // label is day_charter.
        if ((dirtyFlags & 0x32L) != 0) {
            // read viewModel.baseRouteInfo.type == 1 ? airport_pick_up : (type 2 label)
            viewModelBaseRouteInfoTypeAirportPickUpViewModelBaseRouteInfoTypeDayCharter = ((viewModelBaseRouteInfoTypeId1) ? (this.typeView.getResources().getString(R.string.airport_pick_up)) : (viewModelBaseRouteInfoTypeAirportDropOffDayCharter));
        }

        // Wires the order-detail row and the three payment rows to their commands; a null command
        // from a missing view model is still passed to ViewAdapter.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.onClickCommand(this.orderDetailView, viewModelOrderDetail, false);
            ViewAdapter.onClickCommand(this.wechatpayView, viewModelWechatpay, false);
            ViewAdapter.onClickCommand(this.paypalPayView, viewModelPaypalPay, false);
            ViewAdapter.onClickCommand(this.alipayView, viewModelAlipay, false);
        }
        // The same amount string fills both amountView and amountTotalView.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.amountView, viewModelAmountGet);
            TextViewBindingAdapter.setText(this.amountTotalView, viewModelAmountGet);
        }
        // These four texts all come from one PickUpEntity, so they refresh together when 0x2, 0x10
        // or 0x20 is set.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.typeView, viewModelBaseRouteInfoTypeAirportPickUpViewModelBaseRouteInfoTypeDayCharter);
            TextViewBindingAdapter.setText(this.startTimeView, viewModelBaseRouteInfoStartDateStr);
            TextViewBindingAdapter.setText(this.departureView, viewModelBaseRouteInfoDepartureEntityName);
            TextViewBindingAdapter.setText(this.destinationView, viewModelBaseRouteInfoDestinationEntityName);
        }
        // Watchers are attached only on a full refresh (0x20), such as the constructor's
        // invalidateAll, not on field changes or a new view model. The inverse listeners always
        // read mViewModel when they run, so a replaced view model needs no new watcher.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.startTimeView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, startTimeViewTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.departureView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, departureViewTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.destinationView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, destinationViewTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.carNameView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, carNameViewTextAttrChanged);
        }
        // carNameView is updated here, after its watcher may have been attached above. Setting the
        // text can therefore run the inverse listener, which writes the same name back into the
        // RoutePrice.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.carNameView, viewModelSelectedCarPriceCarName);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.amountUsdView, viewModelAmountUsdGet);
        }
    }

    /**
     * Inflates with the default DataBindingComponent, optionally into a parent.
     */
    @NonNull
    public static ActivitySelectPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for it, cast to this
        // type.
        return (ActivitySelectPayWayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_pay_way, root,
                attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static ActivitySelectPayWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectPayWayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the new root through bind.
        return bind(inflater.inflate(R.layout.activity_select_pay_way, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view with the default component.
     */
    @NonNull
    public static ActivitySelectPayWayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectPayWayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; any other view, or one whose tag is null or was
        // cleared, is rejected with a RuntimeException before a binding is built.
        if (!"layout/activity_select_pay_way_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectPayWayBinding(bindingComponent, view);
    }
}
