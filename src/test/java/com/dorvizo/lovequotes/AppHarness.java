/*
 * Base class for the Robolectric tests. Before each test it resets static state that would
 * otherwise carry over. Its helpers launch MainActivity with an intent, drain the main looper, lay
 * out a RecyclerView, read its rows or their names, and open the shared database. Tests call start
 * first, then read screens with rows or texts; a test that calls database should close it.
 */
package com.dorvizo.lovequotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvizo.lovequotes.activities.MainActivity;
import com.dorvizo.lovequotes.activities.SmartController;
import com.dorvizo.lovequotes.databases.DatabaseAccess;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Robolectric does from the manifest and reads its screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    @Before
    public void freshApp() throws Exception {
        // Robolectric keeps static fields from test to test; each test gets its own database.
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        // setAccessible lets the private static field be cleared, so getInstance builds a new
        // helper for the new test's context.
        instance.setAccessible(true);
        instance.set(null, null);
        // adPos is static too. Zeroing it gives each test the same starting tap count for the
        // interstitial logic tested in QuotesTest.
        SmartController.adPos = 0;
        // The host's stand-in for a media decoder, so MediaPlayer.create(context, R.raw.click) plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    static MainActivity start(Intent intent) {
        // setup takes the activity through create, start, resume and visible. idle then runs
        // posted work, such as fragment transactions, before the test reads any views.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out the list and returns its rows. */
    static List<View> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView creates rows only after measure and layout. getChildCount counts only
        // attached rows, so rows beyond the 4000-pixel height would not be returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static List<String> texts(MainActivity activity, int listId) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(activity, listId)) {
            // Each row's R.id.name view holds the text the assertions compare; a row without it
            // throws here.
            texts.add(((TextView) row.findViewById(R.id.name)).getText().toString());
        }
        return texts;
    }

    static DatabaseAccess database(MainActivity activity) {
        // Returns the same opened instance the app itself uses, so the caller is responsible for
        // closing it.
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(activity);
        databaseAccess.open();
        return databaseAccess;
    }
}
