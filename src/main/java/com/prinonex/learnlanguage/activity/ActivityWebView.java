/*
 * Shows a web page whose toolbar title and address come from the "title" and "url" intent extras.
 * JavaScript is turned on and a plain WebViewClient is attached. Back and the toolbar home button
 * both open ActivityMain and finish this screen.
 */
package com.prinonex.learnlanguage.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jobbean.coctopbaselayout.R;
import com.prinonex.learnlanguage.ActivityMain;

public class ActivityWebView extends AppCompatActivity {

    /**
     * Both fields stay null when the intent lacks those extras, and a TextView shows null text as
     * empty.
     */
    private String title , url;
    private TextView titleView;



    private void setupToolbar() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        // The built-in title is hidden, and onCreate writes the heading into toolbar_title
        // instead.
        ab.setDisplayShowTitleEnabled(false);

    }


    @Override
    public void onBackPressed () {
        Intent intent = new Intent(ActivityWebView.this, ActivityMain.class);
        startActivity(intent);
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        setupToolbar();


        Intent intent = getIntent();
        if(intent!= null)
        {
            title = intent.getStringExtra("title");
            url   = intent.getStringExtra("url");
        }


        titleView.setText(title);

        WebView webView  = (WebView) findViewById(R.id.webView);
        // The SuppressLint annotation on onCreate covers this JavaScript setting.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setHorizontalScrollBarEnabled(false);
        // With a WebViewClient set, links the user taps load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home)
        {
            Intent intent = new Intent(ActivityWebView.this, ActivityMain.class);
            startActivity(intent);
            finish();

        }
        // Returns true for every item, so each one counts as handled and super is never called.
        return true;
    }



}
