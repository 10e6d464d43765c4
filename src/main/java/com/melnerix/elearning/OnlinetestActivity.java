/*
 * Lists online tests for the stored user id and opens OnlinetestexamActivity for a tapped row.
 * onCreate wires a home image to DashBoard and then calls loading_data, which shows a progress
 * dialog and GETs the online-data endpoint with that id. onSuccess gathers each "users" entry's
 * "course_interested_in" value and passes the list to populate_LV, which binds it and the click
 * listener. Unlike the information list, a parse failure here shows "No data". Back returns to
 * DashBoard and closes this screen.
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

public class OnlinetestActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * One string per reply entry, in reply order; it is created empty on each loading_data call.
     */
    ArrayList<String> AD_C_List;
    ListView LV;
    ArrayAdapter<String> ARR;
    /**
     * Set by loading_data during onCreate before anything can dismiss it, so onDestroy needs no
     * null check.
     */
    ProgressDialog P_Dialog_TR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onlinetest);

        ImageView homebtn = (ImageView) findViewById(R.id.imageView1);

        homebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(getApplicationContext(),DashBoard.class);
                // This screen is left running beneath DashBoard.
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

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Let's read the value.
        String data = sharedPreferences.getString("User1", "0");

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("uid", data);

        String url = "https://server.example/elearning/API/get_online_data.php";
        // Issued as a GET, so uid is appended to the URL query.
        client.get(url, params, new JsonHttpResponseHandler() {
            // Every failed request comes here: network errors and error replies, JSON or not.
            @Override
            public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable){
                P_Dialog_TR.dismiss();
                Toast.makeText(getApplicationContext(),"No data",Toast.LENGTH_SHORT).show();
                System.out.println("Status Code ::: "+ statusCode);
                System.out.println("Error Response ::: "+ error);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (BuildConfig.DEBUG) System.out.println("Success Response ::: "+ response);

                // Dismissed before parsing, so a parse failure shows only "No data".
                P_Dialog_TR.dismiss();

                try {
                    JSONArray jsonArray = response.getJSONArray("users");
                    if (BuildConfig.DEBUG) System.out.println("JSON ARRAY: " + jsonArray);
                    System.out.println("JSON ARRAY Length: " + jsonArray.length());

                    // This method returns the length of the JSON ARRAY
                    int json_arr_length = jsonArray.length();

                    // Example: {"users":[]} shows "No data" and sets no adapter, while two entries
                    // with course_interested_in "A" and "B" give a two-row list, A then B.
                    if (json_arr_length == 0) {

                        Toast.makeText(getApplicationContext(), "No data", Toast.LENGTH_LONG).show();

                    } else if(json_arr_length > 0){

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            // The list shows the "course_interested_in" field; any entry missing it
                            // throws and stops the whole list from being shown.
                            String c_name = jsonObject.getString("course_interested_in");
                            AD_C_List.add(c_name);

                            // Debug builds also read five further fields per entry; any of them
                            // missing throws into the catch below, so a reply that lists fine in a
                            // release build can show "No data" in a debug build.
                            if (BuildConfig.DEBUG) {
                                System.out.println("JSON Object: " + jsonObject);

                                // Each entry's personal details go to the device log, in debug builds
                                // only.
                                Log.d("ID : ", jsonObject.getString("id"));
                                Log.i("Name :", jsonObject.getString("name"));
                                Log.i("Mobile Number :", jsonObject.getString("mobile_no"));
                                Log.i("Email Id :", jsonObject.getString("email_id"));
                                Log.i("Query :", jsonObject.getString("query"));
                                Log.i("Course Interested In :", jsonObject.getString("course_interested_in"));
                            }

                        }

                        // Reached only after every entry has been read without an exception, so
                        // the list is either complete or not shown at all.
                        populate_LV(AD_C_List);
                    }
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "No data", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a fresh adapter over the given list each time. The listener is attached only here, so
     * taps are possible only after a successful load.
     */
    public void populate_LV(ArrayList<String> C_List) {

        ArrayAdapter<String> LV_Adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, C_List);
        LV.setAdapter(LV_Adapter);

        LV.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The tapped row's text goes to OnlinetestexamActivity under "Txt_Key", and finish()
        // removes this list from the back stack.
        String Item_Selected = String.valueOf(parent.getItemAtPosition(position));
        Intent I_Move = new Intent(this, OnlinetestexamActivity.class);
        I_Move.putExtra("Txt_Key",Item_Selected);
        startActivity(I_Move);
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back is consumed, returning true, after opening DashBoard and closing this screen; other
        // keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent I_Move = new Intent(this, DashBoard.class);
            startActivity(I_Move);
            finish();
            handled = true;
        }
        else
            handled = super.onKeyDown(keyCode, event);
        return handled;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a still-showing dialog from outliving the destroyed activity.
        P_Dialog_TR.dismiss();
        super.onDestroy();
    }
}
