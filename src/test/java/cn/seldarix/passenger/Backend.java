package cn.seldarix.passenger;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import server.BackendServer;

/** Test support: the backend stand-in in this JVM, and waiting for replies on the main looper. */
public final class Backend {
    private static BackendServer server;

    private Backend() { }

    /** Starts the stand-in once on a free port and points the app at it (passenger.server). */
    public static synchronized void start() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("passenger.server", "http://127.0.0.1:" + server.getPort());
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }
}
