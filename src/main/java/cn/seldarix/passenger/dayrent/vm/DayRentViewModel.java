/*
 * Holds the state of the day-rent form and turns it into a price request. Bound commands open the
 * city picker, the address search and the date dialog. The chosen city, address and date come back
 * through the observable fields, which DayRentFragment fills from bus events. nextStep calls
 * getPrice, which checks that an address and a time are present, sends the request behind a
 * loading dialog and, on success, opens SelectCarActivity with the prices and a PickUpEntity built
 * from the form. The uc flags carry one-off UI signals to the fragment.
 */
package cn.seldarix.passenger.dayrent.vm;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.cars.ui.SelectCarActivity;
import cn.seldarix.passenger.home.entity.deliver.DepartureEntity;
import cn.seldarix.passenger.home.entity.deliver.DestinationEntity;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.deliver.StartTime;
import cn.seldarix.passenger.home.entity.req.GetDayRentPrice;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.location.ui.SearchAddressActivity;
import cn.seldarix.passenger.region.SelectOpenCityActivity;
import cn.seldarix.passenger.region.entity.City;
import cn.seldarix.passenger.restful.ExceptionHandle;
import cn.seldarix.passenger.restful.MySubscriber;
import cn.seldarix.passenger.utils.LocalUtils;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

public class DayRentViewModel extends BaseApiModel {
    /**
     * Default city until another is picked. Its code goes into the price request, and its real
     * name goes into the address search and the destination.
     */
    public ObservableField<City> departureCity = new ObservableField<>(new City(861, "310100", "上海市", "上海市", 2, 310000, 1, ""));
    /**
     * Display name only; the constructor switches it to English outside Chinese locales.
     */
    public ObservableField<String> departure_city_name = new ObservableField<>("上海");
    /**
     * Date text in yyyy年MM月dd日 form. It is null until a date is confirmed, which getPrice checks.
     */
    public ObservableField<String> departure_time = new ObservableField<>();
    /**
     * The same date in yyyy-MM-dd HH:mm form, set by DayRentFragment together with departure_time.
     */
    public ObservableField<String> departure_time_format = new ObservableField<>();
    /**
     * Picked address; null at start and again after each city change.
     */
    public ObservableField<PoiItem> departure_address = new ObservableField<>();

    public UIChangeObservable uc = new UIChangeObservable();

    public BindingCommand selectDepartureCity = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SelectOpenCityActivity.class);
        }
    });
    public BindingCommand selectDeparture = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Limits the address search to the current city's real name.
            bundle.putString("KEY_SEARCH_CITY", departureCity.get().getReal_name());
            bundle.putInt("KEY_SEARCH_TYPE", 2);
            startActivity(SearchAddressActivity.class, bundle);
        }
    });

    public BindingCommand selectDateTimeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // ObservableBoolean only notifies on a real change, so the value is flipped rather
            // than set to true; otherwise only the first click would open the dialog.
            uc.clickDateObservable.set(!uc.clickDateObservable.get());
        }
    });

    public BindingCommand nextStep = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            getPrice();


        }
    });

    public DayRentViewModel(@NonNull Application application) {
        super(application);
        if (!LocalUtils.getInstance().isZhCn()) {
            departure_city_name.set("Shanghai");
        }

    }

    /**
     * Each flag is a signal, not a state: only the change matters, which is why each one is
     * toggled and never set to a fixed value.
     */
    public class UIChangeObservable {

        public ObservableBoolean clickDateObservable = new ObservableBoolean(false);

        public ObservableBoolean emptyDayRentDepartureObservable = new ObservableBoolean(false);

        public ObservableBoolean emptyDepartureTimeObservable = new ObservableBoolean(false);
    }

    public void getPrice() {

        // The address is checked before the time, so at most one tip shows per tap.
        if (departure_address.get() == null) {
            uc.emptyDayRentDepartureObservable.set(!uc.emptyDayRentDepartureObservable.get());

            return;

        }

        if (departure_time.get() == null) {
            uc.emptyDepartureTimeObservable.set(!uc.emptyDepartureTimeObservable.get());
            return;
        }

        GetDayRentPrice getDayRentPrice = new GetDayRentPrice();
        getDayRentPrice.setCity_code(departureCity.get().getCode());
        getDayRentPrice.setType(3);
        getDayRentPrice.setUser_point_district_code(departure_address.get().getAdCode());
        getDayRentPrice.setUser_point_latitude(departure_address.get().getLatLonPoint().getLatitude());
        getDayRentPrice.setUser_point_longitude(departure_address.get().getLatLonPoint().getLongitude());

        // The request body is the Gson JSON of getDayRentPrice.
        // Lifecycle binding comes first, so the request is dropped when the owner's lifecycle
        // ends. The schedulers transformer comes last and sets the threads for the whole chain.
        mAirportService.getPrice(new Gson().toJson(getDayRentPrice))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new MySubscriber<BaseResponse<List<RoutePrice>>>(getApplication()) {
                    @Override
                    protected void onSuccess(BaseResponse<List<RoutePrice>> response) {
                        Bundle bundle = new Bundle();
                        // The price list is handed on to SelectCarActivity under ROUTE_PRICE_INFO.
                        bundle.putParcelableArrayList("ROUTE_PRICE_INFO", (ArrayList<? extends Parcelable>) response.getData());

                        // The address title fills both name fields of the departure.
                        DepartureEntity departureEntity = new DepartureEntity(departure_address.get().getTitle(),
                                departure_address.get().getTitle(), departure_address.get().getLatLonPoint().getLatitude(),
                                departure_address.get().getLatLonPoint().getLongitude());
                        // The destination carries only the city's real name, with coordinates of
                        // 0.0.
                        DestinationEntity destinationEntity = new DestinationEntity(departureCity.get().getReal_name(), departureCity.get().getReal_name(), 0.0d, 0.0d);
                        // Both date forms travel on: the formatted one first, the raw text second.
                        StartTime startTime = new StartTime(departure_time_format.get(), departure_time.get());

                        PickUpEntity pickUpEntity = new PickUpEntity(departureEntity, destinationEntity, startTime, 3, "");
                        bundle.putParcelable("ROUTE_CAR_SELECT", pickUpEntity);


                        startActivity(SelectCarActivity.class, bundle);

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Only closes the loading dialog; the user stays on the form and can tap
                        // again.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closes the loading dialog after a successful response as well.
                        dismissDialog();
                    }
                });


    }


}
