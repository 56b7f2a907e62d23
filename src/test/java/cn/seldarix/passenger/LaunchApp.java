package cn.seldarix.passenger;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (its name matches none of Surefire's default includes): starts the app under
 * Robolectric from the manifest's launcher, prints the visible texts and writes a PNG.
 * mvn -B test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false [-Dpassenger.server=http://127.0.0.1:PORT]
 * Without passenger.server it starts the backend stand-in in this JVM on a free port.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        if (System.getProperty("passenger.server", "").isEmpty()) Backend.start();
        System.out.println("backend: " + System.getProperty("passenger.server"));
        Context ctx = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        assertFalse("no launcher activity in the manifest", found.isEmpty());
        String name = found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + name);
        main.setClassName(ctx, name).setPackage(null);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (String t : Screens.visibleTexts(activity.getWindow().getDecorView())) System.out.println("text: " + t);
        File png = Screens.writePng(activity, new File("target/screen.png"));
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
