package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AndroidUtilCode library's ActivityUtils: finishes every live activity that
 * Utils.init's lifecycle callbacks have recorded.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void finishAllActivities() {
        List<Activity> activities = new ArrayList<>(Utils.ACTIVITY_LIST);
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }
}
