/*
 * Loads the address from the "url" extra into a WebView with JavaScript enabled. The back key
 * opens the information list and finishes this screen instead of returning to the previous one.
 */
package com.melnerix.elearning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the information document whose address comes in the "url" extra.
 */
public class PDFView extends Activity {
	WebView myBrowser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pdfview);

		myBrowser = (WebView) findViewById(R.id.pdfwebview);
		myBrowser.getSettings().setJavaScriptEnabled(true);
		myBrowser.setWebViewClient(new WebViewClient());
		// The starting intent must carry extras holding "url", because getExtras is dereferenced
		// directly.
		myBrowser.loadUrl(getIntent().getExtras().getString("url"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent I_Move = new Intent(this, InformationActivity.class);
			startActivity(I_Move);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
