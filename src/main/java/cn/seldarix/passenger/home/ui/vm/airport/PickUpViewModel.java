/*
 * Backs the airport pick-up form, where the trip starts at a flight's arrival airport and ends at
 * a place the user picks. After a flight is chosen, getAddress looks up the arrival airport and
 * stores the first match as the airport. It also takes the flight's scheduled arrival as the start
 * time and display text. The stored airport gates the later steps: destination search runs in its
 * city, and next step asks for a price only once both airport and destination exist. getPrice
 * sends a pick-up request and, on success, opens car selection with the prices and the route.
 */
package cn.seldarix.passenger.home.ui.vm.airport;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.cars.ui.SelectCarActivity;
import cn.seldarix.passenger.flight.entity.FlightResponse;
import cn.seldarix.passenger.flight.ui.SelectFlightActivity;
import cn.seldarix.passenger.home.entity.deliver.DepartureEntity;
import cn.seldarix.passenger.home.entity.deliver.DestinationEntity;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.deliver.StartTime;
import cn.seldarix.passenger.home.entity.req.GetAddress;
import cn.seldarix.passenger.home.entity.req.GetAirportPrice;
import cn.seldarix.passenger.home.entity.resp.Address;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.location.ui.SearchAddressActivity;
import cn.seldarix.passenger.restful.ExceptionHandle;
import cn.seldarix.passenger.restful.MySubscriber;
import cn.seldarix.passenger.utils.DateUtil;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

public class PickUpViewModel extends BaseApiModel {
    //航班号信息
    public ObservableField<String> flightBaseInfo = new ObservableField<>("");
    //机场到达地址
    public ObservableField<String> arrPort = new ObservableField<>("");
    //选择目的地对象
    public ObservableField<PoiItem> destinationObj = new ObservableField<>();
    //获取的出发时间
    public ObservableField<String> departure_time = new ObservableField<>();
    /**
     * Longer display form of the start time; departure_time holds the yyyy-MM-dd HH:mm form.
     * getAddress sets both from the flight's scheduled arrival.
     */
    public ObservableField<String> departure_time_format = new ObservableField<>();

    /**
     * format produces the value placed in departure_time and in the flight summary; format1
     * produces the longer form placed in departure_time_format.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日 HH点mm分");
    /**
     * Flags the view observes. Each is flipped instead of set because an ObservableBoolean
     * notifies only on a change, so a repeated error still fires.
     */
    public class UIChangeObservable{
        // 接机为空
        public ObservableBoolean emptyPickUpAirportObservable = new ObservableBoolean();
        // 目的地为空
        public ObservableBoolean emptyPickUpDestinationObservable = new ObservableBoolean();
        //无效的机场
        public ObservableBoolean invalidAirportObservable = new ObservableBoolean();
        //输入航班为空
        public ObservableBoolean typeFlightNumberFirst = new ObservableBoolean();

    }

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Kept so getAddress can read the flight summary string resource.
     */
    private final Application context;

    //选择航班
    public BindingCommand selectFlight = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SelectFlightActivity.class);
        }
    });

    //选择目的地
    public BindingCommand selectDestination = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A null airport means no flight has been resolved yet, so the user is told to choose
            // a flight first. Otherwise, search type 0 with the airport's city limits the address
            // search to that city.
            if(aiportData == null){
               uc.typeFlightNumberFirst.set(!uc.typeFlightNumberFirst.get());
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_SEARCH_TYPE",0);
                bundle.putString("KEY_SEARCH_CITY",aiportData.getCity());
                startActivity(SearchAddressActivity.class,bundle);
            }
        }
    });

    //下一步
    public BindingCommand nextStep = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Unlike the drop-off form, there is no time check, because getAddress fills the start
            // time together with the airport.
            if(aiportData == null){
                uc.emptyPickUpAirportObservable.set(!uc.emptyPickUpAirportObservable.get());
            }else if(destinationObj.get() == null){
                uc.emptyPickUpDestinationObservable.set(!uc.emptyPickUpDestinationObservable.get());
            }else{
                getPrice();
            }
        }
    });


    public PickUpViewModel(@NonNull Application application) {
        super(application);
        context = application;
    }



    /**
     * True once a destination place has been chosen.
     */
    public boolean isGetDestination(){
        return destinationObj.get() != null;
    }

    /**
     * Builds a pick-up request from the stored airport and the chosen destination, with type 1
     * marking pick-up. Both must be non-null, since neither is checked here; nextStep ensures
     * this.
     */
    public void getPrice(){
        GetAirportPrice getAirportPrice = new GetAirportPrice();
        getAirportPrice.setAirport_district_code(aiportData.getDistrict_code());
        getAirportPrice.setCity_code(aiportData.getCity_code());
        getAirportPrice.setAirport_point_id(aiportData.getId());
        getAirportPrice.setType(1);
        getAirportPrice.setUser_point_district_code(destinationObj.get().getAdCode());
        getAirportPrice.setUser_point_latitude(destinationObj.get().getLatLonPoint().getLatitude());
        getAirportPrice.setUser_point_longitude(destinationObj.get().getLatLonPoint().getLongitude());

        mAirportService.getPrice(new Gson().toJson(getAirportPrice))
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
                        // putParcelableArrayList takes an ArrayList, so the response list is cast
                        // to one.
                        bundle.putParcelableArrayList("ROUTE_PRICE_INFO", (ArrayList) response.getData());

                        // The airport becomes the departure and the chosen place the destination,
                        // the reverse of the roles in the drop-off form.
                        DepartureEntity departureEntity = new DepartureEntity(aiportData.getName(),
                                aiportData.getName(),
                                aiportData.getLatitude(),
                                aiportData.getLongitude());

                        DestinationEntity destinationEntity = new DestinationEntity(destinationObj.get().getTitle(),
                                destinationObj.get().getTitle(),
                                destinationObj.get().getLatLonPoint().getLatitude(),
                                destinationObj.get().getLatLonPoint().getLongitude());

                        // StartTime receives departure_time first and departure_time_format
                        // second.
                        StartTime startTime = new StartTime(departure_time.get(),departure_time_format.get());

                        // 1 marks the trip as pick-up, matching the request type.
                        PickUpEntity entity = new PickUpEntity(departureEntity,
                                destinationEntity,
                                startTime,
                                1,
                                "");

                        bundle.putParcelable("ROUTE_CAR_SELECT",entity);
                       startActivity(SelectCarActivity.class,bundle);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissDialog();
                    }
                });
    }

    /**
     * Airport resolved from the chosen flight's arrival code. It stays null until a lookup returns
     * at least one address, and it gates selectDestination, nextStep and getPrice.
     */
    private Address aiportData;

    /**
     * Looks up the chosen flight's arrival airport by its arrival code, with airport_only set to
     * 0. On success it fills the airport and every time and flight display field from that flight.
     */
    public void getAddress(FlightResponse.ResultBeanX.OutputBean.ResultBean resultBean){
        GetAddress getAddress = new GetAddress();
        getAddress.setAirport_code(resultBean.getArrCode());
        getAddress.setAirport_only(0);

        mAirportService.getAddress(new Gson().toJson(getAddress))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new MySubscriber<BaseResponse<List<Address>>>(getApplication()) {
                    @Override
                    protected void onSuccess(BaseResponse<List<Address>> response) {
                        // Only the first address is used. An empty list flips
                        // invalidAirportObservable and leaves any earlier airport, times and
                        // flight text unchanged.
                        if(response.getData().size()>0){
                            aiportData = response.getData().get(0);
                            //计划到达时间
                            Date date = DateUtil.parse(resultBean.getArrScheduled(), DateUtil.FORMAT_YMDHM_TZ);
                            String day1 = format.format(date);
                            String day2 = format1.format(date);

                            // The summary string resource is filled with the flight number and the
                            // yyyy-MM-dd HH:mm time.
                            flightBaseInfo.set(String.format(context.getString(R.string.airport_flight_base_info),
                                    resultBean.getFlightNo(),day1));

                            departure_time.set(day1);
                            departure_time_format.set(day2);
                            arrPort.set(resultBean.getArrPort());
                        }else{
                            uc.invalidAirportObservable.set(!uc.invalidAirportObservable.get());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // On failure only the dialog closes; aiportData keeps its earlier value.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissDialog();
                    }
                });
    }
}
