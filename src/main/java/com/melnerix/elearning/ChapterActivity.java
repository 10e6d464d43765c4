/*
 * Shows one course's chapter page in a WebView. The URL is built from the course name in the
 * "Txt_Key" extra and the user id stored under "User1" in default shared preferences. Links
 * followed inside the page load in the same view. A blocking progress dialog is shown before the
 * first load and on every followed link, and closed when a page finishes. The home icon opens
 * DashBoard, while the back icon and the back key return to CourseActivity.
 */
package com.melnerix.elearning;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class ChapterActivity extends Activity {
	/**
	 * Full URL of the chapter page; it is set only when a user id is stored.
	 */
	public String pageUrl = "";
	WebView myBrowser;
	ProgressBar progressBar;
	ProgressDialog progDailog;
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR); 
		setContentView(R.layout.activity_cdash);

		Bundle extras = getIntent().getExtras();
		   extras.getString("Txt_Key");
		// Not cancelable, so the screen stays blocked until onPageFinished or the no-user branch
		// dismisses it.
		progDailog = ProgressDialog.show(this, "Loading", "Please wait...", true);
        progDailog.setCancelable(false);
        ImageView homebtn = (ImageView) findViewById(R.id.imageView1);
		homebtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), DashBoard.class);
				startActivity(intent);
			}
		});
		ImageView homebtnbk = (ImageView) findViewById(R.id.imageView1bk);
		homebtnbk.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), CourseActivity.class);
				startActivity(intent);
			}
		});
		myBrowser = (WebView) findViewById(R.id.contentwebview);//find the web view in the screen
		myBrowser.getSettings().setJavaScriptEnabled(true);//java script is enabled...
		
		myBrowser.setWebViewClient(new WebViewClient() {
		    // Loading the URL here and returning true keeps navigation inside this WebView instead
		    // of handing it to another app.
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		        progDailog.show();
		        view.loadUrl(url);

		        return true;
		    }
		    public void onPageFinished(WebView view, String url) {
		        progDailog.dismiss();
		    }
		});
		
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		String data = sharedPreferences.getString("User1", "Fail");
		 
		 // "Fail" is the default when no id is stored; then nothing is loaded and the dialog is
		 // closed at once.
		 if(!data.equals("Fail")){
				Bundle b = getIntent().getExtras();
			
				// Uri.encode escapes the course name, so "Data Science" with stored id 42 gives
				// pass_id=Data%20Science&uid=42.
				pageUrl = "https://elearning-api.example/elearning/API/show-chapter.php?pass_id="+Uri.encode(b.getString("Txt_Key"))+"&uid="+data;
		        myBrowser.loadUrl(pageUrl);
		        myBrowser.getSettings().setBuiltInZoomControls(true);
			} else {
				progDailog.dismiss();
			}
		

	}
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key and finishing replaces this screen with CourseActivity rather
		// than popping back to whatever was below.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			Intent I_Move = new Intent(this, CourseActivity.class);
			startActivity(I_Move);
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Dismissed here so the dialog's window does not outlive the activity.
		progDailog.dismiss();
		super.onDestroy();
	}
}
