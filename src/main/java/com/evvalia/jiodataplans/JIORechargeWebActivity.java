/*
 * Shows the operator's recharge page in a full-screen WebView with JavaScript enabled. After every
 * finished page load, the script from WebViewUtility is run through loadUrl. Back moves through
 * the WebView's history before it leaves the activity.
 */
package com.evvalia.jiodataplans;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.evvalia.jiodataplans.utility.AppConstants;
import com.evvalia.jiodataplans.utility.WebViewUtility;

/**
 * The operator's recharge page, with its header and sidebar removed after each load.
 */
public class JIORechargeWebActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        // The injected script runs only when JavaScript is enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl(WebViewUtility.getJavascriptChanges());
            }
        });
        webView.loadUrl(AppConstants.JIO_RECHARGE_URL);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while there is history; only on the first page does it
        // fall through and close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
