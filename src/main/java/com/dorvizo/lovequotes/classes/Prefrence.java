package com.dorvizo.lovequotes.classes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the app was opened from the daily notification, so MainActivity shows the quote of
 * the day.
 */
public class Prefrence {
    private final SharedPreferences preferences;

    public Prefrence(Context context) {
        preferences = context.getSharedPreferences("prefrence", Context.MODE_PRIVATE);
    }

    public boolean getNotification() {
        // Reads false until something sets it, so a first start does not count as coming from the
        // notification.
        return preferences.getBoolean("notification", false);
    }

    public void setNotification(boolean notification) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        preferences.edit().putBoolean("notification", notification).apply();
    }
}
