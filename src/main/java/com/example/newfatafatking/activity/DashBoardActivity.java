package com.example.newfatafatking.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.R;
// imports: issue 3

// imports: issue 4

// imports: issue 5

// imports: issue 6

// imports: issue 7

// imports: issue 8

// imports: issue 9

// imports: issue 10

// imports: issue 11


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home screen after login: shows the balance, refreshed from the server and stored as
 * "balance" each time the screen comes up, and opens each part of the app.
 */
public class DashBoardActivity extends AppCompatActivity {

    SharedPreferences pref;
    String uid;
    TextView dashboard_balance;
    Button withdraw_money, game_timing;
    // fields: issue 3

    // fields: issue 4

    // fields: issue 5

    // fields: issue 6

    // fields: issue 7

    // fields: issue 8

    // fields: issue 9

    // fields: issue 10
    Button bid_history;

    // fields: issue 11


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        pref = getSharedPreferences("login", MODE_PRIVATE);
        uid = pref.getString("uid", "00");
        dashboard_balance = (TextView) findViewById(R.id.dashboard_balance);

        withdraw_money = (Button) findViewById(R.id.withdraw_money);
        withdraw_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardActivity.this, WithdrawMoneyActivity.class));
            }
        });
        game_timing = (Button) findViewById(R.id.game_timing);
        game_timing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardActivity.this, GameTimingActivity.class));
            }
        });

        // buttons: issue 3

        // buttons: issue 4

        // buttons: issue 5

        // buttons: issue 6

        // buttons: issue 7

        // buttons: issue 8

        // buttons: issue 9

        // buttons: issue 10
        bid_history = (Button) findViewById(R.id.bid_history);
        bid_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardActivity.this, MyBidHistoryActivity.class));
            }
        });

        // buttons: issue 11

    }

    @Override
    protected void onResume() {
        super.onResume();
        dashboard_balance.setText("Balance: Rs " + pref.getString("balance", "0"));
        Balance(uid);
    }

    private void Balance(String uid) {
        String BALANCE_URL = "http://backend.example/api/balance_json.php?uid=" + Uri.encode(uid);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, BALANCE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jObj = new JSONObject(response);
                            JSONArray jArr = jObj.getJSONArray("data");
                            String balance = jArr.getJSONObject(0).getString("balance");
                            pref.edit().putString("balance", balance).apply();
                            dashboard_balance.setText("Balance: Rs " + balance);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    // methods: issue 3

    // methods: issue 4

    // methods: issue 5

    // methods: issue 6

    // methods: issue 7

    // methods: issue 8

    // methods: issue 9

    // methods: issue 10

    // methods: issue 11

}
