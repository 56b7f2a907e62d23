package cn.seldarix.passenger.restful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.seldarix.passenger.base.LoginInvalidEvent;
import io.reactivex.disposables.Disposable;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ExceptionHandleTest {

    private static HttpException http(int code) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("application/json"), "{}")));
    }

    @Test
    public void unauthorizedPostsLoginInvalidOtherFailuresDoNot() {
        List<Object> events = new ArrayList<>();
        Disposable d = RxBus.getDefault().toObservable(LoginInvalidEvent.class).subscribe(events::add);

        // as MySubscriber receives it: wrapped by RxUtils.exceptionTransformer
        assertEquals(401, ExceptionHandle.handleException(new ResponseThrowable(http(401))).code);
        assertEquals(1, events.size());

        assertEquals(ExceptionHandle.ERROR.HTTP_ERROR, ExceptionHandle.handleException(new ResponseThrowable(http(500))).code);
        assertEquals(ExceptionHandle.ERROR.NETWORD_ERROR, ExceptionHandle.handleException(new ResponseThrowable(new ConnectException())).code);
        assertEquals(ExceptionHandle.ERROR.UNKNOWN, ExceptionHandle.handleException(new IllegalStateException()).code);
        assertTrue(events.size() == 1);
        d.dispose();
    }
}
