/*
 * Shows the stored balance at once and refreshes it from the server on every resume, writing the
 * new value back to the "login" preferences. Buttons for markets that may be closed go through
 * GameOnOff, which asks a status URL and opens either a closed screen or the game; the rest open
 * their screen directly through open. Both network paths build a Volley StringRequest and read the
 * first element of a "data" array; only GameOnOff shows the progress dialog.
 */
package com.example.newfatafatking.activity;

import android.app.ProgressDialog;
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
import com.example.newfatafatking.MumbaiGold_OpenActivity.MumbaiGoldGameOffActivity;
import com.example.newfatafatking.MumbaiGold_OpenActivity.MumbaiGoldTotalGameActivity;
import com.example.newfatafatking.R;
import com.example.newfatafatking.fatafat_activity.FatafatEightGameActivity;
import com.example.newfatafatking.fatafat_activity.FatafatGameOffActivity;
import com.example.newfatafatking.specialfatafat_activity.FatafatSpecialEightGameActivity;
import com.example.newfatafatking.specialfatafat_activity.SpecialFatafatGameOffActivity;
import com.example.newfatafatking.superfatafat_activity.SuperFatafatPlayGameActivity;
import com.example.newfatafatking.utility.Utility;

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
    /**
     * Created once in onCreate with the "Loading..." message; GameOnOff shows it and each of its
     * callbacks dismisses it.
     */
    private ProgressDialog progressDialog;
    TextView dashboard_balance;
    Button kolkata_fatafat, howrah_bridge, specialfatafat_game, superfatafat_game, mumbaigold_game, main_market;
    Button all_result, bid_history, transactions, withdraw_money, game_timing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // uid is read once here; a value stored later is only seen after the activity is
        // recreated.
        uid = pref.getString("uid", "00");
        dashboard_balance = (TextView) findViewById(R.id.dashboard_balance);

        // The markets that can be closed ask their game's status first, as MainmarketAllGameActivity does.
        kolkata_fatafat = (Button) findViewById(R.id.kolkata_fatafat);
        kolkata_fatafat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each call pairs a status URL with the screen for a closed market and the screen
                // for an open one, in that order.
                GameOnOff("https://game-host.example/fatafat_game_over_json.php", FatafatGameOffActivity.class, FatafatEightGameActivity.class);
            }
        });
        howrah_bridge = (Button) findViewById(R.id.howrah_bridge);
        howrah_bridge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameOnOff("https://game-host.example/howrah_bridge_game_over_json.php", HowrahBridgeGameOffActivity.class, PlayGameHowrahBridgeActivity.class);
            }
        });
        specialfatafat_game = (Button) findViewById(R.id.specialfatafat_game);
        specialfatafat_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameOnOff("https://games-api.example/api/special_fatafat_game_over_json.php", SpecialFatafatGameOffActivity.class, FatafatSpecialEightGameActivity.class);
            }
        });
        mumbaigold_game = (Button) findViewById(R.id.mumbaigold_game);
        mumbaigold_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameOnOff("https://game-server.example/api/mumbaigold_game_over_json.php", MumbaiGoldGameOffActivity.class, MumbaiGoldTotalGameActivity.class);
            }
        });
        superfatafat_game = (Button) findViewById(R.id.superfatafat_game);
        // These screens need no status check; open only attaches a listener that starts the given
        // class.
        open(superfatafat_game, SuperFatafatPlayGameActivity.class);
        main_market = (Button) findViewById(R.id.main_market);
        open(main_market, MainmarketAllGameActivity.class);
        all_result = (Button) findViewById(R.id.all_result);
        open(all_result, MainmarketAllResultActivity.class);
        bid_history = (Button) findViewById(R.id.bid_history);
        open(bid_history, MyBidHistoryActivity.class);
        transactions = (Button) findViewById(R.id.transactions);
        open(transactions, TranSactionHistoryActivity.class);
        withdraw_money = (Button) findViewById(R.id.withdraw_money);
        open(withdraw_money, WithdrawMoneyActivity.class);
        game_timing = (Button) findViewById(R.id.game_timing);
        open(game_timing, GameTimingActivity.class);
    }

    /**
     * screen is final so the anonymous listener can capture it; each button gets its own listener,
     * and this activity stays underneath the new screen.
     */
    private void open(Button button, final Class<?> screen) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardActivity.this, screen));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cached value is shown first so the label is filled before the request returns; "0"
        // is shown when no balance has been stored yet.
        dashboard_balance.setText("Balance: Rs " + pref.getString("balance", "0"));
        // The refresh runs on every resume, so coming back to this screen from any other reloads
        // the balance.
        Balance(uid);
    }

    private void Balance(String uid) {
        // Uri.encode escapes the uid so characters such as spaces or & cannot break the query
        // string; the default "00" passes unchanged.
        String BALANCE_URL = "https://backend.example/api/balance_json.php?uid=" + Uri.encode(uid);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, BALANCE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Expects an object whose "data" array holds at least one object with
                            // a "balance" string; for {"data":[{"balance":"250"}]} the stored
                            // value and the label both become 250.
                            JSONObject jObj = new JSONObject(response);
                            JSONArray jArr = jObj.getJSONArray("data");
                            String balance = jArr.getJSONObject(0).getString("balance");
                            pref.edit().putString("balance", balance).apply();
                            dashboard_balance.setText("Balance: Rs " + balance);
                        } catch (JSONException e) {
                            // On a malformed body or missing key nothing is stored and the cached
                            // balance stays on screen.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
            }
        });
        // A new RequestQueue is created for each call rather than shared.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /** Status "0" means closed: msg is toasted and the closed screen replaces the dashboard. */
    private void GameOnOff(String url, final Class<?> off, final Class<?> play) {
        // The connectivity check happens before the dialog is shown, so no dialog is left open
        // when offline.
        if (!Utility.isConnected(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Any status other than "0" (compared ignoring case) opens the play
                            // screen and keeps the dashboard on the back stack; msg is read before
                            // the branch, so a response without msg leads to neither screen.
                            JSONObject data = new JSONObject(response).getJSONArray("data").getJSONObject(0);
                            String msg = data.getString("msg");
                            if (data.getString("status").equalsIgnoreCase("0")) {
                                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                                startActivity(new Intent(DashBoardActivity.this, off));
                                finish();
                            } else {
                                startActivity(new Intent(DashBoardActivity.this, play));
                            }
                        } catch (JSONException e) {
                            // A JSON error leads to no navigation; the dialog is still dismissed
                            // below because the dismiss sits after the catch.
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures only close the dialog; no message is shown, unlike the offline
                // check above.
                progressDialog.dismiss();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
