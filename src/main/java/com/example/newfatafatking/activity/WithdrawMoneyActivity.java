/*
 * Shows the withdrawal request screen and sends the request to the server. onCreate reads the user
 * id from the "login" preferences and wires two buttons: one opens the account update screen, the
 * other checks the amount and reference fields and then calls WithDrawMoney. WithDrawMoney shows a
 * progress dialog and sends a Volley POST carrying the three values. On a reply it shows the
 * server's message and closes the screen. On a failure it hides the dialog and shows a toast
 * chosen by error type. The uid field is set once in onCreate, before any click can read it.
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
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.Model.WithdrawMoneyModel;
import com.example.newfatafatking.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawMoneyActivity extends AppCompatActivity {
    Button update_account_details,withdraw_submit;
    SharedPreferences pref;
    String uid;
 private List<WithdrawMoneyModel> withdrawMoneyModelList = new ArrayList<>();
 EditText withdraw_rs,withdraw_txn_no;
    /**
     * Created once in onCreate, shown when each request starts, and dismissed on both the response
     * path and the error path.
     */
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_money);
        progressDialog = new ProgressDialog(WithdrawMoneyActivity.this);
        progressDialog.setMessage("Loading...");
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // "00" is used when no "uid" has been stored, and that value is then sent in the request
        // unchanged.
        uid = pref.getString("uid", "00");
        update_account_details = (Button) findViewById(R.id.update_account_details);
        update_account_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawMoneyActivity.this,UpdateAccountActivity.class);
                startActivity(intent);
            }
        });
        withdraw_rs=(EditText)findViewById(R.id.withdraw_rs);
        withdraw_txn_no=(EditText)findViewById(R.id.withdraw_txn_no);
        withdraw_submit=(Button)findViewById(R.id.withdraw_submit);
        withdraw_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String  balance = getSharedPreferences("login", MODE_PRIVATE).getString("balance", "0");
                // Trimming makes input of only spaces count as empty, so the checks below reject
                // it.
                String wd_rs=withdraw_rs.getText().toString().trim();
                String wd_txno=withdraw_txn_no.getText().toString().trim();
                // Checks the amount before the reference and reports only the first empty field;
                // no request is sent until both are non-empty.
                if (wd_rs.isEmpty()){
                    Toast.makeText(WithdrawMoneyActivity.this, "Enter Rs", Toast.LENGTH_LONG).show();
                }else  if (wd_txno.isEmpty()){
                    Toast.makeText(WithdrawMoneyActivity.this, "Enter Txn Ref No", Toast.LENGTH_LONG).show();
                }else   {
                    WithDrawMoney(uid,wd_rs,wd_txno);
                }
            }
        });
    }

    private void WithDrawMoney(  String uid,String wd_rs,String wd_txno) {
        progressDialog.show();
        // Uri.encode keeps characters such as '&', '=' or spaces in typed text from splitting or
        // adding query parameters; for example, a reference "A&B" is sent as "A%26B". The amount
        // travels in the "balance" parameter, and the POST body stays empty.
        String WITHDRAW_MONEY_URL = "https://betapp.example/withdraw_money_json.php?uid="+Uri.encode(uid)+"&balance="+Uri.encode(wd_rs)+"&txn_ref_no="+Uri.encode(wd_txno)+"";
        System.out.println("WITHDRAW_MONEY_URL" + WITHDRAW_MONEY_URL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, WITHDRAW_MONEY_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("responsewith...." + response);
                try {
                    // Expects an object whose "data" array holds at least one element with "uid",
                    // "balance", "txn_ref_no" and "no_data". If any of these is missing, a
                    // JSONException skips both the toast and finish.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                    String user_id = jsonObject2.getString("uid");
                    String amount = jsonObject2.getString("balance");
                    String txn_ref_no = jsonObject2.getString("txn_ref_no");
                    String no_data = jsonObject2.getString("no_data");
                    // The toast uses the application context, so it stays on screen after finish
                    // closes this activity.
                    Toast.makeText(getApplicationContext(), no_data, Toast.LENGTH_LONG).show();
                        finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch so the dialog closes whether parsing succeeded or
                // threw.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // In Volley, NoConnectionError is a subclass of NetworkError. This branch must
                // therefore come before the NetworkError check to keep its own message. Error
                // types not tested here only close the dialog and show no toast.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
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

            }
        }) {
        };
        // Builds a new request queue on every call. Volley runs the request off the main thread
        // and delivers both listeners back on the main thread, which is where the UI calls in them
        // are allowed.
        Volley.newRequestQueue(WithdrawMoneyActivity.this).add(stringRequest);
    }
    /**
     * Has the public void (View) signature that a layout's android:onClick attribute needs.
     * finish() removes this screen, so pressing back from the dashboard does not return here.
     */
    public void backButton(View v) {
        Intent intent = new Intent(WithdrawMoneyActivity.this, DashBoardActivity.class);
        startActivity(intent);
        finish();
    }
}
