// Stand-in for the Facebook SDK's analytics logger: there is no analytics server here, so nothing is sent.
package com.facebook.appevents;

import android.app.Application;

public final class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
