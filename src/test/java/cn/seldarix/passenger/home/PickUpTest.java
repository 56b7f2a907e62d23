package cn.seldarix.passenger.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import cn.seldarix.passenger.Backend;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.Screens;
import cn.seldarix.passenger.cars.ui.SelectCarActivity;
import cn.seldarix.passenger.flight.ui.SelectFlightActivity;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.ui.IndexActivity;
import cn.seldarix.passenger.location.ui.SearchAddressActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonParser;
import io.paperdb.Paper;
import java.time.Duration;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.function.Predicate;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;

/** J7: airport pick-up from the home tab's PickUpFragment. */
@RunWith(RobolectricTestRunner.class)
public class PickUpTest {
    private FragmentActivity home;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        home = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /** The first shown view under v that matches. */
    private static View find(View v, Predicate<View> p) {
        if (v.isShown() && p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null) return f;
        }
        return null;
    }

    private static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Clicks the shown text's nearest clickable view. */
    private static void tap(Activity a, String text) {
        View v = find(a, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(Activity a, String text) {
        return Screens.visibleTexts(root(a)).contains(text);
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The form's flight row opens the flight screen. */
    private FragmentActivity flightScreen() {
        tap(home, str(R.string.hint_select_flight));
        Intent i = next();
        assertEquals(SelectFlightActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(SelectFlightActivity.class, i).setup().get();
    }

    /** Types the number, opens the picker and confirms its second day (tomorrow). */
    private static void search(FragmentActivity flight, String number) {
        ((EditText) find(root(flight), v -> v instanceof EditText)).setText(number);
        tap(flight, str(R.string.search_flight));
        ((NumberPicker) find(root(flight), v -> v instanceof NumberPicker)).setValue(1);
        flight.findViewById(R.id.confirm).performClick();
    }

    private static String post(String path, String body) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("passenger.server") + "/v1/auth/passenger/" + path)
                .post(RequestBody.create(MediaType.get("application/json"), "{\"tel_code\":\"86\",\"phone\":\"13800138000\"" + body + "}")).build())
                .execute().body().string();
    }

    @Test
    public void flightListAirportDestinationAndNextOpenCars() throws Exception {
        FragmentActivity flight = flightScreen();
        search(flight, "cz3547");
        Backend.await("flight list", () -> flight.getSupportFragmentManager().findFragmentByTag("flight_list") != null);
        View list = ((DialogFragment) flight.getSupportFragmentManager().findFragmentByTag("flight_list")).getDialog().getWindow().getDecorView();
        String day = LocalDate.now().plusDays(1).toString();
        assertTrue(Screens.visibleTexts(list).containsAll(Arrays.asList("CZ3547", day, "上海浦东国际机场")));
        ((ViewGroup) list.findViewById(R.id.rv)).getChildAt(0).performClick();
        assertTrue(flight.isFinishing());

        // the form shows the arrival airport and the flight with its arrival time on this device
        String arrival = OffsetDateTime.parse(day + "T10:45+08:00").atZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        Backend.await("flight info", () -> shows(home, "上海浦东国际机场"));
        assertTrue(shows(home, home.getString(R.string.airport_flight_base_info, "CZ3547", arrival)));

        tap(home, str(R.string.hint_select_destination));
        Intent i = next();
        assertEquals("上海市", i.getStringExtra("KEY_SEARCH_CITY"));
        Activity search = Robolectric.buildActivity(SearchAddressActivity.class, i).setup().get();
        ((EditText) find(root(search), v -> v instanceof EditText)).setText("路");
        Backend.await("places", () -> find(search, "外滩") != null);
        tap(search, "外滩");
        assertTrue(search.isFinishing());
        assertTrue(shows(home, "外滩"));

        // prices refused (no token): the loading dialog closes and nothing opens
        Paper.book().delete("ACCESS_TOKEN");
        tap(home, str(R.string.next_step));
        FragmentManager fm = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        Backend.await("refused", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MaterialDialog)
                && fm.findFragmentByTag("dialog_loading") == null);
        assertNull(next());

        post("verification", "");
        String login = post("login", ",\"code\":\"" + BackendServer.lastCode("8613800138000") + "\"");
        Paper.book().write("ACCESS_TOKEN", JsonParser.parseString(login).getAsJsonObject()
                .getAsJsonObject("data").get("access_token").getAsString());
        tap(home, str(R.string.next_step));
        Intent[] cars = new Intent[1];
        Backend.await("car screen", () -> (cars[0] = next()) != null);
        assertEquals(SelectCarActivity.class.getName(), cars[0].getComponent().getClassName());
        assertFalse(cars[0].getParcelableArrayListExtra("ROUTE_PRICE_INFO").isEmpty());
        PickUpEntity entity = cars[0].getParcelableExtra("ROUTE_CAR_SELECT");
        assertEquals(1, entity.getType());
        assertEquals("上海浦东国际机场", entity.getDepartureEntity().getName());
        assertEquals("外滩", entity.getDestinationEntity().getName());
        assertEquals(arrival, entity.getStartTime().getDateStr());
    }

    @Test
    public void flightLandingElsewhereOrUnknownShowsItsTipAndNoList() throws Exception {
        FragmentActivity flight = flightScreen();
        search(flight, "CA1502");
        Backend.await("elsewhere tip", () -> shows(flight, str(R.string.error_invalid_airport)));
        search(flight, "XX0000");
        Backend.await("empty tip", () -> shows(flight, str(R.string.error_empty_flight)));
        assertNull(flight.getSupportFragmentManager().findFragmentByTag("flight_list"));
        assertFalse(flight.isFinishing());
    }

    @Test
    public void destinationOrNextBeforeFlightShowTipAndOpenNothing() {
        tap(home, str(R.string.hint_select_destination));
        assertTrue(shows(home, str(R.string.error_empty_pick_up_airport)));
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the tip hides
        assertFalse(shows(home, str(R.string.error_empty_pick_up_airport)));
        tap(home, str(R.string.next_step));
        assertTrue(shows(home, str(R.string.error_empty_pick_up_airport)));
        assertNull(next());
    }
}
