package com.bravero.tracuu;

import android.app.Activity;
import android.os.Bundle;

import com.bravero.tracuu.fragments.MainFragment;

/**
 * The launcher activity: holds MainFragment, which a fresh start loads and a restored one keeps.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fl_container, MainFragment.newInstance()).commit();
        }
    }
}
