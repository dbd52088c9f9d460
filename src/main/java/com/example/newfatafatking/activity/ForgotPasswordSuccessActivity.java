/*
 * Middle step of a password reset: it shows the number from the "mob" extra, reads the OTP the
 * user typed and checks it with the server. The mobile number and OTP travel percent-encoded in
 * the URL query, and the OTP is also sent as the "otp" form field. If the first "data" entry has
 * status "1", the response's "mobile" value becomes the "mob" extra for
 * FinalForgotPasswordSubmitActivity, where the new password is set. Any other status shows an
 * invalid-OTP toast and keeps the user here.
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

public class ForgotPasswordSuccessActivity extends AppCompatActivity {

    TextView mobileshow;
    SharedPreferences pref;
    String uid;
    private ProgressDialog progressDialog;
    EditText mobile_otp,new_password;
    private String mob;
    Button reset_pass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_success);

        pref = getSharedPreferences("login", MODE_PRIVATE);
        // Falls back to "00" when the "login" preferences hold no uid.
        uid = pref.getString("uid","00");
        mobileshow=(TextView) findViewById(R.id.mobileshow);
        // The intent must carry extras with "mob", as ForgotPasswordActivity provides. getExtras()
        // returns null without extras, and this line would then throw.
        mob = getIntent().getExtras().getString("mob");
        mobileshow.setText(getIntent().getExtras().getString("mob"));
        System.out.println("mob "+mob);
        mobile_otp=(EditText) findViewById(R.id.mobile_otp);
        reset_pass=(Button) findViewById(R.id.reset_pass);
        reset_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built before SetOtpLogin calls show(), which depends on the field already
                // holding a dialog.
                progressDialog = new ProgressDialog(ForgotPasswordSuccessActivity.this);
                progressDialog.setMessage("Loading...");
                String otp=mobile_otp.getText().toString().trim();
                // Only an empty entry after trimming is refused; the length and digits of the OTP
                // are left for the server to judge.
                if(otp.isEmpty())
                {
                    Toast.makeText(ForgotPasswordSuccessActivity.this, "ENTER OTP NUMBER", Toast.LENGTH_LONG).show();
                }
                else
                {
                   SetOtpLogin(mob, otp);

                }

            }
        });
    }

    private void SetOtpLogin(final String mob, final String otp) {
        progressDialog.show();
        // Both values are percent-encoded, so an OTP like "1234" passes unchanged, while a '+' in
        // either value would be sent as "%2B".
        String OTPPASS_LOGIN_RESET = "https://backend.example/api/forgotpassword_checkotp.php?mobile="+Uri.encode(mob) +"&otp="+Uri.encode(otp);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, OTPPASS_LOGIN_RESET,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("responsereset...." + response);

                        try {
                            JSONObject jObj = new JSONObject(response);
                            JSONArray jArr = jObj.getJSONArray("data");
                            JSONObject jobj2 = jArr.getJSONObject(0);
                            String status=jobj2.getString("status");
                            // getString turns a numeric status into text, so 1 and "1" both match.
                            if(status.equalsIgnoreCase("1"))
                            {
                                // These locals shadow the uid field and the mob parameter, so the
                                // value forwarded below is the server's "mobile", not the number
                                // shown on screen. All four keys must be present; a missing one
                                // throws before the intent is built and the user stays here.
                                String uid=jobj2.getString("uid");
                                String mob=jobj2.getString("mobile");
                                String msg=jobj2.getString("msg");
                                String no_data=jobj2.getString("no_data");
                                Intent intent =new Intent(ForgotPasswordSuccessActivity.this,FinalForgotPasswordSubmitActivity.class);
                                intent.putExtra("mob", mob);
                                startActivity(intent);
                                // finish() drops this screen from the back stack, so pressing Back
                                // on the password screen does not reopen the OTP entry.
                                finish();
                                Toast.makeText(ForgotPasswordSuccessActivity.this,  " Successfull", Toast.LENGTH_LONG).show();
                            }
                            else
                            {
                                Toast.makeText(ForgotPasswordSuccessActivity.this,  "Invalide Otp", Toast.LENGTH_LONG).show();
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
                        // NoConnectionError is a subclass of NetworkError, so it is checked first
                        // to get the no-internet toast. Any other unmatched error only dismisses
                        // the dialog.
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

                // Only the OTP is in the body; the mobile number reaches the server solely through
                // the URL query.
                params.put("otp",otp);
                return params;
            }

        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }
}
