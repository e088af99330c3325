/*
 * Turns each alarm broadcast into one notification. It creates the channel first, then builds a
 * tap intent and posts under a fixed id. Nothing is kept between calls.
 */
package com.dorvizo.lovequotes.alarms;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvizo.lovequotes.R;
import com.dorvizo.lovequotes.activities.MainActivity;

/**
 * Posts the daily reminder; its tap opens MainActivity with "testValue", which shows the quote of
 * the day.
 */
public class AlarmReceiver extends BroadcastReceiver {
    static final String CHANNEL_ID = "daily_quote";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists only updates its name, so doing it on every
        // broadcast ensures the channel exists before posting.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Quote of the Day", NotificationManager.IMPORTANCE_DEFAULT));
        // NEW_TASK is required to start an activity from a receiver's context. CLEAR_TASK makes
        // the tap open a new MainActivity instead of returning to a running one.
        Intent open = new Intent(context, MainActivity.class)
                .putExtra("testValue", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_favorite_black_24dp)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Your quote of the day is here")
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build();
        // The fixed id 1 makes each day's notification replace the previous one rather than stack.
        manager.notify(1, notification);
    }
}
