/*
 * Binds one car list item layout to a CarItemViewModel, pushing its observable fields into an
 * image, a background, a click handler and four text views. A change enters in one of two ways:
 * setViewModel, or a change event from one of the model's ObservableFields, routed through
 * onFieldChange. Either way a bit is set in mDirtyFlags and a rebind is requested. executeBindings
 * later takes and clears those bits, re-registers listeners on the affected fields, reads their
 * values and updates only the views whose masks match. The static inflate and bind methods create
 * the binding and check that the view really is this layout's root.
 */
package cn.seldarix.passenger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.cars.vm.CarItemViewModel;
import cn.seldarix.passenger.cars.vm.CarsListViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

/**
 * Bits in mDirtyFlags are 1 car_type_icon, 2 carInfo, 4 model, 8 carType, 16 price, 32 isSelected,
 * 128 a new view model and 256 a full invalidation.
 */
public class ItemCarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, all bits set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView carImge;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Only stored; executeBindings never reads it, so setting it changes nothing on screen.
     */
    @Nullable
    private CarsListViewModel mCarsListModel;
    @Nullable
    private CarItemViewModel mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, local ids 0 to 5, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 6);
        // Collects the seven views tagged in the layout into an array indexed 0 to 6; the casts
        // below depend on that index order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.carImge = (ImageView) bindings[2];
        // Binding tags are cleared once the views are captured so they are not matched again.
        this.carImge.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets every bit so the first pass fills all views.
        invalidateAll();
    }

    @NonNull
    public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.item_car, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCarBinding) DataBindingUtil.inflate(inflater, R.layout.item_car, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; any other view is rejected instead of being cast to
        // the wrong view types.
        if ("layout/item_car_0".equals(view.getTag())) {
            return new ItemCarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // 256 lies in every mask used by executeBindings, so the next pass re-reads all fields
            // and redraws all views.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true while the initial -1 or a full invalidation is still waiting.
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 goes to the list model and id 4 to the item model; any other id returns false so
        // the caller knows this layout has no such variable.
        if (1 == variableId) {
            setCarsListModel((CarsListViewModel) variable);
        } else if (4 == variableId) {
            setViewModel((CarItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CarItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 128 is in every mask, so a new view model re-reads every field and re-registers
            // every listener.
            this.mDirtyFlags |= 128;
        }
        // Tells property listeners on this binding that variable id 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public CarItemViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setCarsListModel(@Nullable CarsListViewModel CarsListModel) {
        // Sets no dirty bit and requests no rebind.
        this.mCarsListModel = CarsListModel;
    }
    @Nullable
    public CarsListViewModel getCarsListModel() {
        return this.mCarsListModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so slot 3 is
        // always carType; unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCarTypeIcon((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelCarInfo((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelModel((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelCarType((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelPrice((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelIsSelected((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCarTypeIcon(ObservableField<String> ViewModelCarTypeIcon, int fieldId) {
        // ObservableField reports a whole-value change with id 0; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelCarInfo(ObservableField<String> ViewModelCarInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelModel(ObservableField<String> ViewModelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelCarType(ObservableField<String> ViewModelCarType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelPrice(ObservableField<String> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same pattern as the other handlers, using bit 32, which later picks the background drawable.
     */
    private boolean onChangeViewModelIsSelected(ObservableField<Boolean> ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears it under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelCarTypeIconGet = null;
        String viewModelCarInfoGet = null;
        Drawable viewModelIsSelectedDrawable = null;
        BindingCommand viewModelItemClick = null;
        Boolean viewModelIsSelectedGet = null;
        String viewModelCarTypeGet = null;
        String viewModelPriceGet = null;
        String viewModelModelGet = null;
        ObservableField<String> viewModelModel = null;
        ObservableField<String> viewModelPrice = null;
        ObservableField<String> viewModelCarType = null;
        ObservableField<String> viewModelCarInfo = null;
        ObservableField<String> viewModelCarTypeIcon = null;
        ObservableField<Boolean> viewModelIsSelected = null;
        CarItemViewModel viewModel = this.mViewModel;
        // 447 is the union of all masks; if no bit is set, nothing is read.
        if ((447 & dirtyFlags) != 0) {
            // Each mask is one field bit plus 128 and 256. For example, setting price sets 16, so
            // 400 matches, and only the price text is updated.
            if ((385 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelCarTypeIcon = viewModel.car_type_icon;
                }
                // Moves the listener in slot 0 to the current field. With a null view model it
                // passes null and the value stays null, so the image gets a null uri.
                updateRegistration(0, viewModelCarTypeIcon);
                if (viewModelCarTypeIcon != null) {
                    viewModelCarTypeIconGet = viewModelCarTypeIcon.get();
                }
            }
            if ((386 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelCarInfo = viewModel.carInfo;
                }
                updateRegistration(1, viewModelCarInfo);
                if (viewModelCarInfo != null) {
                    viewModelCarInfoGet = viewModelCarInfo.get();
                }
            }
            if ((388 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelModel = viewModel.model;
                }
                updateRegistration(2, viewModelModel);
                if (viewModelModel != null) {
                    viewModelModelGet = viewModelModel.get();
                }
            }
            // itemClick is read directly, not observed, so it is refreshed only on a new view
            // model or a full invalidation.
            if ((384 & dirtyFlags) != 0 && viewModel != null) {
                viewModelItemClick = viewModel.itemClick;
            }
            if ((392 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelCarType = viewModel.carType;
                }
                updateRegistration(3, viewModelCarType);
                if (viewModelCarType != null) {
                    viewModelCarTypeGet = viewModelCarType.get();
                }
            }
            if ((400 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelPrice = viewModel.price;
                }
                updateRegistration(4, viewModelPrice);
                if (viewModelPrice != null) {
                    viewModelPriceGet = viewModelPrice.get();
                }
            }
            if ((416 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelIsSelected = viewModel.isSelected;
                }
                updateRegistration(5, viewModelIsSelected);
                if (viewModelIsSelected != null) {
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
                // A null Boolean unboxes to false, so an unset isSelected shows the normal
                // background.
                boolean isSelected = DynamicUtil.safeUnbox(viewModelIsSelectedGet);
                if ((416 & dirtyFlags) != 0) {
                    if (isSelected) {
                        // Marks the chosen branch in the local copy only; mDirtyFlags was already
                        // cleared.
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if (isSelected) {
                    // The drawable is looked up through mboundView1, the same view whose
                    // background it becomes.
                    viewModelIsSelectedDrawable = getDrawableFromResource(this.mboundView1, R.drawable.shape_select_car);
                } else {
                    viewModelIsSelectedDrawable = getDrawableFromResource(this.mboundView1, R.drawable.shape_select_car_normal);
                }
            }
        }
        // View updates run after all values are read and use the same masks, so a view is touched
        // only when its field, the view model or a full invalidation changed.
        if ((385 & dirtyFlags) != 0) {
            ViewAdapter.setImageUri(this.carImge, viewModelCarTypeIconGet, 0);
        }
        if ((384 & dirtyFlags) != 0) {
            // Fully qualified because the imported ViewAdapter is the image one, not the view one.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((416 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, viewModelIsSelectedDrawable);
        }
        if ((392 & dirtyFlags) != 0) {
            // mboundView3 through mboundView6 show carType, carInfo, model and price in that
            // order; a null value is passed straight to setText.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCarTypeGet);
        }
        if ((dirtyFlags & 386) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCarInfoGet);
        }
        if ((dirtyFlags & 388) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelModelGet);
        }
        if ((dirtyFlags & 400) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelPriceGet);
        }
    }
}
