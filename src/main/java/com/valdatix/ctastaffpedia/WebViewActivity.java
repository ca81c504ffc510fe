package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/*
 * Shows a web page (help, privacy policy, news, password pages).
 * Extras: "url" the page to load, "HeaderName" the title of the screen.
 * Uses the layout of DrivingDirectionActivity (header, back and home buttons, WebView).
 */
public class WebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.driving_direction_layout);

		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtHeaderName.setText(getIntent().getStringExtra("HeaderName"));

		ImageView back = (ImageView) findViewById(R.id.btnBack);
		back.setOnClickListener(new BackHomeButtonHandler(back, getApplicationContext(), this));
		ImageButton homeButton = (ImageButton) findViewById(R.id.home_button);
		homeButton.setOnClickListener(new BackHomeButtonHandler(homeButton, this, this));

		WebView webView = (WebView) findViewById(R.id.dirWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
