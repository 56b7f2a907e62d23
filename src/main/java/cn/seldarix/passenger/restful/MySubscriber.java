/*
 * Base RxJava observer for API calls: it shows a toast on subscribe when the network is
 * unavailable, routes each emitted response by its status field, and sends stream errors to a
 * single wrapped error callback. Subclasses supply onSuccess and the wrapped onError; status 1000
 * means success, and 9999 shows a tip on the current activity.
 */
package cn.seldarix.passenger.restful;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cn.seldarix.passenger.App;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.utils.AlertsUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.NetworkUtil;

public abstract class MySubscriber<T> implements Observer<T> {
    // 请求结果
    protected abstract void onSuccess(T t);
    // 请求失败
    protected void onFail(T t){}
    // 请求失败
    public abstract void onError(ExceptionHandle.ResponeThrowable responeThrowable);

    private Context context;

    public MySubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, "当前网络不可用，请检查网络情况", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNext(T t) {
        // Every emitted item is cast to BaseResponse, so T must be a BaseResponse subtype or this
        // throws ClassCastException.
        int code = ((BaseResponse) t).getStatus();
        if (code == 1000) {
            onSuccess(t);
        } else {
            onStatusWrong(code);
        }
    }

    public void onStatusWrong(int status) {
        switch (status) {
            case 9999://获取时价，地址不存在
                Activity activity = ((App)App.getInstance()).getCurrentActivityObj();
                AlertsUtils.showTips(activity,activity.getResources().getString(R.string.error_status_get_price_address_not_found));
                break;
            default:

                break;
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // Exceptions are mapped through ExceptionHandle; other Throwables such as Errors are
        // wrapped directly with code 1000.
        if (e instanceof Exception) {
            //访问获得对应的Exception
            onError(ExceptionHandle.handleException(e));
        } else {
            onError(new ExceptionHandle.ResponeThrowable(e, 1000));
        }
    }
}
