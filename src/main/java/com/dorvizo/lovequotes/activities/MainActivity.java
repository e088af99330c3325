/*
 * Hosts the app's navigation drawer, which swaps quote screens into one content frame and opens
 * side screens (about, more apps, store rating, sharing). On creation it loads a banner ad,
 * consumes notification extras from the launching intent, schedules the alarm and subscribes to
 * the "all" messaging topic. A stored notification flag picks the first screen, and each
 * drawer-driven fragment switch advances the interstitial counter kept statically on
 * SmartController. If a server notification carries a "packagename" extra, the activity launches
 * that package when it is installed and otherwise views the extra as a URI.
 */
package com.dorvizo.lovequotes.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dorvizo.lovequotes.R;
import com.dorvizo.lovequotes.alarms.SmarTech_AlarmCalss;
import com.dorvizo.lovequotes.classes.Prefrence;
import com.dorvizo.lovequotes.ui.gallery.GalleryFragment;
import com.dorvizo.lovequotes.ui.home.HomeFragment;
import com.dorvizo.lovequotes.ui.slideshow.SlideshowFragment;

import java.util.Objects;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Shown when the banner loads and hidden when it fails, so the layout keeps no empty ad slot.
     */
    LinearLayout adContainer;
    private AdView adview_facebook;
    /**
     * Assigned in onCreate and also in onNewIntent, which onCreate calls before this assignment.
     */
    Prefrence prefrence;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        load_facebook_banner();
        // Runs with the launching intent before the preference flag is read below, so a
        // "testValue" extra already chooses the home screen on this launch.
        onNewIntent(getIntent());
        setAlarm();
        // Logs only whether a token exists, never the token itself.
        Log.d("Firebase", "token " + (FirebaseInstanceId.getInstance().getToken() != null));
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        // Both the notification marker and a non-null link are required, so the split below never
        // runs on null.
        if (getIntent().getBooleanExtra("SERVER_NOTIFICATION", false) && getIntent().getStringExtra("packagename") != null) {
            // Rebuild the package name from the part after the second "com" of the link, if it has one
            String[] parts = getIntent().getStringExtra("packagename").split("com");
            // Keeps only the piece between the second and third "com". Given "xcomycomz" the parts
            // are x, y and z, giving "comz". With fewer than two occurrences the name is empty.
            String packageName = parts.length > 2 ? "com" + parts[2] : "";
            // An installed target is opened through its own launch intent; any other value is
            // handed to the system as a URI to view.
            if (appInstalledOrNot(packageName)) {
                startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("packagename"))));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("packagename"))));
                }
            }
        }
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.icon_menu);
        this.prefrence = new Prefrence(getApplicationContext());
        // The flag is cleared right after being honoured, so only one launch shows the home screen
        // and later launches fall back to the slideshow.
        if (this.prefrence.getNotification()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, new HomeFragment())
                    .commit();
            this.prefrence.setNotification(false);
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, new SlideshowFragment())
                    .commit();
            // Replaces the slideshow a second time through the drawer path, which also counts
            // toward the interstitial counter and closes the drawer.
            displaySelectedScreen(R.id.nav_slideshow);
        }
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // Brings the toggle's indicator into line with the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        // Set after syncState so this icon is the one left on the toolbar.
        toolbar.setNavigationIcon(R.drawable.ic_navgistion);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // Only the presence of the key matters; its value is never read.
        if (extras != null && extras.containsKey("testValue")) {
            this.prefrence = new Prefrence(getApplicationContext());
            this.prefrence.setNotification(true);
        }
    }

    private void setAlarm() {
        SmarTech_AlarmCalss.cancelAlarm(this);
        SmarTech_AlarmCalss.setAlarmTime(this);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Items that open another activity or an external intent leave fragment null, so only the
     * three fragment items replace the content and count toward an interstitial.
     */
    private void displaySelectedScreen(int itemId) {
        Fragment fragment = null;
        switch (itemId) {
            case R.id.nav_about_us:
                startActivity(new Intent(this, AboutUs.class));
                break;
            case R.id.nav_day:
                fragment = new HomeFragment();
                break;
            case R.id.nav_fav:
                fragment = new GalleryFragment();
                break;
            case R.id.nav_more_app:
                startActivity(new Intent(this, MoreApps.class));
                break;
            case R.id.nav_rate:
                try {
                    // With no app able to handle market links, the exception is swallowed and
                    // nothing opens.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                }
                break;
            case R.id.nav_share:
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Motivational & Inspirational Quotes");
                    // The recommended listing uses a fixed package id rather than
                    // getPackageName().
                    intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.motivitionalquoutes.lovequotes" + "\n");
                    startActivity(Intent.createChooser(intent, "choose one"));
                    break;
                } catch (Exception e) {
                    break;
                }
            case R.id.nav_slideshow:
                fragment = new SlideshowFragment();
                break;
        }
        if (fragment != null) {
            ads();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, fragment);
            transaction.commit();
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    }

    public boolean onNavigationItemSelected(MenuItem menuItem) {
        displaySelectedScreen(menuItem.getItemId());
        return true;
    }

    /**
     * Shows at most one interstitial per three fragment switches. Starting from 0, the first two
     * calls leave adPos at 1 and 2, and the third reaches 3 and resets it to 0. The cast needs the
     * application object to be SmartController.
     */
    private void ads() {
        SmartController smartController = (SmartController) getApplicationContext();
        SmartController.adPos++;
        if (SmartController.adPos >= 3) {
            SmartController.adPos = 0;
            // A missing or unloaded ad is not shown on that third call; a fresh load is started,
            // so a later third call can use it.
            if (SmartController.interstitialAd != null && SmartController.interstitialAd.isAdLoaded()) {
                SmartController.interstitialAd.show();
                smartController.loadInterestitialAd();
                return;
            }
            smartController.loadInterestitialAd();
        }
    }

    public void load_facebook_banner() {
        // A 50dp-high banner whose placement id comes from string resources.
        this.adview_facebook = new AdView(this, getResources().getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        this.adContainer = findViewById(R.id.banner_container);
        this.adContainer.addView(this.adview_facebook);
        this.adview_facebook.loadAd();
        this.adview_facebook.setAdListener(new AdListener() {
            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
                // Collapses the container when the banner fails, so no blank space remains.
                MainActivity.this.adContainer.setVisibility(View.GONE);
            }

            public void onAdLoaded(Ad ad) {
                MainActivity.this.adContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    protected void onDestroy() {
        // Null check covers the case where onCreate threw before the banner was created.
        if (this.adview_facebook != null) {
            this.adview_facebook.destroy();
        }
        super.onDestroy();
    }

    /**
     * Reports whether the package manager knows the package name. A NameNotFoundException means it
     * is not installed and gives false.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
