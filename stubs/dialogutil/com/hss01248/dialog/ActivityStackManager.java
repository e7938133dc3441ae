// Stand-in for DialogUtil: the live activities, newest last, as the app reports them.
package com.hss01248.dialog;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The newest activity that is not finishing, or null. */
    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) return activities.get(i);
        }
        return null;
    }

    public synchronized boolean isActivityAlive(Class<?> clazz) {
        for (Activity a : activities) {
            if (a.getClass() == clazz && !a.isFinishing()) return true;
        }
        return false;
    }
}
