/*
 * Places a single HomeFragment into the window content when the activity first starts.
 */
package com.brabezo.capconv;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The launcher activity: hosts HomeFragment, added once.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On restore the fragment already exists, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
    }
}
