/*
 * Shows in a WebView the page whose address arrives in the "url" extra, with the "name" extra as a
 * heading. Tapping the heading or the back button finishes the activity.
 */
package com.zalvivia.tweedehandsautosbelgie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

public class WebViewActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        Intent intent = getIntent(); // получаем данные
        String url = intent.getStringExtra("url");
        WebView webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);

        TextView name = findViewById(R.id.name);
        name.setText(intent.getStringExtra("name"));

        name.setOnClickListener(view -> {
            finish();
        });

        ImageButton back = findViewById(R.id.backbtn);
        back.setOnClickListener(view ->{
            finish();
        });


    }
}
