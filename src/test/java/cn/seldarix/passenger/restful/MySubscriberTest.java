/*
 * Checks how MySubscriber routes parsed responses: a status of 1000 reaches onSuccess with the
 * data, and any other status reaches onStatusWrong with that number. Each override records its
 * call in a list, so the test can check both which callback ran and in what order. For 9999 the
 * base onStatusWrong also runs, and the test looks for its message among the texts shown on the
 * activity given to the constructor.
 */
package cn.seldarix.passenger.restful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.Screens;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.home.ui.SettingActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MySubscriberTest {
    @Test
    public void status1000IsSuccessOthersGoToOnStatusWrong() {
        // setup() takes the activity through create, start and resume, so its window and views
        // exist when the 9999 message is shown on it.
        SettingActivity current = Robolectric.buildActivity(SettingActivity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        MySubscriber<BaseResponse<String>> subscriber = new MySubscriber<BaseResponse<String>>(current) {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                calls.add("success " + response.getData());
            }

            @Override
            public void onStatusWrong(int status) {
                calls.add("wrong " + status);
                // Calling the base method is what puts the 9999 message on screen; without it only
                // the list check would pass.
                super.onStatusWrong(status);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // Records an error so that a response taking the error path would change the list
                // and fail the equality check below.
                calls.add("error");
            }
        };
        subscriber.onNext(response(1000, "ok"));
        subscriber.onNext(response(1003, "no"));
        subscriber.onNext(response(9999, "no"));
        // The three onNext calls run in order: 1000 gives "success ok", while 1003 and 9999 both
        // give "wrong".
        assertEquals("[success ok, wrong 1003, wrong 9999]", calls.toString());
        // 9999 tells the current screen that the address has no price
        assertTrue(Screens.visibleTexts(Screens.decor(current))
                .contains(current.getString(R.string.error_status_get_price_address_not_found)));
    }

    private static BaseResponse<String> response(int status, String data) {
        // data is pasted into the JSON unescaped, so it must not contain a quote or a backslash.
        String json = "{\"status\":" + status + ",\"msg\":\"\",\"data\":\"" + data + "\"}";
        // The TypeToken keeps the generic argument, so Gson reads data as a String rather than
        // leaving its type unknown.
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() { }.getType());
    }
}
