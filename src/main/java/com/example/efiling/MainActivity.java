/*
 * Entry screen whose whole content is ArsipFragment, placed in the root content frame.
 */
package com.example.efiling;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.efiling.ui.ArsipFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding only
        // without saved state avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ArsipFragment())
                    .commit();
        }
    }
}
