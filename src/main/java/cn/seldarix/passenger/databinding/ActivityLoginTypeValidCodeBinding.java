/*
 * Connects the verification-code screen to a LoginViewModel one way only. Its one effect is
 * binding the view model's loginOnClickCommand as the fab's click handler. It observes no fields,
 * so onFieldChange always returns false and only setViewModel or invalidateAll can schedule work.
 * Both setters set a bit and request a rebind, and executeBindings reapplies the click command
 * whenever either bit is set. The tip text and the CodeEditText are exposed only as plain view
 * references.
 */
package cn.seldarix.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.login.ui.vm.LoginViewModel;

import com.lwjfork.code.CodeEditText;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityLoginTypeValidCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView validCodeTips;
    @NonNull
    public final CodeEditText verificationCode;
    @Nullable
    private LoginViewModel mViewModel;
    /**
     * Bit 1 = view model replaced, bit 2 = full invalidate. Both bits lead to the same work in
     * executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.validCodeTips, 2);
        sViewsWithIds.put(R.id.verificationCode, 3);
    }

    public ActivityLoginTypeValidCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means there are no observable slots, so no field change can ever reach this
        // binding.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: the root and the fab come from binding tags. validCodeTips and
        // verificationCode are found by id in slots 2 and 3 and keep their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fab = (FloatingActionButton) bindings[1];
        this.fab.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.validCodeTips = (TextView) bindings[2];
        this.verificationCode = (CodeEditText) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending bits with 2, which is enough for executeBindings to bind
            // the fab command on the next pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = this.mDirtyFlags != 0;
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 4:
                setViewModel((LoginViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The view model is stored before the flag is set, so the rebind that follows reads
            // the new value.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        BindingCommand ViewModelLoginOnClickCommand2;
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a setViewModel call made during this
        // pass schedule another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BindingCommand ViewModelLoginOnClickCommand = null;
        LoginViewModel viewModel = this.mViewModel;
        // Mask 3 covers both bits. Example: after setViewModel(null), dirtyFlags is 1, so the fab
        // is given a null command.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                ViewModelLoginOnClickCommand2 = viewModel.loginOnClickCommand;
            } else {
                ViewModelLoginOnClickCommand2 = null;
            }
            ViewModelLoginOnClickCommand = ViewModelLoginOnClickCommand2;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewAdapter.onClickCommand(this.fab, ViewModelLoginOnClickCommand, false);
        }
    }

    @NonNull
    public static ActivityLoginTypeValidCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginTypeValidCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginTypeValidCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login_type_valid_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginTypeValidCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginTypeValidCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login_type_valid_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginTypeValidCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginTypeValidCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted. Anything else raises a
        // RuntimeException that names the tag it found.
        if ("layout/activity_login_type_valid_code_0".equals(view.getTag())) {
            return new ActivityLoginTypeValidCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
