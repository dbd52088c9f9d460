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
import android.app.ProgressDialog;
import com.example.newfatafatking.fatafat_activity.FatafatEightGameActivity;
import com.example.newfatafatking.fatafat_activity.FatafatGameOffActivity;

// imports: issue 4
import android.app.ProgressDialog;
import com.example.newfatafatking.specialfatafat_activity.FatafatSpecialEightGameActivity;
import com.example.newfatafatking.specialfatafat_activity.SpecialFatafatGameOffActivity;
import com.example.newfatafatking.superfatafat_activity.SuperFatafatPlayGameActivity;

// imports: issue 5

// imports: issue 6

// imports: issue 7

// imports: issue 8
import android.app.ProgressDialog;
import com.example.newfatafatking.MumbaiGold_OpenActivity.MumbaiGoldGameOffActivity;
import com.example.newfatafatking.MumbaiGold_OpenActivity.MumbaiGoldTotalGameActivity;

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
    Button kolkata_fatafat, howrah_bridge;

    // fields: issue 4
    Button specialfatafat_game, superfatafat_game;

    // fields: issue 5

    // fields: issue 6

    // fields: issue 7
    Button main_market;

    // fields: issue 8
    Button mumbaigold_game;

    // fields: issue 9
    Button all_result;

    // fields: issue 10
    Button bid_history;

    // fields: issue 11
    Button transactions;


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
        kolkata_fatafat = (Button) findViewById(R.id.kolkata_fatafat);
        kolkata_fatafat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FatafatGameOnOff();
            }
        });
        howrah_bridge = (Button) findViewById(R.id.howrah_bridge);
        howrah_bridge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HowrahBridgeGameOnOff();
            }
        });

        // buttons: issue 4
        specialfatafat_game = (Button) findViewById(R.id.specialfatafat_game);
        specialfatafat_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecialFatafatGameOnOff();
            }
        });
        superfatafat_game = (Button) findViewById(R.id.superfatafat_game);
        superfatafat_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardActivity.this, SuperFatafatPlayGameActivity.class));
            }
        });

        // buttons: issue 5

        // buttons: issue 6

        // buttons: issue 7
        main_market = (Button) findViewById(R.id.main_market);
        main_market.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardActivity.this, MainmarketAllGameActivity.class));
            }
        });

        // buttons: issue 8
        mumbaigold_game = (Button) findViewById(R.id.mumbaigold_game);
        mumbaigold_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MumbaiGoldGameOnOff();
            }
        });

        // buttons: issue 9
        all_result = (Button) findViewById(R.id.all_result);
        all_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardActivity.this, MainmarketAllResultActivity.class));
            }
        });

        // buttons: issue 10
        bid_history = (Button) findViewById(R.id.bid_history);
        bid_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardActivity.this, MyBidHistoryActivity.class));
            }
        });

        // buttons: issue 11
        transactions = (Button) findViewById(R.id.transactions);
        transactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardActivity.this, TranSactionHistoryActivity.class));
            }
        });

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
    private void FatafatGameOnOff() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://game-host.example/fatafat_game_over_json.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject data = new JSONObject(response).getJSONArray("data").getJSONObject(0);
                            if (data.getString("status").equalsIgnoreCase("0")) {
                                Toast.makeText(getApplicationContext(), data.getString("msg"), Toast.LENGTH_LONG).show();
                                startActivity(new Intent(DashBoardActivity.this, FatafatGameOffActivity.class));
                                finish();
                            } else {
                                startActivity(new Intent(DashBoardActivity.this, FatafatEightGameActivity.class));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });
        Volley.newRequestQueue(this).add(stringRequest);
    }

    private void HowrahBridgeGameOnOff() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://game-host.example/howrah_bridge_game_over_json.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject data = new JSONObject(response).getJSONArray("data").getJSONObject(0);
                            if (data.getString("status").equalsIgnoreCase("0")) {
                                Toast.makeText(getApplicationContext(), data.getString("msg"), Toast.LENGTH_LONG).show();
                                startActivity(new Intent(DashBoardActivity.this, HowrahBridgeGameOffActivity.class));
                                finish();
                            } else {
                                startActivity(new Intent(DashBoardActivity.this, PlayGameHowrahBridgeActivity.class));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });
        Volley.newRequestQueue(this).add(stringRequest);
    }

    // methods: issue 4
    private void SpecialFatafatGameOnOff() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://games-api.example/api/special_fatafat_game_over_json.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject data = new JSONObject(response).getJSONArray("data").getJSONObject(0);
                            String msg = data.getString("msg");
                            if (data.getString("status").equalsIgnoreCase("0")) {
                                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                                startActivity(new Intent(DashBoardActivity.this, SpecialFatafatGameOffActivity.class));
                                finish();
                            } else {
                                startActivity(new Intent(DashBoardActivity.this, FatafatSpecialEightGameActivity.class));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    // methods: issue 5

    // methods: issue 6

    // methods: issue 7

    // methods: issue 8
    private void MumbaiGoldGameOnOff() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://game-server.example/api/mumbaigold_game_over_json.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject data = new JSONObject(response).getJSONArray("data").getJSONObject(0);
                            String msg = data.getString("msg");
                            if (data.getString("status").equalsIgnoreCase("0")) {
                                Toast.makeText(DashBoardActivity.this.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                                startActivity(new Intent(DashBoardActivity.this, MumbaiGoldGameOffActivity.class));
                                finish();
                            } else {
                                startActivity(new Intent(DashBoardActivity.this, MumbaiGoldTotalGameActivity.class));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });
        Volley.newRequestQueue(this).add(stringRequest);
    }

    // methods: issue 9

    // methods: issue 10

    // methods: issue 11

}
