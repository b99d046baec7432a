/*
 * Splash screen that, after a short delay, either creates the local database through DBHelper or
 * shows an interstitial ad, then opens MainActivity and finishes itself. The interstitial starts
 * loading in onCreate so that it can be ready by the time LoadQuangCao checks it. When the
 * database check passes, LoadQuangCao runs after a further 1.5 s. Otherwise CapNhatAsyncTask
 * builds the database off the main thread and goes straight to MainActivity without the ad.
 */
package com.WelneTix.TrangMieng;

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

import com.WelneTix.TrangMieng.DataBaseSQLite.DBHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class Welcome extends AppCompatActivity {

    LinearLayout linearLayout;
    TextView textView;
    DBHelper dbHelper;
    /**
     * Shared by onCreate, which starts loading it, and LoadQuangCao, which shows it if it has
     * loaded.
     */
    InterstitialAd iad;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        linearLayout = findViewById(R.id.progress);
        textView = findViewById(R.id.tvprogress);
        //Quang Cao
        iad = new InterstitialAd(getApplicationContext());
        iad.setAdUnitId(getString(R.string.FullKhiVao));
        AdRequest adRequest = new AdRequest.Builder().build();
        iad.loadAd(adRequest);
        //sqlite
        dbHelper = new DBHelper(getApplicationContext());
        // When the database exists and a network is connected, the timeline is 1 s here, 1.5 s
        // before LoadQuangCao, then 4 s more. That makes about 6.5 s before the ad check.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(dbHelper.checkDataBase()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoadQuangCao();
                        }
                    },1500);
                }else {
                        // First-run path: no ad is shown, and MainActivity opens once database
                        // creation finishes.
                        new CapNhatAsyncTask(getApplicationContext()).execute();
               }
            }
        },1000);
    }

    /**
     * Runs createDataBase off the UI thread. onPreExecute and onPostExecute run on the UI thread,
     * showing the progress text first and opening MainActivity at the end.
     */
    class CapNhatAsyncTask extends AsyncTask<Void, Void, Void> {
        Context mContext;
        CapNhatAsyncTask(Context context) {
            mContext = context;
        }
        protected void onPreExecute() {
            textView.setVisibility(View.VISIBLE);
        }

        protected Void doInBackground(Void... unused) {
            try {
                dbHelper.createDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(Void unused) {
            Intent i = new Intent(Welcome.this,MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    private void LoadQuangCao() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // a missing network type (e.g. no mobile radio) counts as disconnected
        NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.DISCONNECTED;
        // When mobile or Wi-Fi is connected, waits 4 s more for the interstitial before moving
        // on.
        if (mobileState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTED) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(iad.isLoaded()){
                        iad.show();
                        // The listener is set after show(). MainActivity opens only when the ad is
                        // closed, and a fresh ad is requested first.
                        iad.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                                iad.loadAd(adRequest);
                                Intent i = new Intent(Welcome.this,MainActivity.class);
                                startActivity(i);
                                finish();
                            }
                        });
                    }
                    else {
                        Intent i = new Intent(Welcome.this,MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                }
            },4000);
        } else {
            Intent i = new Intent(Welcome.this, MainActivity.class);
            startActivity(i);
            finish();

        }
    }
}
