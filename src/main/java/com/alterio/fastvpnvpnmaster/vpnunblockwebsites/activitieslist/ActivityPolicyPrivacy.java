/*
 * Shows the privacy policy page in a WebView under a toolbar, and closes the activity when Up is
 * pressed. onCreate sets the layout, clears the fullscreen flag and binds the views. It then
 * installs the toolbar as the action bar with Up enabled, and loads the page with JavaScript
 * turned on.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites.activitieslist;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.alterio.fastvpn.vpnmaster.vpnunblockwebsites.R;

import java.util.Objects;

public class ActivityPolicyPrivacy extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        Window w = getWindow();
        // Clearing FLAG_FULLSCREEN on this window shows the status bar on this screen even if the
        // theme requests fullscreen.
        w.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbarold);
        toolbar.setTitle("Privacy Policy");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        ab.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        webView = findViewById(R.id.webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://policy-pages.example/p/apps-privacy-policy.html");
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
