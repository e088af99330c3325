package com.dorvizo.lovequotes;

import android.content.Intent;

import com.dorvizo.lovequotes.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start, not a test: Robolectric, the host here, starts the app from its manifest
 * (SmartController, then MainActivity), and this prints what the first screen shows.
 * Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // A blank Intent carries no action and no extras.
        MainActivity activity = AppHarness.start(new Intent());
        System.out.println("== " + activity.getTitle() + " ==");
        // Prints one line for each text that AppHarness reads from the myrecycler list, in the
        // order it returns them.
        for (String row : AppHarness.texts(activity, R.id.myrecycler)) {
            System.out.println(row);
        }
    }
}
