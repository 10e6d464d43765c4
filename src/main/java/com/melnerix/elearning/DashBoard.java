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
		
		 cd = new ConnectionDetector(getApplicationContext());
			if (!cd.isConnectingToInternet()) {
				// Internet Connection is not present
				alert.showAlertDialog(DashBoard.this, "Internet Connection Error",
						"Please connect to working Internet connection", false);
				 
				}
			
			else{
	
	SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
	String data = sharedPreferences.getString("User1", "0");
	if(data.equals("0")){
	Bundle extras = getIntent().getExtras();
	String txt = extras.getString("cuidis");
	String txt_name = extras.getString("cunameis");
	String txt_email = extras.getString("cuemailis");
	SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
			edit.putString("User1",txt);
			edit.putString("User1_n",txt_name);
			edit.putString("User1_e",txt_email);
			edit.commit();
	}
	 
	
	LinearLayout contactbtn = (LinearLayout) findViewById(R.id.faqbtn9);
	contactbtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent contactintent = new Intent(getApplicationContext(), OnlinetestActivity.class);
			startActivity(contactintent);
		}
	});
	LinearLayout recommendedbtn = (LinearLayout) findViewById(R.id.recommendedbtn);
	recommendedbtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent recommendedbtnintent = new Intent(getApplicationContext(), CourseActivity.class);
			startActivity(recommendedbtnintent);
		}
	});
	LinearLayout recommendedbtnfaqbtn9a = (LinearLayout) findViewById(R.id.faqbtn9a);
	recommendedbtnfaqbtn9a.setOnClickListener(new View.OnClickListener() {

	
		public void onClick(View v) {
			Intent recommendedbtnintentfaqbtn9a = new Intent(getApplicationContext(), VideoActivity.class);
			startActivity(recommendedbtnintentfaqbtn9a);
		}
	});
	LinearLayout myschedule8 = (LinearLayout) findViewById(R.id.myschedule8);
	myschedule8.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent myschedule8intent = new Intent(getApplicationContext(), HelpActivity.class);
			startActivity(myschedule8intent);
		}
	});LinearLayout immubtn2 = (LinearLayout) findViewById(R.id.immubtn2);
	immubtn2.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent immubtn2intent = new Intent(getApplicationContext(), ResultActivity.class);
			startActivity(immubtn2intent);
		}
	});LinearLayout contactbtn11 = (LinearLayout) findViewById(R.id.contactbtn11);
	contactbtn11.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent contactbtn11intent = new Intent(getApplicationContext(), CertificateActivity.class);
			startActivity(contactbtn11intent);
		}
	});LinearLayout introbtn = (LinearLayout) findViewById(R.id.introbtn);
	introbtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent introbtnintent = new Intent(getApplicationContext(), InformationActivity.class);
			startActivity(introbtnintent);
		}
	});LinearLayout figurebtn3 = (LinearLayout) findViewById(R.id.figurebtn3);
	figurebtn3.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent figurebtn3intent = new Intent(getApplicationContext(), GalleryActivity.class);
			startActivity(figurebtn3intent);
		}
	});LinearLayout generalbtn = (LinearLayout) findViewById(R.id.generalbtn);
	generalbtn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent generalbtnintent = new Intent(getApplicationContext(), MessageActivity.class);
			startActivity(generalbtnintent);
		}
	});LinearLayout myschedule8a = (LinearLayout) findViewById(R.id.myschedule8a);
	myschedule8a.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent myschedule8aintent = new Intent(getApplicationContext(), WebcastActivity.class);
			startActivity(myschedule8aintent);
		}
	});LinearLayout immuschedulebtn4 = (LinearLayout) findViewById(R.id.immuschedulebtn4);
	immuschedulebtn4.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent immuschedulebtn4intent = new Intent(getApplicationContext(), FeedbackActivity.class);
			startActivity(immuschedulebtn4intent);
		}
	});LinearLayout contactbtn11a = (LinearLayout) findViewById(R.id.contactbtn11a);
	contactbtn11a.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent contactbtn11aintent = new Intent(getApplicationContext(), LogoutActivity.class);
			startActivity(contactbtn11aintent);
		}
	});LinearLayout contactbtn11apn = (LinearLayout) findViewById(R.id.contactbtn11apn);
	contactbtn11apn.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent contactbtn11apnaintent = new Intent(getApplicationContext(), RegisterActivity.class);
			startActivity(contactbtn11apnaintent);
		}
	});LinearLayout myschedule8amyprf = (LinearLayout) findViewById(R.id.myschedule8amyprf);
	myschedule8amyprf.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent myschedule8amyprfintent = new Intent(getApplicationContext(), MyprofileActivity.class);
			startActivity(myschedule8amyprfintent);
		}
	});LinearLayout faqbtn9areadin = (LinearLayout) findViewById(R.id.faqbtn9areadin);
	faqbtn9areadin.setOnClickListener(new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent faqbtn9areadinintent = new Intent(getApplicationContext(), ReadingActivity.class);
			startActivity(faqbtn9areadinintent);
		}
	});
	}
	}
	
	public void onBackPressed() {
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Exit").setMessage("Are you sure?")
				.setPositiveButton("yes", new DialogInterface.OnClickListener() {


					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(android.content.Intent.ACTION_MAIN);
						intent.addCategory(Intent.CATEGORY_HOME);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						DashBoard.this.finish();
					}
				}).setNegativeButton("no", null).show();
	}

	
}
