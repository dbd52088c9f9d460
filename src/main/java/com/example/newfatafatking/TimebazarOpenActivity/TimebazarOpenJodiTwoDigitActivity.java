/*
 * Collects two-digit jodi bets and their amounts, registers each one with the server by a GET
 * request, and lists the accepted bets in a RecyclerView backed by a list held on the activity.
 * The add button checks the input against limits and against the balance in the "login"
 * preferences before any request is sent. A bet joins the list only when the first entry of the
 * server's "data" array has no_data equal to "ok". The play button posts the final jodi request
 * for the uid and, at the same moment, asks for the game-over status. Each request shows the
 * shared progress dialog, and both its response path and its error path dismiss it.
 */
package com.example.newfatafatking.TimebazarOpenActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.Model.TimebazarOPenJodiModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.adapter.TimebazarOpenJodiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimebazarOpenJodiTwoDigitActivity extends AppCompatActivity {
    EditText  timebazar_jodi_digit, timebazar_jodi_rupees;
    Button timebazar_jodi_add_bet, timebazar_jodi_playgame;
    /**
     * Read once in onCreate, with "00" as the default when nothing is stored, and passed to the
     * bet and play requests.
     */
    String uid;
    RecyclerView recycle_timebazar_jodi_add_bet;
    /**
     * Holds the bets the server accepted during this screen's life, built from the values the
     * server echoed back; delete matches entries by their server id.
     */
    private List<TimebazarOPenJodiModel> timebazarOPenJodiModelList = new ArrayList<>();
    private TimebazarOpenJodiAdapter jodiAdapter;
    SharedPreferences pref;
    /**
     * One dialog shared by every request: each request shows it when it starts and each of its
     * listeners dismisses it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timebazar_open_jodi_two_digit);

        progressDialog=new ProgressDialog(TimebazarOpenJodiTwoDigitActivity.this);
        progressDialog.setMessage("Loading...");

        pref = getSharedPreferences("login", MODE_PRIVATE);
        uid = pref.getString("uid", "00");

        timebazar_jodi_digit = (EditText) findViewById(R.id.timebazar_jodi_digit);
        timebazar_jodi_rupees = (EditText) findViewById(R.id.timebazar_jodi_rupees);
        timebazar_jodi_add_bet = (Button)findViewById(R.id.timebazar_jodi_add_bet);

        timebazar_jodi_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Balance is read on each click, not cached in onCreate, so a value stored after
                // the screen opened is still used. With no stored balance the default "0" makes
                // any amount of 5 or more fail the balance check.
                SharedPreferences prefs = getSharedPreferences("login", Context.MODE_PRIVATE);
                String balance = prefs.getString("balance", "0");
                String dg = timebazar_jodi_digit.getText().toString().trim();
                String rupi = timebazar_jodi_rupees.getText().toString().trim();

                // The empty checks come first, so the parseDouble calls below never receive an
                // empty string.
                if (dg.isEmpty()) {
                    Toast.makeText(TimebazarOpenJodiTwoDigitActivity. this, "Enter Two Digit", Toast.LENGTH_LONG).show();
                } else if (rupi.isEmpty()) {
                    Toast.makeText(TimebazarOpenJodiTwoDigitActivity. this, "Enter Rupies", Toast.LENGTH_LONG).show();
                } else if (dg.length() != 2) {
                    Toast.makeText(TimebazarOpenJodiTwoDigitActivity. this, "Enter Two Digit", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) < 5) {
                    Toast.makeText(TimebazarOpenJodiTwoDigitActivity. this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) > 500) {
                    Toast.makeText(TimebazarOpenJodiTwoDigitActivity. this, "Enter 500 rupies Maximum", Toast.LENGTH_LONG).show();
                } else if (balance.isEmpty() || Double.parseDouble(rupi) > Double.parseDouble(balance)) {
                    Toast.makeText(TimebazarOpenJodiTwoDigitActivity. this, "Insufficient Balance ", Toast.LENGTH_LONG).show();
                } else {
                    // The local checks only decide whether to ask; the server's reply decides
                    // whether the bet is kept.
                    TimebazarJodiAddBet(dg, rupi, uid);
                }

            }
        });

        timebazar_jodi_playgame = (Button)findViewById(R.id.timebazar_jodi_playgame);
        timebazar_jodi_playgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the list as {number, amount} objects in list order, for the log line
                // below.
                JSONArray parentJSONArray = new JSONArray();
                try {
                    for (int i = 0; i < timebazarOPenJodiModelList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number", timebazarOPenJodiModelList.get(i).getDigit());
                        jsonObject.put("amount", timebazarOPenJodiModelList.get(i).getAmount());
                        parentJSONArray.put(i, jsonObject);
                    }
                } catch (Exception e) {
                }
                // Each method builds its own request queue, so these two requests run
                // independently and their replies can arrive in either order.
                TimebazarJodiPlayGame(uid);
                TimebazarJodiGameTimeOut();
                System.out.println("parentJSONArray : " + parentJSONArray);

            }
        });
    }

    /**
     * Sends one bet as query parameters. On "ok" it adds a model and clears the inputs; on any
     * other value it shows a toast. Either way the adapter is rebuilt afterwards.
     */
    private void TimebazarJodiAddBet(String dg, String rupi, String uid ){
        progressDialog.show();
        // Uri.encode percent-escapes each value, so characters such as spaces or '&' stay inside
        // their own parameter.
        String TIMEBAZAR_JODI_BET_URL = "https://game-server.example/time_bazar_play_jodi_json.php?digit="+Uri.encode(dg)+"&rupees="+Uri.encode(rupi)+"&uid="+Uri.encode(uid);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, TIMEBAZAR_JODI_BET_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONObject json = new JSONObject(response);

                    // Expects {"data":[{...}]} and uses only the first element. A missing key or
                    // an empty array throws JSONException, which is caught below and leaves the
                    // list unchanged.
                    JSONArray array = json.getJSONArray("data");
                    JSONObject obj = array.getJSONObject(0);
                    String no_data = obj.getString("no_data");

                    // The comparison ignores case, so "OK" is accepted too.
                    if(no_data.equalsIgnoreCase("ok")){
                        String digit = obj.getString("digit");
                        String rupees= obj.getString("rupees");
                        String uid = obj.getString("uid");
                        String id= obj.getString("id");

                        System.out.println("digit: 12334");
                        System.out.println("rupees"+rupees);

                        Toast.makeText(TimebazarOpenJodiTwoDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();

                        // Built from the server's digit, rupees and id rather than the typed
                        // fields, so the list shows what the server recorded.
                        TimebazarOPenJodiModel timebazarOPenJodiModel = new TimebazarOPenJodiModel(id, digit, rupees);
                        timebazarOPenJodiModelList.add(timebazarOPenJodiModel);

                        // Clearing both fields and moving focus back to the digit field readies
                        // the form for the next bet.
                        timebazar_jodi_digit.setText("");
                        timebazar_jodi_digit.requestFocus();
                        timebazar_jodi_rupees.setText("");

                    } else {
                        Toast.makeText(TimebazarOpenJodiTwoDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sits outside the try, so the list is rebound even after a parse failure.
                setUpAdapter(timebazarOPenJodiModelList);
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure shows Volley's message and releases the dialog; the
                // list stays as it was.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Each call makes a new adapter and layout manager over the same list instance, so additions
     * and deletions appear through a full rebind rather than change notifications. setHasFixedSize
     * tells RecyclerView that its own size does not depend on the adapter's contents.
     */
    private void setUpAdapter(List<TimebazarOPenJodiModel> listData) {
        recycle_timebazar_jodi_add_bet = findViewById(R.id.recycle_timebazar_jodi_add_bet);
        jodiAdapter = new TimebazarOpenJodiAdapter(TimebazarOpenJodiTwoDigitActivity.this,listData);
        // add linear layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(TimebazarOpenJodiTwoDigitActivity.this);
        recycle_timebazar_jodi_add_bet.setHasFixedSize(true);
        recycle_timebazar_jodi_add_bet.setLayoutManager(layoutManager);
        recycle_timebazar_jodi_add_bet.setAdapter(jodiAdapter);
    }

    /**
     * POSTs with the uid in the query string and number/amount as form fields. On "ok" it opens
     * the success screen; on any other value it shows "Game not Started".
     */
    private void TimebazarJodiPlayGame(String uid) {
        progressDialog.show();
        String TIMEBAZAR_JODI_PLAY_GAME_URL = "https://game-server.example/final_time_bazar_jodi_json.php?uid="+uid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, TIMEBAZAR_JODI_PLAY_GAME_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    System.out.println("response" + response);
                    JSONArray array = json.getJSONArray("data");
                    JSONObject obj = array.getJSONObject(0);
                    String no_data = obj.getString("no_data");
                    if(no_data.equalsIgnoreCase("ok")){
                        String digit = obj.getString("digit");
                        String rupees= obj.getString("rupees");
                        String status= obj.getString("no_data");

                        System.out.println("digit: 12334");
                        System.out.println("rupees"+rupees);

                        Intent intent = new Intent(TimebazarOpenJodiTwoDigitActivity.this, TimeBazarJodiPlayGameSuccess.class);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so Back from the
                        // success screen does not return here.
                        finish();

                    } else {
                        Toast.makeText(TimebazarOpenJodiTwoDigitActivity.this, "Game not Started", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("number", timebazar_jodi_digit.getText().toString());
                params.put("amount", timebazar_jodi_rupees.getText().toString());
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Deletes a bet by its server id. Only on "ok" is the matching entry removed locally and the
     * list rebound. For example, with ids [3, 7, 9], deleting "7" removes index 1 and leaves [3,
     * 9].
     */
    public void TimebazarJodiDelete(String id){
        progressDialog.show();
        String TIMEBAZAR_JODI_DELETE_URL = "https://game-server.example/delete_time_bazar_jodi_bet_json.php?id="+id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, TIMEBAZAR_JODI_DELETE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONObject json = new JSONObject(response);

                    JSONArray array = json.getJSONArray("data");
                    JSONObject obj = array.getJSONObject(0);
                    String no_data = obj.getString("no_data");

                    if(no_data.equalsIgnoreCase("ok")){

                        for(int i=0; i<timebazarOPenJodiModelList.size(); i++) {
                            // Ids are compared ignoring case, and only the first match is removed.
                            if(timebazarOPenJodiModelList.get(i).getId().equalsIgnoreCase(id)){
                                // The break right after remove stops the loop once a match is
                                // gone, so the shifted indices are never visited.
                                timebazarOPenJodiModelList.remove(i);
                                break;
                            }
                        }
                        // Rebinding happens only on "ok", so a refused delete leaves the displayed
                        // list untouched.
                        setUpAdapter(timebazarOPenJodiModelList);

                        Toast.makeText(TimebazarOpenJodiTwoDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(TimebazarOpenJodiTwoDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        }){
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Takes no parameters and only shows the "status" string from the first data entry; neither
     * the list nor the screen changes.
     */
    public void TimebazarJodiGameTimeOut() {
        progressDialog.show();
        String STARLINETIMEBAZAR_GAME_TIME_OUT_URL = "https://game-server.example/time_bazar_game_over_json.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, STARLINETIMEBAZAR_GAME_TIME_OUT_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONObject json = new JSONObject(response);
                    JSONArray array = json.getJSONArray("data");
                    JSONObject obj = array.getJSONObject(0);
                    String status = obj.getString("status");
                    // The application context is used here, as in the error listeners, rather than
                    // the activity.
                    Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any failure of this request shows Volley's message and dismisses the shared
                // dialog, as the other requests do.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        }){};
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
