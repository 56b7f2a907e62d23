/*
 * Item view model for one car option in a list. The constructor copies a RoutePrice's name,
 * payload and model descriptions, icon and price into observable strings, and sets isSelected from
 * its argument. A click posts a ChangeSelectedCarEvent on the RxBus carrying this item's index in
 * the parent CarsListViewModel's observableList.
 */
package cn.seldarix.passenger.cars.vm;

import android.databinding.ObservableField;

import cn.seldarix.passenger.cars.entity.ChangeSelectedCarEvent;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;

public class CarItemViewModel extends ItemViewModel<CarsListViewModel> {
    public ObservableField<String> carType = new ObservableField<>("");
    public ObservableField<String> carInfo = new ObservableField<>("");
    public ObservableField<String> model = new ObservableField<>("");
    public ObservableField<String> price = new ObservableField<>("");
    public ObservableField<String> car_type_icon = new ObservableField<>("");
    public ObservableField<Boolean> isSelected = new ObservableField<>(false);

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // If this item is no longer in observableList, indexOf returns -1 and the event
            // carries -1.
            int position = viewModel.observableList.indexOf(CarItemViewModel.this);
            RxBus.getDefault().post(new ChangeSelectedCarEvent(position));
        }
    });

    public CarItemViewModel(CarsListViewModel carsListViewModel, RoutePrice routePrice, boolean isSelected) {
        super(carsListViewModel);
        carType.set(routePrice.getCar_name());
        carInfo.set(routePrice.getPayload_description());
        model.set(routePrice.getModel_description());
        // Prefixes the yuan sign (U+00A5) to the price, so a price of 25 shows as ¥25.
        price.set("\u00A5" + routePrice.getPrice());
        car_type_icon.set(routePrice.getCar_type_icon());
        this.isSelected.set(isSelected);
    }

}
