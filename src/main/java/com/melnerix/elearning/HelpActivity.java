/*
 * Loads one server page for the stored user into a WebView, and subclasses pick the layout and
 * page name through the protected constructor. The user id is read from the default preferences
 * under "User1", falling back to "0", and is sent as the uid parameter. The home image and the
 * back key both lead to the dashboard.
 */
package com.melnerix.elearning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

/**
 * Shows the server's help page for the stored user. The other dashboard pages (results,
 * certificate, gallery, messages, profile, reading) are this screen with their own layout and page.
 */
public class HelpActivity extends Activity {
	WebView myBrowser;
	private final int layout;
	private final String page;

	public HelpActivity() {
		this(R.layout.activity_help, "help");
	}

	/**
	 * The layout must hold imageView1 and contentwebview. The page becomes the file name, so
	 * "result" loads result.php?uid=<id>.
	 */
	protected HelpActivity(int layout, String page) {
		this.layout = layout;
		this.page = page;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);

		ImageView homebtn = (ImageView) findViewById(R.id.imageView1);
		homebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), DashBoard.class);
				startActivity(intent);
			}
		});

		myBrowser = (WebView) findViewById(R.id.contentwebview);
		myBrowser.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps followed links inside this view instead of handing them to
		// another app.
		myBrowser.setWebViewClient(new WebViewClient());

		String data = PreferenceManager.getDefaultSharedPreferences(this).getString("User1", "0");
		myBrowser.loadUrl("https://learning-portal.example/elearning/API/" + page + ".php?uid=" + data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent I_Move = new Intent(this, DashBoard.class);
			startActivity(I_Move);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
