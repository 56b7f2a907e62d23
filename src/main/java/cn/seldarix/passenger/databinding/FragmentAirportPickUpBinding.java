/*
 * Connects the airport pick-up form's view tree to a PickUpViewModel through Android data binding.
 * The constructor resolves the twelve views once. Later, executeBindings copies the model's
 * arrival airport, flight info and destination into those views, picks which view of each hint/row
 * pair is visible, and wires the click commands. Field changes, a new model or invalidateAll only
 * set bits in mDirtyFlags and request a rebind, and executeBindings consumes those bits. The
 * arrival airport and flight info text views are two-way, so text changes flow back into the model
 * through the inverse listeners.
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
import cn.seldarix.passenger.home.ui.vm.airport.PickUpViewModel;

import com.amap.api.services.core.PoiItem;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentAirportPickUpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView arrow1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ConstraintLayout flightLayout;
    @NonNull
    private final TextView arrPortHint;
    @NonNull
    private final LinearLayout arrPortLayout;
    @NonNull
    private final TextView arrPortText;
    @NonNull
    private final TextView flightBaseInfoText;
    @NonNull
    private final RelativeLayout destinationLayout;
    @NonNull
    private final ConstraintLayout destinationClickLayout;
    @NonNull
    private final TextView destinationTitleText;
    @NonNull
    private final Button nextStepButton;
    /**
     * Each listener reads the view's current text and writes it into the matching field of
     * whatever model is bound at that moment. With no model, or a null field, the text is dropped.
     */
    private InverseBindingListener arrPortTextandroidTextAttrChanged;
    private InverseBindingListener flightBaseInfoTextandroidTextAttrChanged;
    /**
     * Bits: 1 means arrPort changed, 2 destinationObj changed, 4 flightBaseInfo changed, 8 view
     * model replaced, 16 full invalidation. Outside the constructor it is read and written under
     * synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private PickUpViewModel mViewModel;

    static {
        sIncludes = null;
        // Only arrow and arrow1 are found by id. They take slots 10 and 11 after the ten tagged
        // views in slots 0–9, which is why mapBindings is told of 12 views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 10);
        sViewsWithIds.put(R.id.arrow1, 11);
    }

    public FragmentAirportPickUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching localFieldId 0–2 in onFieldChange and
        // the updateRegistration calls.
        super(bindingComponent, root, 3);
        this.arrPortTextandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentAirportPickUpBinding.this.arrPortText);
                PickUpViewModel viewModel = FragmentAirportPickUpBinding.this.mViewModel;
                if (viewModel != null) {
                    ObservableField<String> arrPort = viewModel.arrPort;
                    if (arrPort != null) {
                        arrPort.set(callbackArg_0);
                    }
                }

            }
        };
        this.flightBaseInfoTextandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentAirportPickUpBinding.this.flightBaseInfoText);
                PickUpViewModel viewModel = FragmentAirportPickUpBinding.this.mViewModel;
                if (viewModel != null) {
                    ObservableField<String> flightBaseInfo = viewModel.flightBaseInfo;
                    if (flightBaseInfo != null) {
                        flightBaseInfo.set(callbackArg_0);
                    }
                }

            }
        };
        // -1 marks every bit dirty until invalidateAll below narrows it to bit 16, which on its
        // own still satisfies every mask tested in executeBindings.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[10];
        this.arrow1 = (ImageView) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; the same is done for
        // each tagged view below.
        this.rootLayout.setTag((Object) null);
        this.flightLayout = (ConstraintLayout) bindings[1];
        this.flightLayout.setTag((Object) null);
        this.arrPortHint = (TextView) bindings[2];
        this.arrPortHint.setTag((Object) null);
        this.arrPortLayout = (LinearLayout) bindings[3];
        this.arrPortLayout.setTag((Object) null);
        this.arrPortText = (TextView) bindings[4];
        this.arrPortText.setTag((Object) null);
        this.flightBaseInfoText = (TextView) bindings[5];
        this.flightBaseInfoText.setTag((Object) null);
        this.destinationLayout = (RelativeLayout) bindings[6];
        this.destinationLayout.setTag((Object) null);
        this.destinationClickLayout = (ConstraintLayout) bindings[7];
        this.destinationClickLayout.setTag((Object) null);
        this.destinationTitleText = (TextView) bindings[8];
        this.destinationTitleText.setTag((Object) null);
        this.nextStepButton = (Button) bindings[9];
        this.nextStepButton.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentAirportPickUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAirportPickUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAirportPickUpBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_airport_pick_up, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAirportPickUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAirportPickUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_airport_pick_up, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAirportPickUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAirportPickUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, so a view from another layout
        // throws a RuntimeException instead of being mapped wrongly.
        if (!"layout/fragment_airport_pick_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentAirportPickUpBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because bit 16 is in every mask that executeBindings
            // tests, so all views are refreshed and the text watchers are attached again.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 4 is the id used for the view model. Any other id reports false, and an object of
            // another type fails the cast with ClassCastException.
            case 4:
                this.setViewModel((PickUpViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable PickUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 alone rebinds the click commands and re-reads all three observable fields from
            // the new model. A null model is accepted and leaves those values null.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public PickUpViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Called by the base class when a registered observable fires, where localFieldId is the slot
     * given to updateRegistration. Returning true tells the base class the binding is dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onArrPortChanged((ObservableField) object, fieldId);
            case 1:
                return this.onDestinationObjChanged((ObservableField) object, fieldId);
            case 2:
                return this.onFlightBaseInfoChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onArrPortChanged(ObservableField<String> ObservableField, int fieldId) {
        // Only fieldId 0 counts as a change of the field's value; any other id is ignored and
        // reports false. The two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onDestinationObjChanged(ObservableField<PoiItem> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onFlightBaseInfoChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change arriving during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int destinationClickLayoutVisibility = 0;
        ObservableField<String> arrPort = null;
        BindingCommand nextStep = null;
        int arrPortLayoutVisibility = 0;
        BindingCommand selectFlight = null;
        String destinationTitle = null;
        String flightBaseInfoValue = null;
        String arrPortValue = null;
        boolean arrPortEmpty = false;
        BindingCommand selectDestination = null;
        int destinationLayoutVisibility = 0;
        PoiItem destination = null;
        ObservableField<PoiItem> destinationObj = null;
        ObservableField<String> flightBaseInfo = null;
        PickUpViewModel viewModel = this.mViewModel;
        int arrPortHintVisibility = 0;
        // The masks are: 31 for any bit, 25 = 16|8|1 for arrPort, 24 = 16|8 for the commands, 26 =
        // 16|8|2 for destination, and 28 = 16|8|4 for flight info. A new model or full
        // invalidation therefore refreshes every section.
        if ((31L & dirtyFlags) != 0L) {
            if ((25L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    arrPort = viewModel.arrPort;
                }

                // Registers on the field object now held by the model, so its later set() calls
                // reach onArrPortChanged. After a model swap this follows the new field, and
                // passing null drops the old registration.
                this.updateRegistration(0, arrPort);
                if (arrPort != null) {
                    arrPortValue = arrPort.get();
                }

                // A null value leaves arrPortEmpty false, so null hides the hint and shows the row
                // just like a non-empty value. Only exactly "" counts as empty.
                if (arrPortValue != null) {
                    arrPortEmpty = arrPortValue.equals("");
                }

                if ((25L & dirtyFlags) != 0L) {
                    if (arrPortEmpty) {
                        dirtyFlags |= 256L;
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 128L;
                        dirtyFlags |= 2048L;
                    }
                }

                // The hint shows while no arrival airport is set, the airport row otherwise
                if (arrPortEmpty) {
                    // 8 is View.GONE and 0 is View.VISIBLE. For example, with arrPort set to ""
                    // the row gets 8 and the hint 0, and with any non-empty text the values swap.
                    arrPortLayoutVisibility = 8;
                } else {
                    arrPortLayoutVisibility = 0;
                }

                if (arrPortEmpty) {
                    arrPortHintVisibility = 0;
                } else {
                    arrPortHintVisibility = 8;
                }
            }

            // The commands are plain fields, not observables, so they are re-read only when the
            // model is replaced or everything is invalidated.
            if ((24L & dirtyFlags) != 0L && viewModel != null) {
                nextStep = viewModel.nextStep;
                selectFlight = viewModel.selectFlight;
                selectDestination = viewModel.selectDestination;
            }

            if ((26L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    destinationObj = viewModel.destinationObj;
                }

                this.updateRegistration(1, destinationObj);
                if (destinationObj != null) {
                    destination = destinationObj.get();
                }

                // Destination uses null as its missing state. With no PoiItem, destinationLayout
                // gets 0, destinationClickLayout gets 8 and the title text is set to null.
                boolean destinationMissing = destination == null;

                if ((26L & dirtyFlags) != 0L) {
                    if (destinationMissing) {
                        dirtyFlags |= 64L;
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 512L;
                    }
                }

                if (destination != null) {
                    destinationTitle = destination.getTitle();
                }

                if (destinationMissing) {
                    destinationClickLayoutVisibility = 8;
                } else {
                    destinationClickLayoutVisibility = 0;
                }

                if (destinationMissing) {
                    destinationLayoutVisibility = 0;
                } else {
                    destinationLayoutVisibility = 8;
                }
            }

            if ((28L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    flightBaseInfo = viewModel.flightBaseInfo;
                }

                this.updateRegistration(2, flightBaseInfo);
                if (flightBaseInfo != null) {
                    flightBaseInfoValue = flightBaseInfo.get();
                }
            }
        }

        if ((24L & dirtyFlags) != 0L) {
            // selectDestination is bound to both destination layouts, so the empty-state row and
            // the filled row run the same command.
            ViewAdapter.onClickCommand(this.flightLayout, selectFlight, false);
            ViewAdapter.onClickCommand(this.destinationLayout, selectDestination, false);
            ViewAdapter.onClickCommand(this.destinationClickLayout, selectDestination, false);
            ViewAdapter.onClickCommand(this.nextStepButton, nextStep, false);
        }

        if ((25L & dirtyFlags) != 0L) {
            this.arrPortHint.setVisibility(arrPortHintVisibility);
            this.arrPortLayout.setVisibility(arrPortLayoutVisibility);
            TextViewBindingAdapter.setText(this.arrPortText, arrPortValue);
        }

        if ((16L & dirtyFlags) != 0L) {
            // Watchers are attached only on full invalidation. The inverse listeners look up
            // mViewModel when the text changes, so they need no re-attaching when the model is
            // swapped.
            TextViewBindingAdapter.setTextWatcher(this.arrPortText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.arrPortTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.flightBaseInfoText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.flightBaseInfoTextandroidTextAttrChanged);
        }

        if ((28L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.flightBaseInfoText, flightBaseInfoValue);
        }

        if ((26L & dirtyFlags) != 0L) {
            this.destinationLayout.setVisibility(destinationLayoutVisibility);
            this.destinationClickLayout.setVisibility(destinationClickLayoutVisibility);
            TextViewBindingAdapter.setText(this.destinationTitleText, destinationTitle);
        }

    }
}
