package com.dorvizo.lovequotes.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Sets and cancels the daily reminder that AlarmReceiver turns into a notification.
 */
public class SmarTech_AlarmCalss {
    /** The reminder comes every day at this hour. */
    static final int HOUR_OF_DAY = 9;

    /**
     * Repeats daily from the next HOUR_OF_DAY, today's if it is still to come, else tomorrow's.
     */
    public static void setAlarmTime(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, HOUR_OF_DAY);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // At exactly HOUR_OF_DAY or later, today's time has passed. For example, at 10:30 the
        // first alarm is tomorrow at 9:00.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        // The platform treats setRepeating as inexact, so delivery can drift from the exact hour.
        alarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent(context));
    }

    public static void cancelAlarm(Context context) {
        alarmManager(context).cancel(pendingIntent(context));
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * The same request code, target and flags give the same PendingIntent each time. Cancel
     * therefore matches it, and a second setAlarmTime replaces the alarm rather than adding
     * another.
     */
    private static PendingIntent pendingIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
