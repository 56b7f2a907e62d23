/*
 * Backs the airport drop-off form: the user picks an airport, a departure point and a departure
 * time, then the view model asks the price service for route prices and opens car selection. The
 * chosen airport, departure point and time live in observable fields that the commands read.
 * Departure-point search only opens once an airport exists, because it searches in the airport's
 * city. Missing inputs are reported by flipping flags in the UI-change holder. The picker's day,
 * hour and minute lists are filled once in the constructor.
 */
package cn.seldarix.passenger.home.ui.vm.airport;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.airport.SelectAirportActivity;
import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.cars.ui.SelectCarActivity;
import cn.seldarix.passenger.home.entity.DropOffAirportWrapper;
import cn.seldarix.passenger.home.entity.deliver.DepartureEntity;
import cn.seldarix.passenger.home.entity.deliver.DestinationEntity;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.deliver.StartTime;
import cn.seldarix.passenger.home.entity.req.GetAirportPrice;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.location.entity.DateTimeBean;
import cn.seldarix.passenger.location.ui.SearchAddressActivity;
import cn.seldarix.passenger.restful.ExceptionHandle;
import cn.seldarix.passenger.restful.MySubscriber;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

public class DropOffViewModel extends BaseApiModel {
    /**
     * Number of consecutive days the time picker offers, counted from the first selectable day.
     */
    private static final int DATE_RANGE = 20;
    //选择起点对象
    public ObservableField<PoiItem> departure = new ObservableField<>();

    /**
     * Three parallel picker levels: options1Items holds one entry per day, options2Items.get(i)
     * holds the hours of day i, and options3Items.get(i).get(h) holds the minutes of hour h on day
     * i. All three are appended together so their indices stay aligned.
     */
    public List<DateTimeBean> options1Items = new ArrayList<>();
    public List<List<DateTimeBean>> options2Items = new ArrayList<>();
    public List<List<List<DateTimeBean>>> options3Items = new ArrayList<>();

    //获取的出发时间
    public ObservableField<String> departure_time = new ObservableField<>();
    /**
     * Second form of the chosen departure time; both strings are set outside this class and passed
     * to StartTime together when car selection opens.
     */
    public ObservableField<String> departure_time_format = new ObservableField<>();
    //选择的机场
    public ObservableField<DropOffAirportWrapper> destination_airport = new ObservableField<>();

    /**
     * Flags the view observes. Each is flipped rather than set to true because an
     * ObservableBoolean only notifies when its value changes, so flipping fires a notification
     * even when the same error repeats.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //点击日期控键的监听
        public ObservableBoolean clickDateObservable = new ObservableBoolean(false);
        // 送机机场为空
        public ObservableBoolean emptyDropOffAirportObservable = new ObservableBoolean(false);
        // 出发地为空
        public ObservableBoolean emptyDropOffDepartureObservable = new ObservableBoolean(false);
        //出发时间为空
        public ObservableBoolean emptyDepartureTimeObservable = new ObservableBoolean(false);

    }

    //下一步按钮
    public BindingCommand nextStep = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Checks run in a fixed order (airport, departure point, then time) and only the first
            // missing input is reported. getPrice runs only when all three are set, which it
            // relies on because it dereferences the airport and the departure point without null
            // checks.
            if (destination_airport.get() == null) {
                uc.emptyDropOffAirportObservable.set(!uc.emptyDropOffAirportObservable.get());
            } else if (departure.get() == null) {
                uc.emptyDropOffDepartureObservable.set(!uc.emptyDropOffDepartureObservable.get());
            } else if (departure_time.get() == null) {
                uc.emptyDepartureTimeObservable.set(!uc.emptyDepartureTimeObservable.get());
            } else {
                getPrice();
            }
        }
    });

    public BindingCommand selectDeparture = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The search reads the chosen airport's city, so without an airport the airport's tip
            // shows instead.
            if (destination_airport.get() == null) {
                uc.emptyDropOffAirportObservable.set(!uc.emptyDropOffAirportObservable.get());
                return;
            }
            Bundle bundle = new Bundle();
            // Search type 1 with the airport's city limits the address search to that city.
            bundle.putInt("KEY_SEARCH_TYPE",1);
            bundle.putString("KEY_SEARCH_CITY",destination_airport.get().getAddress().getCity());
            startActivity(SearchAddressActivity.class,bundle);
        }
    });

    //选择机场
    public BindingCommand selectAirport = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SelectAirportActivity.class);
        }
    });

    //选择日期
    public BindingCommand selectDateTimeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flipping the flag asks the view to show the date-time picker built from the options
            // lists.
            uc.clickDateObservable.set(!uc.clickDateObservable.get());
        }
    });

    public DropOffViewModel(@NonNull Application application) {
        super(application);
        // The picker lists are built once here, so the earliest offered time is relative to when
        // this view model was created.
        initDateTimeData();
    }

    /**
     * Builds a drop-off price request from the chosen airport and departure point and shows a
     * progress dialog while it runs. On success it packs the route prices and a route description
     * into a bundle for the car-selection screen. Both fields must be non-null before this is
     * called.
     */
    public void getPrice() {
        GetAirportPrice getAirportPrice = new GetAirportPrice();
        getAirportPrice.setAirport_district_code(destination_airport.get().getAddress().getDistrict_code());
        getAirportPrice.setCity_code(destination_airport.get().getAddress().getCity_code());
        getAirportPrice.setAirport_point_id(destination_airport.get().getAddress().getId());
        //1接机 ，2送机
        getAirportPrice.setType(2);
        getAirportPrice.setUser_point_district_code(departure.get().getAdCode());
        getAirportPrice.setUser_point_latitude(departure.get().getLatLonPoint().getLatitude());
        getAirportPrice.setUser_point_longitude(departure.get().getLatLonPoint().getLongitude());

        // The request body is the JSON of the request object. The lifecycle binding ends the call
        // with its owner, and the dialog is dismissed on both error and completion.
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

                        // The departure point's title fills both name fields of the departure
                        // entity; the airport's address name plays the same role for the
                        // destination.
                        DepartureEntity departureEntity = new DepartureEntity(departure.get().getTitle(),
                                departure.get().getTitle(),
                                departure.get().getLatLonPoint().getLatitude(),
                                departure.get().getLatLonPoint().getLongitude());

                        DestinationEntity destinationEntity = new DestinationEntity(destination_airport.get().getAddress().getName(),
                                destination_airport.get().getAddress().getName(),
                                destination_airport.get().getAddress().getLatitude(),
                                destination_airport.get().getAddress().getLongitude());

                        StartTime startTime = new StartTime(departure_time_format.get(),departure_time.get());

                        // 2 marks this as a drop-off trip, the same code sent as the request type.
                        PickUpEntity entity = new PickUpEntity(departureEntity,
                                destinationEntity,
                                startTime,
                                2,
                                "");

                        bundle.putParcelable("ROUTE_CAR_SELECT",entity);
                        startActivity(SelectCarActivity.class,bundle);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Only the dialog is closed here; this class sets no flag on failure.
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
     * 初始化时间数据
     */
    private void initDateTimeData() {
        // Rounds the current time up to the next whole ten minutes, then fills DATE_RANGE days.
        // The first day starts at that rounded hour and minute. Every later day runs from 0点 to
        // 23点, with minutes 0分 to 50分 in steps of ten.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat_MM_dd = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat simpleDateFormat_week = new SimpleDateFormat("EEEE");
        SimpleDateFormat simpleDateFormat_HH = new SimpleDateFormat("HH");
        SimpleDateFormat simpleDateFormat_mm = new SimpleDateFormat("mm");
        //当前的小时
        int hour = Integer.valueOf(simpleDateFormat_HH.format(calendar.getTime()));
        //当前的分钟
        int minute = Integer.valueOf(simpleDateFormat_mm.format(calendar.getTime()));
        //向上取整到下一个10分钟
        int subMinute = (minute / 10 + 1) * 10;
        //满60分钟则进位到下一个小时
        if ((60 - subMinute) / 10 == 0) {
            hour = hour + 1;
            subMinute = 0;
        }
        //从23:50起今天已无可选时间，从明天0点开始
        if (hour == 24) {
            calendar.add(Calendar.DATE, 1);
            hour = 0;
        }

        for (int i = 0; i < DATE_RANGE; i++) {

            //第一天为今天（23:50起为明天），之后每次往后推一天
            calendar.add(Calendar.DATE, i == 0 ? 0 : 1);
            String month_day = simpleDateFormat_MM_dd.format(calendar.getTime());
            String weekDay = simpleDateFormat_week.format(calendar.getTime());
            options1Items.add(new DateTimeBean(month_day, weekDay, true));

            ArrayList<DateTimeBean> hourDateBeenTemp = new ArrayList<>();
            int hourSize = 24;
            if (i == 0) {
                // Day 0 lists only the hours from the rounded hour up to 23; for example, hour 15
                // gives 9 entries labelled 15点 to 23点.
                hourSize = 24 - hour;
            }
            List<List<DateTimeBean>> minuteDateBeenTemp = new ArrayList<>();
            for (int h = 0; h < hourSize; h++) {
                int minuteSize = 6;
                if (i == 0 && h == 0) {
                    // Only the first hour of day 0 is trimmed; subMinute 40 gives 2 entries, 40分
                    // and 50分.
                    minuteSize = (60 - subMinute) / 10;
                }

                hourDateBeenTemp.add(new DateTimeBean(i == 0 ? (hour + h) + "点" : h + "点", ""));

                ArrayList<DateTimeBean> minuteTemp = new ArrayList<>();
                for (int mi = 0; mi < minuteSize; mi++) {
                    minuteTemp.add(new DateTimeBean(i == 0 && h == 0 ? (subMinute + mi * 10) + "分" : (mi * 10) + "分", ""));
                }

                minuteDateBeenTemp.add(minuteTemp);
            }

            options2Items.add(hourDateBeenTemp);
            options3Items.add(minuteDateBeenTemp);
        }
    }
}
