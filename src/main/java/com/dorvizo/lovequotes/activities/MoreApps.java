/*
 * Shows the more-apps layout and checks connectivity on creation. With a connected Wi-Fi or mobile
 * network it only shows a toast; otherwise a dialog that cannot be dismissed makes the user open
 * Wi-Fi settings or leave the screen.
 */
package com.dorvizo.lovequotes.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dorvizo.lovequotes.R;

public class MoreApps extends AppCompatActivity {
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_more_apps);
        if (haveNetworkConnection()) {
            Toast.makeText(this, "Network On", Toast.LENGTH_SHORT).show();
        } else {
            showDialog();
        }
    }

    /**
     * Scans every network the connectivity service reports. It returns true if any network of type
     * WIFI or MOBILE is connected, so other network types never count.
     */
    private boolean haveNetworkConnection() {
        boolean wifiConnected = false;
        boolean mobileConnected = false;
        for (NetworkInfo networkInfo : ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI") && networkInfo.isConnected()) {
                wifiConnected = true;
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && networkInfo.isConnected()) {
                mobileConnected = true;
            }
        }
        if (wifiConnected || mobileConnected) {
            return true;
        }
        return false;
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so back or an outside tap cannot dismiss it; one of the two buttons must
        // be chosen.
        builder.setMessage("Connect to wifi or quit").setCancelable(false).setPositiveButton("Connect to WIFI", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Opens system Wi-Fi settings without finishing this screen. The check lives only
                // in onCreate, so it does not rerun when the user returns.
                MoreApps.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        }).setNegativeButton("Quit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                MoreApps.this.finish();
            }
        });
        builder.create().show();
    }
}
