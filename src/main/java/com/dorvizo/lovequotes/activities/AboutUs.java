/*
 * Shows the about screen by inflating activity_about_us; it sets up nothing else.
 */
package com.dorvizo.lovequotes.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvizo.lovequotes.R;

/**
 * Says what the app is.
 */
public class AboutUs extends AppCompatActivity {
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about_us);
    }
}
