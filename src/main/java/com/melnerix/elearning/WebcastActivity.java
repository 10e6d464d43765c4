/*
 * Fetches a list of course names for the stored user id from a remote JSON endpoint, shows them in
 * a list, and opens WatchwebcastActivity with the tapped name. onCreate wires the home icon and
 * calls loading_data, which shows a progress dialog, reads the user id from the default shared
 * preferences and sends an asynchronous GET. The success callback takes "course_interested_in"
 * from each element of the "users" array and hands the collected names to populate_LV. The
 * progress dialog is shared state: either callback dismisses it, and so does onDestroy.
 */
package com.melnerix.elearning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

/**
 * Implementing OnItemClickListener lets populate_LV register the activity itself as the list's
 * click handler.
 */
public class WebcastActivity extends Activity implements AdapterView.OnItemClickListener {

    ListView LV;
    ArrayList<String> AD_C_List;
    ArrayAdapter<String> ARR;
    /**
     * Created in loading_data, so it exists by the time onDestroy dismisses it.
     */
    ProgressDialog P_Dialog_TR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webcast);

        ImageView homebtn = (ImageView)findViewById(R.id.imageView1);
        homebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),DashBoard.class);
                startActivity(intent);
            }
        });

        loading_data();

    }

    private void loading_data() {

        LV = (ListView) findViewById(R.id.lv);
        AD_C_List = new ArrayList<>();

        P_Dialog_TR = new ProgressDialog(this);
        P_Dialog_TR.setMessage("Fetching Data...");
        P_Dialog_TR.setCancelable(true);
        P_Dialog_TR.show();

        //USER ID preference
        SharedPreferences sharedPref;
        sharedPref = PreferenceManager.getDefaultSharedPreferences(WebcastActivity.this);
        // When nothing is stored under "User1", "0" is used, so the request is still sent with
        // uid=0.
        String data = sharedPref.getString("User1", "0");

        RequestParams params = new RequestParams();
        params.put("uid",data); // Put Http parameter uid with the stored user id

        String url = "https://elearning-portal.example/elearning/API/get_webcast_data.php";
        AsyncHttpClient client = new AsyncHttpClient();
        // The call returns at once and the handler runs later, so the list is filled only after
        // the response arrives.
        client.get(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                P_Dialog_TR.dismiss();
                Toast.makeText(getApplicationContext(),"No data",Toast.LENGTH_SHORT).show();
                System.out.println("Status Code ::: "+statusCode);
                System.out.println("Error Response ::: "+errorResponse);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (BuildConfig.DEBUG) System.out.println("Success Response ::: "+response);
                P_Dialog_TR.dismiss();
                try {
                    // A missing or non-array "users" key throws JSONException, which is caught
                    // below; the list then stays empty and the dialog is already dismissed.
                    JSONArray jsonArray = response.getJSONArray("users");

                    if (BuildConfig.DEBUG) System.out.println("JSON ARRAY: " + jsonArray);
                    System.out.println("JSON ARRAY Length: " + jsonArray.length());
                    int json_arr_length = jsonArray.length();

                    // An empty array only shows a toast. The else-if acts as a plain else, because
                    // a length is never negative.
                    if (json_arr_length == 0) {
                        Toast.makeText(getApplicationContext(), "No data", Toast.LENGTH_LONG).show();
                    } else if (json_arr_length > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // A missing key in any element throws and jumps to the catch, so
                            // populate_LV is never reached and names already added are not shown.
                            String c_name = jsonObject.getString("course_interested_in");
                            AD_C_List.add(c_name);
                            if (BuildConfig.DEBUG) {
                                System.out.println("JSON Object: " + jsonObject);
                                Log.d("ID : ", jsonObject.getString("id"));
                                Log.i("Name :", jsonObject.getString("name"));
                                Log.i("Mobile Number :", jsonObject.getString("mobile_no"));
                                Log.i("Email Id :", jsonObject.getString("email_id"));
                                Log.i("Query :", jsonObject.getString("query"));
                                Log.i("Course Interested In :", jsonObject.getString("course_interested_in"));
                            }

                        }
                        // Called once, after the loop has collected every name.
                        populate_LV(AD_C_List); // call populate_LV function
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });


    }

    public void populate_LV(ArrayList<String> C_List) {

        // Each string is shown as a single-line text row.
        ArrayAdapter<String> LV_Adapter = new ArrayAdapter<String>(WebcastActivity.this,
                android.R.layout.simple_list_item_1, C_List);

        LV.setAdapter(LV_Adapter);
        LV.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The item at the tapped position is the course name, passed on under the extra key
        // "Txt_Key".
        String Item_Selected = String.valueOf(parent.getItemAtPosition(position));
        Intent I_Move = new Intent(WebcastActivity.this, WatchwebcastActivity.class);
        I_Move.putExtra("Txt_Key", Item_Selected);
        startActivity(I_Move);
        // Finishing removes this screen from the back stack once the next one is started.
        finish();
    }

    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {

        boolean handled;
        // Back opens DashBoard and finishes this activity instead of the default behaviour;
        // returning true marks the key as consumed.
        if (KeyCode == KeyEvent.KEYCODE_BACK) {
            Intent I_Move = new Intent(WebcastActivity.this, DashBoard.class);
            startActivity(I_Move);
            finish();
            handled = true;
        } else {
            handled = super.onKeyDown(KeyCode, event);
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops the dialog from outliving the activity's window if it is destroyed
        // while the request is pending.
        P_Dialog_TR.dismiss();
        super.onDestroy();
    }
}
