/*
 * Tests the home's airport pick-up form against the logged-in backend. Choosing a flight on the
 * flight screen sets the arrival airport and time, the destination is searched in that airport's
 * city, and next opens the car screen with a type-1 route. Other tests check the tips for a flight
 * landing elsewhere or an unknown one, and for tapping destination or next before any flight is
 * chosen. Screens helpers click by shown text and follow the started activities.
 */
package cn.seldarix.passenger.home;

import static cn.seldarix.passenger.Screens.*;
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
import cn.seldarix.passenger.Backend;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.cars.ui.SelectCarActivity;
import cn.seldarix.passenger.flight.ui.SelectFlightActivity;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.ui.IndexActivity;
import cn.seldarix.passenger.location.ui.SearchAddressActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import io.paperdb.Paper;
import java.time.Duration;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Airport pick-up from the home tab's PickUpFragment. */
@RunWith(RobolectricTestRunner.class)
public class PickUpTest {
    /**
     * A fresh home activity, built in setUp for each test.
     */
    private FragmentActivity home;

    @Before
    public void setUp() throws Exception {
        Backend.logIn("13800138000"); // else the orders tab's 401 at start closes the screens opened here
        home = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    private static boolean shows(Activity a, String text) {
        return find(decor(a), text) != null;
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Pops the next started activity's intent, so each intent is seen once; null when nothing was
     * started.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The form's flight row opens the flight screen. */
    private FragmentActivity flightScreen() throws Exception {
        click(home, str(R.string.hint_select_flight));
        return follow(SelectFlightActivity.class);
    }

    /** Types the number, opens the picker and confirms its second day (tomorrow). */
    private static void search(FragmentActivity flight, String number) {
        shownViews(decor(flight), EditText.class).get(0).setText(number);
        click(flight, str(R.string.search_flight));
        shownViews(decor(flight), NumberPicker.class).get(0).setValue(1);
        flight.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void flightListAirportDestinationAndNextOpenCars() throws Exception {
        click(home, str(R.string.hint_select_flight));
        // The controller is kept so the activity can be recreated below.
        ActivityController<SelectFlightActivity> screen = Robolectric.buildActivity(SelectFlightActivity.class, nextStarted(SelectFlightActivity.class)).setup();
        search(screen.get(), "cz3547");
        // Waits until the flight list dialog fragment has been added.
        Backend.await("flight list", () -> screen.get().getSupportFragmentManager().findFragmentByTag("flight_list") != null);
        screen.recreate(); // e.g. turned: the list is shown again
        FragmentActivity flight = screen.get();
        // After recreation the list is found again, by tag, in the new activity's fragment
        // manager.
        View list = ((DialogFragment) flight.getSupportFragmentManager().findFragmentByTag("flight_list")).getDialog().getWindow().getDecorView();
        // Tomorrow as yyyy-MM-dd, the day picked in search().
        String day = LocalDate.now().plusDays(1).toString();
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("CZ3547", day, "上海浦东国际机场")));
        ((ViewGroup) list.findViewById(R.id.rv)).getChildAt(0).performClick();
        // Tapping the first flight closes the flight screen.
        assertTrue(flight.isFinishing());

        // the form shows the arrival airport and the flight with its arrival time on this device
        String arrival = OffsetDateTime.parse(day + "T10:45+08:00").atZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        // The form updates after the pick, so this waits for the airport's name.
        awaitText(home, "上海浦东国际机场");
        // The flight line is the format resource filled with the number and the local arrival
        // time; with a device zone of UTC, 10:45+08:00 shows as 02:45.
        assertTrue(shows(home, home.getString(R.string.airport_flight_base_info, "CZ3547", arrival)));

        click(home, str(R.string.hint_select_destination));
        Intent i = next();
        // The destination search is limited to the arrival airport's city.
        assertEquals("上海市", i.getStringExtra("KEY_SEARCH_CITY"));
        Activity search = Robolectric.buildActivity(SearchAddressActivity.class, i).setup().get();
        shownViews(decor(search), EditText.class).get(0).setText("路");
        awaitText(search, "外滩");
        click(search, "外滩");
        assertTrue(search.isFinishing());
        assertTrue(shows(home, "外滩"));

        // prices refused (no token): the loading dialog closes and nothing opens
        Paper.book().delete("ACCESS_TOKEN");
        // This next is sent with no token.
        click(home, str(R.string.next_step));
        FragmentManager fm = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        // Refused: an error MaterialDialog is shown and the loading dialog fragment is gone.
        Backend.await("refused", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MaterialDialog)
                && fm.findFragmentByTag("dialog_loading") == null);
        assertNull(next());

        // Logging in again stores a fresh token.
        Backend.logIn("13800138000");
        click(home, str(R.string.next_step));
        Intent cars = nextStarted(SelectCarActivity.class);
        assertFalse(cars.getParcelableArrayListExtra("ROUTE_PRICE_INFO").isEmpty());
        PickUpEntity entity = cars.getParcelableExtra("ROUTE_CAR_SELECT");
        assertEquals(1, entity.getType());
        assertEquals("上海浦东国际机场", entity.getDepartureEntity().getName());
        assertEquals("外滩", entity.getDestinationEntity().getName());
        // The start time handed on is the flight's local arrival time.
        assertEquals(arrival, entity.getStartTime().getDateStr());
    }

    /**
     * A flight landing elsewhere and an unknown number each show their tip, and the flight screen
     * stays open with no list.
     */
    @Test
    public void flightLandingElsewhereOrUnknownShowsItsTipAndNoList() throws Exception {
        FragmentActivity flight = flightScreen();
        search(flight, "CA1502");
        awaitText(flight, str(R.string.error_invalid_airport));
        search(flight, "XX0000");
        awaitText(flight, str(R.string.error_empty_flight));
        assertNull(flight.getSupportFragmentManager().findFragmentByTag("flight_list"));
        assertFalse(flight.isFinishing());
    }

    /**
     * Without a flight, both the destination row and next show the missing-airport tip and start
     * nothing.
     */
    @Test
    public void destinationOrNextBeforeFlightShowTipAndOpenNothing() {
        click(home, str(R.string.hint_select_destination));
        assertTrue(shows(home, str(R.string.error_empty_pick_up_airport)));
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the tip hides
        assertFalse(shows(home, str(R.string.error_empty_pick_up_airport)));
        click(home, str(R.string.next_step));
        // The tip shows again for next once the first one has hidden.
        assertTrue(shows(home, str(R.string.error_empty_pick_up_airport)));
        assertNull(next());
    }
}
