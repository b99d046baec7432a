/*
 * Shows the fixed about layout, with no logic beyond inflating it in onCreate.
 */
package com.SQL.SQLTutorials;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * About screen opened from the drawer.
 */
public class ActivityGioiThieu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gioi_thieu);
    }
}
