package cn.seldarix.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test support: what a screen shows, a user's taps, the next screen; capture needs @GraphicsMode(NATIVE) on the calling test (LEGACY draws only backgrounds, no text). */
public final class Screens {
    private Screens() { }

    /** PixelCopy of the activity window (Robolectric renders it with HardwareRenderer: elevation shadows included). */
    public static Bitmap capture(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        AtomicInteger result = new AtomicInteger(-1);
        PixelCopy.request(activity.getWindow(), bmp, result::set, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        if (result.get() != PixelCopy.SUCCESS) {
            bmp.eraseColor(0);
            decor.draw(new android.graphics.Canvas(bmp)); // software fallback
        }
        return bmp;
    }

    public static File writePng(Activity activity, File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!capture(activity).compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("compress failed");
        }
        return file;
    }

    public static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The shown views of that class under root (root included), in tree order. */
    public static <T extends View> List<T> shownViews(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (!root.isShown()) return out;
        if (type.isInstance(root)) out.add(type.cast(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) out.addAll(shownViews(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    /** texts of TextViews (buttons, toolbar title, nav labels…) that are actually shown */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView v : shownViews(root, TextView.class)) if (v.getText().length() > 0) out.add(v.getText().toString());
        return out;
    }

    /** The activity's visible texts once the main looper ran what was posted. */
    public static List<String> texts(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return visibleTexts(decor(activity));
    }

    /** The first shown TextView under root showing exactly text, or null. */
    public static View find(View root, String text) {
        for (TextView v : shownViews(root, TextView.class)) if (text.equals(v.getText().toString())) return v;
        return null;
    }

    /** Waits until a view under root shows exactly text (a tip, a reply); that view. */
    public static View awaitText(View root, String text) throws InterruptedException {
        View[] found = new View[1];
        Backend.await(text, () -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    public static View awaitText(Activity activity, String text) throws InterruptedException {
        return awaitText(decor(activity), text);
    }

    /** Clicks the first shown view showing text under root, or the nearest parent that takes clicks or is a list's item; then runs what that posted. */
    public static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.hasOnClickListeners()) v.performClick();
        else ((AdapterView<?>) v.getParent()).performItemClick(v, ((AdapterView<?>) v.getParent()).getPositionForView(v), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, String text) {
        click(decor(activity), text);
    }

    /** Dialogs this activity showed (the bus is static: earlier tests' homes listen too). */
    public static List<Dialog> asked(Activity activity) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> ((ContextWrapper) d.getContext()).getBaseContext() == activity).collect(Collectors.toList());
    }

    /** The next activity started, waiting for it: that screen's. */
    public static Intent nextStarted(Class<? extends Activity> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        Backend.await(screen.getSimpleName(), () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** That screen, built from the next started activity's intent. */
    public static <T extends Activity> T follow(Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, nextStarted(screen)).setup().get();
    }

    /** A finger on the content's refresh layout (its parent) from the first y over the others. */
    public static void drag(View content, int... ys) {
        View refresh = (View) content.getParent();
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
        for (int y : ys) refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, ys[ys.length - 1], 0));
    }
}
