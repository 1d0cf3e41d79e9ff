/*
 * Displays a page in a WebView under the title passed by the caller. onResume reads the extras
 * "url", "title" and an optional "local". When "local" is true (the default), the url is resolved
 * under the assets Pages folder; otherwise it is loaded as given. NoneWebViewClient keeps followed
 * links in the same view, and any menu item, the up icon included, finishes the activity.
 */
package com.dradetra.app.android.soundeffects.info;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.dradetra.app.android.soundeffects.R;

public class WebActivity extends SherlockActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it styles the window and action bar.
        setTheme(R.style.Theme_styled);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable icon = getResources().getDrawable(R.drawable.back_button);
        getSupportActionBar().setIcon(icon);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The launching intent must carry extras; InfoActivity supplies "url" and "title" but not
        // "local".
        Bundle extras = getIntent().getExtras();
        String _url = extras.getString("url");
        String _title = extras.getString("title");

        setTitle(_title);
        WebView _webView = (WebView) findViewById(R.id.webview);
        // keeps navigation inside this WebView
        _webView.setWebViewClient(new NoneWebViewClient());
        // loads the start page once, so a return to the screen keeps the page the user reached
        if (_webView.getUrl() == null) {
            if (extras.getBoolean("local", true))
                _webView.loadUrl("file:///android_asset/Pages/" + _url);
            else
                _webView.loadUrl(_url);
        }

        // These settings are reapplied to the same WebView on every resume.
        WebSettings mWebSettings = _webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the selection as handled once the activity has finished.
        finish();
        return true;
    }// onOptionsItemSelected

    // loads every link in this WebView instead of an external browser
    private class NoneWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link itself and returns true so the WebView does not also process the URL.
            view.loadUrl(url);
            return true;
        }
    }

}
