/*
 * Holds the home screen's booking state: the departure and destination PoiItems, the departure
 * time text and the index of the fragment being shown. Click commands bound in the layout flip
 * booleans in uc, and the view reacts to the change rather than to the value. The constructor
 * fills three parallel lists for a day, hour and minute picker. The lists start at the next
 * ten-minute step and span DATE_RANGE days. createOrders reads the chosen points and time into a
 * CreateOrderParams.
 */
package cn.seldarix.passenger.home.ui.vm;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.location.entity.DateTimeBean;
import cn.seldarix.passenger.orders.service.entity.req.CreateOrderParams;

import com.amap.api.services.core.PoiItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class HomeViewModel extends BaseApiModel {
    /**
     * Number of day entries in the picker, counting the first day.
     */
    private static final int DATE_RANGE = 20;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        // Runs once, so the first entries reflect the moment this view model was created, not the
        // moment the picker opens.
        initDateTimeData();
    }

    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<PoiItem> departureObj = new ObservableField<>();
    public ObservableField<PoiItem> destinationObj = new ObservableField<>();
    public ObservableField<String> departure_time = new ObservableField<>();

    public ObservableField<Integer> mCurrentFrag = new ObservableField<>(0);
    public ObservableField<Boolean> isSelected = new ObservableField<>(false);
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * These are parallel lists. options2Items.get(d) holds day d's hours, and
     * options3Items.get(d).get(h) holds that hour's minutes, all kept in index step with
     * options1Items.
     */
    public List<DateTimeBean> options1Items = new ArrayList<>();
    public List<List<DateTimeBean>> options2Items = new ArrayList<>();
    public List<List<List<DateTimeBean>>> options3Items = new ArrayList<>();

    public BindingCommand changeFragment1 = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            System.out.println("dsds");
        }
    });

    /**
     * 起点点击监听
     */
    public BindingCommand searchDepartureAddressClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Flipping the value, rather than setting it to true, makes every click a change,
            // because an ObservableBoolean notifies only when its value differs.
            uc.searchDepartureObservable.set(!uc.searchDepartureObservable.get());
        }
    });

    /**
     * 终点点击监听
     */
    public BindingCommand searchDestinationAddressClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.searchDestinationObservable.set(!uc.searchDestinationObservable.get());
        }
    });

    /**
     * 创建订单
     */
    public BindingCommand itemClickOrder = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            createOrders();

        }
    });

    public BindingCommand selectDateTimeClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.clickDateObservable.set(!uc.clickDateObservable.get());
        }
    });

    public class UIChangeObservable {
        public ObservableBoolean searchDepartureObservable = new ObservableBoolean(false);
        //切换Fragment
        public ObservableBoolean switchFragment = new ObservableBoolean(false);


        public ObservableBoolean searchDestinationObservable = new ObservableBoolean(false);

        //时间弹窗的状态
        public ObservableBoolean clickDateObservable = new ObservableBoolean(false);
    }

    private void initDateTimeData() {

        SimpleDateFormat sdf = null;
        SimpleDateFormat sdw = null;
        SimpleDateFormat sdh = null;
        SimpleDateFormat sdm = null;
        Calendar c = Calendar.getInstance();
        sdf = new SimpleDateFormat("MM月dd日");
        sdw = new SimpleDateFormat("EEEE");
        sdh = new SimpleDateFormat("HH");
        sdm = new SimpleDateFormat("mm");
        int hour = Integer.valueOf(sdh.format(c.getTime()));
        int minute = Integer.valueOf(sdm.format(c.getTime()));
        // Rounds up to the next multiple of ten strictly after now: 14:37 gives 40, 14:40 gives 50
        // and 14:55 gives 60.
        minute = (minute / 10 + 1) * 10;
        // A result of 60 rolls over to the next hour at minute 0. From 23:50 on, hour becomes 24:
        // today has no hour left, so the entries start tomorrow at 0点.
        if ((60 - minute) / 10 == 0) {
            hour += 1;
            minute = 0;
        }
        if (hour == 24) {
            c.add(Calendar.DATE, 1);
            hour = 0;
        }
        // Calendar changes accumulate, so entry m is the first day plus m days.
        for (int m = 0; m < DATE_RANGE; m++) {
            // step one day per entry after today
            c.add(Calendar.DATE, m > 0 ? 1 : 0);
            String date = sdf.format(c.getTime());
            String week = sdw.format(c.getTime());
            options1Items.add(new DateTimeBean(date, week, true));

            ArrayList<DateTimeBean> options2Items_01 = new ArrayList<>();
            int hours;
            if (m == 0) {
                // The first day lists only the remaining hours. For example, hour 14 gives 10
                // entries, 14点 to 23点.
                hours = 24 - hour;
            } else {
                hours = 24;
            }
            List<List<DateTimeBean>> options3Items_01 = new ArrayList<>();
            for (int i = 0; i < hours; i++) {
                int minutes;
                if (m == 0 && i == 0) {
                    // The first hour starts at the rounded minute. For example, minute 40 gives 2
                    // entries, 40分 and 50分. After a rollover the minute is 0, which gives all 6
                    // entries.
                    minutes = (60 - minute) / 10;
                } else {
                    minutes = 6;
                }
                // First-day labels are offset by the starting hour, so index i still maps to hour
                // + i.
                options2Items_01.add(new DateTimeBean(m == 0 ? (hour + i) + "点" : i + "点", ""));
                ArrayList<DateTimeBean> options3Items_01_01 = new ArrayList<>();
                for (int j = 0; j < minutes; j++) {
                    options3Items_01_01.add(new DateTimeBean(m == 0 && i == 0 ? (minute + j * 10) + "分" : j * 10 + "分", ""));
                }
                options3Items_01.add(options3Items_01_01);
            }
            options2Items.add(options2Items_01);
            options3Items.add(options3Items_01);
        }

    }

    /**
     * Flipping switchFragment notifies observers even when i equals the current index.
     */
    public void changeFragment(int i) {
        mCurrentFrag.set(i);
        uc.switchFragment.set(!uc.switchFragment.get());
    }

    /**
     * Does nothing until departureObj and destinationObj are both set.
     */
    public void createOrders() {
        if (departureObj.get() == null || destinationObj.get() == null) {
            return;
        }
        CreateOrderParams createOrderParams = new CreateOrderParams();
        createOrderParams.setUpid("1fdcc336-055a-451f-98b0-f7d18d46");
        createOrderParams.setAddress("110102");
        // Names and coordinates come from each PoiItem's title and LatLonPoint. departure_time can
        // still be null at this point.
        createOrderParams.setDeparture(departureObj.get().getTitle());
        createOrderParams.setDestination(destinationObj.get().getTitle());
        createOrderParams.setDep_latitude(departureObj.get().getLatLonPoint().getLatitude());
        createOrderParams.setDep_longitude(departureObj.get().getLatLonPoint().getLongitude());
        createOrderParams.setDest_latitude(destinationObj.get().getLatLonPoint().getLatitude());
        createOrderParams.setDest_longitude(destinationObj.get().getLatLonPoint().getLongitude());
        createOrderParams.setDepart_time(departure_time.get());

    }

}
