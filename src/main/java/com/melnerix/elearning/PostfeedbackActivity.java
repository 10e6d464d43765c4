/*
 * Shows the portal's post-feedback page in a WebView, built from the "Txt_Key" extra and the user
 * id stored under "User1" in default shared preferences. One non-cancelable progress dialog is
 * shown in onCreate and again whenever a link is followed inside the WebView. It is dismissed when
 * a page finishes, when no user id exists, or in onDestroy. The home image leads to DashBoard, and
 * the back image and back key lead to FeedbackActivity.
 */
package com.melnerix.elearning;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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

public class PostfeedbackActivity extends Activity {
	WebView myBrowser;
	ProgressBar progressBar;
	ProgressDialog progDailog;
	public String pageUrl="";
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// Has to come before setContentView, since a window feature cannot be requested once
		// content is set.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.activity_postfeedback);
		
		Bundle b = getIntent().getExtras();
		b.getString("Txt_Key");
		
		// Back cannot cancel this dialog, so each path below must dismiss it explicitly.
		progDailog = ProgressDialog.show(
				PostfeedbackActivity.this, "Loading","Please wait...", true);
		progDailog.setCancelable(false);
		
		
		
		
		ImageView homebtn = (ImageView) findViewById(R.id.imageView1);
		homebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						DashBoard.class);
				startActivity(intent);
			}
		});
		ImageView homebtnbk = (ImageView) findViewById(R.id.imageView1bk);
		homebtnbk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						FeedbackActivity.class);
				startActivity(intent);
			}
		});
				
		
		myBrowser = (WebView) findViewById(R.id.contentwebview);
		myBrowser.getSettings().setJavaScriptEnabled(true);
		myBrowser.setWebViewClient(new WebViewClient() {

		    // Reloads the clicked URL in the same WebView and returns true so no other app handles
		    // it, showing the dialog for the new load.
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view,
		            String url) {
		    	progDailog.show();
		    	view.loadUrl(url);

		            return true;
		    }

		    @Override
		    public void onPageFinished(WebView view, String url) {
		    	progDailog.dismiss();
		       // hide it
		    }
		});
		
		String data = PreferenceManager
				.getDefaultSharedPreferences(this).getString("User1", "0");
		
		// With the default "0" the activity stays blank and only closes the dialog.
		if(!data.equals("0")){
			
		 // Uri.encode escapes the key, for example "My Course" becomes "My%20Course", but the uid
		 // value is added unchanged.
		 pageUrl = "https://learning-portal.example/elearning/API/post-feedback.php?pass_id="+Uri.encode(b.getString("Txt_Key"))+"&uid="+data;
		myBrowser.loadUrl(pageUrl);

		// Zoom controls are switched on only when a page was actually requested.
		myBrowser.getSettings().setBuiltInZoomControls(true);
		} else {
			// Without this the dialog would never close, because nothing loads and it cannot be
			// cancelled.
			progDailog.dismiss();
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Starts FeedbackActivity and finishes, so pressing back does not return to this page.
			Intent I_Move = new Intent(this, FeedbackActivity.class);
			startActivity(I_Move);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		// Dismisses the dialog before the window is destroyed, so it does not outlive the
		// activity.
		progDailog.dismiss();
		super.onDestroy();
	}
}
