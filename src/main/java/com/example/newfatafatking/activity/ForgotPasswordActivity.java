/*
 * First step of a password reset: it reads the registered mobile number and asks the server to
 * send an OTP for it. The number is percent-encoded into the URL's "mobile" query parameter and
 * also sent as the "number" form field. If the first "data" entry reports status "0", the number
 * the server echoes in "number" is passed as the "mob" extra to ForgotPasswordSuccessActivity,
 * which collects the OTP. Any other status shows a toast and leaves the user on this screen.
 */
package com.example.newfatafatking.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class ForgotPasswordActivity extends AppCompatActivity {

    SharedPreferences pref;
    String uid;
    private ProgressDialog progressDialog;
    EditText forgotpass_mobile;
    Button send_otp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // Falls back to "00" when the "login" preferences hold no uid.
        uid = pref.getString("uid","00");

        forgotpass_mobile=(EditText) findViewById(R.id.forgotpass_mobile);
        send_otp=(Button) findViewById(R.id.send_otp);

        send_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created here on each tap, before ForgotPassword shows it, and this
                // handler is the only caller of ForgotPassword.
                progressDialog = new ProgressDialog(ForgotPasswordActivity.this);
                progressDialog.setMessage("Loading...");

                String mob=forgotpass_mobile.getText().toString().trim();
                // Only an empty field after trimming is blocked; the format of the number is not
                // checked before sending.
                if(mob.isEmpty())
                {
                    Toast.makeText(ForgotPasswordActivity.this, "ENTER YOUR REGISTER MOBILE NUMBER", Toast.LENGTH_LONG).show();
                }
                else
                {
                    ForgotPassword(mob);
                }

            }
        });
    }




    private void ForgotPassword(final String mob) {
        progressDialog.show();
        // Uri.encode percent-encodes the number so characters such as '+' or a space cannot break
        // the query, e.g. "+91 98" becomes "%2B91%2098".
        String FORGOTPASSWORD_OTP = "https://backend.example/api/forgotpassword_sendotp.php?mobile="+Uri.encode(mob);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, FORGOTPASSWORD_OTP,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("responseotp...." + response);

                        try {
                            // Any JSONException, from a non-JSON body, an empty "data" array or a
                            // missing key, skips both branches; the user stays here and only the
                            // dialog is dismissed.
                            JSONObject jObj = new JSONObject(response);
                            JSONArray jArr = jObj.getJSONArray("data");
                            JSONObject jobj2 = jArr.getJSONObject(0);
                            String status=jobj2.getString("status");
                            // Here success is status "0", while the two later reset screens treat
                            // "1" as success.
                            if(status.equalsIgnoreCase("0"))
                            {
                                // The forwarded number comes from the response, not the text
                                // field, so the next screen shows what the server returned. A
                                // missing "number" or "no_data" key throws before navigation.
                                String mobile_no=jobj2.getString("number");
                                String no_data=jobj2.getString("no_data");
                                Intent intent =new Intent(ForgotPasswordActivity.this,ForgotPasswordSuccessActivity.class);
                                intent.putExtra("mob", mobile_no);
                                startActivity(intent);
                                // finish() removes this screen from the back stack, so pressing
                                // Back on the OTP screen does not return here.
                                finish();
                                Toast.makeText(ForgotPasswordActivity.this,  " SUCCESS", Toast.LENGTH_LONG).show();
                            }
                            else
                            {
                                Toast.makeText(ForgotPasswordActivity.this,  " NUMBER EXISTS", Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Dismissed after either branch and after a caught JSON error.
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // NoConnectionError extends NetworkError in Volley, so this test must come
                        // before the NetworkError branch. Unmatched error types show no toast but
                        // still dismiss the dialog.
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
                // The body carries the number under "number", while the URL carries the same
                // trimmed text under "mobile".
                params.put("number",mob.toString());

                return params;
            }

        };
        // Each tap creates its own RequestQueue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }
}
