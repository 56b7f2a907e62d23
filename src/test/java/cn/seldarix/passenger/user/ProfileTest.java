/*
 * Logs a user in, opens the home screen, selects its third tab and clicks through the profile
 * page's entries: log out with cancel and confirm, the service rules list and one rule's text,
 * about us, the customer service number and settings. The click, follow, nextStarted, visibleTexts
 * and decor helpers come from Screens by static import. Each test starts from the profile view
 * found in openProfile.
 */
package cn.seldarix.passenger.user;

import static cn.seldarix.passenger.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import cn.seldarix.passenger.Backend;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.h5.RichTextActivity;
import cn.seldarix.passenger.h5.ServiceRulesListActivity;
import cn.seldarix.passenger.home.ui.IndexActivity;
import cn.seldarix.passenger.home.ui.SettingActivity;
import cn.seldarix.passenger.login.ui.TypePhoneNumberActivity;
import io.paperdb.Paper;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** The profile, the home's third tab (the app runs in English: rules in "en"). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Holds the activities started through the application; getNextStartedActivity takes them from
     * it one at a time.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private IndexActivity home;
    private View profile;

    @Before
    public void openProfile() throws Exception {
        // Runs before the activity is built, so the token is already stored when setup() loads the
        // home screen's tabs.
        Backend.logIn("13800138000"); // the home's orders tab asks for orders: a token the stand-in knows
        home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Clicking the bottom navigation item is what selects the third page.
        home.findViewById(R.id.navigation_notifications).performClick();
        // Fragments added by a pager adapter are tagged "android:switcher:<pager id>:<position>",
        // so position 2 is the third page; this lookup gives null if the pager has not added that
        // page.
        profile = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":2").getView();
    }

    @Test
    public void showsUserLogOutConfirmClearsKeysCancelKeepsThem() throws Exception {
        // The name and phone number come from the user stored at login.
        assertTrue(visibleTexts(profile).containsAll(List.of("李明", "13800138000")));
        click(profile, "退出登录");
        // The same Dialog object is used again for the confirm step below, so that step relies on
        // the second click showing this dialog again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), "取消");
        // Cancel must only close the dialog: both stored keys stay and no activity is started.
        assertFalse(dialog.isShowing());
        assertNotNull(Paper.book().read("USER_INFO"));
        assertNotNull(Paper.book().read("ACCESS_TOKEN"));
        assertNull(app.getNextStartedActivity());

        click(profile, "退出登录");
        click(dialog.getWindow().getDecorView(), "确定");
        // Confirming deletes the stored user and token before the phone number screen is started.
        assertNull(Paper.book().read("USER_INFO"));
        assertNull(Paper.book().read("ACCESS_TOKEN"));
        nextStarted(TypePhoneNumberActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void rulesListTheStandInsRulesATapOpensItsText() throws Exception {
        click(profile, "服务规则");
        Activity rules = follow(ServiceRulesListActivity.class);
        ViewGroup container = rules.findViewById(R.id.container);
        // The rows are added only after the rules request returns, so the test waits for the
        // container to have children instead of reading it at once.
        Backend.await("rules", () -> container.getChildCount() > 0);
        // The titles must appear in exactly this order and with nothing else in the container.
        assertEquals(List.of("Booking", "Cancellation", "Waiting time"), visibleTexts(container));
        click(container, "Cancellation");
        List<String> shown = visibleTexts(decor(follow(RichTextActivity.class)));
        // The rule's title is the second visible text and its body the third.
        assertEquals("Cancellation", shown.get(1));
        // The body must contain the rule's sentence with its HTML rendered, so no raw "<li>" tag
        // is left; on failure the body text is the message.
        assertTrue(shown.get(2), shown.get(2).contains("More than 24 hours before the ride: full refund.") && !shown.get(2).contains("<li>"));
    }

    @Test
    public void aboutUsOpensTheTypeFourText() throws Exception {
        click(profile, "关于我们");
        // About us hands its title and HTML to RichTextActivity as the RICH_TITLE and RICH_TEXT
        // extras.
        Intent intent = nextStarted(RichTextActivity.class);
        assertEquals("关于我们", intent.getStringExtra("RICH_TITLE"));
        assertTrue(intent.getStringExtra("RICH_TEXT").startsWith("<h3>About us</h3>"));
    }

    @Test
    public void customerServiceDialsTheNumber() throws Exception {
        click(profile, "客服电话");
        Intent dial = app.getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());
    }

    @Test
    public void settingsOpenAndGoBack() throws Exception {
        click(profile, "设置");
        Activity setting = follow(SettingActivity.class);
        // The back control on the settings screen must finish that activity.
        click(setting, "返回");
        assertTrue(setting.isFinishing());
    }
}
