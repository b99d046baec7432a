/*
 * Shows one entry's content in a WebView with a banner ad and text-size buttons. The caller passes
 * a serialized DoiTuongApp list as "mangvideo" and an index as "position"; the entry at that index
 * supplies the URL through getNoidung. Built-in zoom controls are off, so the two buttons, which
 * share textZoom with webSettings, are the only way to resize text, and a WebViewClient drives the
 * progress bar and error toast.
 */
package com.WelneTix.NguoiGia;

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

import com.WelneTix.NguoiGia.DoiTuong.DoiTuongApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class NoiDungChiTiet extends AppCompatActivity {
    WebView webView;

    ProgressBar progressBar;
    TextView tvmeo;
    /**
     * Starting text zoom percentage; the buttons change it in steps of 10.
     */
    private int textZoom=120;
    AdView mAdView;
    private int vitri;
    /**
     * This empty list is replaced by the deserialized Intent extra in onCreate.
     */
    ArrayList<DoiTuongApp> mangvideonhan=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noi_dung_chi_tiet);

        progressBar = findViewById(R.id.progressbar);
        MobileAds.initialize(this,getString(R.string.idapp));
        mAdView = findViewById(R.id.adviewnoidungchitiet);

        AdRequest adRequestb = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestb);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        Intent i 		= getIntent();
         // Defaults to 1, the second element, when no position is sent; a list shorter than two
         // then makes the get below throw IndexOutOfBoundsException.
         vitri        =i.getIntExtra("position", 1);
        // getSerializableExtra returns null if the extra is absent, which makes the loadUrl line
        // throw.
        mangvideonhan= (ArrayList<DoiTuongApp>) i.getSerializableExtra("mangvideo");

        final WebView webView 	= findViewById(R.id.wvtruyen);

        ImageView zoomin=findViewById(R.id.zoomin);
        ImageView zoomout=findViewById(R.id.zoomout);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        final WebSettings webSettings 	= webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(textZoom);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);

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
        // The chosen entry's getNoidung text is handed to loadUrl unchanged and is treated as the
        // page URL.
        webView.loadUrl(mangvideonhan.get(vitri).getNoidung());

        zoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zoom-in is unbounded; 120 becomes 130 on the first tap.
                textZoom+=10;
                webSettings.setTextZoom(textZoom);
            }


        });
        zoomout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap lowers text zoom by 10 points, e.g. 120 -> 110, while it stays above 0.
                if (textZoom > 10) {
                    textZoom-=10;
                }
                // The setting is reapplied even when unchanged; from 120 the steps reach 20, then
                // 10, and stay at 10 because 10 is not above 10.
                webSettings.setTextZoom(textZoom);
            }


        });
    }
}
