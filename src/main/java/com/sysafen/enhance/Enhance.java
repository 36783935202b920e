/*
 * Static holder for the app's current foreground activity. getMetadata uses it to read the
 * application's manifest meta-data, so it gives null until setForegroundActivity has been called
 * with a non-null activity.
 */
package com.sysafen.enhance;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Enhance {

    /**
     * Plain static field with no synchronization. It stays null until setForegroundActivity is
     * called.
     */
    private static Activity s_foregroundActivity;

    public static void setForegroundActivity(Activity activity) {
        s_foregroundActivity = activity;
    }

    public static Activity getForegroundActivity() {
        return s_foregroundActivity;
    }

    /**
     * The application's manifest meta-data, or null when there is no foreground activity or no
     * meta-data.
     */
    public static Bundle getMetadata() {
        if (s_foregroundActivity == null) {
            return null;
        }
        try {
            // Only with the GET_META_DATA flag does Android fill ApplicationInfo.metaData. Without
            // the flag, this would always return null.
            return s_foregroundActivity.getPackageManager().getApplicationInfo(
                    s_foregroundActivity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException exception) {
            return null;
        }
    }
}
