/*
 * Runs a splash screen that preloads an interstitial ad and, after one second, asks DBHelper
 * whether the local database exists. If it does, LoadQuangCao runs 1.5 seconds later; when mobile
 * data or Wi-Fi is connected, it waits another 4 seconds and shows the ad if it has loaded. If the
 * database is missing, CapNhatAsyncTask creates it off the main thread. Each path ends by starting
 * MainActivity and finishing this screen, and on the ad path this happens only after the ad is
 * closed.
 */
package com.WelneTix.ThitHeo;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WelneTix.ThitHeo.DataBaseSQLite.DBHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class Welcome extends AppCompatActivity  {
    InterstitialAd iad;

    LinearLayout linearLayout;
    TextView textView;
    DBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        linearLayout =findViewById(R.id.progress) ;
        textView =findViewById(R.id.tvprogress);

         iad = new InterstitialAd(getApplicationContext());
        iad.setAdUnitId(getString(R.string.FullKhiVao));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // The ad is requested here, so when the database is present and the device is online it
        // has about 6.5 s (1000 + 1500 + 4000 ms) to load before isLoaded() is checked.
        iad.loadAd(adRequest1);
        dbHelper =new DBHelper(getApplicationContext());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This check runs on the main thread one second after onCreate.
                if (dbHelper.checkDataBase()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoadQuangCao();
                        }
                    },1500);
                }else {
                    // On a first run without a database, creation runs in the background and the
                    // ad path is skipped entirely.
                    new CapNhatAsyncTask(getApplicationContext()).execute();
                }
            }
        },1000);
    }
    /**
     * Chooses between showing the ad and going straight on, based on connectivity at the moment of
     * the call.
     */
    private void LoadQuangCao() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // a missing network type (e.g. no mobile radio) counts as disconnected
        NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.DISCONNECTED;

        // Nếu có kết nối wifi hoặc mạng (2g 3g 4g)
        if (mobileState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTED) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the ad is still not ready after the 4 second wait, the app moves on
                    // without it.
                    if (iad.isLoaded()) {
                        iad.show();
                        iad.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                // On close, a fresh ad is requested before leaving, and finish()
                                // keeps this splash screen off the back stack.
                                AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                                iad.loadAd(adRequest1);
                                Intent i = new Intent(Welcome.this, MainActivity.class);
                                startActivity(i);
                                finish();
                            }
                        });
                    } else {
                        Intent i = new Intent(Welcome.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                }
            }, 4000);
        } else {
            // When offline, MainActivity opens at once, without the 4 second wait.
            Intent i = new Intent(Welcome.this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    class CapNhatAsyncTask extends AsyncTask<Void, Void, Void> {
        Context mContext;

        CapNhatAsyncTask(Context context) {
            mContext = context;

        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background work, revealing the progress text.
            textView.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
// tạo database
            try {
                // A failure here is only logged; onPostExecute still runs and opens MainActivity
                // even if the database was not created.
                dbHelper.createDataBase();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Intent i = new Intent(Welcome.this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }
}
