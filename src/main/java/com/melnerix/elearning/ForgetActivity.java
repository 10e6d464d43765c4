/*
 * Password-reset request screen. A non-empty username is posted to the reset endpoint, and a reply
 * whose "log_in_users" array holds at least one entry with an "id" counts as success and reopens
 * the login screen. Two links lead to registration and back to login, each closing this screen.
 * The progress dialog is created per submit and dismissed by the callbacks or by onDestroy.
 */
package com.melnerix.elearning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends Activity {

    EditText ET_Username;
    Button BT_Submit;

    /**
     * Null until the first submit; onDestroy checks for that.
     */
    ProgressDialog P_Dialog_TR;

    Button btnLinkToLoginScreen;
    Button btnLinkToRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);

        ET_Username = (EditText) findViewById(R.id.et_username);

        // The login link is bound to the view whose id is btnLinkToForget, and its listener below
        // leads back to FirstActivity.
        btnLinkToLoginScreen = (Button) findViewById(R.id.btnLinkToForget);
        btnLinkToRegister = (Button) findViewById(R.id.btnLinkToRegister);
        BT_Submit = (Button) findViewById(R.id.bt_submit);

        btnLinkToRegister.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                // finish() closes this screen, so back from registration does not return here.
                finish();
            }
        });

        btnLinkToLoginScreen.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), FirstActivity.class);
                startActivity(i);
                finish();
            }
        });

        BT_Submit.setOnClickListener (new View.OnClickListener() {
            public void onClick(View v) {

                // Only emptiness is checked, so whitespace alone passes.
                if (ET_Username.getText().length() != 0) {
                    submit_forget_data();
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter user name.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts the username on its own. The reply arrives later in one of the two callbacks below,
     * and the cancelable dialog stays up until then.
     */
    private void submit_forget_data(){

        String Usr = String.valueOf(ET_Username.getText());

        P_Dialog_TR = new ProgressDialog(this);
        P_Dialog_TR.setMessage("Submitting Data.....");
        P_Dialog_TR.setCancelable(true);
        P_Dialog_TR.show();

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("username", Usr);

        String url = "https://server.example/elearning/API/get_forget_details.php";
        client.post(url, params, new JsonHttpResponseHandler() {
            // Every failed request comes here: network errors and error replies, JSON or not.
            @Override
            public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable){
                P_Dialog_TR.dismiss();
                Toast.makeText(getApplicationContext(), "Request failed, please try again.", Toast.LENGTH_LONG).show();
                System.out.println("Status Code ::: " + statusCode);
                System.out.println("Error Response ::: " + error);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                System.out.println("Success Response ::: " + response);

                // Dismissed before parsing, so a reply without a "log_in_users" array gives no
                // message, only a printed stack trace.
                P_Dialog_TR.dismiss();

                try {

                    JSONArray jsonArray = response.getJSONArray("log_in_users");
                    System.out.println("JSON ARRAY: " + jsonArray);
                    System.out.println("JSON ARRAY Length: " + jsonArray.length());

                    // This method returns the length of the JSON ARRAY
                    int json_arr_length = jsonArray.length();

                    // Example: {"log_in_users":[]} gives the not-found toast and keeps the user
                    // here, while {"log_in_users":[{"id":"3"}]} shows the success toast and opens
                    // the login screen.
                    if (json_arr_length == 0) {

                        Toast.makeText(getApplicationContext(), "Invalid username unable to find in database", Toast.LENGTH_LONG).show();
                    } else if (json_arr_length > 0) {

                        // Only checks that the first entry carries an id
                        jsonArray.getJSONObject(0).getString("id");

                        Toast.makeText(getApplicationContext(), "Request Placed, successfully. Check your SMS and Email for Password.", Toast.LENGTH_SHORT).show();
                        // This screen is not finished, so it remains beneath the login screen.
                        Intent I_Move = new Intent(ForgetActivity.this, FirstActivity.class);
                        startActivity(I_Move);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu show; no handler for its items is defined here.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back kills the whole app process instead of returning to the login screen.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Guards the case where no submit happened, so no dialog was ever made.
        if (P_Dialog_TR != null) {
            P_Dialog_TR.dismiss();
        }
        super.onDestroy();
    }
}
