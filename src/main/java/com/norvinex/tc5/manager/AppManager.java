/*
 * Holds live activities in the order they were added, so code without an activity reference can
 * reach the newest one through the shared instance.
 */
package com.norvinex.tc5.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities: BaseActivity adds itself on create and removes itself on destroy.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        // Removes the first entry equal to activity; after adding A and then B and removing B,
        // getTop returns A.
        activities.remove(activity);
    }

    /** The most recently created live activity, or null. */
    public Activity getTop() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
