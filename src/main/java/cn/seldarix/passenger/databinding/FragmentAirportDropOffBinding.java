/*
 * Binds the airport drop-off layout to a DropOffViewModel. It finds eleven views and watches three
 * observable fields of the model: departure, destination_airport and departure_time. When one
 * changes, only the views tied to it are redrawn. Changes are recorded as bits in mDirtyFlags
 * under the object's lock and requestRebind schedules a pass, in which executeBindings takes and
 * clears those bits, reads the model and pushes text, colors, visibility and click commands to the
 * views. Edits to the destination text flow the other way, through an inverse listener, into the
 * model's address name. Instances come from the static inflate and bind factories.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.home.entity.DropOffAirportWrapper;
import cn.seldarix.passenger.home.entity.resp.Address;
import cn.seldarix.passenger.home.ui.vm.airport.DropOffViewModel;

import com.amap.api.services.core.PoiItem;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Dirty bits: 0x1 departure, 0x2 destination_airport, 0x4 departure_time, 0x8 new view model, 0x10
 * full rebind. Each view group is redrawn when its own bit, 0x8 or 0x10 is set; for example, the
 * departure row uses mask 0x19 = 0x1 | 0x8 | 0x10.
 */
public class FragmentAirportDropOffBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings has none to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // arrow is the one view located by its id, stored at binding index 10; views 0–9 are
        // located by their layout tags.
        sViewsWithIds.put(R.id.arrow, 10);
    }
    @NonNull
    public final ImageView arrow;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final ConstraintLayout layoutAirport;
    @NonNull
    private final LinearLayout layoutDestinationEmpty;
    @NonNull
    private final LinearLayout layoutDestinationFilled;
    @NonNull
    private final TextView destinationText;
    @NonNull
    private final RelativeLayout layoutDeparture;
    @NonNull
    private final TextView departureText;
    @NonNull
    private final RelativeLayout layoutDepartureTime;
    @NonNull
    private final TextView departureTimeText;
    @NonNull
    private final Button nextStepButton;
    // variables
    @Nullable
    private DropOffViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        // Runs after destinationText changes. The chain viewModel → destination_airport → its
        // value → address is walked with a null check at each link, and if any link is null the
        // edit is dropped without creating objects. mViewModel is read at call time, so the
        // listener always writes into whichever model is current.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.destination_airport.get().getAddress()
            String destinationCityString = TextViewBindingAdapter.getTextString(destinationText);
            // localize variables for thread safety
            DropOffViewModel viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<DropOffAirportWrapper> viewModelDestinationAirport = viewModel.destination_airport;

                boolean viewModelDestinationAirportJavaLangObjectNull1 = (viewModelDestinationAirport) != (null);
                if (viewModelDestinationAirportJavaLangObjectNull1) {
                    DropOffAirportWrapper viewModelDestinationAirportGet = viewModelDestinationAirport.get();

                    boolean viewModelDestinationAirportJavaLangObjectNull = (viewModelDestinationAirportGet) != (null);
                    if (viewModelDestinationAirportJavaLangObjectNull) {
                        Address viewModelDestinationAirportAddress = viewModelDestinationAirportGet.getAddress();

                        boolean viewModelDestinationAirportAddressJavaLangObjectNull = (viewModelDestinationAirportAddress) != (null);
                        if (viewModelDestinationAirportAddressJavaLangObjectNull) {
                            viewModelDestinationAirportAddress.setName(destinationCityString);
                        }
                    }
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    public FragmentAirportDropOffBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots the base class tracks, matching registration ids
        // 0, 1 and 2 used in executeBindings.
        super(bindingComponent, root, 3);
        // Collects the 11 views of the layout into an array: tagged views at indices 0–9 and arrow
        // at 10 via sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[10];
        this.layoutRoot = (LinearLayout) bindings[0];
        // Each view's locating tag is cleared once it has been found.
        this.layoutRoot.setTag(null);
        this.layoutAirport = (ConstraintLayout) bindings[1];
        this.layoutAirport.setTag(null);
        this.layoutDestinationEmpty = (LinearLayout) bindings[2];
        this.layoutDestinationEmpty.setTag(null);
        this.layoutDestinationFilled = (LinearLayout) bindings[3];
        this.layoutDestinationFilled.setTag(null);
        this.destinationText = (TextView) bindings[4];
        this.destinationText.setTag(null);
        this.layoutDeparture = (RelativeLayout) bindings[5];
        this.layoutDeparture.setTag(null);
        this.departureText = (TextView) bindings[6];
        this.departureText.setTag(null);
        this.layoutDepartureTime = (RelativeLayout) bindings[7];
        this.layoutDepartureTime.setTag(null);
        this.departureTimeText = (TextView) bindings[8];
        this.departureTimeText.setTag(null);
        this.nextStepButton = (Button) bindings[9];
        this.nextStepButton.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing 0x10 is enough: every mask tested in
                // executeBindings contains 0x10, so this single bit redraws all views and also
                // installs the destination text watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one left by a change that arrived during binding, counts as
        // pending.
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
        // Only id 4 is accepted and routed to setViewModel; any other id returns false so the
        // caller knows the variable was not consumed.
        if (4 == variableId) {
            setViewModel((DropOffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed: the next pass shows both hints in the hint color, shows the
     * empty-destination layout and binds null click commands.
     */
    public void setViewModel(@Nullable DropOffViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 makes the next pass re-read the click commands and all three rows and move the
            // observable registrations onto the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 4 was replaced.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public DropOffViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot passed to updateRegistration; a true result makes the base class
     * schedule a rebind, a false one ignores the event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeparture((ObservableField<PoiItem>) object, fieldId);
            case 1 :
                return onChangeViewModelDestinationAirport((ObservableField<DropOffAirportWrapper>) object, fieldId);
            case 2 :
                return onChangeViewModelDepartureTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeparture(ObservableField<PoiItem> ViewModelDeparture, int fieldId) {
        // Only fieldId 0, a change of the held value as a whole, is treated as dirty; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDestinationAirport(ObservableField<DropOffAirportWrapper> ViewModelDestinationAirport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDepartureTime(ObservableField<String> ViewModelDepartureTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DropOffViewModel viewModel = mViewModel;
        ObservableField<DropOffAirportWrapper> viewModelDestinationAirport = null;
        DropOffAirportWrapper viewModelDestinationAirportGet = null;
        Address viewModelDestinationAirportAddress = null;
        String viewModelDestinationAirportAddressName = null;
        boolean viewModelDestinationAirportJavaLangObjectNull = false;
        int viewModelDestinationAirportJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int viewModelDestinationAirportJavaLangObjectNullViewVISIBLEViewGONE = 0;
        ObservableField<PoiItem> viewModelDeparture = null;
        PoiItem viewModelDepartureGet = null;
        boolean viewModelDepartureJavaLangObjectNull = false;
        String viewModelDepartureTitle = null;
        String departureTextValue = null;
        int departureTextColor = 0;
        ObservableField<String> viewModelDepartureTime = null;
        String viewModelDepartureTimeGet = null;
        boolean viewModelDepartureTimeJavaLangObjectNull = false;
        String departureTimeTextValue = null;
        int departureTimeTextColor = 0;
        BindingCommand viewModelNextStep = null;
        BindingCommand viewModelSelectDeparture = null;
        BindingCommand viewModelSelectAirport = null;
        BindingCommand viewModelSelectDateTimeClick = null;

        // Reading the model is skipped entirely when none of the five change bits is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The four commands are plain fields, not observables, so they are re-read only when
            // the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextStep
                        viewModelNextStep = viewModel.nextStep;
                        // read viewModel.selectDeparture
                        viewModelSelectDeparture = viewModel.selectDeparture;
                        // read viewModel.selectAirport
                        viewModelSelectAirport = viewModel.selectAirport;
                        // read viewModel.selectDateTimeClick
                        viewModelSelectDateTimeClick = viewModel.selectDateTimeClick;
                    }
            }

                if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel.departure
                        if (viewModel != null) {
                            viewModelDeparture = viewModel.departure;
                        }

                        // Moves listener slot 0 onto the current departure field; with a null
                        // field the old registration is just removed, so a replaced model's field
                        // no longer triggers rebinds.
                        updateRegistration(0, viewModelDeparture);

                        if (viewModelDeparture != null) {
                            // read viewModel.departure.get()
                            viewModelDepartureGet = viewModelDeparture.get();
                        }

                        // viewModel.departure.get() == null
                        viewModelDepartureJavaLangObjectNull = (viewModelDepartureGet) == (null);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelDepartureJavaLangObjectNull) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    // read viewModel.departure.get() == null ? @color/hint : @color/normal
                    departureTextColor = ((viewModelDepartureJavaLangObjectNull) ? (getColorFromResource(departureText, R.color.hint)) : (getColorFromResource(departureText, R.color.normal)));
                    // The title is read only when a PoiItem is present. For example, a PoiItem
                    // titled "Terminal 2" is shown as that title in R.color.normal, while no
                    // PoiItem shows the hint_select_departure string in R.color.hint.
                    if (!viewModelDepartureJavaLangObjectNull) {
                        // read viewModel.departure.get().getTitle()
                        viewModelDepartureTitle = viewModelDepartureGet.getTitle();
                    }
                    // read viewModel.departure.get() == null ? @string/hint_select_departure : viewModel.departure.get().getTitle()
                    departureTextValue = ((viewModelDepartureJavaLangObjectNull) ? (this.departureText.getResources().getString(R.string.hint_select_departure)) : (viewModelDepartureTitle));
            }
                if ((dirtyFlags & 0x1aL) != 0) {

                        // read viewModel.destination_airport
                        if (viewModel != null) {
                            viewModelDestinationAirport = viewModel.destination_airport;
                        }

                        // Slot 1 follows destination_airport the same way slot 0 follows
                        // departure, and is released when the model or field is null.
                        updateRegistration(1, viewModelDestinationAirport);

                        if (viewModelDestinationAirport != null) {
                            // read viewModel.destination_airport.get()
                            viewModelDestinationAirportGet = viewModelDestinationAirport.get();
                        }

                        if (viewModelDestinationAirportGet != null) {
                            // read viewModel.destination_airport.get().getAddress()
                            viewModelDestinationAirportAddress = viewModelDestinationAirportGet.getAddress();
                        }

                        // viewModel.destination_airport.get() == null
                        viewModelDestinationAirportJavaLangObjectNull = (viewModelDestinationAirportGet) == (null);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelDestinationAirportJavaLangObjectNull) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }

                        // The address can be null even when the wrapper is not. The name then
                        // stays null and destinationText is cleared, yet layoutDestinationFilled
                        // is still shown, because visibility depends only on whether the wrapper
                        // is null.
                        if (viewModelDestinationAirportAddress != null) {
                            // read viewModel.destination_airport.get().getAddress().getName()
                            viewModelDestinationAirportAddressName = viewModelDestinationAirportAddress.getName();
                        }

                    // read viewModel.destination_airport.get() == null ? View.GONE : View.VISIBLE
                    viewModelDestinationAirportJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelDestinationAirportJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.destination_airport.get() == null ? View.VISIBLE : View.GONE
                    viewModelDestinationAirportJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelDestinationAirportJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Same pattern as the departure row. A value such as "08:30" is shown as-is in the
                // normal color, and null shows hint_select_date in the hint color. An empty string
                // is not null, so it shows as empty text rather than the hint.
                if ((dirtyFlags & 0x1cL) != 0) {

                        // read viewModel.departure_time
                        if (viewModel != null) {
                            viewModelDepartureTime = viewModel.departure_time;
                        }

                        // Slot 2 tracks departure_time so a new time string redraws only this row.
                        updateRegistration(2, viewModelDepartureTime);

                        if (viewModelDepartureTime != null) {
                            // read viewModel.departure_time.get()
                            viewModelDepartureTimeGet = viewModelDepartureTime.get();
                        }

                        // viewModel.departure_time.get() == null
                        viewModelDepartureTimeJavaLangObjectNull = (viewModelDepartureTimeGet) == (null);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelDepartureTimeJavaLangObjectNull) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x8000L;
                        }
                    }

                    // read viewModel.departure_time.get() == null ? @color/hint : @color/normal
                    departureTimeTextColor = ((viewModelDepartureTimeJavaLangObjectNull) ? (getColorFromResource(departureTimeText, R.color.hint)) : (getColorFromResource(departureTimeText, R.color.normal)));
                    // read viewModel.departure_time.get() == null ? @string/hint_select_date : viewModel.departure_time.get()
                    departureTimeTextValue = ((viewModelDepartureTimeJavaLangObjectNull) ? (this.departureTimeText.getResources().getString(R.string.hint_select_date)) : (viewModelDepartureTimeGet));
            }
        }
        // Click commands are bound only when they were re-read, so an unrelated field change
        // leaves the existing click handlers untouched.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.onClickCommand(this.layoutAirport, viewModelSelectAirport, false);
            ViewAdapter.onClickCommand(this.layoutDeparture, viewModelSelectDeparture, false);
            ViewAdapter.onClickCommand(this.layoutDepartureTime, viewModelSelectDateTimeClick, false);
            ViewAdapter.onClickCommand(this.nextStepButton, viewModelNextStep, false);
        }
        // The two destination layouts always get opposite visibilities, so exactly one of them
        // shows after each pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.layoutDestinationEmpty.setVisibility(viewModelDestinationAirportJavaLangObjectNullViewVISIBLEViewGONE);
            this.layoutDestinationFilled.setVisibility(viewModelDestinationAirportJavaLangObjectNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.destinationText, viewModelDestinationAirportAddressName);
        }
        // The watcher is installed only on a full rebind. A new model via setViewModel does not
        // reinstall it, which is enough because the listener looks up mViewModel when it fires.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.destinationText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textAttrChanged);
        }
        // departureText and its color change together, so the hint text always carries the hint
        // color and a real title the normal color.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.departureText, departureTextValue);
            this.departureText.setTextColor(departureTextColor);
        }
        // departureTimeText follows the same rule: the hint string pairs with the hint color and a
        // real time with the normal color.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.departureTimeText, departureTimeTextValue);
            this.departureTimeText.setTextColor(departureTimeTextColor);
        }
    }

    @NonNull
    public static FragmentAirportDropOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAirportDropOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it, attaching it to root
        // only when attachToRoot is true.
        return (FragmentAirportDropOffBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_airport_drop_off, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAirportDropOffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAirportDropOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters from a container are not applied, then
        // binds the resulting view.
        return bind(inflater.inflate(R.layout.fragment_airport_drop_off, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAirportDropOffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAirportDropOffBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the layout's binding tag; any other view, including one with no
        // tag, throws a RuntimeException before a binding is built.
        if (!"layout/fragment_airport_drop_off_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAirportDropOffBinding(bindingComponent, view);
    }
}
