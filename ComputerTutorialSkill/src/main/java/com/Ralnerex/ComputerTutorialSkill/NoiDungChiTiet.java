package com.Ralnerex.ComputerTutorialSkill;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class NoiDungChiTiet extends AppCompatActivity {
    WebView webView;

    ProgressBar progressBar;
    TextView tvmeo;
    /**
     * Text zoom percentage applied to the WebView; both zoom buttons read and update it.
     */
    private int textZoom=95;
    private String tenfile;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noi_dung_chi_tiet);

        progressBar = findViewById(R.id.progressbar);
        // The ads SDK is initialized with the app id before the banner's first request.
        MobileAds.initialize(this,getString(R.string.idapp));
        mAdView = findViewById(R.id.adviewnoidungchitiet);

        AdRequest adRequestb = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestb);
        // The banner is made visible only from onAdLoaded, so it is revealed once an ad actually
        // arrives.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        Intent i 		= getIntent();
        tenfile		= i.getStringExtra("idfile");

        final WebView webView 	= findViewById(R.id.wvtruyen);

        ImageView zoomin=findViewById(R.id.zoomin);
        ImageView zoomout=findViewById(R.id.zoomout);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        final WebSettings webSettings 	= webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDisplayZoomControls(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setTextZoom(textZoom);
        webView.setWebViewClient(new WebViewClient());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The spinner shows at each page start and hides on finish or error.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Toast.makeText(getApplicationContext(),"Không thể tải dữ liệu",Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
        webView.loadUrl("file:///android_asset/"+tenfile+".htm");

        zoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zoom-in has no upper bound; each tap adds 10, e.g. 95 -> 105.
                textZoom+=10;
                webSettings.setTextZoom(textZoom);
            }


        });
        zoomout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap lowers text zoom by 10 points, e.g. 95 -> 85, while it stays above 0.
                if (textZoom > 10) {
                    textZoom-=10;
                }
                // The setting is reapplied even when the guard blocked the change; from 95 the
                // steps run 85, 75, ... 15, 5, then stay at 5.
                webSettings.setTextZoom(textZoom);
            }


        });
    }
}
