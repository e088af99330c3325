/*
 * Drives MainActivity under Robolectric through five paths: the categories screen on a plain
 * start, the single daily alarm left after repeated starts, the route from that alarm through its
 * notification to the quote of the day, the handling of a server notification's link, and each
 * drawer item. Each test starts from AppHarness's fresh state. Results are read from Robolectric's
 * shadows of the alarm, notification and package managers and of started activities.
 */
package com.dorvizo.lovequotes;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.Menu;
import android.view.View;


import com.dorvizo.lovequotes.activities.AboutUs;
import com.dorvizo.lovequotes.activities.MainActivity;
import com.dorvizo.lovequotes.activities.MoreApps;
import com.dorvizo.lovequotes.activities.SmartController;
import com.dorvizo.lovequotes.classes.Prefrence;
import com.dorvizo.lovequotes.databases.DatabaseAccess;
import com.dorvizo.lovequotes.models.Categories_Model;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppHarness {

    @Test
    public void startShowsCategoriesFromDatabase() {
        MainActivity activity = start(new Intent());

        assertEquals("Categories", activity.getTitle().toString());
        DatabaseAccess databaseAccess = database(activity);
        List<String> names = new ArrayList<>();
        for (Categories_Model category : databaseAccess.getCategories()) {
            names.add(category.getName());
        }
        databaseAccess.close();
        // The four categories come from the bundled quotes.sql. The screen must list the same
        // names in the same id order.
        assertEquals(4, names.size());
        assertEquals(names, texts(activity, R.id.myrecycler));
        // Starting the app leaves faceContent set on the application object.
        assertNotNull(((SmartController) activity.getApplication()).faceContent);
        // The ad stand-in never fills, so the banner's listener hides its container.
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container).getVisibility());
    }

    @Test
    public void everyStartLeavesOneDailyAlarmAtNine() {
        start(new Intent());
        // Starting twice checks that setting the alarm again replaces the earlier one. The
        // PendingIntent is equal each time, so AlarmManager keeps a single alarm.
        start(new Intent());

        AlarmManager alarmManager = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.get(0).interval);
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(alarms.get(0).triggerAtTime);
        // The hour is read in the default time zone, the same one the Calendar in setAlarmTime
        // uses.
        assertEquals(9, next.get(Calendar.HOUR_OF_DAY));
        long untilNext = alarms.get(0).triggerAtTime - System.currentTimeMillis();
        // The first trigger is strictly in the future and at most a day away. For example, at
        // 10:00 it is the next day's 09:00, 23 hours later.
        assertTrue(untilNext > 0 && untilNext <= AlarmManager.INTERVAL_DAY);
    }

    @Test
    public void alarmNotificationOpensQuoteOfTheDay() throws Exception {
        start(new Intent());
        Context app = RuntimeEnvironment.getApplication();
        // Sending the scheduled PendingIntent delivers the broadcast to AlarmReceiver, as the
        // system would at the set hour.
        shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().operation.send();
        idle();

        List<Notification> notifications = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, notifications.size());
        // getSavedIntent returns the intent the notification's content PendingIntent wraps,
        // carrying testValue true.
        Intent tap = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        MainActivity activity = start(tap);
        assertEquals("Quote of the Day", activity.getTitle().toString());
        assertEquals(1, texts(activity, R.id.myrecycler1).size());
        // The notification flag in Prefrence is false once the screen has opened from the
        // notification.
        assertFalse(new Prefrence(app).getNotification());
    }

    @Test
    public void serverNotificationLaunchesInstalledAppElseViewsLink() {
        String link = "https://play.google.com/store/apps/details?id=com.example.app";
        Intent server = new Intent().putExtra("SERVER_NOTIFICATION", true).putExtra("packagename", link);

        MainActivity notInstalled = start(server);
        // With no matching package installed, the link is opened as an ACTION_VIEW intent whose
        // data is the link itself.
        Intent view = shadowOf(notInstalled).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
        // A link without a second "com" has no package name to launch, and a missing link opens nothing.
        String storeLink = "market://details?id=com.example.app";
        MainActivity shortLink = start(new Intent(server).putExtra("packagename", storeLink));
        assertEquals(storeLink, shadowOf(shortLink).getNextStartedActivity().getDataString());
        assertNull(shadowOf(start(new Intent().putExtra("SERVER_NOTIFICATION", true))).getNextStartedActivity());

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.app";
        // Once a package with the name taken from the link is installed, the same server intent
        // launches that app instead of viewing the link.
        shadowOf(notInstalled.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName("com.example.app", "com.example.app.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(notInstalled.getPackageManager()).addActivityIfNotPresent(launcher);
        // The MAIN/LAUNCHER filter is what lets a lookup for the package's launcher activity find
        // this component.
        shadowOf(notInstalled.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        MainActivity installed = start(server);
        assertEquals(launcher, shadowOf(installed).getNextStartedActivity().getComponent());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity activity = start(new Intent());
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();

        // Titles and item ids pair up by index. Each tap swaps the fragment, and idle lets the
        // transaction run before the title is read.
        String[] titles = {"Quote of the Day", "Favourites", "Categories"};
        int[] items = {R.id.nav_day, R.id.nav_fav, R.id.nav_slideshow};
        for (int i = 0; i < items.length; i++) {
            drawer.performIdentifierAction(items[i], 0);
            idle();
            assertEquals(titles[i], activity.getTitle().toString());
        }
        drawer.performIdentifierAction(R.id.nav_more_app, 0);
        // These items start other activities or apps, so each is read back in turn from the
        // started-activity queue.
        assertEquals(MoreApps.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawer.performIdentifierAction(R.id.nav_about_us, 0);
        assertEquals(AboutUs.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawer.performIdentifierAction(R.id.nav_rate, 0);
        // The rate item points the store at the app's own package.
        assertEquals("market://details?id=com.dorvizo.lovequotes", shadowOf(activity).getNextStartedActivity().getDataString());
        drawer.performIdentifierAction(R.id.nav_share, 0);
        // The started intent carries the share intent under EXTRA_INTENT, as a chooser does, so
        // the text is read from that inner intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Let me recommend you this application"));
    }
}
