/*
 * Connects the phone-number entry screen's views to a TypePhoneNumberViewModel in both directions.
 * The view model's phoneNumber and regionCode strings are written into an EditText and a TextView.
 * Edits to those views are copied back into the same ObservableFields by two
 * InverseBindingListeners. Three BindingCommands become click handlers on the fab and two other
 * views. Setting the view model or changing either observed field sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits and updates only the views
 * whose bits are set.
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
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.login.ui.vm.TypePhoneNumberViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityLoginTypePhoneNumberBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final LinearLayout phoneContainer;
    @NonNull
    public final TextView prefix;
    @NonNull
    public final TextView regionCode;
    @NonNull
    public final RelativeLayout regionCodeContainer;
    /**
     * Installed once as text watchers in executeBindings. On each text change they read the view's
     * current text and copy it into the view model field.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged;
    private InverseBindingListener regionCodeandroidTextAttrChanged;
    @Nullable
    private TypePhoneNumberViewModel mViewModel;
    /**
     * Pending-work bits: 1 = phoneNumber field changed, 2 = regionCode field changed, 4 = view
     * model replaced, 8 = full invalidate. Guarded by synchronized(this), because field change
     * callbacks and setters may arrive while a rebind is running.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // These three views have no binding expressions, so they are found by resource id and
        // stored in slots 6 to 8 of the mapBindings array. Slots 0 to 5 come from the layout's
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneContainer, 6);
        sViewsWithIds.put(R.id.region_code_container, 7);
        sViewsWithIds.put(R.id.prefix, 8);
    }

    public ActivityLoginTypePhoneNumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots this binding tracks: slot 0 for phoneNumber and
        // slot 1 for regionCode. Those slot numbers are the localFieldId values that onFieldChange
        // switches on.
        super(bindingComponent, root, 2);
        this.mboundView3androidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                // If either the view model or its phoneNumber field is null, the edited text is
                // dropped and nothing else happens.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityLoginTypePhoneNumberBinding.this.mboundView3);
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelPhoneNumberJavaLangObjectNull = false;
                TypePhoneNumberViewModel viewModel = ActivityLoginTypePhoneNumberBinding.this.mViewModel;
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    ObservableField<String> viewModelPhoneNumber = viewModel.phoneNumber;
                    if (viewModelPhoneNumber != null) {
                        viewModelPhoneNumberJavaLangObjectNull = true;
                    }
                    if (viewModelPhoneNumberJavaLangObjectNull) {
                        viewModelPhoneNumber.set(callbackArg_0);
                    }
                }
            }
        };
        this.regionCodeandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                // This mirrors the phone listener. The regionCode TextView's text is pushed into
                // viewModel.regionCode only when both are non-null.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityLoginTypePhoneNumberBinding.this.regionCode);
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelRegionCodeJavaLangObjectNull = false;
                TypePhoneNumberViewModel viewModel = ActivityLoginTypePhoneNumberBinding.this.mViewModel;
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    ObservableField<String> viewModelRegionCode = viewModel.regionCode;
                    if (viewModelRegionCode != null) {
                        viewModelRegionCodeJavaLangObjectNull = true;
                    }
                    if (viewModelRegionCodeJavaLangObjectNull) {
                        viewModelRegionCode.set(callbackArg_0);
                    }
                }
            }
        };
        // All bits are set while the views are being mapped. invalidateAll at the end of the
        // constructor then narrows this to 8.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.fab = (FloatingActionButton) bindings[5];
        // Clearing the binding tag leaves the view's tag free for other uses once its slot has
        // been resolved. The unbound views in slots 6 to 8 are left untouched.
        this.fab.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.phoneContainer = (LinearLayout) bindings[6];
        this.prefix = (TextView) bindings[8];
        this.regionCode = (TextView) bindings[2];
        this.regionCode.setTag(null);
        this.regionCodeContainer = (RelativeLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces the value instead of OR-ing it in. Bit 8 falls inside every mask in
            // executeBindings, so the first pass after this sets the text, the click commands and
            // the text watchers.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = this.mDirtyFlags != 0;
            return z;
        }
    }

    /**
     * Only variable id 4 is accepted, and it is routed to setViewModel. Any other id returns false
     * so the caller knows the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 4:
                setViewModel((TypePhoneNumberViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TypePhoneNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 marks the commands and both text values for refresh. It does not re-install
            // the text watchers, because 8 & 4 is 0.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public TypePhoneNumberViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhoneNumber((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelRegionCode((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPhoneNumber(ObservableField<String> ViewModelPhoneNumber, int fieldId) {
        boolean z = false;
        // Only fieldId 0 sets bit 1. That is the id ObservableField.set reports for a whole-value
        // change. Any other id returns false and schedules no work.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    private boolean onChangeViewModelRegionCode(ObservableField<String> ViewModelRegionCode, int fieldId) {
        boolean z = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                z = true;
            }
        }
        return z;
    }

    protected void executeBindings() {
        BindingCommand ViewModelRegionOnClickCommand2;
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock. A change that arrives while the views are
        // being updated therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelPhoneNumberGet = null;
        BindingCommand ViewModelLoginOnClickCommand = null;
        ObservableField<String> viewModelPhoneNumber = null;
        BindingCommand viewModelLoginWithEmail = null;
        ObservableField<String> viewModelRegionCode = null;
        String viewModelRegionCodeGet = null;
        TypePhoneNumberViewModel viewModel = this.mViewModel;
        BindingCommand ViewModelRegionOnClickCommand = null;
        // Example: after only a phoneNumber change, dirtyFlags is 1. 12 & 1 is 0, so the commands
        // are skipped. 13 & 1 is nonzero, so the phone text is refreshed. 14 & 1 is 0, so the
        // region code is left alone.
        if ((15 & dirtyFlags) != 0) {
            if ((12 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    ViewModelRegionOnClickCommand2 = viewModel.regionOnClickCommand;
                } else {
                    ViewModelRegionOnClickCommand2 = null;
                }
                ViewModelRegionOnClickCommand = ViewModelRegionOnClickCommand2;
                if (viewModel != null) {
                    ViewModelLoginOnClickCommand = viewModel.loginOnClickCommand;
                }
                if (viewModel != null) {
                    viewModelLoginWithEmail = viewModel.loginWithEmail;
                }
            }
            if ((13 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelPhoneNumber = viewModel.phoneNumber;
                }
                // This points slot 0 at the current view model's field, so later set() calls on it
                // reach onFieldChange. When the view model is null, a null field is passed here.
                updateRegistration(0, viewModelPhoneNumber);
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelRegionCode = viewModel.regionCode;
                }
                updateRegistration(1, viewModelRegionCode);
                if (viewModelRegionCode != null) {
                    viewModelRegionCodeGet = viewModelRegionCode.get();
                }
            }
        }
        // When the view model is null, all three commands are null and the click handlers are
        // bound with null.
        if ((12 & dirtyFlags) != 0) {
            ViewAdapter.onClickCommand(this.fab, ViewModelLoginOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView1, ViewModelRegionOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelLoginWithEmail, false);
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPhoneNumberGet);
        }
        // Watchers are added only on a full invalidate, so a new view model or a field change does
        // not add more watchers.
        if ((8 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, this.mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.regionCode, null, null, null, this.regionCodeandroidTextAttrChanged);
        }
        if ((14 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.regionCode, viewModelRegionCodeGet);
        }
    }

    @NonNull
    public static ActivityLoginTypePhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginTypePhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginTypePhoneNumberBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login_type_phone_number, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginTypePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginTypePhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then passed through bind, which checks its
        // root tag.
        return bind(inflater.inflate(R.layout.activity_login_type_phone_number, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginTypePhoneNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginTypePhoneNumberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag the binding compiler gave this layout. Any other view,
        // including one with a null tag, throws.
        if ("layout/activity_login_type_phone_number_0".equals(view.getTag())) {
            return new ActivityLoginTypePhoneNumberBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
