/*
 * Binds the day-rent fragment layout to a DayRentViewModel. The view model's departure address,
 * departure city name and departure time drive the text, color and visibility of the views, and
 * its four click commands are attached to four of the views. A change arrives through
 * setViewModel, invalidateAll or one of the three registered observables, and each of these ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose inputs changed. The city name TextView is two-way: its edits are
 * written back into departure_city_name.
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
import cn.seldarix.passenger.dayrent.vm.DayRentViewModel;

import com.amap.api.services.core.PoiItem;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentDayRentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The arrow has no binding expression, so it is found by id and stored at index 10, after
        // the ten bound views at indexes 0 to 9.
        sViewsWithIds.put(R.id.arrow, 10);
    }

    @NonNull
    public final ImageView arrow;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final Button mboundView9;
    // Writes the city name text back into the view model (two-way binding)
    private InverseBindingListener cityNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the TextView's current text as a String, the value that will be pushed back
            // into the view model.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            DayRentViewModel viewModel = mViewModel;
            // If the view model or its field is null, the edit is dropped and nothing is written
            // back.
            if (viewModel != null) {
                ObservableField<String> departureCityName = viewModel.departure_city_name;
                if (departureCityName != null) {
                    departureCityName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 address changed, 0x2 city name changed, 0x4 time changed, 0x8 view model
     * replaced, 0x10 everything invalid. Higher bits are set only on the local copy inside
     * executeBindings. The start value of -1 is overwritten with 0x10 by the constructor's call to
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private DayRentViewModel mViewModel;

    public FragmentDayRentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching the local field ids 0, 1 and 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the 11 views of the layout: tagged views by their binding tags, plus the arrow
        // by its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[10];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, so the tag does not stay on the
        // view; each bound view below does the same.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full binding, which is also the only pass that attaches the two-way
        // text watcher (bit 0x10).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x10 is part of every mask tested in
            // executeBindings and so already forces every section to recompute.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a change was recorded that executeBindings has not consumed
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id setViewModel announces. Any other id returns
        // false so the caller knows the variable does not belong to this layout.
        if (4 == variableId) {
            setViewModel((DayRentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DayRentViewModel ViewModel) {
        // The field is assigned before the flag is raised, so the rebind that follows reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding object itself that its view model changed, separate
        // from the rebind requested next.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public DayRentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the slots passed to updateRegistration: 0 address, 1 city name, 2
        // time. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onDepartureAddressChanged((ObservableField<PoiItem>) object, fieldId);
            case 1:
                return onDepartureCityNameChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onDepartureTimeChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onDepartureAddressChanged(ObservableField<PoiItem> departureAddress, int fieldId) {
        // Only field id 0, the whole-object change that ObservableField.set reports, marks the
        // address dirty; any other id returns false and is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDepartureCityNameChanged(ObservableField<String> departureCityName, int fieldId) {
        // Same rule as for the address, but it raises bit 0x2, which feeds only the city hint,
        // city visibility and city text updates.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onDepartureTimeChanged(ObservableField<String> departureTime, int fieldId) {
        // Same rule again, raising bit 0x4, which feeds only the departure time text and color.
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
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<PoiItem> departureAddress = null;
        BindingCommand viewModelSelectDepartureCity = null;
        int departureTimeTextColor = 0;
        BindingCommand viewModelNextStep = null;
        String viewModelDepartureAddressGetTitle = null;
        BindingCommand viewModelSelectDeparture = null;
        int departureAddressTextColor = 0;
        ObservableField<String> departureCityName = null;
        boolean departureAddressJavaLangObjectNull = false;
        boolean departureTimeJavaLangObjectNull = false;
        ObservableField<String> departureTime = null;
        BindingCommand viewModelSelectDateTimeClick = null;
        int cityHintVisibility = 0;
        String viewModelDepartureCityNameGet = null;
        PoiItem viewModelDepartureAddressGet = null;
        String departureAddressText = null;
        String viewModelDepartureTimeGet = null;
        int cityNameVisibility = 0;
        String departureTimeText = null;
        DayRentViewModel viewModel = mViewModel;

        // Each mask is one input bit plus 0x8 and 0x10. Example: after setViewModel the flags are
        // 0x8, which meets 0x19, 0x18, 0x1a and 0x1c, so every section runs. After only a city
        // name change the flags are 0x2, which meets only 0x1a.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.departure_address
                    departureAddress = viewModel.departure_address;
                }
                // Moves the slot 0 listener to the current address field, so a replaced view model
                // stops reporting changes from its old field.
                updateRegistration(0, departureAddress);

                if (departureAddress != null) {
                    // read viewModel.departure_address.get()
                    viewModelDepartureAddressGet = departureAddress.get();
                }

                // read viewModel.departure_address.get() == null
                departureAddressJavaLangObjectNull = (viewModelDepartureAddressGet) == (null);
                // The bits added here record which branch was taken. 0x800 (address present) is
                // what later allows the title to be read.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (departureAddressJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.departure_address.get() == null ? @color/hint : @color/normal
                departureAddressTextColor = ((departureAddressJavaLangObjectNull) ? (getColorFromResource(mboundView6, R.color.hint)) : (getColorFromResource(mboundView6, R.color.normal)));
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectDepartureCity
                    viewModelSelectDepartureCity = viewModel.selectDepartureCity;
                    // read viewModel.nextStep
                    viewModelNextStep = viewModel.nextStep;
                    // read viewModel.selectDeparture
                    viewModelSelectDeparture = viewModel.selectDeparture;
                    // read viewModel.selectDateTimeClick
                    viewModelSelectDateTimeClick = viewModel.selectDateTimeClick;
                }
            }
            // A null city name shows the hint view and hides the name layout. Any non-null string,
            // even an empty one, does the opposite.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.departure_city_name
                    departureCityName = viewModel.departure_city_name;
                }
                // Slot 1 follows the current city name field, so edits made through the two-way
                // listener come back here as bit 0x2.
                updateRegistration(1, departureCityName);

                if (departureCityName != null) {
                    // read viewModel.departure_city_name.get()
                    viewModelDepartureCityNameGet = departureCityName.get();
                }

                // read viewModel.departure_city_name.get() == null
                boolean departureCityNameJavaLangObjectNull = (viewModelDepartureCityNameGet) == (null);
                // 0x400/0x4000 mark the null branch and 0x200/0x2000 the non-null one; the
                // visibilities below are computed directly from the same boolean.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (departureCityNameJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // read viewModel.departure_city_name.get() == null ? View.VISIBLE : View.GONE
                cityHintVisibility = ((departureCityNameJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.departure_city_name.get() == null ? View.GONE : View.VISIBLE
                cityNameVisibility = ((departureCityNameJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }
            // A null departure time selects the hint color here and the hint string further down.
            // Otherwise the time string itself is shown in the normal color.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.departure_time
                    departureTime = viewModel.departure_time;
                }
                // Slot 2 follows the current departure time field, so a later set on it raises bit
                // 0x4.
                updateRegistration(2, departureTime);

                if (departureTime != null) {
                    // read viewModel.departure_time.get()
                    viewModelDepartureTimeGet = departureTime.get();
                }

                // read viewModel.departure_time.get() == null
                departureTimeJavaLangObjectNull = (viewModelDepartureTimeGet) == (null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (departureTimeJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                    }
                }

                // read viewModel.departure_time.get() == null ? @color/hint : @color/normal
                departureTimeTextColor = ((departureTimeJavaLangObjectNull) ? (getColorFromResource(mboundView8, R.color.hint)) : (getColorFromResource(mboundView8, R.color.normal)));
            }
        }
        // 0x800 is set only when the address section ran and found a non-null PoiItem. A pass
        // triggered only by the city name or time never reads the title.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModelDepartureAddressGet != null) {
                // read viewModel.departure_address.get().getTitle()
                viewModelDepartureAddressGetTitle = viewModelDepartureAddressGet.getTitle();
            }
        }
        // Resolves the time text after the flag logic, using the null check computed in the time
        // section.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read viewModel.departure_time.get() == null ? @string/hint_select_date : viewModel.departure_time.get()
            departureTimeText = ((departureTimeJavaLangObjectNull) ? (mboundView8.getResources().getString(R.string.hint_select_date)) : (viewModelDepartureTimeGet));
        }
        // With a null address the departure view shows the hint_select_day_rent_departure string.
        // Otherwise it shows the PoiItem's title read above.
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.departure_address.get() == null ? @string/hint_select_day_rent_departure : viewModel.departure_address.get().getTitle()
            departureAddressText = ((departureAddressJavaLangObjectNull) ? (mboundView6.getResources().getString(R.string.hint_select_day_rent_departure)) : (viewModelDepartureAddressGetTitle));
        }

        // Runs only on 0x8 or 0x10, so click handlers are not rebound when only an observable
        // value changes.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView1, viewModelSelectDepartureCity, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelSelectDeparture, false);
            ViewAdapter.onClickCommand(this.mboundView7, viewModelSelectDateTimeClick, false);
            ViewAdapter.onClickCommand(this.mboundView9, viewModelNextStep, false);
        }
        // Both visibilities and the city text come from one read of departure_city_name, so hint
        // and name cannot disagree within a pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView2.setVisibility(cityHintVisibility);
            this.mboundView3.setVisibility(cityNameVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelDepartureCityNameGet);
        }
        // Only a full invalidation attaches the watcher, so it is installed once and not re-added
        // on each city name change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cityNameAttrChanged);
        }
        // Text and color are applied together from the same null check, so hint text always uses
        // the hint color.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, departureAddressText);
            this.mboundView6.setTextColor(departureAddressTextColor);
        }
        // Same pairing for the time view: hint string with hint color, or the time value with
        // normal color.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, departureTimeText);
            this.mboundView8.setTextColor(departureTimeTextColor);
        }
    }

    @NonNull
    public static FragmentDayRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDayRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent and attach flag through to DataBindingUtil, which inflates
        // fragment_day_rent and returns this binding type.
        return DataBindingUtil.<FragmentDayRentBinding>inflate(inflater, R.layout.fragment_day_rent, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDayRentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDayRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the root tag check
        // below still applies.
        return bind(inflater.inflate(R.layout.fragment_day_rent, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDayRentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDayRentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for this layout; a view from any other layout, or one
        // with no tag, throws instead of being bound.
        if (!"layout/fragment_day_rent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDayRentBinding(bindingComponent, view);
    }
}
