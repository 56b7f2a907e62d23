/*
 * Drives the passenger login screens in Robolectric against a local backend. Each test builds a
 * screen, types into it, presses its button and follows the activities the app starts, then checks
 * what Paper stored or which dialogs appeared. setUp starts the backend and deletes the stored
 * user and token, so every test begins logged out. codeScreen types on an entry screen and returns
 * the code screen opened next, and enterCode submits a code there. The tests read the right code
 * from BackendServer.lastCode, keyed by the address they used.
 */
package cn.seldarix.passenger.login;

import static cn.seldarix.passenger.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import cn.seldarix.passenger.Backend;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.LoginInvalidEvent;
import cn.seldarix.passenger.home.ui.IndexActivity;
import cn.seldarix.passenger.login.ui.TypeEmailActivity;
import cn.seldarix.passenger.login.ui.TypePhoneNumberActivity;
import cn.seldarix.passenger.login.ui.TypeValidCodeActivity;
import cn.seldarix.passenger.region.SelectRegionActivity;
import cn.seldarix.passenger.user.entity.UserInfoEntity;
import io.paperdb.Paper;
import java.util.List;
import me.goldze.mvvmhabit.bus.RxBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;

/** Phone login, e-mail login, phone region and an expired login; the code screen's rules. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Paper.book().delete("USER_INFO");
        Paper.book().delete("ACCESS_TOKEN");
    }

    /**
     * setup() creates, starts and resumes the screen, so its views exist and can be clicked at
     * once.
     */
    static Activity build(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Types into the entry screen's field, presses next: the code screen the router opens. */
    static Activity codeScreen(Activity entry, String typed) throws InterruptedException {
        // The input is taken as the container's last child. The same helper then works on both
        // entry screens, even though the phone screen's first child is the region picker button.
        ViewGroup field = entry.findViewById(R.id.phoneContainer);
        ((EditText) field.getChildAt(field.getChildCount() - 1)).setText(typed);
        entry.findViewById(R.id.fab).performClick();
        // The screen the press opened is returned, so the caller can wait on its texts and submit
        // a code on it.
        return follow(TypeValidCodeActivity.class);
    }

    /**
     * Only sets the code and presses the button; whether a request follows is left for the caller
     * to observe.
     */
    static void enterCode(Activity code, String typed) {
        ((TextView) code.findViewById(R.id.verificationCode)).setText(typed);
        code.findViewById(R.id.fab).performClick();
    }

    @Test
    public void phoneLoginStoresUserAndOpensHome() throws Exception {
        Activity phone = build(TypePhoneNumberActivity.class);
        phone.findViewById(R.id.fab).performClick();
        awaitText(phone, "请输入手机号");
        // An empty number shows a tip instead of sending. No dialog at all means no loading dialog
        // appeared, so no request was made.
        assertNull("no request (no loading dialog)", ShadowDialog.getLatestDialog());

        Activity code = codeScreen(phone, "13900000001");
        // The phone screen prefixes the default region code 86. Both the sent-to text and the
        // backend's code key therefore read 8613900000001.
        awaitText(code, "验证码已发送至 +8613900000001");
        enterCode(code, BackendServer.lastCode("8613900000001"));
        nextStarted(IndexActivity.class);
        // Both the entry screen and the code screen must finish once home opens.
        assertTrue(phone.isFinishing() && code.isFinishing());
        // The login leaves the user and a non-empty token under the same keys setUp cleared.
        assertEquals("13900000001", Paper.book().<UserInfoEntity>read("USER_INFO").getPhone());
        assertTrue(Paper.book().<String>read("ACCESS_TOKEN").length() > 0);
    }

    @Test
    public void emailLoginShowsAddressWithoutPlus() throws Exception {
        Activity phone = build(TypePhoneNumberActivity.class);
        awaitText(phone, phone.getString(R.string.login_with_email)).performClick();
        Activity email = follow(TypeEmailActivity.class);
        Activity code = codeScreen(email, "ann@example.com");
        // Unlike a phone number, an e-mail address is shown with no region code or plus sign.
        awaitText(code, "验证码已发送至 ann@example.com");
        enterCode(code, BackendServer.lastCode("ann@example.com"));
        nextStarted(IndexActivity.class);
        assertTrue(phone.isFinishing() && email.isFinishing() && code.isFinishing());
        // After an e-mail login, the address is expected as the stored user's name.
        assertEquals("ann@example.com", Paper.book().<UserInfoEntity>read("USER_INFO").getName());
    }

    @Test
    public void pickedCountrySetsCodeOnPhoneScreen() throws Exception {
        Activity phone = build(TypePhoneNumberActivity.class);
        TextView code = phone.findViewById(R.id.regionCode);
        assertEquals("86", code.getText().toString());
        ((ViewGroup) phone.findViewById(R.id.phoneContainer)).getChildAt(0).performClick();
        Activity select = follow(SelectRegionActivity.class);
        View australia = awaitText(select, "澳大利亚  +61");
        List<String> shown = visibleTexts(decor(select));
        // The picker's texts are read in order, so the entry just before the Australia row must be
        // its index letter A.
        assertEquals("A", shown.get(shown.indexOf("澳大利亚  +61") - 1)); // under its index letter
        ((View) australia.getParent()).performClick();
        assertTrue(select.isFinishing());
        shadowOf(Looper.getMainLooper()).runToEndOfTasks(); // the binding shows it on the next frame
        assertEquals("61", code.getText().toString());
    }

    @Test
    public void unauthorizedOrdersAskOnceAndConfirmOpensPhoneLogin() throws Exception {
        Backend.logIn("13800138000");
        ActivityController<IndexActivity> left = Robolectric.buildActivity(IndexActivity.class).setup();
        left.destroy(); // a home closed while the login held: it asks nothing later
        Paper.book().delete("ACCESS_TOKEN");
        // This extra open screen shows that an expired login closes other screens, as checked
        // below.
        Activity wrapper = build(SelectRegionActivity.class);
        Activity home = build(IndexActivity.class); // orders tab: no token, 401
        // Waits until exactly one login-invalid dialog shows on the new home.
        Backend.await("dialog_log_invaild", () -> asked(home).size() == 1);
        Dialog ask = asked(home).get(0);
        assertTrue(visibleTexts(ask.getWindow().getDecorView()).contains(home.getString(R.string.login_invalid)));
        assertTrue("BaseActivityWrapper screens close", wrapper.isFinishing());
        assertTrue(asked(left.get()).isEmpty());

        // A second LoginInvalidEvent while the dialog is open must not add another dialog.
        RxBus.getDefault().post(new LoginInvalidEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, asked(home).size());
        ask.findViewById(R.id.confirm).performClick();
        nextStarted(TypePhoneNumberActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void shortCodeTipsWithoutRequestWrongCodeStoresNothing() throws Exception {
        Activity code = codeScreen(build(TypePhoneNumberActivity.class), "13900000002");
        // The latest dialog here is the code request's loading dialog. Waiting for it to close
        // means the request finished, and keeping it lets later checks tell whether a new dialog
        // appeared.
        Backend.await("code request done", () -> !ShadowDialog.getLatestDialog().isShowing());
        Dialog codeRequest = ShadowDialog.getLatestDialog();
        // Five digits are rejected on the screen with a tip, and the unchanged latest dialog
        // proves no request was sent.
        enterCode(code, "12345");
        awaitText(code, "请输入6位验证码");
        assertSame("no request (no new loading dialog)", codeRequest, ShadowDialog.getLatestDialog());

        String right = BackendServer.lastCode("8613900000002");
        // Swaps only the first digit: "123456" becomes "923456" and "987654" becomes "087654". The
        // code stays six digits but is always wrong.
        enterCode(code, (right.charAt(0) == '9' ? "0" : "9") + right.substring(1));
        // A new dialog that has closed again marks the refused login request as finished.
        Backend.await("login refused", () -> ShadowDialog.getLatestDialog() != codeRequest && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(Paper.book().read("USER_INFO"));
    }
}
