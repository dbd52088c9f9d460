/*
 * Collects three-digit patti bets for the Rajdhani day open game, registers each one with the
 * server, and then submits them as a final play. The add button checks the digit and amount
 * against the balance stored in the "login" preferences and sends a GET request. When the server
 * confirms the bet, the returned row becomes a model appended to rajdhaniOPenPattiModelList, and
 * the RecyclerView is rebuilt from that list after every add or delete. The play button posts the
 * final request and also asks for the game-over status; a successful final response opens the
 * success screen and closes this one. Each request shows the shared progress dialog and dismisses
 * it in both its success and error callbacks.
 */
package com.example.newfatafatking.RajdhaniDayOpenActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import android.net.Uri;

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
import com.example.newfatafatking.RajdhaniAdapter.RajdhaniOpenPattiAdapter;
import com.example.newfatafatking.RajdhaniModel.RajdhaniOPenPattiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RajdhaniOpenPattiDigitActivity extends AppCompatActivity {
    Button rajdhani_patti_add_bet, rajdhani_patti_playgame;
    EditText rajdhani_patti_digit, rajdhani_patti_rupees;
    RecyclerView recycle_rajdhani_patti_add_bet;
    private RajdhaniOpenPattiAdapter adapter;
    /**
     * Holds the bets the server has confirmed on this screen, one model per successful add, with
     * entries removed on a confirmed delete; it is the data behind the adapter and the source the
     * play button reads.
     */
    private List<RajdhaniOPenPattiModel> rajdhaniOPenPattiModelList = new ArrayList<>();
    /**
     * One dialog is shared by all four requests, so when play starts two requests together,
     * whichever finishes first dismisses it for both.
     */
    private ProgressDialog progressDialog;
    SharedPreferences pref;
    String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rajdhani_open_patti_digit);
        //progress bar
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = getSharedPreferences("login", MODE_PRIVATE);
        // The logged-in user id is sent with each add and play request; it is "00" when no id has
        // been stored.
        uid = pref.getString("uid", "00");
        rajdhani_patti_digit = findViewById(R.id.rajdhani_patti_digit);
        rajdhani_patti_rupees = findViewById(R.id.rajdhani_patti_rupees);
        rajdhani_patti_add_bet = findViewById(R.id.rajdhani_patti_add_bet);
        rajdhani_patti_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
                // The balance is read again on each click, so the check uses the value stored at
                // that moment rather than when the screen opened.
                String balance = sharedPreferences.getString("balance", "0");

                String dg = rajdhani_patti_digit.getText().toString().trim();
                String rupi = rajdhani_patti_rupees.getText().toString().trim();
                // The checks run in order and stop at the first failure: digit present, amount
                // present, digit exactly three characters, amount between 5 and 500 inclusive,
                // then amount not above the balance. For example, "123" with "600" fails the
                // maximum check and never reaches the balance check, while "123" with "50" against
                // a balance of "40" shows the insufficient-balance message.
                if (dg.isEmpty()) {
                    Toast.makeText(RajdhaniOpenPattiDigitActivity.this, "Enter Three Digit", Toast.LENGTH_LONG).show();
                } else if (rupi.isEmpty()) {
                    Toast.makeText(RajdhaniOpenPattiDigitActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();
                } else if (dg.length() != 3) {
                    Toast.makeText(RajdhaniOpenPattiDigitActivity.this, "Enter Three Digit", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) < 5) {
                    Toast.makeText(RajdhaniOpenPattiDigitActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) > 500) {
                    Toast.makeText(RajdhaniOpenPattiDigitActivity.this, "Enter 500 rupies Maximum", Toast.LENGTH_LONG).show();
                } else if (balance.isEmpty() || Double.parseDouble(rupi) > Double.parseDouble(balance)) {
                    Toast.makeText(RajdhaniOpenPattiDigitActivity.this, "Insufficient Balance ", Toast.LENGTH_LONG).show();
                } else {
                    // Nothing is added to the list here; the bet joins the list only inside the
                    // response callback, after the server confirms it.
                    RajdhaniOPenPattiAddBet(dg, rupi, uid);
                }
            }
        });


        rajdhani_patti_playgame = findViewById(R.id.rajdhani_patti_playgame);
        rajdhani_patti_playgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray parentJSONArray = new JSONArray();
                try {
                    for (int i = 0; i < rajdhaniOPenPattiModelList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number", rajdhaniOPenPattiModelList.get(i).getDigit());
                        jsonObject.put("amount", rajdhaniOPenPattiModelList.get(i).getAmount());
                        // Putting each object at index i keeps the array in the same order as the
                        // bet list.
                        parentJSONArray.put(i, jsonObject);
                    }
                } catch (Exception e) {

                }
                // The final submission and the game-over status request are queued one after the
                // other without waiting, so their responses can arrive in either order.
                RajdhaniOpenPattiPlayGame(uid);
                RajdhaniOpenPattiGameTimeOut();
                System.out.println("parentJSONArray : " + parentJSONArray);
            }
        });

    }

    private void RajdhaniOPenPattiAddBet(String dg, String rupi, String uid) {
        progressDialog.show();


        // Digit and amount pass through Uri.encode, so characters such as spaces or an ampersand
        // cannot split the query string.
        String RAJDHANI_PATTI_BET_URL = "https://api.example/rajdhani_day_play_patti_open_json.php?digit=" + Uri.encode(dg) + "&rupees=" + Uri.encode(rupi) + "&uid=" + uid;
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                RAJDHANI_PATTI_BET_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);

                try {
                    // The reply must be an object whose "data" array has a first element with a
                    // no_data flag; "ok" in any letter case means accepted, and anything else
                    // means the digit was refused. A missing key or an empty array throws
                    // JSONException, which is only printed, so no bet is added.
                    JSONArray objectJSONArray = new JSONObject(response).getJSONArray("data");

                    JSONObject obj = objectJSONArray.getJSONObject(0);
                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                        String digit = obj.getString("digit");
                        String rupees = obj.getString("rupees");
                        String uid = obj.getString("uid");
                        // The server-assigned id is the value RajdhaniOpenPattiDelete later
                        // matches to remove this entry.
                        String id = obj.getString("id");

                        System.out.println("digit: 12334");
                        System.out.println("rupees" + rupees);
                        Toast.makeText(RajdhaniOpenPattiDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();

                        // The model stores the digit and rupees echoed back by the server, not the
                        // text typed into the fields.
                        RajdhaniOPenPattiModel rajdhaniOPenPattiModel = new RajdhaniOPenPattiModel(id, digit, rupees);
                        rajdhaniOPenPattiModelList.add(rajdhaniOPenPattiModel);
                        // Clearing both fields and focusing the digit box makes the screen ready
                        // for the next bet.
                        rajdhani_patti_digit.setText("");
                        rajdhani_patti_digit.requestFocus();
                        rajdhani_patti_rupees.setText("");
                    } else {
                        Toast.makeText(RajdhaniOpenPattiDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The adapter is rebuilt even when the bet was refused or the reply failed to
                // parse, so the list always matches its current contents.
                setUpAdapter(rajdhaniOPenPattiModelList);
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP error leaves the list unchanged and only shows Volley's error
                // message.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }

        });

        // A new RequestQueue is created for every request, using this activity as its context.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }


    /**
     * A new adapter is created on each call instead of notifying the old one; setHasFixedSize
     * tells the RecyclerView that changes to its items do not change its own size.
     */
    private void setUpAdapter(List<RajdhaniOPenPattiModel> listData) {
        recycle_rajdhani_patti_add_bet = findViewById(R.id.recycle_rajdhani_patti_add_bet);
        adapter = new RajdhaniOpenPattiAdapter(RajdhaniOpenPattiDigitActivity.this, listData);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);

        recycle_rajdhani_patti_add_bet.setHasFixedSize(true);
        recycle_rajdhani_patti_add_bet.setLayoutManager(mLayoutManager);
        recycle_rajdhani_patti_add_bet.setAdapter(adapter);
    }


    /**
     * Sends the final submission as a POST, with uid in the query string and number and amount as
     * form parameters supplied by getParams.
     */
    private void RajdhaniOpenPattiPlayGame(final String uid) {

        progressDialog.show();

        String RAJDHANI_PATTI_PLAY_GAME_URL = "https://api.example/final_rajdhani_day_open_patti_json.php?uid=" + uid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                RAJDHANI_PATTI_PLAY_GAME_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {
                    JSONObject jsonObject = new JSONObject(response);
                    System.out.println("response" + response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");

                    JSONObject obj = objectJSONArray.getJSONObject(0);
                    // Uses the same "data"[0].no_data check as adding. On "ok", the success screen
                    // opens and finish() takes this activity off the back stack, so Back does not
                    // return to the bet list.
                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                        String digit = obj.getString("digit");
                        String rupees = obj.getString("rupees");

                        String no_data = obj.getString("no_data");

                        System.out.println("digit: 12334");
                        System.out.println("rupees" + rupees);


                        Intent intent = new Intent(RajdhaniOpenPattiDigitActivity.this, RajdhaniOpenPattiGamePlaySuccess.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Any other flag keeps the user on this screen with the current bets still
                        // listed.
                        Toast.makeText(RajdhaniOpenPattiDigitActivity.this, "Game not Started", Toast.LENGTH_LONG).show();
                    }
                } catch (
                        JSONException e) {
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

        }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // These values are read from the input fields when Volley builds the request body,
                // not from the bet list.
                params.put("number", rajdhani_patti_digit.getText().toString());
                params.put("amount", rajdhani_patti_rupees.getText().toString());
                return params;
            }

        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Deletes a bet on the server by its id. After the server confirms, it removes the first list
     * entry whose id matches, ignoring case, and rebuilds the list.
     */
    public void RajdhaniOpenPattiDelete(final String id) {
        progressDialog.show();
        String RAJDHANI_PATTI_DELETE_URL = "https://api.example/delete_rajdhani_day_open_patti_bet_json.php?id=" + id;

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                RAJDHANI_PATTI_DELETE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONArray objectJSONArray = new JSONObject(response).getJSONArray("data");
                    JSONObject obj = objectJSONArray.getJSONObject(0);
                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                        for (int i = 0; i < rajdhaniOPenPattiModelList.size(); i++) {
                            if (rajdhaniOPenPattiModelList.get(i).getId().equalsIgnoreCase(id)) {
                                rajdhaniOPenPattiModelList.remove(i);
                                // The break ends the loop at the first match, so the index shift
                                // caused by remove(i) never affects a later iteration.
                                break;
                            }
                        }
                        setUpAdapter(rajdhaniOPenPattiModelList);
                        Toast.makeText(RajdhaniOpenPattiDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(RajdhaniOpenPattiDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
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

        }

        ) {

        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }


    /**
     * Fetches the game status with no parameters and shows the "status" field of data[0] as a
     * toast; it does not change the list or move to another screen.
     */
    public void RajdhaniOpenPattiGameTimeOut() {
        progressDialog.show();
        String RAJDHANI_GAME_TIMEOUT_URL = "https://api.example/rajdhani_day_game_over_json.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                RAJDHANI_GAME_TIMEOUT_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONArray valueArray = new JSONObject(response).getJSONArray("data");
                    JSONObject obj = valueArray.getJSONObject(0);
                    // A reply with no "data" array or no "status" key throws JSONException, so no
                    // toast appears, but the dialog is still dismissed.
                    String status = obj.getString("status");
                    Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }

        }

        ) {

        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }


}
