package com.SQL.SQLTutorials;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher: keeps the package name for the store links, opens MainActivity and finishes.
 */
public class Welcome extends AppCompatActivity {
    public static String appPackageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPackageName = getPackageName();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
