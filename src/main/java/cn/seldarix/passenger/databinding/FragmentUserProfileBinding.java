/*
 * Connects the inflated profile layout to a UserModel. The constructor maps eight tagged views.
 * setUser and the observable-field listener only record what changed as bits in mDirtyFlags.
 * executeBindings later reads and clears those bits, puts the stored user's name and phone into
 * two text views and attaches five click commands to the row views. Model changes reach
 * onFieldChange, which sets a bit and lets the base class schedule the next pass. The static
 * inflate and bind methods are the entry points, and all of them end in the constructor after bind
 * has checked the root view's layout tag.
 */
package cn.seldarix.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.user.entity.UserInfoEntity;
import cn.seldarix.passenger.user.vm.UserModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds the profile page to a UserModel held in the variable "user" (id 3): the stored user's
 * name and phone, and the rows for rules, about us, customer service, settings and log out. Dirty
 * bits in mDirtyFlags: 1 means userInfoEntityObservableField changed, 2 means the model was
 * replaced, and 4 means a full rebind.
 */
public class FragmentUserProfileBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other bound layouts, and mapBindings receives it as
     * such.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root of the page; it takes no data, and only its tag is cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * Read once per executeBindings pass into a local; while it is null, both texts and all five
     * commands are bound as null.
     */
    @Nullable
    private UserModel mUser;
    /**
     * Every read and write happens inside synchronized(this), so setUser, the field listener and
     * executeBindings can run on different threads without losing bits.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentUserProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field slot: slot 0 holds user.userInfoEntityObservableField.
        super(bindingComponent, root, 1);
        // All bits are set, so hasPendingBindings reports true until invalidateAll below narrows
        // the value to 4.
        this.mDirtyFlags = -1;
        // There are 8 views, all found through layout tags.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each tag is cleared once the view has been located through it; the root gets a tag again
        // through setRootTag.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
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
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // Schedules the first pass; with no user set yet, it binds null texts and null commands.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes bit 4, so this alone refreshes everything.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means executeBindings still has work to
            // do.
            boolean z = this.mDirtyFlags != 0;
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 3 is the "user" variable, the id the fragment's initVariableId returns. Any other
            // id returns false.
            case 3:
                setUser((UserModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(@Nullable UserModel User) {
        this.mUser = User;
        synchronized (this) {
            // Bit 2 refreshes the commands and the user texts.
            this.mDirtyFlags |= 2;
        }
        // Tells observers of this binding that variable 3 changed; requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public UserModel getUser() {
        return this.mUser;
    }

    /**
     * Slot 0 is the only slot this binding registers, in executeBindings; any other slot returns
     * false, so no rebind is requested.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserUserInfoEntityObservableField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUserUserInfoEntityObservableField(ObservableField<UserInfoEntity> UserUserInfoEntityObservableField, int fieldId) {
        boolean z = false;
        // Only a whole-value notification (fieldId 0) marks the user texts dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
        }
        // Returning true makes the base class schedule a rebind; notifications with a nonzero
        // fieldId are ignored.
        return z;
    }

    /**
     * Example: only the user info changed, so dirtyFlags is 1. 7 & 1 is nonzero, so the field is
     * re-read and both texts are set, but 6 & 1 is 0, so the five click commands are left as they
     * were.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a change that arrives during this pass
            // sets a fresh bit and gets a pass of its own.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<UserInfoEntity> userUserInfoEntityObservableField = null;
        UserInfoEntity userUserInfoEntityObservableFieldGet = null;
        String userUserInfoEntityObservableFieldGetName = null;
        String userUserInfoEntityObservableFieldGetPhone = null;
        BindingCommand userRules = null;
        BindingCommand userAboutUs = null;
        BindingCommand userCsPhone = null;
        BindingCommand userSetting = null;
        BindingCommand userLogOut = null;
        // A local copy, so a concurrent setUser cannot swap the model halfway through the reads.
        UserModel user = this.mUser;
        // Mask 7 is any bit. 6 = 4|2: the commands depend only on the model. 7 = 4|2|1: the user
        // texts.
        if ((7 & dirtyFlags) != 0) {
            if (user != null) {
                userUserInfoEntityObservableField = user.userInfoEntityObservableField;
            }
            // Moves the slot 0 listener to the current field. A null field leaves the slot
            // unobserved, so a replaced model's field stops triggering rebinds.
            updateRegistration(0, userUserInfoEntityObservableField);
            if (userUserInfoEntityObservableField != null) {
                userUserInfoEntityObservableFieldGet = userUserInfoEntityObservableField.get();
            }
            // With no stored user both texts stay null and show nothing.
            if (userUserInfoEntityObservableFieldGet != null) {
                userUserInfoEntityObservableFieldGetName = userUserInfoEntityObservableFieldGet.getName();
                userUserInfoEntityObservableFieldGetPhone = userUserInfoEntityObservableFieldGet.getPhone();
            }
            // With no user, the five commands stay null and are passed to onClickCommand as null.
            if ((6 & dirtyFlags) != 0 && user != null) {
                userRules = user.rules;
                userAboutUs = user.aboutUs;
                userCsPhone = user.csPhone;
                userSetting = user.setting;
                userLogOut = user.logOut;
            }
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, userUserInfoEntityObservableFieldGetName);
            TextViewBindingAdapter.setText(this.mboundView2, userUserInfoEntityObservableFieldGetPhone);
        }
        if ((6 & dirtyFlags) != 0) {
            // Views 3 to 7 receive the rules, about us, customer service, settings and log out
            // commands in that order.
            ViewAdapter.onClickCommand(this.mboundView3, userRules, false);
            ViewAdapter.onClickCommand(this.mboundView4, userAboutUs, false);
            ViewAdapter.onClickCommand(this.mboundView5, userCsPhone, false);
            ViewAdapter.onClickCommand(this.mboundView6, userSetting, false);
            ViewAdapter.onClickCommand(this.mboundView7, userLogOut, false);
        }
    }

    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for its root, created
        // through bind.
        return (FragmentUserProfileBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.fragment_user_profile, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUserProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the constant, so a null tag simply fails the check. A view from any
        // other layout throws RuntimeException with the tag it found.
        if ("layout/fragment_user_profile_0".equals(view.getTag())) {
            return new FragmentUserProfileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
