/*
 * Main menu of the app. onCreate first checks connectivity with ConnectionDetector and, when
 * offline, shows an alert and wires no tiles. When online, it saves the user id, name and email
 * from the launching intent into default shared preferences the first time; other screens read the
 * id back as "User1". It then maps each menu tile to the activity it starts. The back key asks for
 * confirmation before leaving for the device home screen.
 */
package com.melnerix.elearning;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

public class DashBoard extends Activity {
	ConnectionDetector cd;
	AlertDialogManager alert = new AlertDialogManager();
	

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);
		
		 // Built with the application context, so the detector holds no reference to this
		 // activity.
		 cd = new ConnectionDetector(getApplicationContext());
			// When offline, the method ends after the alert, so every tile stays without a click
			// listener.
			if (!cd.isConnectingToInternet()) {
				// Internet Connection is not present
				alert.showAlertDialog(DashBoard.this, "Internet Connection Error",
						"Please connect to working Internet connection", false);
				 
				}
			
			else{
	
	SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
	String data = sharedPreferences.getString("User1", "0");
	// "0" means no user is stored yet, so the id, name and email are read from the "cuidis",
	// "cunameis" and "cuemailis" extras. Later launches, such as from a home icon that sends no
	// extras, skip this because the id is already saved.
	if(data.equals("0")){
	Bundle extras = getIntent().getExtras();
	String txt = extras.getString("cuidis");
	String txt_name = extras.getString("cunameis");
	String txt_email = extras.getString("cuemailis");
	// The User1, User1_n and User1_e keys are written in one commit, which stores them
	// synchronously, so screens opened from the tiles read the new id.
	SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
			edit.putString("User1",txt);
			edit.putString("User1_n",txt_name);
			edit.putString("User1_e",txt_email);
			edit.commit();
	}
	 
	
	// Each of the fifteen tiles below starts its activity on top of this one, leaving DashBoard in
	// the back stack beneath it.
	LinearLayout onlinetestbtn = (LinearLayout) findViewById(R.id.faqbtn9);
	onlinetestbtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent onlinetestintent = new Intent(getApplicationContext(), OnlinetestActivity.class);
			startActivity(onlinetestintent);
		}
	});
	// The course tile leads to the course list, whose rows open chapter pages.
	LinearLayout coursebtn = (LinearLayout) findViewById(R.id.recommendedbtn);
	coursebtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent courseintent = new Intent(getApplicationContext(), CourseActivity.class);
			startActivity(courseintent);
		}
	});
	LinearLayout videobtn = (LinearLayout) findViewById(R.id.faqbtn9a);
	videobtn.setOnClickListener(new View.OnClickListener() {

	
		public void onClick(View v) {
			Intent videointent = new Intent(getApplicationContext(), VideoActivity.class);
			startActivity(videointent);
		}
	});
	LinearLayout helpbtn = (LinearLayout) findViewById(R.id.myschedule8);
	helpbtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent helpintent = new Intent(getApplicationContext(), HelpActivity.class);
			startActivity(helpintent);
		}
	});LinearLayout resultbtn = (LinearLayout) findViewById(R.id.immubtn2);
	resultbtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent resultintent = new Intent(getApplicationContext(), ResultActivity.class);
			startActivity(resultintent);
		}
	});LinearLayout certificatebtn = (LinearLayout) findViewById(R.id.contactbtn11);
	certificatebtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent certificateintent = new Intent(getApplicationContext(), CertificateActivity.class);
			startActivity(certificateintent);
		}
	});LinearLayout informationbtn = (LinearLayout) findViewById(R.id.introbtn);
	informationbtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent informationintent = new Intent(getApplicationContext(), InformationActivity.class);
			startActivity(informationintent);
		}
	});LinearLayout gallerybtn = (LinearLayout) findViewById(R.id.figurebtn3);
	gallerybtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent galleryintent = new Intent(getApplicationContext(), GalleryActivity.class);
			startActivity(galleryintent);
		}
	});LinearLayout messagebtn = (LinearLayout) findViewById(R.id.generalbtn);
	messagebtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent messageintent = new Intent(getApplicationContext(), MessageActivity.class);
			startActivity(messageintent);
		}
	});LinearLayout webcastbtn = (LinearLayout) findViewById(R.id.myschedule8a);
	webcastbtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent webcastintent = new Intent(getApplicationContext(), WebcastActivity.class);
			startActivity(webcastintent);
		}
	});LinearLayout feedbackbtn = (LinearLayout) findViewById(R.id.immuschedulebtn4);
	// The feedback tile opens a list that is fetched with the stored "User1" id.
	feedbackbtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent feedbackintent = new Intent(getApplicationContext(), FeedbackActivity.class);
			startActivity(feedbackintent);
		}
	});LinearLayout logoutbtn = (LinearLayout) findViewById(R.id.contactbtn11a);
	// The logout tile only starts LogoutActivity; this screen stays in the back stack beneath it.
	logoutbtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent logoutintent = new Intent(getApplicationContext(), LogoutActivity.class);
			startActivity(logoutintent);
		}
	});LinearLayout registerbtn = (LinearLayout) findViewById(R.id.contactbtn11apn);
	registerbtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent registerintent = new Intent(getApplicationContext(), RegisterActivity.class);
			startActivity(registerintent);
		}
	});LinearLayout myprofilebtn = (LinearLayout) findViewById(R.id.myschedule8amyprf);
	myprofilebtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent myprofileintent = new Intent(getApplicationContext(), MyprofileActivity.class);
			startActivity(myprofileintent);
		}
	});LinearLayout readingbtn = (LinearLayout) findViewById(R.id.faqbtn9areadin);
	readingbtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent readingintent = new Intent(getApplicationContext(), ReadingActivity.class);
			startActivity(readingintent);
		}
	});
	}
	}
	
	/**
	 * Replaces the default back behaviour with a yes/no dialog; "no" has a null listener, so it
	 * only closes the dialog.
	 */
	public void onBackPressed() {
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Exit").setMessage("Are you sure?")
				.setPositiveButton("yes", new DialogInterface.OnClickListener() {


					public void onClick(DialogInterface dialog, int which) {
						// Starts the launcher home intent in a new task so the device home screen
						// comes to the front, then this activity is finished.
						Intent intent = new Intent(android.content.Intent.ACTION_MAIN);
						intent.addCategory(Intent.CATEGORY_HOME);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						DashBoard.this.finish();
					}
				}).setNegativeButton("no", null).show();
	}

	
}
