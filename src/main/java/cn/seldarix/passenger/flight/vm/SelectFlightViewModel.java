/*
 * Holds the state for choosing a flight. The constructor fills a list of selectable dates,
 * searchFlight flips a flag the view observes, and two request methods fetch flight results. Each
 * UI event is signalled by inverting an ObservableBoolean rather than setting it to true, so
 * observers are told about every event; the view then reads results through the getters. flight
 * goes through the Retrofit service and RxJava and filters results by arrival airport and response
 * code. flightWithOk calls the same endpoint with OkHttp, parses the reply with Gson into
 * flightResponse and signals runOnMainUi without any filtering.
 */
package cn.seldarix.passenger.flight.vm;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.flight.entity.FlightDateBean;
import cn.seldarix.passenger.flight.entity.FlightResponse;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SelectFlightViewModel extends BaseApiModel {


    /**
     * Number of selectable dates: today plus the following 19 days.
     */
    private static final int DATE_RANGE = 20;

    //请求的航班号
    public ObservableField<String> flightNum = new ObservableField<>("");

    /**
     * Flags the view observes; each one is inverted to report an event, never set to a fixed
     * value.
     */
    public UIChangeObservable uc = new UIChangeObservable();


    //日期
    public List<FlightDateBean> options1Items = new ArrayList<>();
    public List<List<FlightDateBean>> options2Items= new ArrayList<>();

    //选择时间
    public BindingCommand searchFlight = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Inverting the value always changes it, so observers are notified on every click;
            // setting true each time would notify only once.
            uc.clickDateSelectObservable.set(!uc.clickDateSelectObservable.get());
        }
    });


    //航班信息结果
    private FlightResponse flightResponse;

    private List<FlightResponse.ResultBeanX.OutputBean.ResultBean> flightNumberResults;

    private final Application context;

    public SelectFlightViewModel(@NonNull Application application) {
        super(application);
        this.context = application;
        // 可选日期：从今天起 DATE_RANGE 天
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so the twenty entries stay consecutive days
        // from today.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < DATE_RANGE; i++) {
            options1Items.add(new FlightDateBean(sdf.format(c.getTime())));
            c.add(Calendar.DATE, 1);
        }
    }

    public FlightResponse getFlightResponse() {
        return flightResponse;
    }

    public void setFlightNumberResults(List<FlightResponse.ResultBeanX.OutputBean.ResultBean> flightNumberResults) {
        this.flightNumberResults = flightNumberResults;
    }

    public List<FlightResponse.ResultBeanX.OutputBean.ResultBean> getFlightNumberResults() {
        return flightNumberResults;
    }

    /**
     * Each field is an event flag whose value carries no meaning; only its change does.
     */
    public class UIChangeObservable {
        public ObservableBoolean clickDateSelectObservable = new ObservableBoolean(false);
        //获取到数据的回调
        public ObservableBoolean completeGetFlight = new ObservableBoolean(false);
        public ObservableBoolean errorGetFlight = new ObservableBoolean(false);
        public ObservableBoolean emptyGetFlight = new ObservableBoolean(false);

        /**
         * Inverted by flightWithOk from an OkHttp worker thread, so observers must switch to the
         * main thread before touching views.
         */
        public ObservableBoolean runOnMainUi = new ObservableBoolean(false);

    }

    public void flight(String flightNumber, String date) {

        // The transformers are applied in order: tie the request to the view lifecycle, map
        // errors, then set the threads. doOnSubscribe opens the progress dialog when the request
        // starts.
        Observable<FlightResponse> observable = mFlightService.flight("YOUR_APP_KEY", flightNumber, date)
                .compose(RxUtils.<FlightResponse>bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.<FlightResponse>exceptionTransformer()) //异常处理
                .compose(RxUtils.<FlightResponse>schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                });


        // The three callbacks handle the response, an error and completion. The dialog is closed
        // only in the error and completion callbacks, not when the response arrives.
        observable.subscribe(new Consumer<FlightResponse>() {
            @Override
            public void accept(FlightResponse flightResponse) throws Exception {
                if (flightResponse.getResult().getOutput() == null || flightResponse.getResult().getOutput().getResult().isEmpty()) {
                    // A missing or empty output counts as empty, and flightNumberResults keeps its
                    // previous value.
                    uc.emptyGetFlight.set(!uc.emptyGetFlight.get());
                } else {

                    // Only the first entry's arrival code is checked: Shanghai PVG or SHA passes.
                    String arrCode = flightResponse.getResult().getOutput().getResult().get(0).getArrCode();
                    if (arrCode.equals("PVG") || arrCode.equals("SHA")) {
                        // Results are stored and shown only for code "10000"; any other code
                        // counts as empty.
                        if (flightResponse.getCode().equals("10000")) {
                            // Keeps the response's own list, which getFlightNumberResults later
                            // returns.
                            flightNumberResults = flightResponse.getResult().getOutput().getResult();
                            uc.completeGetFlight.set(!uc.completeGetFlight.get());
                        } else {
                            uc.emptyGetFlight.set(!uc.emptyGetFlight.get());
                        }
                    } else {
                        // The arrival airport is checked before the response code, so a result for
                        // another airport reports an error whatever its code.
                        uc.errorGetFlight.set(!uc.errorGetFlight.get());
                    }

                }

            }
        }, (Consumer) new Consumer<ResponseThrowable>() {
            // On error the dialog closes and no flag changes, so the view gets no result event.
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                dismissDialog();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissDialog();
            }
        });




    }

    /**
     * Shows the dialog on the calling thread, then sends the request asynchronously using a new
     * OkHttpClient for each call.
     */
    public void flightWithOk(String flightNum, String date) {

        showDialog("正在请求...");

        OkHttpClient okHttpClient = new OkHttpClient();
        // query values are encoded by the builder
        HttpUrl url = HttpUrl.parse("https://way.jd.com/apemesh/fdaq").newBuilder()
                .addQueryParameter("appkey", "YOUR_APP_KEY")
                .addQueryParameter("flightNo", flightNum)
                .addQueryParameter("date", date)
                .build();
        Request request = new Request.Builder().url(url).get().build();
        Call call = okHttpClient.newCall(request);
        // Both callbacks run on an OkHttp worker thread, not the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A failure is no result: runOnMainUi stays for a parsed response, and only the
                // dialog closes, on the main thread as LiveData requires.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // The body can be read as a string only once.
                    String res = response.body().string();
                    Gson gson = new Gson();

                    // Overwrites the previous result that getFlightResponse returns.
                    flightResponse = gson.fromJson(res, FlightResponse.class);

                } catch (IOException e) {
                    e.printStackTrace();
                    // A body that can't be read is a failure too.
                    onFailure(call, e);
                    // Returning here keeps runOnMainUi unchanged, so a failed read never looks
                    // like a parsed response.
                    return;
                }
                //请求回来解析并赋值
                uc.runOnMainUi.set(!uc.runOnMainUi.get());
            }
        });

    }
}
