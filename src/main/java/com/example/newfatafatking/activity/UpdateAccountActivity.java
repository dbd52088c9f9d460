/*
 * Collects four bank account fields, checks that none is blank after trimming, and posts them with
 * the saved uid as URL query parameters. onCreate reads the uid from the "login" preferences and
 * wires up the submit button. The click handler validates the fields and calls UpdateAccount,
 * which shows the progress dialog, queues a Volley request and dismisses the dialog in both the
 * success and the error callbacks. The screen closes itself only when the server reports status
 * "1".
 */
package com.example.newfatafatking.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The bank account that withdrawals are paid to, sent to the server for this uid. */
public class UpdateAccountActivity extends AppCompatActivity {

    SharedPreferences pref;
    String uid;
    /**
     * The dialog is created once in onCreate and reused for every submission, so UpdateAccount
     * needs onCreate to have run first.
     */
    private ProgressDialog progressDialog;
    EditText account_holder, account_no, ifsc_code, bank_name;
    Button update_account_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_account);
        progressDialog = new ProgressDialog(UpdateAccountActivity.this);
        progressDialog.setMessage("Loading...");
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // "00" is used when login saved no uid, and that value is then sent to the server as is.
        uid = pref.getString("uid", "00");
        account_holder = (EditText) findViewById(R.id.account_holder);
        account_no = (EditText) findViewById(R.id.account_no);
        ifsc_code = (EditText) findViewById(R.id.ifsc_code);
        bank_name = (EditText) findViewById(R.id.bank_name);
        update_account_submit = (Button) findViewById(R.id.update_account_submit);
        update_account_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String holder = account_holder.getText().toString().trim();
                String number = account_no.getText().toString().trim();
                String ifsc = ifsc_code.getText().toString().trim();
                String bank = bank_name.getText().toString().trim();
                // Trimming means a field holding only spaces counts as blank; any single blank
                // field stops the request and only shows a toast.
                if (holder.isEmpty() || number.isEmpty() || ifsc.isEmpty() || bank.isEmpty()) {
                    Toast.makeText(UpdateAccountActivity.this, "Enter all account details", Toast.LENGTH_LONG).show();
                } else {
                    UpdateAccount(holder, number, ifsc, bank);
                }
            }
        });
    }

    private void UpdateAccount(String holder, String number, String ifsc, String bank) {
        progressDialog.show();
        // Each value goes through Uri.encode, so spaces or '&' in a name cannot split the query;
        // for example "State Bank" is sent as "State%20Bank". The request is POST but all of its
        // data rides in the URL.
        String UPDATE_ACCOUNT_URL = "https://betapp.example/update_account_json.php?uid=" + Uri.encode(uid)
                + "&account_holder=" + Uri.encode(holder) + "&account_no=" + Uri.encode(number)
                + "&ifsc=" + Uri.encode(ifsc) + "&bank_name=" + Uri.encode(bank);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, UPDATE_ACCOUNT_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The expected reply is {"data":[{"status":...,"no_data":...}]}; the no_data
                    // text of the first element is toasted whatever the status is.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                    Toast.makeText(getApplicationContext(), jsonObject2.getString("no_data"), Toast.LENGTH_LONG).show();
                    // The compare ignores case and only "1" finishes the activity; any other
                    // status keeps the form open for another try.
                    if (jsonObject2.getString("status").equalsIgnoreCase("1")) {
                        finish();
                    }
                } catch (JSONException e) {
                    // A reply that is not this JSON shape ends here without a message to the user;
                    // the dismiss below still runs because it sits outside the try.
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley failure, including HTTP error codes and timeouts, shows this same
                // no-internet text.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
            }
        });
        // A new request queue is built for each submission.
        Volley.newRequestQueue(UpdateAccountActivity.this).add(stringRequest);
    }

    public void backButton(View v) {
        finish();
    }
}
