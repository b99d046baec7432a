/*
 * Shows one item's content page in a WebView, chosen by the list and index passed in the launching
 * Intent under mangvideo and position. A banner ad starts loading at creation and is made visible
 * once it has loaded. The WebViewClient shows the progress bar while a page loads and hides it
 * when loading finishes or fails. Two image buttons step the text zoom up or down by 10 through
 * the shared textZoom field.
 */
package com.WelneTix.TrangMieng;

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

import com.WelneTix.TrangMieng.DoiTuong.DoiTuongApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class NoiDungChiTiet extends AppCompatActivity {
    ArrayList<DoiTuongApp> mangvideonhan = new ArrayList<>();
    private int vitri;
    TextView tvmeo;
    WebView webView;
    ProgressBar progressBar;
    /**
     * Text zoom percentage shared by both zoom listeners. It starts at 120.
     */
    private int textZoom = 120;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noi_dung_chi_tiet);
        progressBar = findViewById(R.id.progressbar);
        MobileAds.initialize(this,getString(R.string.idapp));
        mAdView = findViewById(R.id.adviewnoidungchitiet);
        AdRequest adRequestb = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestb);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        Intent i = getIntent();
        // If the position extra is missing, index 1 is used. An index past the end of the list
        // makes get throw below.
        vitri = i.getIntExtra("position",1);
        mangvideonhan = (ArrayList<DoiTuongApp>) i.getSerializableExtra("mangvideo");
        WebView webView = findViewById(R.id.wvtruyen);
        final ImageView zoomin = findViewById(R.id.zoomin);
        final ImageView zoomout = findViewById(R.id.zoomout);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        //cai dat webview
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(textZoom);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        webView.setWebViewClient(new WebViewClient());
            // This second setWebViewClient replaces the first, so only this client, with its
            // progress handling, is active.
            webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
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
                //handle the error
            Toast.makeText(getApplicationContext(),"Không thể tải dữ liệu",Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
        //tai link noidung
        webView.loadUrl(mangvideonhan.get(vitri).getNoidung());
        //zoomin noidung
            zoomin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There is no upper limit: each tap adds 10, for example 120 becomes 130, then
                    // 140.
                    textZoom = textZoom + 10;
                    webSettings.setTextZoom(textZoom);
                }
            });
        //zoomout noidung
            zoomout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Keeps the zoom at 10 or more: from 20 it drops to 10, and from 10 it stays
                    // at 10.
                    if (textZoom > 10) {
                        textZoom = textZoom - 10;
                    }
                    webSettings.setTextZoom(textZoom);
                }
            });
    }
}
