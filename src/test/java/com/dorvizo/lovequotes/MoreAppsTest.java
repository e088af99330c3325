/*
 * Tests the more-apps screen reached from the drawer, under two network states set through
 * Robolectric's ConnectivityManager shadow. With a connection, the screen shows a toast and four
 * apps whose rows open their store links. Without one, it shows a dialog whose negative button
 * finishes the activity. networks must run before fromDrawer so the screen sees the chosen state
 * when it starts.
 */
package com.dorvizo.lovequotes;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorvizo.lovequotes.activities.MainActivity;
import com.dorvizo.lovequotes.activities.MoreApps;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreAppsTest extends AppHarness {

    /** Sets wifi and mobile, each named as the platform names them (the host leaves the name out). */
    private static void networks(boolean wifi, boolean mobile) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Both types are set on every call so a test fully decides which one is up; for example,
        // (false, true) means mobile only.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", wifi));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", mobile));
    }

    private static NetworkInfo network(int type, String name, boolean connected) {
        // The arguments are: no detailed state, the given type, subtype 0, available true, and
        // connected as requested.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, connected);
        // mTypeName is the field getTypeName returns.
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    /** Chooses "More Apps" in the drawer and starts the activity that it asks for. */
    private static MoreApps fromDrawer() {
        MainActivity main = start(new Intent());
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_more_app, 0);
        // MoreApps is built from the intent the drawer actually started, so it launches exactly as
        // the drawer asked.
        MoreApps activity = Robolectric.buildActivity(MoreApps.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return activity;
    }

    @Test
    public void connectedShowsNetworkOnAndTheAppsThatOpenTheirLinks() {
        // Mobile alone is enough for the screen to treat the device as connected.
        networks(false, true);

        MoreApps activity = fromDrawer();
        assertEquals("Network On", ShadowToast.getTextOfLatestToast());
        List<View> apps = rows(activity, R.id.myrecycler_more_app);
        assertEquals(4, apps.size());
        // Tapping the first row opens that app's link as the next started activity.
        apps.get(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.englishlearning",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void notConnectedAsksAndQuitFinishes() {
        networks(false, false);

        MoreApps activity = fromDrawer();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Connect to wifi or quit", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button is the quit choice. After idle runs its click, the activity is
        // finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
