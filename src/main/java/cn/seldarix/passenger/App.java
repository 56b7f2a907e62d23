/*
 * Keeps a static handle to the running application and tracks the activity most recently created
 * or resumed, so code without a Context can reach both through getInstance and
 * getCurrentActivityObj. onCreate stores the instance first, initialises Paper storage and
 * ARouter, then creates the Dagger component and injects this object before it registers the
 * lifecycle callbacks.
 */
package cn.seldarix.passenger;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.seldarix.passenger.airport.services.AirportService;
import cn.seldarix.passenger.di.component.AppComponent;
import cn.seldarix.passenger.di.component.DaggerAppComponent;

import com.alibaba.android.arouter.launcher.ARouter;

import javax.inject.Inject;

import io.paperdb.Paper;

public class App extends Application {

    /**
     * Null until onCreate runs, so getInstance called earlier returns null.
     */
    private static App instance;

    private AppComponent appComponent;

    @Inject
    AirportService mAirportService;

    //当前显示的activity
    private Activity currentActivity;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Paper.init(this);
        ARouter.init(this);
        appComponent = DaggerAppComponent.create();
        // inject needs the component created on the line above, and it fills the @Inject field
        // mAirportService.
        appComponent.inject(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the tracked one, so destroying a
                // background activity keeps the foreground one. Once the tracked activity is
                // destroyed, getCurrentActivityObj returns null until another is created or
                // resumed.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public Activity getCurrentActivityObj() {
        return currentActivity;
    }
}
