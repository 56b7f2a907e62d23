/*
 * Keeps the flight number form and a SelectFlightViewModel in step in both directions. In
 * executeBindings, text flows from viewModel.flightNum into the EditText. It flows back through
 * the inverse listener, which sets flightNum on each edit. The button gets the model's
 * searchFlight command. Three dirty bits drive each pass: 0x1 when flightNum notifies, 0x2 when
 * setViewModel swaps the model, and 0x4 for a full rebind. Each view update checks only the bits
 * that can change it, and the flightNum field is registered again in observable slot 0 on every
 * pass that rereads it.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.flight.vm.SelectFlightViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds the flight number form to a SelectFlightViewModel: the number box is two-way with
 * flightNum, and the button runs searchFlight.
 */
public class FragmentSelectFlightBinding extends ViewDataBinding {
    /**
     * There are no includes and no id-only views: all three views carry expressions and are found
     * through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final Button mboundView2;
    /**
     * Read without the lock by executeBindings and by the inverse listener, so a new model takes
     * effect on the next pass and the next keystroke.
     */
    @Nullable
    private SelectFlightViewModel mViewModel;
    /**
     * Two-way binding for the flight number box: copies the typed text into viewModel.flightNum and
     * does nothing when the view model or its field is null.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // Copied into a local, so the null check and the write below both use the same model
            // even if setViewModel runs meanwhile.
            SelectFlightViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelFlightNum = viewModel.flightNum;
                boolean viewModelFlightNumJavaLangObjectNull = false;
                viewModelFlightNumJavaLangObjectNull = (viewModelFlightNum) != (null);
                if (viewModelFlightNumJavaLangObjectNull) {
                    // Setting the field makes it notify, which reaches onChangeViewModelFlightNum
                    // and sets bit 0x1. The pass that follows then writes the same text back into
                    // the box.
                    viewModelFlightNum.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1;

    public FragmentSelectFlightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observed fields; slot 0 is viewModel.flightNum.
        super(bindingComponent, root, 1);
        // 3 views are mapped: root, number box and search button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Queues the first pass with only bit 0x4 set, which passes the 0x7, 0x6 and 0x4 checks,
        // so the text, the command and the watcher are all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them: 0x4 falls inside every mask that
            // executeBindings tests, so any bit it overwrites would be redone anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after any of the three bits
            // is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the only id accepted, and it goes to setViewModel; any other id returns false.
        if (4 == variableId) {
            setViewModel((SelectFlightViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SelectFlightViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 means the view model was replaced, which rereads both flightNum and the
            // click command.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable 4 changed, before the rebind runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public SelectFlightViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered to viewModel.flightNum in executeBindings.
        switch (localFieldId) {
            case 0:
                // The cast holds because viewModel.flightNum is the only thing ever registered in
                // slot 0.
                return onChangeViewModelFlightNum((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFlightNum(ObservableField<String> ViewModelFlightNum, int fieldId) {
        // ObservableField.set notifies with field id 0, so that is the change that marks bit 0x1.
        // Any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base binding request a rebind for the bit just set.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing inside one lock means a field change or setViewModel during
        // this pass leaves new bits for another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the view model or its field is null, so the box gets null text and
        // the button gets a null command.
        String viewModelFlightNumGet = null;
        ObservableField<String> viewModelFlightNum = null;
        BindingCommand viewModelSearchFlight = null;
        SelectFlightViewModel viewModel = mViewModel;

        // 0x7: a flightNum change, a new view model or a full rebind all reread the number.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.flightNum
                viewModelFlightNum = viewModel.flightNum;
            }
            // Called even with null, so the listener on an old view model's field is dropped.
            updateRegistration(0, viewModelFlightNum);
            if (viewModelFlightNum != null) {
                // read viewModel.flightNum.get()
                viewModelFlightNumGet = viewModelFlightNum.get();
            }
        }
        // 0x6 leaves out bit 0x1: a change to flightNum rereads the text but keeps the current
        // command.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.searchFlight
                viewModelSearchFlight = viewModel.searchFlight;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a keystroke leaves the flags at 0x1. Since 0x1 & 0x7 = 1, the text is
            // reread and set here, while 0x1 & 0x6 and 0x1 & 0x4 are both 0, so the command and
            // the watcher are skipped.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelFlightNumGet);
        }
        // Runs only on a full rebind, so the watcher is not added again on every change.
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the final argument, the inverse listener, is set; the three null hooks leave
            // the before, on and after callbacks empty.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: after setViewModel the flags are 0x2. Since 0x2 & 0x6 = 2, the new model's
            // searchFlight is attached here, and since 0x2 & 0x7 = 2 the text is reread as well.
            ViewAdapter.onClickCommand(this.mboundView2, viewModelSearchFlight, false);
        }
    }

    @NonNull
    public static FragmentSelectFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The typed call returns the binding DataBindingUtil creates for fragment_select_flight,
        // with no cast needed.
        return DataBindingUtil.<FragmentSelectFlightBinding>inflate(inflater, R.layout.fragment_select_flight, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSelectFlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent returns the root detached, with its layout_ attributes unapplied.
        return bind(inflater.inflate(R.layout.fragment_select_flight, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSelectFlightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectFlightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_select_flight carries this tag. Any other view,
        // including one with a null tag, throws here.
        if (!"layout/fragment_select_flight_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectFlightBinding(bindingComponent, view);
    }
}
