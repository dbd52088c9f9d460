/*
 * Checks that both fields are non-empty after trimming, then posts them as form parameters and
 * reads the first element of the response's "data" array. A status of "1" stores the returned
 * values and replaces this screen with the dashboard; any other status toasts the server's msg.
 * The progress dialog is shown when the request starts and dismissed in both the success and the
 * error callback.
 */
package com.example.newfatafatking.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher screen. A good login stores "uid" and "balance" in SharedPreferences "login",
 * which every other screen reads, and opens the dashboard.
 */
public class LoginActivity extends AppCompatActivity {

    SharedPreferences pref;
    private ProgressDialog progressDialog;
    EditText login_mobile, login_password;
    Button login_submit;
    TextView forgot_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        pref = getSharedPreferences("login", MODE_PRIVATE);
        progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("Loading...");

        login_mobile = (EditText) findViewById(R.id.login_mobile);
        login_password = (EditText) findViewById(R.id.login_password);
        login_submit = (Button) findViewById(R.id.login_submit);
        login_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input of only spaces counts as empty, and the trimmed text is
                // what gets sent.
                String mob = login_mobile.getText().toString().trim();
                String pass = login_password.getText().toString().trim();
                // Mobile is checked first, so with both fields empty only the mobile prompt
                // appears and no request is made.
                if (mob.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "ENTER YOUR MOBILE NUMBER", Toast.LENGTH_LONG).show();
                } else if (pass.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "ENTER YOUR PASSWORD", Toast.LENGTH_LONG).show();
                } else {
                    Login(mob, pass);
                }
            }
        });

        forgot_password = (TextView) findViewById(R.id.forgot_password);
        forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
            }
        });
    }

    private void Login(final String mob, final String pass) {
        progressDialog.show();
        // POST sends the credentials in the body as form fields from getParams, not in the URL.
        String LOGIN_URL = "https://backend.example/api/login_json.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, LOGIN_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jObj = new JSONObject(response);
                            JSONArray jArr = jObj.getJSONArray("data");
                            JSONObject jobj2 = jArr.getJSONObject(0);
                            String status = jobj2.getString("status");
                            // Compared ignoring case against "1"; a body such as
                            // {"data":[{"status":"1","uid":"17","balance":"500"}]} stores uid 17
                            // and balance 500.
                            if (status.equalsIgnoreCase("1")) {
                                // Both keys are written through one editor; apply() updates the
                                // in-memory values at once and saves to disk in the background, so
                                // the dashboard's read right after sees them.
                                pref.edit()
                                        .putString("uid", jobj2.getString("uid"))
                                        .putString("balance", jobj2.getString("balance"))
                                        .apply();
                                startActivity(new Intent(LoginActivity.this, DashBoardActivity.class));
                                // finish removes the login screen so Back from the dashboard does
                                // not return to it.
                                finish();
                            } else {
                                Toast.makeText(LoginActivity.this, jobj2.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // A missing key or non-JSON body skips navigation and any toast; the
                            // dismiss below still runs.
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Order matters: in Volley NoConnectionError is a subclass of
                        // NetworkError, so it is tested first to get the connection message;
                        // errors of none of these types show no toast.
                        if ((error instanceof TimeoutError) || (error instanceof NoConnectionError)) {
                            Toast.makeText(getApplicationContext(),
                                    "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(getApplicationContext(),
                                    "Authentication/ Auth Error!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(getApplicationContext(),
                                    "Server Error!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof NetworkError) {
                            Toast.makeText(getApplicationContext(),
                                    "Network Error!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof ParseError) {
                            Toast.makeText(getApplicationContext(),
                                    "Parse Error!", Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mob);
                params.put("password", pass);
                return params;
            }
        };
        // Each login builds its own RequestQueue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
