package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Stand-in for ARouter's launcher (the real router's route table needs its Gradle plugin): builds
 * a Postcard for a path; the Postcard finds the app's declared activity that carries that @Route.
 */
public final class ARouter {

    private static final ARouter INSTANCE = new ARouter();
    private static Application application;

    private ARouter() {
    }

    public static void init(Application application) {
        ARouter.application = application;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(application, path);
    }

    /**
     * Fills a target's @Autowired fields. The app's classes declare none (they read their
     * extras themselves), so there is nothing to fill.
     */
    public void inject(Object thiz) {
    }
}
