/*
 * Opens a web page in a WebView with JavaScript on, taking its URL from the intent extras "Fb" and
 * "Youtube". It shows a progress bar while a page loads. onCreate starts loading and then calls
 * loadUrl, which installs the WebViewClient that drives the progress bar and handles load errors.
 */
package com.dalsatia.tsfbd.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsatia.tsfbd.R;

public class WebviewActivity extends AppCompatActivity {
    private WebView mWebView;
    private ProgressBar mProgressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        Intent intent  = getIntent();
        String fb = intent.getStringExtra("Fb");
        String youTube = intent.getStringExtra("Youtube");

        mWebView = findViewById(R.id.WebViewId);
        mProgressBar = findViewById(R.id.progressBar);

        mWebView.requestFocus();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(fb);
        mWebView.loadUrl(youTube);

        loadUrl();
    }

    /**
     * Registers the client rather than loading anything; pages loaded through this WebView
     * afterwards report start, finish and errors to it.
     */
    public void loadUrl(){
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On any load error a toast reports no connection, whatever the error code.
                mWebView.loadUrl("");
                Toast.makeText(WebviewActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Visible from each page start until that page's finish callback.
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }
}
