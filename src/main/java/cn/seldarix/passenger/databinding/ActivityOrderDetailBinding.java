/*
 * Connects the order detail layout to an OrderDetailViewModel. The field mDirtyFlags is a bit set
 * of pending changes. Each observed field (statusStr, status, order, type) has one bit, the view
 * model has one, and a full refresh has one. onFieldChange sets the matching bit when a registered
 * ObservableField reports a change. executeBindings takes the bits under the lock, re-reads only
 * the affected fields and writes their text into the views. Edits typed into the two contact views
 * flow back into the current order through their text watchers. Instances come from inflate or
 * bind, which check the root view's layout tag first.
 */
package cn.seldarix.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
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
import cn.seldarix.passenger.orders.ui.vm.OrderDetailViewModel;

public class ActivityOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 16 of the bindings array are views that are found only by id and have no
        // bound expression. The constructor therefore leaves their tags alone, while views in
        // slots 0 to 11 are located by their binding tags.
        sViewsWithIds.put(R.id.top, 12);
        sViewsWithIds.put(R.id.bottom, 13);
        sViewsWithIds.put(R.id.ic, 14);
        sViewsWithIds.put(R.id.ic1, 15);
        sViewsWithIds.put(R.id.ic3, 16);
    }
    // views
    @NonNull
    public final Button action;
    @NonNull
    public final RelativeLayout bottom;
    @NonNull
    public final TextView edtValueContacts;
    @NonNull
    public final TextView edtValueContactsPhone;
    @NonNull
    public final ImageView ic;
    @NonNull
    public final ImageView ic1;
    @NonNull
    public final ImageView ic3;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView departTimeText;
    @NonNull
    private final TextView departureText;
    @NonNull
    private final TextView destinationText;
    @NonNull
    private final TextView passengerNumText;
    @NonNull
    public final RelativeLayout top;
    @NonNull
    public final TextView type;
    // variables
    @Nullable
    private OrderDetailViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtValueContactsTextAttrChanged = new InverseBindingListener() {
        // Runs when edtValueContacts changes, once executeBindings has attached the watcher. The
        // view model, its order field and the order held in that field must all be non-null. If
        // any of them is null, the typed text is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.order.contact
            String viewModelOrderContactJavaLangString = TextViewBindingAdapter.getTextString(edtValueContacts);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            OrderDetailViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.order != null
                boolean viewModelOrderJavaLangObjectNull = false;
                // viewModel.order
                android.databinding.ObservableField<cn.seldarix.passenger.orders.service.entity.OrdersList> viewModelOrder = null;
                // viewModel.order.get()
                cn.seldarix.passenger.orders.service.entity.OrdersList viewModelOrderGet = null;
                // viewModel.order
                viewModelOrder = viewModel.order;

                viewModelOrderJavaLangObjectNull = (viewModelOrder) != (null);
                if (viewModelOrderJavaLangObjectNull) {



                    // viewModel.order.get() != null
                    boolean viewModelOrderGetJavaLangObjectNull = false;

                    // The order is fetched at edit time, so the text goes to whatever order the
                    // field holds now. That may not be the order last shown.
                    viewModelOrderGet = viewModelOrder.get();

                    viewModelOrderGetJavaLangObjectNull = (viewModelOrderGet) != (null);
                    if (viewModelOrderGetJavaLangObjectNull) {




                        viewModelOrderGet.setContact(viewModelOrderContactJavaLangString);
                    }
                }
            }
        }
    };
    private InverseBindingListener edtValueContactsPhoneTextAttrChanged = new InverseBindingListener() {
        // Same write-back path as the contact watcher, but it stores the phone text through
        // setContact_phone.
        @Override
        public void onChange() {
            // Inverse of viewModel.order.contact_phone
            String viewModelOrderContactPhoneJavaLangString = TextViewBindingAdapter.getTextString(edtValueContactsPhone);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            OrderDetailViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.order != null
                boolean viewModelOrderJavaLangObjectNull = false;
                // viewModel.order
                android.databinding.ObservableField<cn.seldarix.passenger.orders.service.entity.OrdersList> viewModelOrder = null;
                // viewModel.order.get()
                cn.seldarix.passenger.orders.service.entity.OrdersList viewModelOrderGet = null;
                // viewModel.order
                viewModelOrder = viewModel.order;

                viewModelOrderJavaLangObjectNull = (viewModelOrder) != (null);
                if (viewModelOrderJavaLangObjectNull) {



                    // viewModel.order.get() != null
                    boolean viewModelOrderGetJavaLangObjectNull = false;

                    viewModelOrderGet = viewModelOrder.get();

                    viewModelOrderGetJavaLangObjectNull = (viewModelOrderGet) != (null);
                    if (viewModelOrderGetJavaLangObjectNull) {




                        viewModelOrderGet.setContact_phone(viewModelOrderContactPhoneJavaLangString);
                    }
                }
            }
        }
    };
    // State flags.
    private long mDirtyFlags = -1L;

    public ActivityOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observed fields. It matches local ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // The layout has 17 slots, indexes 0 to 16. The casts below depend on each index holding
        // the view type declared for it.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.action = (Button) bindings[1];
        // Clears the tag that was used to place this bound view once lookup is done. Id-only views
        // such as bottom and ic keep their tags.
        this.action.setTag(null);
        this.bottom = (RelativeLayout) bindings[13];
        this.edtValueContacts = (TextView) bindings[9];
        this.edtValueContacts.setTag(null);
        this.edtValueContactsPhone = (TextView) bindings[10];
        this.edtValueContactsPhone.setTag(null);
        this.ic = (ImageView) bindings[14];
        this.ic1 = (ImageView) bindings[15];
        this.ic3 = (ImageView) bindings[16];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[11];
        this.amountText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.departTimeText = (TextView) bindings[5];
        this.departTimeText.setTag(null);
        this.departureText = (TextView) bindings[6];
        this.departureText.setTag(null);
        this.destinationText = (TextView) bindings[7];
        this.destinationText.setTag(null);
        this.passengerNumText = (TextView) bindings[8];
        this.passengerNumText.setTag(null);
        this.top = (RelativeLayout) bindings[12];
        this.type = (TextView) bindings[4];
        this.type.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit 0x20, which replaces the initial -1. The first pass still
        // updates every view because 0x20 is inside every section mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x20 lies in each mask: 0x31, 0x32,
                // 0x34, 0x38 and 0x20 itself. For example 0x20 & 0x34 = 0x20, so the order views
                // refresh too. 0x20 also reattaches the text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model. Any other id returns false so the caller knows this
        // layout does not hold that variable. A non-null object of another type fails the cast
        // with ClassCastException.
        if (4 == variableId) {
            setViewModel((OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 appears in every section mask except the watcher one. A new view model
            // therefore re-reads all four fields and moves their registrations, but does not
            // reattach the watchers.
            mDirtyFlags |= 0x10L;
        }
        // Lets listeners on this binding know that property 4, the view model, changed before the
        // rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public OrderDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 statusStr, 1 status, 2 order, 3
        // type. A true return means a dirty bit was set and the binding should be rebound. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStatus((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeOrder((android.databinding.ObservableField<cn.seldarix.passenger.orders.service.entity.OrdersList>) object, fieldId);
            case 3 :
                return onChangeType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusStr(android.databinding.ObservableField<java.lang.String> StatusStr, int fieldId) {
        // Only fieldId 0, a change of the field's whole value, sets the bit. Any other property id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(android.databinding.ObservableField<java.lang.Integer> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrder(android.databinding.ObservableField<cn.seldarix.passenger.orders.service.entity.OrdersList> Order, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(android.databinding.ObservableField<java.lang.String> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A change arriving during this pass then
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderContact = null;
        java.lang.String amountTextJavaLangStringViewModelOrderAmount = null;
        android.databinding.ObservableField<java.lang.String> viewModelStatusStr = null;
        java.lang.String viewModelOrderContactPhone = null;
        cn.seldarix.passenger.orders.service.entity.OrdersList viewModelOrderGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelStatus = null;
        int viewModelOrderPrice = 0;
        java.lang.String viewModelOrderDepartTime = null;
        @Nullable
        java.lang.String viewModelStatusStrGet = null;
        java.lang.String viewModelOrderDeparture = null;
        int viewModelOrderPassengerNum = 0;
        android.databinding.ObservableField<cn.seldarix.passenger.orders.service.entity.OrdersList> viewModelOrder = null;
        java.lang.String priceTextJavaLangStringViewModelOrderPrice = null;
        java.lang.String passengerNumTextJavaLangStringViewModelOrderPassengerNum = null;
        java.lang.String viewModelTypeGet = null;
        java.lang.String viewModelOrderDestination = null;
        java.lang.Integer viewModelStatusGet = null;
        // viewModel
        OrderDetailViewModel viewModel = mViewModel;
        java.lang.String actionJavaLangStringViewModelStatusGetIntegerRmbPayNowViewModelStatusGetIntegerRmbCancelOrder = null;
        android.databinding.ObservableField<java.lang.String> viewModelType = null;
        int viewModelOrderAmount = 0;
        // viewModel.order.get() != null
        boolean viewModelOrderGetJavaLangObjectNull = false;
        // viewModel.status.get() == 0
        boolean viewModelStatusGetJavaLangObjectNullZero = false;

        // 0x3f covers bits 0 to 5, the only bits set from outside. Bits 0x40 and 0x80 are added
        // only to the local copy further down.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is statusStr, the view model, or a full refresh.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusStr
                        viewModelStatusStr = viewModel.statusStr;
                    }
                    // Points listener slot 0 at the current view model's statusStr, or at nothing
                    // when it is null. This way a replaced view model stops driving this view.
                    updateRegistration(0, viewModelStatusStr);

                    if (viewModelStatusStr != null) {
                        // read viewModelStatusStrGet
                        viewModelStatusStrGet = viewModelStatusStr.get();
                    }
            }
            // 0x32 is status, the view model, or a full refresh. It chooses the action button
            // label.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.status;
                    }
                    updateRegistration(1, viewModelStatus);

                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }


                    // a missing status counts as 0
                    viewModelStatusGetJavaLangObjectNullZero = ((DynamicUtil.safeUnbox(viewModelStatusGet)) == (0)) ? (true) : (false);
                // Records the chosen branch in the local flags, following the flag mapping: 0x80
                // for status 0 and 0x40 for any other value.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelStatusGetJavaLangObjectNullZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // safeUnbox turns a null status into 0, so a missing status also shows pay_now.
                // For example, status 0 gives pay_now and status 2 gives cancel_order.
                if (viewModelStatusGetJavaLangObjectNullZero) {
                    // read action.getResources().getString(R.string.pay_now)
                    actionJavaLangStringViewModelStatusGetIntegerRmbPayNowViewModelStatusGetIntegerRmbCancelOrder = action.getResources().getString(R.string.pay_now);
                }
                else {
                    // read action.getResources().getString(R.string.cancel_order)
                    actionJavaLangStringViewModelStatusGetIntegerRmbPayNowViewModelStatusGetIntegerRmbCancelOrder = action.getResources().getString(R.string.cancel_order);
                }
            }
            // 0x34 is the order, the view model, or a full refresh. Every order-derived string is
            // built here, before any view is written.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.order
                        viewModelOrder = viewModel.order;
                    }
                    updateRegistration(2, viewModelOrder);

                    if (viewModelOrder != null) {
                        // read viewModel.order.get()
                        viewModelOrderGet = viewModelOrder.get();
                    }


                    viewModelOrderGetJavaLangObjectNull = (viewModelOrderGet) != (null);
                    // When there is no order, the strings stay null and the numbers stay 0. The
                    // contact, time and place views then get null text, while price reads as the
                    // rmb string followed by "0".
                    if (viewModelOrderGetJavaLangObjectNull) {


                            // read viewModel.order.get().contact
                            viewModelOrderContact = viewModelOrderGet.getContact();
                            // read viewModel.order.get().contact_phone
                            viewModelOrderContactPhone = viewModelOrderGet.getContact_phone();
                            // read viewModel.order.get().price
                            viewModelOrderPrice = viewModelOrderGet.getPrice();
                            // read viewModel.order.get().depart_time
                            viewModelOrderDepartTime = viewModelOrderGet.getDepart_time();
                            // read viewModel.order.get().departure
                            viewModelOrderDeparture = viewModelOrderGet.getDeparture();
                            // read viewModel.order.get().passenger_num
                            viewModelOrderPassengerNum = viewModelOrderGet.getPassenger_num();
                            // read viewModel.order.get().destination
                            viewModelOrderDestination = viewModelOrderGet.getDestination();
                            // read viewModel.order.get().amount
                            viewModelOrderAmount = viewModelOrderGet.getAmount();
                    }

                    // read String.valueOf(viewModel.order.get().price)
                    java.lang.String viewModelOrderGetPriceJavaLangStringValueOfViewModelOrderPrice = java.lang.String.valueOf(viewModelOrderPrice);
                    // read String.valueOf(viewModel.order.get().passenger_num)
                    java.lang.String viewModelOrderGetPassenger_numJavaLangStringValueOfViewModelOrderPassengerNum = java.lang.String.valueOf(viewModelOrderPassengerNum);
                    // read String.valueOf(viewModel.order.get().amount)
                    java.lang.String viewModelOrderGetAmountJavaLangStringValueOfViewModelOrderAmount = java.lang.String.valueOf(viewModelOrderAmount);
                    // read priceText.getResources().getString(R.string.rmb) + (String.valueOf(viewModel.order.get().price))
                    priceTextJavaLangStringViewModelOrderPrice = (priceText.getResources().getString(R.string.rmb)) + (viewModelOrderGetPriceJavaLangStringValueOfViewModelOrderPrice);
                    // read (String.valueOf(viewModel.order.get().passenger_num)) + (passengerNumText.getResources().getString(R.string.person))
                    passengerNumTextJavaLangStringViewModelOrderPassengerNum = (viewModelOrderGetPassenger_numJavaLangStringValueOfViewModelOrderPassengerNum) + (passengerNumText.getResources().getString(R.string.person));
                    // read amountText.getResources().getString(R.string.rmb) + (String.valueOf(viewModel.order.get().amount))
                    amountTextJavaLangStringViewModelOrderAmount = (amountText.getResources().getString(R.string.rmb)) + (viewModelOrderGetAmountJavaLangStringValueOfViewModelOrderAmount);

            }
            // 0x38 is type, the view model, or a full refresh.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.type;
                    }
                    updateRegistration(3, viewModelType);

                    if (viewModelType != null) {
                        // read viewModelTypeGet
                        viewModelTypeGet = viewModelType.get();
                    }
            }
        }
        // Each view write uses the same mask as the read that produced its value. Views whose
        // inputs did not change are left untouched.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.action, actionJavaLangStringViewModelStatusGetIntegerRmbPayNowViewModelStatusGetIntegerRmbCancelOrder);
        }
        // Setting text on the two contact views can reach their watchers. Those watchers write the
        // same text back into the order.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.edtValueContacts, viewModelOrderContact);
            TextViewBindingAdapter.setText(this.edtValueContactsPhone, viewModelOrderContactPhone);
            TextViewBindingAdapter.setText(this.amountText, amountTextJavaLangStringViewModelOrderAmount);
            TextViewBindingAdapter.setText(this.priceText, priceTextJavaLangStringViewModelOrderPrice);
            TextViewBindingAdapter.setText(this.departTimeText, viewModelOrderDepartTime);
            TextViewBindingAdapter.setText(this.departureText, viewModelOrderDeparture);
            TextViewBindingAdapter.setText(this.destinationText, viewModelOrderDestination);
            TextViewBindingAdapter.setText(this.passengerNumText, passengerNumTextJavaLangStringViewModelOrderPassengerNum);
        }
        // Watchers are attached only when 0x20 is set, that is after construction or
        // invalidateAll. Each call replaces the watcher previously set on that view.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.edtValueContacts, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtValueContactsTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtValueContactsPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtValueContactsPhoneTextAttrChanged);
        }
        // Shows statusStr's value, or null text when the field or the view model is missing.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, viewModelStatusStrGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.type, viewModelTypeGet);
        }
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. Whether the view joins root depends on attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id. The cast relies on
        // activity_order_detail mapping to this class.
        return (ActivityOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent. The returned binding's root is then detached until the caller
        // adds it.
        final View bindingView = inflater.inflate(R.layout.activity_order_detail, null, false);
        return bind(bindingView, bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted. Any other view, including a
        // root inflated from a different layout, throws RuntimeException before construction.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): viewModel.statusStr
        flag 1 (0x2L): viewModel.status
        flag 2 (0x4L): viewModel.order
        flag 3 (0x8L): viewModel.type
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.status.get() != 0
        flag 7 (0x80L): viewModel.status.get() == 0
    flag mapping end*/
}
