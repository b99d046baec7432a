/*
 * Shows one local HTML page in a WebView, with a banner ad and two buttons that step the text
 * size. The page name comes from the "idfile" intent extra and is loaded from the app's assets
 * folder with a .htm suffix. A custom WebViewClient shows the progress bar while a page loads and
 * hides it on finish or error. The zoom buttons share the textZoom field and the webSettings
 * object, changing the percentage by 10 per tap.
 */
package com.DalbeRel.DalbeRelTutorials;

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
    TextView tvmeo;
    private String tenfile;
    AdView mAdView;
    ProgressBar progressBar;
    /**
     * Text size as a WebView percentage, starting at 95; both zoom buttons read and write it.
     */
    private int textZoom = 95;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noi_dung_chi_tiet);

        progressBar = findViewById(R.id.progressbar);

        MobileAds.initialize(this,getString(R.string.idapp));
        mAdView = findViewById(R.id.adviewnoidungchitiet);
        AdRequest adRequestb = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestb);
        // The ad view is only made visible in onAdLoaded, so a failed load leaves it as the layout
        // set it.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        // A missing extra gives null, which string concatenation below turns into the file name
        // "null.htm".
        tenfile = getIntent().getStringExtra("idfile");
        WebView webView = findViewById(R.id.wvtruyen);
        ImageView zoomin=findViewById(R.id.zoomin);
        ImageView zoomout=findViewById(R.id.zoomout);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);

        webSettings.setDisplayZoomControls(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setTextZoom(textZoom);

        webView.setWebViewClient(new WebViewClient());
        // Only the last client set receives callbacks, so this one drives the progress bar and the
        // error toast.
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
                // This overload can also fire for subresources such as images, so the toast may
                // show while the main page still loads.
                super.onReceivedError(view, request, error);
                Toast.makeText(getApplicationContext(),"Không thể tải dữ liệu",Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
        webView.loadUrl("file:///android_asset/"+tenfile+ ".htm");

        zoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound: each tap adds 10, so 95 becomes 105, then 115, and so
                // on.
                textZoom = textZoom+10;
                webSettings.setTextZoom(textZoom);
            }
        });
        zoomout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap takes 10 away, so 95 becomes 85, while the zoom stays above 0.
                if (textZoom > 10) {
                    textZoom =textZoom-10;
                }
                // Stepping down from 95 gives 85, 75 ... 15, 5; at 5 the check fails, so 5 is the
                // lowest reachable size and is simply set again.
                webSettings.setTextZoom(textZoom);
            }
        });
    }
}
