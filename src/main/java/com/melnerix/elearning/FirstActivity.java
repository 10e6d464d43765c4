/*
 * Login screen. On start it checks connectivity; only when a connection is present does it bind
 * the username and password fields and the three buttons, and otherwise it shows an error dialog
 * and wires nothing. If the "User1" preference holds anything other than "0", the user is sent
 * straight on to DashBoard. Submitting posts the credentials to the login endpoint, and a
 * non-empty "log_in_users" array in the reply opens DashBoard with the first user's id, name and
 * email as extras. The progress dialog is shared by submit_login_data, its response callbacks and
 * onDestroy.
 */
package com.melnerix.elearning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirstActivity extends Activity {

    EditText ET_Username;
    EditText ET_Password;
    Button BT_Submit;
    Button BT_Get;
    Button btnLinkToRegister;
    Button btnLinkToForget;
    AlertDialogManager alert = new AlertDialogManager();

    // connection detector
    ConnectionDetector cd;

    /**
     * Created afresh on each submit and dismissed by both response callbacks and by onDestroy; it
     * stays null until the first submit.
     */
    ProgressDialog P_Dialog_TR;
    /**
     * Filled with four fixed strings in onCreate; their only use here is being printed to standard
     * output.
     */
    ArrayList<String> HoldStrings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //Set the View
        setContentView(R.layout.first_activity);

        // Without a connection the else branch runs instead, leaving every view field null, so no
        // button in the layout gets a listener.
        cd = new ConnectionDetector(getApplicationContext());

        // Check if Internet present
        if (cd.isConnectingToInternet()) {

            ET_Username = (EditText) findViewById(R.id.et_username);
            ET_Password = (EditText) findViewById(R.id.et_password);
            BT_Submit = (Button) findViewById(R.id.bt_submit);

            btnLinkToRegister = (Button) findViewById(R.id.btnLinkToRegister);
            btnLinkToForget = (Button) findViewById(R.id.btnLinkToForget);

            HoldStrings = new ArrayList<>();
            HoldStrings.add("User1");
            HoldStrings.add("User2");
            HoldStrings.add("User3");
            HoldStrings.add("User4");

            for (int i = 0; i < HoldStrings.size(); i++) {
                System.out.println(HoldStrings.get(i));
            }

            // A stored user id means the user is already logged in
            if (!PreferenceManager.getDefaultSharedPreferences(this).getString("User1", "0").
                    equals("0")) {
                System.out.println("I came here for the Second Time");
                // The check reads the same "User1" key that LogoutActivity resets to "0", and the
                // default "0" makes a missing key count as logged out. DashBoard is started but
                // this activity is not finished, so it stays beneath it and the listeners below
                // are still set up.
                Intent intent = new Intent(this, DashBoard.class);
                startActivity(intent);
            }


            BT_Submit.setOnClickListener (new View.OnClickListener() {
                public void onClick(View v) {

                    // Only emptiness is tested, so a single space in either field passes and is
                    // sent.
                    if (ET_Username.getText().length() != 0 && ET_Password.getText().length() != 0) {
                        submit_login_data();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please enter some value.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            btnLinkToRegister.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i);
                    // finish() removes the login screen, so leaving the registration screen does
                    // not come back here.
                    finish();
                }
            });

            btnLinkToForget.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    Intent i = new Intent(getApplicationContext(), ForgetActivity.class);
                    startActivity(i);
                    // As with the register link, the login screen closes once the forget screen
                    // starts.
                    finish();
                }
            });

        } else {

            // Internet Connection is not present
            alert.showAlertDialog(FirstActivity.this, "Internet Connection Error", "Please connect to working Internet connection", false);
        }
    }

    /**
     * Sends the entered username and password as POST form parameters. The reply is handled
     * asynchronously, so this method returns while the progress dialog is still showing.
     */
    private void submit_login_data(){

        String Usr = String.valueOf(ET_Username.getText());
        String Pass = String.valueOf(ET_Password.getText());

        P_Dialog_TR = new ProgressDialog(this);
        P_Dialog_TR.setMessage("Submitting Data.....");
        // Cancelling the dialog does not cancel the request, so one of the callbacks below still
        // runs later.
        P_Dialog_TR.setCancelable(true);
        P_Dialog_TR.show();

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("username", Usr);
        params.put("password", Pass);

        String url = "https://server.example/elearning/API/get_login_details.php";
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
                if (BuildConfig.DEBUG) System.out.println("Success Response ::: " + response);

                // The dialog is dismissed before parsing, so a reply without a "log_in_users"
                // array ends with no dialog and no message, only a printed stack trace.
                P_Dialog_TR.dismiss();

                try {
                    // Array of JSON, we need to give the name of the field which is containing an array

                    JSONArray jsonArray = response.getJSONArray("log_in_users");
                    if (BuildConfig.DEBUG) System.out.println("JSON ARRAY: " + jsonArray);
                    System.out.println("JSON ARRAY Length: " + jsonArray.length());

                    // This method returns the length of the JSON ARRAY
                    int json_arr_length = jsonArray.length();

                    if (json_arr_length == 0) {

                        Toast.makeText(getApplicationContext(), "Invalid username or password", Toast.LENGTH_LONG).show();
                    } else if (json_arr_length > 0) {

                        // Only the first entry is read and any further ones are ignored; a missing
                        // "id", "name" or "email" throws before any toast or navigation.
                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                        String c_id = jsonObject.getString("id");
                        String c_name = jsonObject.getString("name");
                        String c_email = jsonObject.getString("email");

                        Toast.makeText(getApplicationContext(), "You are logged in, successfully.", Toast.LENGTH_SHORT).show();
                        // Example: the reply {"log_in_users":[{"id":"7","name":"A","email":"e"}]}
                        // starts DashBoard with cuidis "7", cunameis "A" and cuemailis "e".
                        // Nothing is written to preferences here.
                        Intent I_Logged_In = new Intent(FirstActivity.this, DashBoard.class);
                        I_Logged_In.putExtra("cuidis", c_id);
                        I_Logged_In.putExtra("cunameis", c_name);
                        I_Logged_In.putExtra("cuemailis", c_email);
                        startActivity(I_Logged_In);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back does not return to an earlier screen; it kills this app's process, ending every
        // activity in it at once.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The dialog exists only after a submit, hence the null check; dismissing it here keeps it
        // from outliving the destroyed activity's window.
        if (P_Dialog_TR != null) {
            P_Dialog_TR.dismiss();
        }
        super.onDestroy();
    }
}
