/*
 * Lists entries fetched for the current user so one can be picked for WatchvideoActivity. onCreate
 * calls loading_data, which shows a progress dialog and sends an asynchronous GET with the "User1"
 * preference as "uid". Each element of the response's "users" array contributes its
 * "course_interested_in" text to AD_C_List, and populate_LV then shows that list. Tapping a row
 * passes its text as "Txt_Key" and finishes this screen. The home image and the back key both open
 * DashBoard.
 */
package com.melnerix.elearning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoActivity extends Activity implements
		AdapterView.OnItemClickListener {
	ListView LV;
	ArrayAdapter<String> ARR;
	/**
	 * Collects one display string per received entry, recreated on each loading_data call so
	 * earlier results are not kept.
	 */
	ArrayList<String> AD_C_List;
	/**
	 * Assigned in loading_data, which onCreate always calls, so onDestroy can dismiss it.
	 */
	ProgressDialog P_Dialog_TR;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		
		ImageView homebtn = (ImageView) findViewById(R.id.imageView1);
		homebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						DashBoard.class);
				startActivity(intent);
			}
		});
		
		loading_data();

	}

	private void loading_data() {

		LV = (ListView) findViewById(R.id.lv);
		AD_C_List = new ArrayList<String>();
		
		// Unlike the WebView screens, this dialog is cancelable, so back can close it while the
		// request is still running.
		P_Dialog_TR = new ProgressDialog(VideoActivity.this);
		P_Dialog_TR.setMessage("Fetching Data...");
		P_Dialog_TR.setCancelable(true);
		P_Dialog_TR.show();
		
		// If no user is stored, the request still goes out with uid "0".
		String data = PreferenceManager
				.getDefaultSharedPreferences(VideoActivity.this).getString(
						"User1", "0");

		RequestParams params = new RequestParams();
		params.put("uid", data);
		String url = "https://learning-portal.example/elearning/API/get_video_data.php";

		AsyncHttpClient client = new AsyncHttpClient();
		// get returns at once, and the list is filled only later when the handler's onSuccess
		// runs.
		client.get(url, params, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e){
				P_Dialog_TR.dismiss();
				Toast.makeText(getApplicationContext(), "No data", Toast.LENGTH_SHORT).show();
				System.out.println("Status Code ::: "+ statusCode);
				System.out.println("Error Response ::: "	+ errorResponse);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
				if (BuildConfig.DEBUG) System.out.println("Success Response ::: "	+ response);
				P_Dialog_TR.dismiss();
				try {

					// A response with no "users" key throws here and lands in the catch, leaving
					// the list empty with no message shown.
					JSONArray jsonArray = response.getJSONArray("users");
					if (BuildConfig.DEBUG) System.out.println("JSON ARRAY: "+jsonArray);
					System.out.println("JSON ARRAY Length: "+jsonArray.length());
					int json_arr_length = jsonArray.length();

					// A non-negative length means the else-if branch handles every non-empty
					// array.
					if (json_arr_length == 0) {
						Toast.makeText(getApplicationContext(), "No data", Toast.LENGTH_LONG).show();
					} else if (json_arr_length > 0) {
						
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							
							// getString throws if any element lacks this field, which aborts the
							// loop and skips populate_LV, so one bad entry leaves the whole list
							// empty.
							String c_name = jsonObject.getString("course_interested_in");
							
							AD_C_List.add(c_name);
							
							// In debug builds the logged fields are also read with getString, so a
							// missing id, name, mobile_no, email_id or query has the same effect.
							if (BuildConfig.DEBUG) {
								System.out.println("JSON Object: "+jsonObject);
								Log.d("ID : ", jsonObject.getString("id"));
								Log.i("Name :", jsonObject.getString("name"));
								Log.i("Mobile Number :",
										jsonObject.getString("mobile_no"));
								Log.i("Email Id :", jsonObject.getString("email_id"));
								Log.i("Query :", jsonObject.getString("query"));
								Log.i("Course Interested In :",
										jsonObject.getString("course_interested_in"));
							}

						}
						populate_LV(AD_C_List);

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			
		});

	}

	/**
	 * Wraps the given list in a new adapter using the platform's single-text row layout. The click
	 * listener is attached only here, so rows respond only after a successful load.
	 */
	public void populate_LV(ArrayList<String> C_List) {
		ArrayAdapter<String> LV_Adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, C_List);
		LV.setAdapter(LV_Adapter);
		LV.setOnItemClickListener(this);

	}

	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter holds strings, so this is the course_interested_in text of the tapped row.
		String Item_Selected = String
				.valueOf(parent.getItemAtPosition(position));

		Intent I_Move = new Intent(this, WatchvideoActivity.class);
		I_Move.putExtra("Txt_Key", Item_Selected);
		startActivity(I_Move);
		// Finishing here means returning from WatchvideoActivity does not land on this list.
		finish();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Goes to DashBoard and finishes, consuming the key instead of doing the default back
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent I_Move = new Intent(this, DashBoard.class);
			startActivity(I_Move);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		P_Dialog_TR.dismiss();
		super.onDestroy();
	}
}
