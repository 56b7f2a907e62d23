/*
 * Binds the passenger-info form to an OrderPassengerInfoViewModel in both directions. Five
 * ObservableField<String> properties of the view model (contact, phone, placard_name, regionCode,
 * note) are pushed into their text views by executeBindings, and five InverseBindingListener
 * instances copy typed text back into the same fields. Every change is recorded as a bit in
 * mDirtyFlags under this object's lock: invalidateAll, setViewModel and the onChange handlers set
 * bits and ask for a rebind, and executeBindings takes and clears the bits, then updates only the
 * views whose bits were set. The static inflate and bind methods build instances from the
 * fragment_order_passenger_info layout.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.orders.ui.vm.OrderPassengerInfoViewModel;
import cn.seldarix.passenger.widget.ClearEditText;
import cn.seldarix.passenger.widget.CountableLayout;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentOrderPassengerInfoBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array
     * built in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 10 hold the id-only views; slots 0 to 6 hold the views with expressions, as
        // the casts in the constructor show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adultCountableLayout, 7);
        sViewsWithIds.put(R.id.region_code_container, 8);
        sViewsWithIds.put(R.id.prefix, 9);
        sViewsWithIds.put(R.id.placardContainer, 10);
    }

    @NonNull
    public final CountableLayout adultCountableLayout;
    @NonNull
    public final ClearEditText edtValueContacts;
    /**
     * Reverse direction for the contact field: reads the current text of edtValueContacts and
     * stores it in viewModel.contact. Nothing happens if no view model is set or its contact field
     * is null. mViewModel is read at each call, so the listener follows a replaced view model
     * without being reattached.
     */
    private InverseBindingListener edtValueContactsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String edtValueContactsandroid_text = TextViewBindingAdapter.getTextString(edtValueContacts);
            OrderPassengerInfoViewModel viewModelContact = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModelContact) != (null);
            if (viewModelJavaLangObjectNull) {

                boolean viewModelContactJavaLangObjectNull = false;

                ObservableField<String> viewModelContactGet = viewModelContact.contact;

                viewModelContactJavaLangObjectNull = (viewModelContactGet) != (null);
                if (viewModelContactJavaLangObjectNull) {




                    viewModelContactGet.set(((String) (edtValueContactsandroid_text)));
                }
            }
        }
    };
    @NonNull
    public final ClearEditText edtValueContactsPhone;
    /**
     * Same pattern as the contact listener, copying edtValueContactsPhone's text into
     * viewModel.phone.
     */
    private InverseBindingListener edtValueContactsPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String edtValueContactsPhoneandroid_text = TextViewBindingAdapter.getTextString(edtValueContactsPhone);
            OrderPassengerInfoViewModel viewModelPhone = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModelPhone) != (null);
            if (viewModelJavaLangObjectNull) {

                boolean viewModelPhoneJavaLangObjectNull = false;

                ObservableField<String> viewModelPhoneGet = viewModelPhone.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhoneGet) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhoneGet.set(((String) (edtValueContactsPhoneandroid_text)));
                }
            }
        }
    };
    @NonNull
    public final ClearEditText edtValueNote;
    /**
     * Same pattern, copying edtValueNote's text into viewModel.note.
     */
    private InverseBindingListener edtValueNoteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String edtValueNoteandroid_text = TextViewBindingAdapter.getTextString(edtValueNote);
            OrderPassengerInfoViewModel viewModelNote = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModelNote) != (null);
            if (viewModelJavaLangObjectNull) {

                boolean viewModelNoteJavaLangObjectNull = false;

                ObservableField<String> viewModelNoteGet = viewModelNote.note;

                viewModelNoteJavaLangObjectNull = (viewModelNoteGet) != (null);
                if (viewModelNoteJavaLangObjectNull) {




                    viewModelNoteGet.set(((String) (edtValueNoteandroid_text)));
                }
            }
        }
    };
    @NonNull
    public final ClearEditText edtValuePlacardName;
    /**
     * Same pattern, copying edtValuePlacardName's text into viewModel.placard_name.
     */
    private InverseBindingListener edtValuePlacardNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String edtValuePlacardNameandroid_text = TextViewBindingAdapter.getTextString(edtValuePlacardName);
            OrderPassengerInfoViewModel viewModelPlacardName = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModelPlacardName) != (null);
            if (viewModelJavaLangObjectNull) {

                boolean viewModelPlacardNameJavaLangObjectNull = false;

                ObservableField<String> viewModelPlacardNameGet = viewModelPlacardName.placard_name;

                viewModelPlacardNameJavaLangObjectNull = (viewModelPlacardNameGet) != (null);
                if (viewModelPlacardNameJavaLangObjectNull) {




                    viewModelPlacardNameGet.set(((String) (edtValuePlacardNameandroid_text)));
                }
            }
        }
    };
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Its clicks are wired to the view model's regionOnClickCommand in executeBindings.
     */
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    public final LinearLayout placardContainer;
    @NonNull
    public final TextView prefix;
    @NonNull
    public final TextView regionCode;
    /**
     * Same pattern, copying the regionCode text view's text into viewModel.regionCode.
     */
    private InverseBindingListener regionCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String regionCodeandroid_text = TextViewBindingAdapter.getTextString(regionCode);
            OrderPassengerInfoViewModel viewModelRegionCode = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModelRegionCode) != (null);
            if (viewModelJavaLangObjectNull) {

                boolean viewModelRegionCodeJavaLangObjectNull = false;

                ObservableField<String> viewModelRegionCodeGet = viewModelRegionCode.regionCode;

                viewModelRegionCodeJavaLangObjectNull = (viewModelRegionCodeGet) != (null);
                if (viewModelRegionCodeJavaLangObjectNull) {




                    viewModelRegionCodeGet.set(((String) (regionCodeandroid_text)));
                }
            }
        }
    };
    @NonNull
    public final RelativeLayout regionCodeContainer;
    /**
     * Bits: 0x1 contact, 0x2 phone, 0x4 placard_name, 0x8 regionCode, 0x10 note, 0x20 view model
     * replaced, 0x40 full invalidation. Starts at -1 (all bits set) until the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OrderPassengerInfoViewModel mViewModel;

    public FragmentOrderPassengerInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots this binding can watch, matching local ids 0 to
        // 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // Collects the 11 views into an array; views with a binding expression have their tag
        // cleared once taken, while the id-only views are left as found.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.adultCountableLayout = (CountableLayout) bindings[7];
        this.edtValueContacts = (ClearEditText) bindings[1];
        this.edtValueContacts.setTag(null);
        this.edtValueContactsPhone = (ClearEditText) bindings[4];
        this.edtValueContactsPhone.setTag(null);
        this.edtValueNote = (ClearEditText) bindings[6];
        this.edtValueNote.setTag(null);
        this.edtValuePlacardName = (ClearEditText) bindings[5];
        this.edtValuePlacardName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.placardContainer = (LinearLayout) bindings[10];
        this.prefix = (TextView) bindings[9];
        this.regionCode = (TextView) bindings[3];
        this.regionCode.setTag(null);
        this.regionCodeContainer = (RelativeLayout) bindings[8];
        // Links the root view to this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x40 is contained in every mask tested in executeBindings, so the next pass re-reads all
     * five fields, the click command, and attaches the text watchers.
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit has not yet been consumed by executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4 is handled, by passing it to setViewModel; any other id returns false and
     * the value is ignored. For id 4 the cast throws ClassCastException if the object is not an
     * OrderPassengerInfoViewModel.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((OrderPassengerInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of every per-field mask and of 0x60, so the next pass re-reads all fields
     * and the command from the new model and moves the field listeners onto its fields. The text
     * watchers (mask 0x40) are not reattached, as they read mViewModel when text changes.
     */
    public void setViewModel(@Nullable OrderPassengerInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public OrderPassengerInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a watched observable changes; localFieldId is the slot given to
     * updateRegistration (0 contact, 1 phone, 2 placard_name, 3 regionCode, 4 note). Returning
     * true makes the base class schedule a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContact((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPlacardName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelRegionCode((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelNote((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what ObservableField reports when its value is set; any other id is ignored.
     * Setting 0x1 limits the next pass to the contact view.
     */
    private boolean onChangeViewModelContact(ObservableField<String> ViewModelContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * As for contact, with bit 0x2 selecting the phone view.
     */
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * As for contact, with bit 0x4 selecting the placard-name view.
     */
    private boolean onChangeViewModelPlacardName(ObservableField<String> ViewModelPlacardName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * As for contact, with bit 0x8 selecting the region-code view.
     */
    private boolean onChangeViewModelRegionCode(ObservableField<String> ViewModelRegionCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * As for contact, with bit 0x10 selecting the note view.
     */
    private boolean onChangeViewModelNote(ObservableField<String> ViewModelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change arriving mid-pass sets
        // fresh bits and causes another pass rather than being lost. Example: a phone change
        // leaves 0x2; masks 0x7f and 0x62 match, so only phone is read and only
        // edtValueContactsPhone is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContactGet = null;
        java.lang.String viewModelPhoneGet = null;
        BindingCommand viewModelRegionOnClickCommand = null;
        java.lang.String viewModelPlacardNameGet = null;
        java.lang.String viewModelRegionCodeGet = null;
        java.lang.String viewModelNoteGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelContact = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        android.databinding.ObservableField<java.lang.String> viewModelPlacardName = null;
        android.databinding.ObservableField<java.lang.String> viewModelRegionCode = null;
        android.databinding.ObservableField<java.lang.String> viewModelNote = null;
        // Read once into a local so the whole pass uses the same view model even if setViewModel
        // runs meanwhile.
        cn.seldarix.passenger.orders.ui.vm.OrderPassengerInfoViewModel viewModel = mViewModel;

        // 0x7f is the union of all seven bits; when none is set, no field is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contact
                        viewModelContact = viewModel.contact;
                    }
                    // Runs even when the field is null, which drops the listener on the previous
                    // contact field; a non-null field gets a listener that reports back through
                    // onFieldChange with slot 0.
                    updateRegistration(0, viewModelContact);


                    if (viewModelContact != null) {
                        // read viewModel.contact.get()
                        viewModelContactGet = viewModelContact.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // The command is not observable, so it is re-read only when the view model is replaced
            // or everything is invalidated (0x60).
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.regionOnClickCommand
                        viewModelRegionOnClickCommand = viewModel.regionOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.placard_name
                        viewModelPlacardName = viewModel.placard_name;
                    }
                    updateRegistration(2, viewModelPlacardName);


                    if (viewModelPlacardName != null) {
                        // read viewModel.placard_name.get()
                        viewModelPlacardNameGet = viewModelPlacardName.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.regionCode
                        viewModelRegionCode = viewModel.regionCode;
                    }
                    updateRegistration(3, viewModelRegionCode);


                    if (viewModelRegionCode != null) {
                        // read viewModel.regionCode.get()
                        viewModelRegionCodeGet = viewModelRegionCode.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.note
                        viewModelNote = viewModel.note;
                    }
                    updateRegistration(4, viewModelNote);


                    if (viewModelNote != null) {
                        // read viewModel.note.get()
                        viewModelNoteGet = viewModelNote.get();
                    }
            }
        }
        // Each view write uses the same mask as its read above, so a view is only set from a value
        // read in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.edtValueContacts, viewModelContactGet);
        }
        // Text watchers are attached only on a full invalidation, which always happens once from
        // the constructor.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.edtValueContacts, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtValueContactsandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtValueContactsPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtValueContactsPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtValueNote, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtValueNoteandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtValuePlacardName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtValuePlacardNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.regionCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, regionCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.edtValueContactsPhone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.edtValueNote, viewModelNoteGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.edtValuePlacardName, viewModelPlacardNameGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Wires the region container's clicks to the command read above.
            ViewAdapter.onClickCommand(this.mboundView2, viewModelRegionOnClickCommand, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.regionCode, viewModelRegionCodeGet);
        }
    }
    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentOrderPassengerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderPassengerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for its root.
        return (FragmentOrderPassengerInfoBinding)DataBindingUtil.<FragmentOrderPassengerInfoBinding>inflate(inflater, R.layout.fragment_order_passenger_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderPassengerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root's tag is checked.
        return bind(inflater.inflate(R.layout.fragment_order_passenger_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrderPassengerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderPassengerInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; any other view raises
        // RuntimeException instead of yielding a binding with mismatched slots.
        if (!"layout/fragment_order_passenger_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderPassengerInfoBinding(bindingComponent, view);
    }
}
