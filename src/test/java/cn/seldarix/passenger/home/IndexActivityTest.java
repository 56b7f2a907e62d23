/*
 * Checks the home activity's navigation: each bottom tab brings up its page in the ViewPager, and
 * each header label on the first page brings up its form, one form at a time. Before each test a
 * passenger is logged in and a fresh IndexActivity is built through setup().
 */
package cn.seldarix.passenger.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import cn.seldarix.passenger.Backend;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.Screens;
import cn.seldarix.passenger.dayrent.ui.DayRentFragment;
import cn.seldarix.passenger.home.ui.IndexActivity;
import cn.seldarix.passenger.home.ui.fragments.IndexFragment;
import cn.seldarix.passenger.home.ui.fragments.airport.DropOffFragment;
import cn.seldarix.passenger.home.ui.fragments.airport.PickUpFragment;
import cn.seldarix.passenger.orders.ui.fragments.OrderListWrapFragment;
import cn.seldarix.passenger.user.ui.UserProfileFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    private IndexActivity activity;

    @Before
    public void start() throws Exception {
        Backend.logIn("13800138000"); // no 401 at start that a later test's screens would hear
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /**
     * Takes the current page from the pager's adapter and asserts that it is both visible and
     * marked visible to the user.
     */
    private Fragment page() {
        ViewPager vp = activity.findViewById(R.id.vp);
        Fragment shown = ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        assertTrue(shown.isVisible() && shown.getUserVisibleHint());
        return shown;
    }

    /**
     * Taps each bottom navigation item in turn, ending back on home.
     */
    @Test
    public void bottomTabsSwitchPages() {
        assertTrue(page() instanceof IndexFragment);
        activity.findViewById(R.id.navigation_dashboard).performClick();
        assertTrue(page() instanceof OrderListWrapFragment);
        activity.findViewById(R.id.navigation_notifications).performClick();
        assertTrue(page() instanceof UserProfileFragment);
        activity.findViewById(R.id.navigation_home).performClick();
        assertTrue(page() instanceof IndexFragment);
    }

    /**
     * The pick-up form shows first; each header label, found by its string resource, brings up its
     * own form.
     */
    @Test
    public void homeHeaderSwitchesService() {
        IndexFragment home = (IndexFragment) page();
        assertEquals(PickUpFragment.class, shownForm(home).getClass());
        Screens.click(home.getView(), home.getString(R.string.airport_drop_off));
        assertEquals(DropOffFragment.class, shownForm(home).getClass());
        Screens.click(home.getView(), home.getString(R.string.day_charter));
        assertEquals(DayRentFragment.class, shownForm(home).getClass());
        Screens.click(home.getView(), home.getString(R.string.airport_pick_up));
        assertEquals(PickUpFragment.class, shownForm(home).getClass());
    }

    /**
     * Returns the one visible child of the home fragment, fails if two are visible, and returns
     * null if none is.
     */
    private static Fragment shownForm(IndexFragment home) {
        Fragment shown = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals("one form at a time", null, shown);
                shown = f;
            }
        }
        return shown;
    }
}
