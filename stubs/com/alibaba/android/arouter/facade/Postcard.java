package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Stand-in for ARouter's Postcard (the real router's route table needs its Gradle plugin): a trip
 * to a path with its extras. navigation() looks through the activities the app's manifest declares
 * for the one whose class carries @Route with that path and starts it.
 */
public final class Postcard {

    private final Context context;
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public Postcard withBundle(String key, Bundle value) {
        extras.putBundle(key, value);
        return this;
    }

    public void navigation() {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo activity : activities) {
                Class<?> clz = Class.forName(activity.name);
                Route route = clz.getAnnotation(Route.class);
                if (route != null && route.path().equals(path)) {
                    Intent intent = new Intent(context, clz);
                    intent.putExtras(extras);
                    // started from the application, not from an activity
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("No declared activity has @Route(path = \"" + path + "\")");
    }
}
