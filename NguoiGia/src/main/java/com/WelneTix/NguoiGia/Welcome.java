/*
 * Splash screen that makes sure the local database exists before opening MainActivity, showing a
 * full-screen ad on the way when it can. After one second it asks DBHelper whether the database is
 * present. If so, it waits another 1.5 seconds and goes through LoadQuangCao; otherwise
 * CapNhatAsyncTask creates the database in the background and then opens MainActivity. Every path
 * ends with startActivity followed by finish, so the splash is removed from the back stack.
 */
package com.WelneTix.NguoiGia;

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

import com.WelneTix.NguoiGia.DataBaseSQLite.DBHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class Welcome extends AppCompatActivity {
    LinearLayout linearLayout ;
    TextView textView;
    InterstitialAd iad;

    DBHelper dbHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);


        linearLayout =findViewById(R.id.progress);

        textView=findViewById(R.id.tvprogress);

        // The interstitial starts loading at once so it has time to arrive before LoadQuangCao
        // checks it: with a network, that check runs about 1000 + 1500 + 4000 = 6500 ms after
        // onCreate.
        iad = new InterstitialAd(getApplicationContext());
        iad.setAdUnitId(getString(R.string.FullKhiVao));
        AdRequest adRequest=new AdRequest.Builder().build();
        iad.loadAd(adRequest);

        dbHelper = new DBHelper(getApplicationContext());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dbHelper.checkDataBase()) {


                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            LoadQuangCao();
                        }
                    }, 1500);

                }else{
                    // Skips the ad step entirely; the task itself opens MainActivity when done.
                    new CapNhatAsyncTask(getApplicationContext()).execute();
                }
            }

        }, 1000);
    }
    private void LoadQuangCao() {
        ConnectivityManager conMgr = (ConnectivityManager)

                getSystemService(Context.CONNECTIVITY_SERVICE);
        // devices without a given network type return null; treat that as disconnected
        NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobileState = mobile != null ? mobile.getState() : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.State wifiState = wifi != null ? wifi.getState() : NetworkInfo.State.DISCONNECTED;
        // Either mobile or wifi being CONNECTED counts as online; any other state sends the user
        // straight on.
        if(mobileState==NetworkInfo.State.CONNECTED||
                wifiState==NetworkInfo.State.CONNECTED)
        {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the ad is still not loaded after the 4-second wait, the ad is skipped
                    // rather than awaited.
                    if(iad.isLoaded()){

                        iad.show();
                        iad.setAdListener(new AdListener(){
                            // Navigation waits for the user to close the ad; a new ad request is
                            // started first.
                            public  void onAdClosed(){
                                AdRequest adRequest1=new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
                                iad.loadAd(adRequest1);
                                Intent i=new Intent(Welcome.this,MainActivity.class);
                                startActivity(i);
                                finish();
                            }
                        });
                    }else {
                        Intent i=new Intent(Welcome.this,MainActivity.class);
                        startActivity(i);
                        finish();

                    }
                }
            }, 4000);}
        else
        {
            Intent i=new Intent(this,MainActivity.class);
            startActivity(i);
            finish();

        }

    }
    /**
     * Uses the outer activity's textView and dbHelper, so it only works as an inner class of
     * Welcome.
     */
    class CapNhatAsyncTask extends AsyncTask<Void, Void, Void>{
        Context mContext;
        CapNhatAsyncTask(Context context){
            mContext=context;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work, revealing the progress text.
            textView.setVisibility(View.VISIBLE);

        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                dbHelper.createDataBase();
            } catch (IOException e) {
                // A failure here is only logged; onPostExecute still opens MainActivity
                // afterwards.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            Intent i=new Intent(Welcome.this,MainActivity.class);
            startActivity(i);
            finish();

        }
    }
}
