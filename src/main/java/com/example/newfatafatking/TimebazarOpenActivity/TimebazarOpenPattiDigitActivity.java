/*
 * Lets the user build a list of three-digit bets with amounts, where each bet is registered on the
 * server as it is added, and then submit the game. Clicking add checks the digit and amount
 * against the stored balance and calls TimebazarPattiAddBet. Its reply appends a model to
 * timebazarOPenPattiModelList and rebuilds the RecyclerView through setUpAdapter.
 * TimebazarPattiDelete is public, so it can be called from outside this class; it removes a bet on
 * the server and then from that same list by id. Clicking play queues TimebazarPattiPlayGame,
 * which opens the success screen on an ok reply, and TimebazarPattiGameTimeOut, which toasts the
 * server's status. All four requests share one progress dialog.
 */
package com.example.newfatafatking.TimebazarOpenActivity;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.Model.TimebazarOPenPattiModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.adapter.TimebazarOpenPattiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimebazarOpenPattiDigitActivity extends AppCompatActivity {
    Button timebazar_patti_add_bet;
    Button timebazar_patti_playgame;
    EditText timebazar_patti_digit;
    EditText timebazar_patti_rupees;
    RecyclerView recycle_timebazar_patti_add_bet;
    /**
     * Holds the bets the server has accepted, in the order they were added. Each adapter is built
     * over this same list object, and deletion removes entries from it by id.
     */
    private List<TimebazarOPenPattiModel> timebazarOPenPattiModelList = new ArrayList<>();
    private TimebazarOpenPattiAdapter adapter;
    /**
     * Each request shows this one dialog before it is queued and dismisses it in both its success
     * and error callbacks.
     */
    private ProgressDialog progressDialog;
    SharedPreferences pref;
    String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timebazar_patti_digit);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // The user id from the "login" preferences is read once here and sent with the add and
        // play requests; it is "00" when no id has been stored.
        uid = pref.getString("uid", "00");
        timebazar_patti_digit = findViewById(R.id.timebazar_patti_digit);
        timebazar_patti_rupees = findViewById(R.id.timebazar_patti_rupees);
        timebazar_patti_add_bet = findViewById(R.id.timebazar_patti_add_bet);
        timebazar_patti_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is read again on each click, so a value written to the "login"
                // preferences after onCreate still counts; a missing balance reads as "0".
                SharedPreferences pref = getSharedPreferences("login", MODE_PRIVATE);
                String balance = pref.getString("balance", "0");
                String dg = timebazar_patti_digit.getText().toString().trim();
                String rupi = timebazar_patti_rupees.getText().toString().trim();
                // The checks run in this order and only the first failing one shows its toast:
                // empty digit, empty amount, length not 3, amount under 5, amount over 500, then
                // balance. The length check counts characters, so any three-character entry passes
                // it.
                if (dg.isEmpty()) {
                    Toast.makeText(TimebazarOpenPattiDigitActivity.this, "Enter Three Digit", Toast.LENGTH_LONG).show();
                } else if (rupi.isEmpty()) {
                    Toast.makeText(TimebazarOpenPattiDigitActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();
                } else if (dg.length() != 3) {
                    Toast.makeText(TimebazarOpenPattiDigitActivity.this, "Enter Three Digit", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) < 5) {
                    Toast.makeText(TimebazarOpenPattiDigitActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) > 500) {
                    Toast.makeText(TimebazarOpenPattiDigitActivity.this, "Enter 500 rupies Maximum", Toast.LENGTH_LONG).show();
                } else if (!balance.isEmpty() && Double.parseDouble(rupi) <= Double.parseDouble(balance)) {
                    TimebazarPattiAddBet(dg, rupi, uid);
                } else {
                    Toast.makeText(TimebazarOpenPattiDigitActivity.this, "Insufficient Balance ", Toast.LENGTH_LONG).show();
                }
            }
        });
        timebazar_patti_playgame = findViewById(R.id.timebazar_patti_playgame);
        timebazar_patti_playgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds one {number, amount} object per list index from the accepted bets; the
                // array is written to standard output after both requests are queued.
                JSONArray parentJSONArray = new JSONArray();
                try {
                    for (int i = 0; i < timebazarOPenPattiModelList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number", timebazarOPenPattiModelList.get(i).getDigit());
                        jsonObject.put("amount", timebazarOPenPattiModelList.get(i).getAmount());
                        parentJSONArray.put(i, jsonObject);
                    }
                } catch (Exception e) {

                }
                // The two requests are queued back to back and run independently, so the status
                // toast and the move to the success screen can arrive in either order.
                TimebazarPattiPlayGame(uid);
                TimebazarPattiGameTimeOut();
                System.out.println("parentJSONArray : " + parentJSONArray);
            }
        });


    }

    /**
     * Registers one bet with a GET whose query values are URL-encoded. The bet is added to the
     * list only when the server answers with no_data equal to ok (case ignored), and it uses the
     * server's id, digit and rupees rather than the typed values.
     */
    private void TimebazarPattiAddBet(final String dg, final String rupi, String uid) {
        progressDialog.show();
        String TIMEBAZAR_PATTI_BET_URL = "https://bet-portal.example/time_bazar_play_patti_open_json.php?digit=" + Uri.encode(dg) + "&rupees=" + Uri.encode(rupi) + "&uid=" + Uri.encode(uid);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, TIMEBAZAR_PATTI_BET_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);
                        try {
                            // Expects a JSON object whose data array holds the result in its first
                            // element. A missing key or an empty array raises a JSONException,
                            // which is printed and leaves the list unchanged.
                            JSONArray objectJSONArray = new JSONObject(response).getJSONArray("data");
                            JSONObject object = objectJSONArray.getJSONObject(0);
                            String status = object.getString("no_data");
                            if (status.equalsIgnoreCase("ok")) {
                                String digit = object.getString("digit");
                                String rupees = object.getString("rupees");
                                object.getString("uid");
                                String id = object.getString("id");
                                System.out.println("digit: 12334");
                                System.out.println("rupees" + rupees);
                                Toast.makeText(TimebazarOpenPattiDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();
                                // The server-assigned id is kept so that TimebazarPattiDelete can
                                // find this entry later.
                                TimebazarOPenPattiModel timebazarOPenPattiModel = new TimebazarOPenPattiModel(id, digit, rupees);

                                //add into list after get response from server
                                timebazarOPenPattiModelList.add(timebazarOPenPattiModel);
                                //clear digit and rupees
                                timebazar_patti_digit.setText("");
                                timebazar_patti_digit.requestFocus();
                                timebazar_patti_rupees.setText("");
                            } else {
                                Toast.makeText(TimebazarOpenPattiDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This runs after the ok branch, the rejected branch and a parse error
                        // alike, so every successful HTTP reply rebuilds the list view.
                        setUpAdapter(timebazarOPenPattiModelList);
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a Volley error the dialog is dismissed and the error message is toasted; the
                // list and the input fields are left as they are.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
        // Each call creates its own Volley queue. Volley delivers the callbacks on the main
        // thread, which is why they can touch views and the list directly.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Creates a new adapter and layout manager on every call instead of notifying the old adapter,
     * so each call redraws the whole list from the given list object.
     */
    private void setUpAdapter(List<TimebazarOPenPattiModel> list) {
        recycle_timebazar_patti_add_bet = (RecyclerView) findViewById(R.id.recycle_timebazar_patti_add_bet);
        adapter = new TimebazarOpenPattiAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_timebazar_patti_add_bet.setHasFixedSize(true);
        recycle_timebazar_patti_add_bet.setLayoutManager(layoutManager);
        recycle_timebazar_patti_add_bet.setAdapter(adapter);
    }

    /**
     * Submits the game with uid in the query string and number and amount as POST form fields.
     * Volley calls getParams when it builds the body, so it sends whatever the two text fields
     * hold at that moment, not the bet list.
     */
    private void TimebazarPattiPlayGame(final String uid) {
        progressDialog.show();
        String TIMEBAZAR_PATTI_PLAY_GAME_URL = "https://bet-portal.example/final_time_bazar_open_patti_json.php?uid=" + uid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, TIMEBAZAR_PATTI_PLAY_GAME_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            System.out.println("response" + response);
                            JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                            JSONObject object = objectJSONArray.getJSONObject(0);
                            String status = object.getString("no_data");
                            // An ok status opens the success screen and finishes this activity, so
                            // Back does not return to the bet list; any other status keeps the
                            // user here with a toast.
                            if (status.equalsIgnoreCase("ok")) {
                                object.getString("digit");
                                String rupees = object.getString("rupees");
                                object.getString("no_data");
                                System.out.println("digit: 12334");
                                System.out.println("rupees" + rupees);
                                Intent intent = new Intent(TimebazarOpenPattiDigitActivity.this, TimebazarOpenPattiPlayGameSuccess.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(TimebazarOpenPattiDigitActivity.this, "Game not Started", Toast.LENGTH_LONG).show();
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("number", timebazar_patti_digit.getText().toString());
                params.put("amount", timebazar_patti_rupees.getText().toString());
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Deletes a bet on the server by its server id. On an ok reply it removes the first list entry
     * whose id matches (case ignored) and rebuilds the view.
     */
    public void TimebazarPattiDelete(final String id) {
        progressDialog.show();
        String TIMEBAZAR_PATTI_DELETE_URL = "https://bet-portal.example/delete_time_bazar_open_patti_bet_json.php?id=" + id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, TIMEBAZAR_PATTI_DELETE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                            JSONObject object = objectJSONArray.getJSONObject(0);
                            String status = object.getString("no_data");

                            if (status.equalsIgnoreCase("ok")) {
                                // The loop stops after the first match. If no entry matches, the
                                // list stays unchanged, but the adapter is still rebuilt and
                                // "Deleted" is still shown.
                                for (int i = 0; i < timebazarOPenPattiModelList.size(); i++) {
                                    if (timebazarOPenPattiModelList.get(i).getId().equalsIgnoreCase(id)) {
                                        timebazarOPenPattiModelList.remove(i);
                                        break;
                                    }
                                }
                                setUpAdapter(timebazarOPenPattiModelList);
                                Toast.makeText(TimebazarOpenPattiDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(TimebazarOpenPattiDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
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
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches the game-over status with a plain GET and shows the status field of the first data
     * entry as a toast; it changes no state other than the progress dialog.
     */
    public void TimebazarPattiGameTimeOut() {
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://bet-portal.example/time_bazar_game_over_json.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                            JSONObject object = objectJSONArray.getJSONObject(0);
                            String status = object.getString("status");

                            Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();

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
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
