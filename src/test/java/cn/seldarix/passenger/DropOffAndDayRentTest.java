/*
 * Drives the home screen's drop-off and day-charter forms as a user would, against the backend
 * that Backend logs a passenger into before each test. Each test builds a fresh IndexActivity and
 * keeps the form fragment of the tapped header tab in a field. It taps rows to check the tip for
 * each missing field, follows the screens started from the form (airport list, address search,
 * city list) and finally taps next. It then asserts that the car screen's intent carries four
 * prices and the expected route. Screens does the finding and clicking, and Backend.await idles
 * the main looper until replies arrive.
 */
package cn.seldarix.passenger;

import static cn.seldarix.passenger.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.*;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.*;
import android.widget.*;
import cn.seldarix.passenger.airport.SelectAirportActivity;
import cn.seldarix.passenger.cars.ui.SelectCarActivity;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.ui.IndexActivity;
import cn.seldarix.passenger.location.ui.SearchAddressActivity;
import cn.seldarix.passenger.region.SelectOpenCityActivity;
import com.contrarywind.view.WheelView;
import com.prolificinteractive.materialcalendarview.*;
import io.paperdb.Paper;
import java.text.SimpleDateFormat;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Airport drop-off, address search and day charter, from the home's forms. */
@RunWith(RobolectricTestRunner.class)
public class DropOffAndDayRentTest {
    /**
     * Set by open() at the start of each test; every helper below reads it.
     */
    private Fragment form;

    @Before
    public void setUp() throws Exception {
        // Every test starts logged in, so requests carry a stored token.
        Backend.logIn("13900139001");
    }

    /**
     * Taps next and the airport row in the wrong order to check each tip, then fills in the
     * airport, the departure and the last wheel day at 9:30, and checks the start time handed to
     * the car screen.
     */
    @Test
    public void dropOffTipsEachMissingFieldThenPricesTheRoute() throws Exception {
        open("送机");
        refused("请选择出发地", "请选择送达机场"); // the departure's search is in the airport's city
        refused("请选择送达机场");
        click(airports(), "北京首都国际机场");
        assertNotNull(find(form.getView(), "北京首都国际机场"));
        refused("请选择出发地");
        search("请选择出发地", "王府井", "东城区王府井大街");
        refused("请选择出发时间");
        click(form.getView(), "请选择用车时间");
        List<WheelView> wheels = shownViews(decor(form.getActivity()), WheelView.class);
        int lastDay = wheels.get(0).getMaxValue(); // the wheel's days run from today on, across New Year each December
        // The values for the day, hour and minute wheels; the minute wheel at 3 gives the :30 that
        // the final assertion expects.
        int[] lastDayAt930 = {lastDay, 9, 3};
        for (int i = 0; i < 3; i++) { // turned as a user does: the picker hears of it
            // setValueInternal with true fires the value-change listener, which
            // NumberPicker.setValue leaves silent.
            ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheels.get(i), "setValueInternal", from(int.class, lastDayAt930[i]), from(boolean.class, true));
        }
        click(form.getActivity(), "确定");

        // Expected day: now plus ten minutes, then plus lastDay days, so near midnight the count
        // starts from tomorrow as the wheel does.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MINUTE, 10); // from 23:50 the wheel's days start tomorrow
        day.add(Calendar.DATE, lastDay);
        // Drop-off is route type 2.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 09:30", priced(2).getStartTime().getDateStr());
    }

    /**
     * The airport search shows only matches in its own fragment. The address search then pages its
     * rows within the city of the chosen airport.
     */
    @Test
    public void airportSearchFiltersAndAddressSearchPagesInTheAirportsCity() throws Exception {
        open("送机");
        Activity airports = airports();
        ((SearchView) airports.findViewById(R.id.searchview)).setQuery("虹桥", false);
        // Search hits appear in the search_fragment's view, not in the full airport list.
        View results = ((SelectAirportActivity) airports).getSupportFragmentManager().findFragmentById(R.id.search_fragment).getView();
        awaitText(results, "上海虹桥国际机场");
        assertEquals(Arrays.asList("上海虹桥国际机场"), visibleTexts(results));
        click(results, "上海虹桥国际机场");

        // A null pick returns the search screen without choosing a row.
        Activity search = search("请选择出发地", "路", null);
        // The list is the refresh layout's first child; drag() sends its touches to that parent.
        RecyclerView list = (RecyclerView) ((ViewGroup) search.findViewById(R.id.refreshLayout)).getChildAt(0);
        Backend.await("page 1", () -> list.getAdapter().getItemCount() == 20);
        pullUp(list);
        // A second page of 11 rows: 20 + 11 = 31.
        Backend.await("page 2", () -> list.getAdapter().getItemCount() == 31);
        pullUp(list); // past the last page: an empty one
        EditText keyword = shownViews(decor(search), EditText.class).get(0);
        keyword.setText("北京"); // nothing in 上海市: no rows
        Backend.await("no match", () -> list.getAdapter().getItemCount() == 0);
        // A new keyword restarts at page one: 20 rows, then 34 after one pull-up.
        keyword.setText("区");
        Backend.await("区 page 1", () -> list.getAdapter().getItemCount() == 20);
        pullUp(list);
        Backend.await("区 page 2", () -> list.getAdapter().getItemCount() == 34);

        keyword.setText("公园"); // a new keyword: its first page
        Backend.await("new keyword", () -> list.getAdapter().getItemCount() == 5);
        // The holder for position 4 exists only once that row is laid out, hence the scroll and
        // the wait.
        list.scrollToPosition(4);
        Backend.await("row 5", () -> list.findViewHolderForAdapterPosition(4) != null);
        View row = list.findViewHolderForAdapterPosition(4).itemView;
        // The row's first shown text is its title; the form must show it after the pick.
        String title = shownViews(row, TextView.class).get(0).getText().toString();
        row.performClick();
        // Picking a row closes the search screen.
        assertTrue(search.isFinishing());
        awaitText(form.getView(), title);
    }

    /**
     * Choosing another city resets the departure to its hint, the date dialog needs a picked day,
     * and a request without a token closes its loading dialog; the priced day then starts at
     * 00:00.
     */
    @Test
    public void dayRentCityClearsDepartureDateAndPricesTheDay() throws Exception {
        open("包车");
        refused("请选择上车地点");
        search("请选择上车地点", "外滩", "黄浦区中山东一路");
        click(form.getView(), "用车城市");
        Activity cities = follow(SelectOpenCityActivity.class);
        awaitText(cities, "北京市");
        click(cities, "北京市");
        // The city screen closes, and the form shows the new city with the departure hint again,
        // so the earlier pick was cleared.
        assertTrue(cities.isFinishing());
        assertNotNull(find(form.getView(), "北京市"));
        assertNotNull(find(form.getView(), "请选择上车地点"));

        search("请选择上车地点", "王府井", "东城区王府井大街");
        refused("请选择用车日期");
        click(form.getView(), "请选择用车时间");
        // The date picker is a child DialogFragment of the form, tagged dialog_select_date.
        Dialog dates = ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("dialog_select_date")).getDialog();
        View calendar = dates.getWindow().getDecorView();
        click(calendar, "确定"); // no day picked yet: the calendar stays
        assertTrue(dates.isShowing());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 5);
        // Five days from today, set directly on the calendar.
        shownViews(calendar, MaterialCalendarView.class).get(0).setSelectedDate(CalendarDay.from(day));
        click(calendar, "确定");

        String token = Paper.book().read("ACCESS_TOKEN"); // a refused request closes its loading dialog
        // Without a token the price request is refused.
        Paper.book().delete("ACCESS_TOKEN");
        click(form.getView(), "下一步");
        Backend.await("refusal", () -> dialogShows("登录已失效，请重新登录"));
        assertFalse(dialogShows("正在请求..."));
        // The token is restored so that the final next succeeds.
        Paper.book().write("ACCESS_TOKEN", token);

        // Day charter is route type 3, and its start time is the picked date at midnight.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 00:00", priced(3).getStartTime().getDateStr());
    }

    /**
     * Scrolls to the last row, waits until the list cannot scroll further down, then drags up from
     * y 400 to 100 on the refresh layout to load the next page.
     */
    private static void pullUp(RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Backend.await("end", () -> !list.canScrollVertically(1));
        drag(list, 400, 300, 100);
        shadowOf(Looper.getMainLooper()).idle(); // the page's answer
    }

    /** The app from its start, the home header switched to a form. */
    private void open(String tab) throws Exception {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        click(home, tab);
        // The home page is the activity's first fragment; its header forms are children of that
        // page.
        Fragment index = home.getSupportFragmentManager().getFragments().get(0);
        List<Fragment> forms = index.getChildFragmentManager().getFragments();
        // The last child fragment is taken as the form of the tapped tab.
        form = forms.get(forms.size() - 1);
    }

    /**
     * Opens the airport list from the form and waits until its rows have loaded.
     */
    private Activity airports() throws Exception {
        click(form.getView(), "请选择送达机场");
        Activity airports = follow(SelectAirportActivity.class);
        awaitText(airports, "北京首都国际机场");
        return airports;
    }

    /**
     * Opens the address search from the field and types the keyword. With a pick, it waits for
     * that row, taps it and checks that the form now shows the keyword as the chosen place.
     */
    private Activity search(String field, String keyword, String pick) throws Exception {
        click(form.getView(), field);
        Activity search = follow(SearchAddressActivity.class);
        shownViews(decor(search), EditText.class).get(0).setText(keyword);
        if (pick == null) return search;
        awaitText(search, pick);
        click(search, pick);
        assertNotNull(find(form.getView(), keyword));
        return search;
    }

    /** Next with a field missing: its tip (the text after the tips title), no request, no screen. */
    private void refused(String tip) throws Exception {
        refused("下一步", tip);
    }

    /** The same for a tap on another field that needs the missing one. */
    private void refused(String tap, String tip) throws Exception {
        click(form.getView(), tap);
        List<String> texts = visibleTexts(decor(form.getActivity()));
        // The tip is the text right after the last "提示" title, so an older tip earlier in the tree
        // cannot match.
        assertEquals(tip, texts.get(texts.lastIndexOf("提示") + 1));
        // No loading dialog and no started activity: nothing was requested or opened.
        assertNull(form.getFragmentManager().findFragmentByTag("dialog_loading"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Taps next, waits for the car screen's intent and checks four prices, the route type and the
     * departure that both pricing tests pick.
     */
    private PickUpEntity priced(int type) throws Exception {
        click(form.getView(), "下一步");
        Bundle cars = nextStarted(SelectCarActivity.class).getExtras();
        assertEquals(4, cars.getParcelableArrayList("ROUTE_PRICE_INFO").size());
        PickUpEntity route = cars.getParcelable("ROUTE_CAR_SELECT");
        assertEquals(type, route.getType());
        assertEquals("王府井", route.getDepartureEntity().getName());
        return route;
    }

    private static boolean dialogShows(String text) {
        // The isShowing check leaves out dialogs that were shown earlier and have since closed.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) return true;
        return false;
    }
}
