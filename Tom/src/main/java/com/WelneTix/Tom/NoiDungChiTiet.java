/*
 * Shows one item's content page in a WebView, loaded from the URL that getNoidung returns for the
 * item chosen on the previous screen. The list and the index come from the launching intent's
 * extras "mangvideo" and "position". A banner ad loads alongside and is made visible once loaded.
 * A progress bar tracks page loading, and two buttons step the WebView text zoom up or down.
 */
package com.WelneTix.Tom;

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

import com.WelneTix.Tom.DoiTuong.DoiTuongApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class NoiDungChiTiet extends AppCompatActivity {
    AdView mAdView;
    TextView tvmeo;
    private int vitri;
    WebView webView;
    ProgressBar progressBar;
    ArrayList<DoiTuongApp> mangvideonhan=new ArrayList<>();
    /**
     * Text zoom in percent. It starts at 120, and each button changes it by 10 with no upper limit; for
     * example, two zoom-in taps give 140.
     */
    private int textZoom=120;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noi_dung_chi_tiet);
        progressBar=findViewById(R.id.progressbar);
        // Initializes the Mobile Ads SDK with the app id resource before the banner request is
        // made.
        MobileAds.initialize(NoiDungChiTiet.this, getString(R.string.idapp));
        mAdView = findViewById(R.id.adviewnoidungchitiet);
        AdRequest adRequestb = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequestb);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner is made visible only after an ad has actually loaded.
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        Intent i=getIntent();
        // Falls back to index 1 when no position extra is present.
        vitri=i.getIntExtra("position",1);
        // The list must have been put as a Serializable extra; the cast is unchecked.
        mangvideonhan=(ArrayList<DoiTuongApp>) i.getSerializableExtra("mangvideo");
       final WebView webView=findViewById(R.id.wvtruyen);
        final ImageView zoomin=findViewById(R.id.zoomin);
        final ImageView zoomout=findViewById(R.id.zoomout);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        final WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled, and the starting zoom from textZoom is applied before any page
        // loads.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(textZoom);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        webView.setWebViewClient(new WebViewClient());
        // This client shows the progress bar when a page starts and hides it when the page
        // finishes. On a load error it shows a short toast and hides the bar too.
        webView.setWebViewClient(new WebViewClient(){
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
                Toast.makeText(getApplicationContext(), "Không thể tải dữ liệu", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
        // vitri must be a valid index into the received list; otherwise get throws before any page
        // loads.
        webView.loadUrl(mangvideonhan.get(vitri).getNoidung());
        zoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textZoom=textZoom+10;
                webSettings.setTextZoom(textZoom);
            }
        });
        zoomout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zoom-out stops at 10: from 20, one tap gives 10, and further taps leave it at
                // 10.
                if (textZoom > 10) {
                    textZoom=textZoom-10;
                }
                webSettings.setTextZoom(textZoom);
            }
        });
    }
}
