/*
 * Loads an item page for the stored user into a WebView, building its address from a base page,
 * the "Txt_Key" extra and the "User1" preference. The protected constructor lets a subclass reuse
 * the screen with its own layout, WebView id, list screen and base page, as WatchwebcastActivity
 * does. The home image opens the dashboard. The second image and the back key open the list
 * screen, and the back key also finishes this one.
 */
package com.melnerix.elearning;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

/**
 * Plays the video named by the "Txt_Key" extra for the stored user; back returns to the list.
 */
public class WatchvideoActivity extends Activity {
	WebView myBrowser;
	/**
	 * Holds the address that was loaded. It stays empty until onCreate builds it.
	 */
	public String pageUrl = "";
	private final int layout;
	private final int webview;
	private final Class<?> list;
	private final String page;

	public WatchvideoActivity() {
		this(R.layout.activity_watchvideo, R.id.youtube_player, VideoActivity.class,
				"https://learning-portal.example/elearning/API/watch-video.php");
	}

	protected WatchvideoActivity(int layout, int webview, Class<?> list, String page) {
		this.layout = layout;
		this.webview = webview;
		this.list = list;
		this.page = page;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);

		Bundle b = getIntent().getExtras();

		ImageView homebtn = (ImageView) findViewById(R.id.imageView1);
		homebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), DashBoard.class);
				startActivity(intent);
			}
		});
		ImageView homebtnbk = (ImageView) findViewById(R.id.imageView1bk);
		homebtnbk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), list);
				startActivity(intent);
			}
		});

		myBrowser = (WebView) findViewById(webview);
		myBrowser.getSettings().setJavaScriptEnabled(true);
		myBrowser.setWebViewClient(new WebViewClient());

		String data = PreferenceManager.getDefaultSharedPreferences(this).getString("User1", "0");
		// The key is URL-encoded so that spaces and ampersands survive: "Algebra & Calculus Intro"
		// becomes pass_id=Algebra%20%26%20Calculus%20Intro, followed by &uid=<id>.
		pageUrl = page + "?pass_id=" + Uri.encode(b.getString("Txt_Key")) + "&uid=" + data;
		myBrowser.loadUrl(pageUrl);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent I_Move = new Intent(this, list);
			startActivity(I_Move);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
