/*
 * Shows one item's content page in a WebView with JavaScript enabled, picking the item from the
 * list and index passed in the launching intent under "mangvideo" and "position". A banner ad is
 * requested at start and made visible only once it loads. A progress bar shows while a page loads
 * and is hidden when the page finishes or fails. Two image buttons move the WebView text zoom up
 * or down in steps of 10 percent through the shared textZoom field.
 */
package com.WelneTix.ThitHeo;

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

import com.WelneTix.ThitHeo.DoiTuong.DoiTuongApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class NoiDungChiTiet extends AppCompatActivity {
    TextView tvmeo;

    ArrayList<DoiTuongApp> mangvideonhan = new ArrayList<>();
    private int vitri;
    /**
     * Text zoom in percent. It starts at 120 and each tap moves it by 10, so two zoom-in taps give
     * 140. It never goes below 10.
     */
    private int textZoom = 120;
    WebView webView;
    ProgressBar progressBar;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noi_dung_chi_tiet);
        progressBar = findViewById(R.id.progressbar);


        MobileAds.initialize(NoiDungChiTiet.this,getString(R.string.idapp));
        mAdView = findViewById(R.id.adviewnoidungchitiet);
        AdRequest adRequestb = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestb);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Until this callback runs, the banner keeps the visibility it has in the layout.
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        final Intent i = getIntent();
        // Without a position extra, index 1 is used, so the second item is shown.
        vitri = i.getIntExtra("position", 1);
        mangvideonhan = (ArrayList<DoiTuongApp>) i.getSerializableExtra("mangvideo");

        final WebView webView = findViewById(R.id.wvtruyen);
        final ImageView zoomin=findViewById(R.id.zoomin) ;
        final ImageView zoomout=findViewById(R.id.zoomout) ;
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The starting 120 percent is applied before the page loads, so text first appears at that
        // size.
        webSettings.setTextZoom(textZoom);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        webView.setWebViewClient(new WebViewClient());
        // This client replaces the plain one set just above, so only its callbacks drive the
        // progress bar.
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
                // Shows a short "cannot load data" message and hides the spinner. This override is
                // called for any failed request, so it can also fire for a missing image on a page
                // that otherwise loaded.
                Toast.makeText(getApplicationContext(), "Không thể tải dữ liệu", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.INVISIBLE);
                }
        });
        // The item's getNoidung value is loaded as a URL; vitri must fall within the received
        // list.
        webView.loadUrl(mangvideonhan.get(vitri).getNoidung());

        zoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no upper limit: from 120, two taps give 140, and later taps keep adding
                // 10.
                textZoom=textZoom+10;
                webSettings.setTextZoom(textZoom);
            }
        });
        zoomout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps keep lowering the zoom while it stays above 0.
                if (textZoom > 10) {
                    // From 120, eleven taps reach 10; further taps leave it at 10 because the
                    // check requires more than 10.
                    textZoom=textZoom-10;
                }
                webSettings.setTextZoom(textZoom);
            }
        });

    }
}
