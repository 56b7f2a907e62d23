/*
 * Hosts the car selection screen, reached through the router path on the class. It takes the route
 * price list and pick-up details from the launching Intent and serves them to its fragments
 * through getCarData and getData. It closes when a FinishActivityEvent arrives on the bus.
 */
package cn.seldarix.passenger.cars.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.FinishActivityEvent;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import me.goldze.mvvmhabit.bus.RxBus;

@Route( path = "/car/select" )
public class SelectCarActivity extends FragmentActivity {

    PickUpEntity entity;

    private Disposable subscribe;

    private ArrayList<RoutePrice> carData;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // Subscribed in onCreate and disposed in onDestroy, so the bus stops holding this activity
        // once it is destroyed.
        subscribe = RxBus.getDefault().toObservable( FinishActivityEvent.class ).subscribe( new Consumer<FinishActivityEvent>() {
            @Override
            public void accept( FinishActivityEvent finishActivityEvent ) throws Exception {
                finish();
            }
        } );

        // Read before setContentView so fragments created by the layout already find the data; a
        // missing extra leaves the field null.
        carData = getIntent().getParcelableArrayListExtra( "ROUTE_PRICE_INFO" );
        entity = getIntent().getParcelableExtra( "ROUTE_CAR_SELECT" );
        setContentView( R.layout.activity_select_car );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscribe.dispose();
    }

    public PickUpEntity getData() {
        return entity;
    }

    public ArrayList<RoutePrice> getCarData() {
        return carData;
    }

    /**
     * This overload takes a View so a layout click handler can close the screen.
     */
    public void finish( View view ) {
        finish();
    }

}
