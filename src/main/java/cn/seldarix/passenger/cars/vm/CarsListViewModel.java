/*
 * Holds the CarItemViewModel rows for a RecyclerView: observableList is the data, adapter is the
 * adapter, and itemBinding binds every row to the item_car layout through the viewModel variable.
 * Rows look up their own position in observableList when clicked, so order in this list is what a
 * selection index refers to.
 */
package cn.seldarix.passenger.cars.vm;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class CarsListViewModel extends BaseViewModel {
    public ObservableList<CarItemViewModel> observableList = new ObservableArrayList<>();

    public final BindingRecyclerViewAdapter<CarItemViewModel> adapter = new BindingRecyclerViewAdapter<>();
    /**
     * Starts at 0, the first row; nothing in this class updates it.
     */
    public ObservableField<Integer> selectIndex = new ObservableField<>(0);

    public CarsListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The same layout and variable are chosen for every position, so all rows share one view type.
     */
    public ItemBinding<CarItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<CarItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, CarItemViewModel item) {
            // 4 is the generated binding variable id of the item layout
            itemBinding.set(BR.viewModel, R.layout.item_car);
        }
    });
}
