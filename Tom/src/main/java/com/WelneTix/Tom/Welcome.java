/*
 * Runs the splash screen: it starts loading an interstitial ad, waits one second, then checks
 * through DBHelper whether the local database exists. If it does, LoadQuangCao runs after another
 * 1.5 seconds and decides whether to show the ad before opening MainActivity. If it does not,
 * CapNhatAsyncTask creates the database off the main thread and then opens MainActivity with no
 * ad. Each path opens MainActivity and finishes this activity; on the ad path this happens only
 * after the ad is closed.
 */
package com.WelneTix.Tom;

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

import com.WelneTix.Tom.DataBaseSQLite.DBHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class Welcome extends AppCompatActivity {
    DBHelper dbHelper;
    LinearLayout linearLayout;
    TextView textView;
    InterstitialAd iad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        linearLayout = findViewById(R.id.progress);
        textView = findViewById(R.id.tvprogress);
        iad = new InterstitialAd(getApplicationContext());
        iad.setAdUnitId(getString(R.string.FullKhiVao));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        iad.loadAd(adRequest);
        dbHelper = new DBHelper(getApplicationContext());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // On the existing-database path LoadQuangCao runs about 2.5 seconds after
                // onCreate: 1000 ms plus 1500 ms.
                if (dbHelper.checkDataBase()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoadQuangCao();
                        }
                    }, 1500);
                } else {
                    new CapNhatAsyncTask(getApplicationContext()).execute();
                }
            }
        }, 1000);
    }

    /**
     * Only when mobile or Wi-Fi reports CONNECTED does it wait 4000 ms more, giving the
     * interstitial time to load, and then show it if loaded. Otherwise MainActivity opens at once.
     */
    private void LoadQuangCao() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // a missing network type (e.g. no mobile radio) counts as disconnected
        NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobileState = mobile != null ? mobile.getState() : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.State wifiState = wifi != null ? wifi.getState() : NetworkInfo.State.DISCONNECTED;
        if (mobileState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTED) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the ad still has not loaded after the wait, it is skipped rather than
                    // waited for.
                    if (iad.isLoaded()) {
                        iad.show();
                        iad.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                AdRequest adRequest = new AdRequest.Builder()
                                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                                        .build();
                                iad.loadAd(adRequest);
                                Intent i = new Intent(Welcome.this, MainActivity.class);
                                startActivity(i);
                                // finish removes the splash screen, so Back from MainActivity does
                                // not return to it.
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
            Intent i = new Intent(Welcome.this, MainActivity.class);
            startActivity(i);
            finish();
        }

    }

    /**
     * Builds the database through DBHelper.createDataBase on a background thread while the
     * progress text is visible, then opens MainActivity.
     */
    class CapNhatAsyncTask extends AsyncTask<Void, Void, Void> {
        Context mContext;

        CapNhatAsyncTask(Context context) {
            mContext = context;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background work, which is why the progress text
            // can be shown here.
            textView.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                dbHelper.createDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Intent i = new Intent(Welcome.this, MainActivity.class);
            startActivity(i);
            finish();

        }
    }


}
