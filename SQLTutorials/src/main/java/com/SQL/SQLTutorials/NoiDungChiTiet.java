/*
 * Shows one lesson page from the app's assets in a WebView, chosen by the "idfile" extra, together
 * with a banner ad and two buttons that change text size. The WebView client shows the progress
 * bar when a page starts loading. It hides the bar when the page finishes or when an error
 * arrives, and an error also shows a toast. Text zoom starts at 95 percent and changes in steps of
 * 10.
 */
package com.SQL.SQLTutorials;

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

public class NoiDungChiTiet extends AppCompatActivity{

    WebView webView;
    ProgressBar progressBar;
    TextView tvmeo;
    /**
     * Percentage passed to setTextZoom. Zooming in has no upper limit. Zooming out stops at 5,
     * because from 95 the steps run 85, 75 … 15, 5, and at 5 the "> 10" check fails.
     */
    private int textZoom = 95;
    AdView mAdView;
    private String tenfile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noi_dung_chi_tiet);
        progressBar = findViewById(R.id.progressbar);

        MobileAds.initialize(this, getString(R.string.idapp));
        mAdView = findViewById(R.id.adviewnoidungchitiet);
        AdRequest adRequestb = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequestb);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        // If the extra is missing, getStringExtra returns null, and the page name becomes the text
        // "null".
        tenfile = getIntent().getStringExtra("idfile");



        WebView webView = findViewById(R.id.wvtruyen);
        ImageView zoomin = findViewById(R.id.zoomin);
        ImageView zoomout = findViewById(R.id.zoomout);


        //thanh cuon de len noi dung
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //cau hinh webview
        final WebSettings webSettings = webView.getSettings();
        //Webview thục hiện javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        //hien nut dieu khien zoom WebView
        webSettings.setDisplayZoomControls(true);
        //Cho phep build dieu khien zoom
        webSettings.setBuiltInZoomControls(true);

        // Applies the starting zoom before the first page loads. Both button listeners change the
        // zoom later through this same webSettings object.
        webSettings.setTextZoom(textZoom);
        webView.setWebViewClient(new WebViewClient());

        webView.setWebViewClient(new WebViewClient() {
            //Load một trang web
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }
            //Khi kết thúc load
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
            }
            //Khi lỗi
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                Toast.makeText(getApplicationContext(),"Không thể tải dữ liệu",Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
        // Builds the asset path from the extra. For example, "7" loads 7.htm from the assets
        // folder.
        webView.loadUrl("file:///android_asset/"+tenfile+".htm");


        zoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Adds 10 on each tap without a cap, so repeated taps from 95 give 105, 115, and
                // so on.
                textZoom=textZoom+10;
                webSettings.setTextZoom(textZoom);

            }
        });
        zoomout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops subtracting once the value is 10 or below, so the zoom never reaches zero
                // or a negative value.
                if (textZoom > 10) {
                    textZoom=textZoom-10;
                }
                webSettings.setTextZoom(textZoom);
            }
        });





    }


}
