package io.paperdb;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for io.paperdb's Paper (not served by any registry): the app's key-value book, kept as
 * files under the app's files dir.
 */
public class Paper {

    private static Context context;

    public static void init(Context context) {
        Paper.context = context.getApplicationContext();
    }

    public static Book book() {
        return new Book(new File(context.getFilesDir(), "io.paperdb"));
    }
}
