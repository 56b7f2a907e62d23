/*
 * Backs the car-selection screen. pickUpEntity and selectedCarPrice start null and are filled by
 * other code. nextStep packs both into a Bundle as parcelables and opens ConfirmOrderActivity with
 * it.
 */
package cn.seldarix.passenger.cars.vm;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.orders.ui.ConfirmOrderActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SelectCarViewModel extends BaseViewModel {
    public ObservableField<PickUpEntity> pickUpEntity = new ObservableField<>(null);
    public ObservableField<RoutePrice> selectedCarPrice = new ObservableField<>(null);

    public BindingCommand nextStep = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The keys ROUTE_SELECTED_CAR_INFO and ROUTE_BASE_INFO must match the ones the
            // receiving activity reads; if either field is still null, null is stored under its
            // key.
            Bundle bundle = new Bundle();
            bundle.putParcelable("ROUTE_SELECTED_CAR_INFO", selectedCarPrice.get());
            bundle.putParcelable("ROUTE_BASE_INFO", pickUpEntity.get());
            startActivity(ConfirmOrderActivity.class, bundle);
        }
    });

    public SelectCarViewModel(@NonNull Application application) {
        super(application);
    }
}
