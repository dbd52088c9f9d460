/*
 * Lets the user build a list of two-digit jodi bets, registering each with the server as it is
 * added, then send a final submit. The add button checks the input locally against the 5 to 500
 * range and the cached balance before calling FatafatPlayJodiAddBet. On success that method
 * appends a SuperFatafatJodiModel to superFatafatJodiModelList and rebuilds the RecyclerView
 * through setUpAdapter. FatafatJodiDelete removes an entry on the server and then from the same
 * list by id. FatafatPlayJodiFinalPlay opens SuperFatafatJodiGameSuccess on an ok reply, and every
 * request shows the shared progressDialog and dismisses it in both its success and error
 * callbacks.
 */
package com.example.newfatafatking.superfatafat_activity;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.R;
import com.example.newfatafatking.superfatafat_adapter.SuperFatafatJodiAdapter;
import com.example.newfatafatking.superfatafat_model.SuperFatafatJodiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuperFatafatJodiDigitActivity extends AppCompatActivity {
    private SuperFatafatJodiAdapter adapter;
    private ProgressDialog progressDialog;

    /**
     * Holds the bets the server has accepted, in the order they were added. It is the list handed
     * to the adapter, the list searched by delete, and the list read by the final-submit loop.
     */
    private List<SuperFatafatJodiModel> superFatafatJodiModelList = new ArrayList<>();

    EditText fatafat_jodi_digit, fatafat_jodi_rupees;
    Button fatafat_jodi_addbet, fatafat_jodi_finalsubmit;
    RecyclerView recycle_fatafat_jodi_add_bet;

    String uid;
    SharedPreferences pref;
    TextView user_balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_fatafat_jodi_digit);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // for display balance
        user_balance = findViewById(R.id.user_balance);

        pref = getSharedPreferences("login", MODE_PRIVATE);
        // Falls back to "00" when no uid is stored in the login preferences, so requests still
        // carry some uid value.
        uid = pref.getString("uid", "00");

        fatafat_jodi_digit = findViewById(R.id.fatafat_jodi_digit);
        fatafat_jodi_rupees = findViewById(R.id.fatafat_jodi_rupees);
        fatafat_jodi_addbet = findViewById(R.id.fatafat_jodi_addbet);

        fatafat_jodi_addbet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // for get balance
                SharedPreferences pref = getSharedPreferences("login", MODE_PRIVATE);
                // Read on each click rather than once in onCreate, so the latest stored balance is
                // used. It defaults to "0" when nothing is stored.
                String balance = pref.getString("balance", "0");

                final String dg = fatafat_jodi_digit.getText().toString().trim();
                final String rupi = fatafat_jodi_rupees.getText().toString().trim();


                // The empty checks come first because Double.parseDouble("") would throw. For
                // example, digit "7" fails the length check, amount "4.5" fails the minimum, and
                // "500" passes because the upper test is strictly greater than 500.
                if (dg.isEmpty()) {
                    Toast.makeText(SuperFatafatJodiDigitActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();
                } else if (rupi.isEmpty()) {
                    Toast.makeText(SuperFatafatJodiDigitActivity.this, "Enter Rupies ", Toast.LENGTH_LONG).show();
                } else if (dg.length() != 2) {
                    Toast.makeText(SuperFatafatJodiDigitActivity.this, "Enter Two Digit", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) < 5) {
                    Toast.makeText(SuperFatafatJodiDigitActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) > 500) {
                    Toast.makeText(SuperFatafatJodiDigitActivity.this, "Enter 500 rupies Maximum", Toast.LENGTH_LONG).show();
                } else {
                    // The isEmpty test guards the parse of the balance. An amount equal to the
                    // balance is allowed, for example 100 against a stored "100".
                    if (!balance.isEmpty() && Double.parseDouble(rupi) <= Double.parseDouble(balance)) {
                        FatafatPlayJodiAddBet(dg, rupi, uid);
                    } else
                    {
                        Toast.makeText(SuperFatafatJodiDigitActivity.this, "Insufficient Balance  ", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        fatafat_jodi_finalsubmit = findViewById(R.id.fatafat_jodi_finalsubmit);
        fatafat_jodi_finalsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds one {number, amount} object per listed bet, at the same index as in the
                // list. Any exception from put is caught and ignored, so the submit below still
                // runs.
                JSONArray parentJSONArray = new JSONArray();
                try {
                    for (int i = 0; i < superFatafatJodiModelList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number", superFatafatJodiModelList.get(i).getDigit());
                        jsonObject.put("amount", superFatafatJodiModelList.get(i).getAmount());
                        parentJSONArray.put(i, jsonObject);
                    }
                } catch (Exception e) {

                }
                // Runs even when the list is empty.
                FatafatPlayJodiFinalPlay(uid);
                System.out.println("parentJSONArray : " + parentJSONArray);
            }
        });
    }

    ///////////////////////////////// Add Details in recycler view ////////////////////////////
    private void FatafatPlayJodiAddBet(final String dg, final String rupi, String uid) {
        progressDialog.show();
        // Each value goes through Uri.encode, so spaces or '&' typed into the fields cannot split
        // or break the query string.
        String PLAY_JODI_URL = "https://game-api.example/api/addbet_jodi_superfatafat.php?digit=" + Uri.encode(dg) + "&rupees=" + Uri.encode(rupi) + "&uid=" + Uri.encode(uid);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, PLAY_JODI_URL, new Response.Listener<String>() {
            @Override

            public void onResponse(String response) {
                System.out.println("response...." + response);

                try {
                    // Expects a body of the form {"data":[{...}]} and reads only the first
                    // element. A missing key or malformed body throws JSONException, which is
                    // logged below and leaves the list unchanged.
                    final JSONObject obj = new JSONObject(response).getJSONArray("data").getJSONObject(0);

                    // The no_data field is compared to "ok" ignoring case. Any other value is
                    // treated as the server refusing this digit.
                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                        final String digit = obj.getString("digit");
                        final String rupees = obj.getString("rupees");
                        final String responseUid = obj.getString("uid");
                        final String id = obj.getString("id");
                        System.out.println("digit: " + "12334");
                        System.out.println("rupees" + rupees);

                        Toast.makeText(SuperFatafatJodiDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();
                        // Stores the server's id, digit and rupees rather than the local inputs.
                        // The id is what FatafatJodiDelete later matches on.
                        final SuperFatafatJodiModel jodiModel = new SuperFatafatJodiModel(id, digit, rupees);
                        superFatafatJodiModelList.add(jodiModel);
                        // Clears both fields and puts focus back on the digit field, ready for the
                        // next bet.
                        fatafat_jodi_digit.setText("");
                        fatafat_jodi_digit.requestFocus();
                        fatafat_jodi_rupees.setText("");
                        System.out.println("digit: " + superFatafatJodiModelList.size());

                        // Builds a fresh adapter over the same list each time instead of notifying
                        // an existing one.
                        setUpAdapter(superFatafatJodiModelList);
                    } else {
                        Toast.makeText(SuperFatafatJodiDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    System.out.println("e  " + e);
                }
                // Placed after the try/catch so the dialog closes whether or not parsing
                // succeeded.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        // Volley.newRequestQueue creates and starts a new queue with its own dispatcher threads on
        // every call.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    //  Display Data in Recycler view ///////////////////////////////////

    private void setUpAdapter(List<SuperFatafatJodiModel> listData) {
        // The RecyclerView field is only assigned here, so it stays null until the first
        // successful add or delete.
        recycle_fatafat_jodi_add_bet = findViewById(R.id.recycle_fatafat_jodi_add_bet);
        adapter = new SuperFatafatJodiAdapter(this, listData);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full layout pass.
        recycle_fatafat_jodi_add_bet.setHasFixedSize(true);
        recycle_fatafat_jodi_add_bet.setLayoutManager(layoutManager);
        recycle_fatafat_jodi_add_bet.setAdapter(adapter);
    }

    // Submit all added jodi bets
    private void FatafatPlayJodiFinalPlay(final String uid) {
        progressDialog.show();
        // A POST whose uid travels in the query string, while the form fields come from getParams
        // below.
        String FATAFAT_PLAY_GAME_URL = "https://game-api.example/api/finalbet_jodi_superfatafat.php?uid=" + uid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, FATAFAT_PLAY_GAME_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    System.out.println("response" + response);
                    JSONObject obj = jsonObject.getJSONArray("data").getJSONObject(0);

                    // An ok reply opens the success screen, and any other value shows the closed
                    // message.
                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {

                        // These reads also require the keys to be present. A missing key throws
                        // JSONException before the success screen is opened.
                        final String digit = obj.getString("digit");
                        final String amount = obj.getString("rupees");
                        final String msg = obj.getString("no_data");

                        Intent intent = new Intent(SuperFatafatJodiDigitActivity.this, SuperFatafatJodiGameSuccess.class);
                        startActivity(intent);
                        // Removes this screen from the back stack so returning from the success
                        // flow does not show stale bets.
                        finish();


                    } else {
                        Toast.makeText(SuperFatafatJodiDigitActivity.this, " Closed Today", Toast.LENGTH_LONG).show();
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
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("number", fatafat_jodi_digit.getText().toString());
                params.put("amount", fatafat_jodi_rupees.getText().toString());
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Deletes one bet by its server id. On an ok reply it removes the matching entry from
     * superFatafatJodiModelList and rebuilds the list view.
     */
    public void FatafatJodiDelete(final String id) {
        progressDialog.show();

        String FATAFAT_PLAY_JODI_DELETE_URL = "https://game-api.example/api/delete_jodibet_superfatafat.php?id=" + id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, FATAFAT_PLAY_JODI_DELETE_URL, new Response.Listener<String>() {
            @Override

            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = objectJSONArray.getJSONObject(0);

                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {

                        // Matches ids ignoring case and removes only the first match. The break
                        // also stops the loop before index shifting after remove could skip an
                        // element.
                        for (int i = 0; i < superFatafatJodiModelList.size(); i++) {
                            if (superFatafatJodiModelList.get(i).getId().equalsIgnoreCase(id)) {
                                superFatafatJodiModelList.remove(i);
                                break;
                            }
                        }
                        // The list is redrawn even when no entry matched the id.
                        setUpAdapter(superFatafatJodiModelList);

                        Toast.makeText(SuperFatafatJodiDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(SuperFatafatJodiDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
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
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches a status from a separate time endpoint and shows the first entry's status text as a
     * toast. It uses the same dialog and error handling as the other requests.
     */
    public void FatafatJodiGameTimeOut() {
        progressDialog.show();

        String FATAFAT_GAME_TIMEOUT_URL = "https://live-api.example/api/fatafat_time_json.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, FATAFAT_GAME_TIMEOUT_URL, new Response.Listener<String>() {
            @Override

            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = objectJSONArray.getJSONObject(0);

                    final String status = obj.getString("status");
                    // Shows the status string exactly as the server returned it.
                    Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }


    /**
     * The single View parameter is the signature android:onClick needs. It returns to
     * SuperFatafatPlayGameActivity and finishes this screen, so the added bets are not kept.
     */
    public void backButton(View view) {
        Intent intent = new Intent(SuperFatafatJodiDigitActivity.this, SuperFatafatPlayGameActivity.class);
        startActivity(intent);
        finish();
    }
}
