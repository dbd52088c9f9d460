/*
 * Lets a logged-in user collect single-digit bets for the Rajdhani Day close game and then submit
 * them. Each Add Bet tap checks the inputs on the device and sends one GET to the server. A bet
 * the server accepts is appended to rajdhaniCloseSingleModelList, and the recycler is rebuilt from
 * that list. RajdhaniCloseSingleDelete removes a bet on the server and then from the same list.
 * The play button sends the final POST and a game-over status request together, and an accepted
 * play opens RajdhaniCloseSingleGamePlaySuccess.
 */
package com.example.newfatafatking.RajdhanidayCloseActivity;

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
import com.example.newfatafatking.RajdhaniAdapter.RajdhaniCloseSingleAdapter;
import com.example.newfatafatking.RajdhaniModel.RajdhaniCloseSingleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RajdhaniCloseSingleDigitActivity extends AppCompatActivity {
    EditText rajdhani_close_single_digit, rajdhani_close_single_rupees;
    Button rajdhani_close_single_add_bet, rajdhani_close_single_playgame;
    RecyclerView recycle_rajdhani_close_single_add_bet;
    /**
     * Bets accepted by the server while this screen is open, in the order they were added. It
     * starts empty each time the activity is created, and setUpAdapter hands this same list
     * instance to the recycler.
     */
    private List<RajdhaniCloseSingleModel> rajdhaniCloseSingleModelList = new ArrayList<>();
    private RajdhaniCloseSingleAdapter adapter;
    /**
     * One dialog is shared by every request in this class: each request shows it before sending,
     * and both its success and error listeners dismiss it.
     */
    private ProgressDialog progressDialog;
    String uid;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rajdhani_close_single_digit);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = getSharedPreferences("login", MODE_PRIVATE);
        // The user id comes from the login preferences. When none is stored, "00" is used in the
        // bet and play URLs.
        uid = pref.getString("uid", "00");
        rajdhani_close_single_digit = findViewById(R.id.rajdhani_close_single_digit);
        rajdhani_close_single_rupees = findViewById(R.id.rajdhani_close_patti_rupees);
        rajdhani_close_single_add_bet = findViewById(R.id.rajdhani_close_single_add_bet);
        rajdhani_close_single_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The balance is read again on every tap, so the check uses whatever is stored in
                // preferences at that moment.
                SharedPreferences preferences = getSharedPreferences("login", MODE_PRIVATE);
                String balance = preferences.getString("balance", "0");
                String dg = rajdhani_close_single_digit.getText().toString().trim();
                String rupi = rajdhani_close_single_rupees.getText().toString().trim();

                // The checks run in order, and the first failure shows its toast and stops. The
                // parse calls run only after both fields are known to be non-empty. Example: digit
                // "7", rupees "100" and a stored balance of "80" pass the digit check and the
                // 5–50000 range, but fail 100 > 80, so Insufficient Balance is shown and no
                // request is sent.
                if (dg.isEmpty()) {
                    Toast.makeText(RajdhaniCloseSingleDigitActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();
                } else if (rupi.isEmpty()) {
                    Toast.makeText(RajdhaniCloseSingleDigitActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();
                } else if (Integer.parseInt(dg) > 9) {
                    Toast.makeText(RajdhaniCloseSingleDigitActivity.this, "Enter Single digit", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) < 5) {
                    Toast.makeText(RajdhaniCloseSingleDigitActivity.this, "Enter 5 rupies minimum", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) > 50000) {
                    Toast.makeText(RajdhaniCloseSingleDigitActivity.this, "Enter 50000 rupies Maximum", Toast.LENGTH_LONG).show();
                } else if (balance.isEmpty() || Double.parseDouble(rupi) > Double.parseDouble(balance)) {
                    Toast.makeText(RajdhaniCloseSingleDigitActivity.this, "Insufficient Balance", Toast.LENGTH_LONG).show();
                } else {
                    // The bet is only sent from here; the list is updated later, in the response
                    // callback, and only if the server accepts it.
                    RajdhaniCloseSingleAddbet(dg, rupi, uid);
                }
            }
        });

        rajdhani_close_single_playgame = findViewById(R.id.rajdhani_close_single_playgame);
        rajdhani_close_single_playgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray parentJSONArray = new JSONArray();
                JSONObject jsonObject = null;
                try {
                    for (int i = 0; i < rajdhaniCloseSingleModelList.size(); i++) {
                        jsonObject = new JSONObject();

                        jsonObject.put("number", rajdhaniCloseSingleModelList.get(i).getDigit());
                        jsonObject.put("amount", rajdhaniCloseSingleModelList.get(i).getAmount());
                        parentJSONArray.put(i, jsonObject);
                    }
                } catch (Exception e) {
                }

                // The collected bets are not passed in; the play request sends the uid plus number
                // and amount taken from getParams. Both requests are queued at once without
                // waiting for each other, so the shared dialog is dismissed by whichever response
                // arrives first.
                RajdhaniCloseSinglePlayGame( uid);
                RajdhaniCloseSingleGameTimeOut();
            }
        });
    }

    /**
     * Sends one bet as query parameters on a GET, with the digit and amount URL-encoded by
     * Uri.encode. The bet is added locally only when the first element of the response's data
     * array has no_data equal to ok, ignoring case.
     */
    private void RajdhaniCloseSingleAddbet(String dg, String rupi, String uid) {
        //Showing the progress dialog
        progressDialog.show();
        String RAJDHANI_SINGLE_BET_URL = "https://games.example/rajdhani_day_play_single_close_json.php?digit=" + Uri.encode(dg) + "&rupees=" + Uri.encode(rupi) + "&uid=" + uid;
        // Volley delivers both listeners on the main thread, so they can update views and the list
        // directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, RAJDHANI_SINGLE_BET_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                            JSONObject obj = objectJSONArray.getJSONObject(0);
                            if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                                String digit = obj.getString("digit");
                                String rupees = obj.getString("rupees");
                                String uid = obj.getString("uid");
                                String id = obj.getString("id");

                                System.out.println("digit: " + "12334");
                                System.out.println("rupees" + rupees);

                                Toast.makeText(RajdhaniCloseSingleDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();
                                // The model is built from the digit and rupees the server echoes
                                // back, not from the typed text. It keeps the server's id so the
                                // bet can later be deleted by that id.
                                RajdhaniCloseSingleModel rajdhaniCloseSingleModel = new RajdhaniCloseSingleModel(id, digit, rupees);
                                rajdhaniCloseSingleModelList.add(rajdhaniCloseSingleModel);
                                // The inputs are cleared and focus goes back to the digit field,
                                // ready for the next bet.
                                rajdhani_close_single_digit.setText("");
                                rajdhani_close_single_digit.requestFocus();
                                rajdhani_close_single_rupees.setText("");
                            } else {
                                Toast.makeText(RajdhaniCloseSingleDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Runs after accepted, rejected and unparsable responses alike, so the
                        // recycler is rebuilt from the current list each time.
                        setUpAdapter(rajdhaniCloseSingleModelList);

                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_LONG).show();

                        progressDialog.dismiss();
                    }
                });
        //Creating a request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Looks up the recycler and attaches a new adapter and LinearLayoutManager on every call,
     * instead of notifying an existing adapter. The adapter is given the list instance it is
     * passed.
     */
    private void setUpAdapter(List<RajdhaniCloseSingleModel> listData) {
        recycle_rajdhani_close_single_add_bet = findViewById(R.id.recycle_rajdhani_close_single_add_bet);
        adapter = new RajdhaniCloseSingleAdapter(this, listData);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_rajdhani_close_single_add_bet.setHasFixedSize(true);
        recycle_rajdhani_close_single_add_bet.setLayoutManager(layoutManager);
        recycle_rajdhani_close_single_add_bet.setAdapter(adapter);
    }

    /**
     * Submits the play as a POST with the uid in the query string and number and amount as form
     * fields. On an ok response it opens the success screen and finishes this activity, so Back
     * does not return to bet entry.
     */
    private void RajdhaniCloseSinglePlayGame( String uid) {
        //Showing the progress dialog
        progressDialog.show();
        String RAJDHANI_SINGLE_PLAY_GAME_URL = "https://games.example/final_rajdhani_day_close_single_json.php?uid=" + uid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, RAJDHANI_SINGLE_PLAY_GAME_URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            System.out.println("response" + response);
                            JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                            JSONObject obj = objectJSONArray.getJSONObject(0);
                            // Only the first element of the data array decides whether the game
                            // started.
                            if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                                String digit = obj.getString("digit");
                                String rupees = obj.getString("rupees");
                                String no_data = obj.getString("no_data");
                                System.out.println("digit: " + "12334");
                                System.out.println("rupees" + rupees);
                                Intent intent = new Intent(RajdhaniCloseSingleDigitActivity.this, RajdhaniCloseSingleGamePlaySuccess.class);
                                startActivity(intent);

                                finish();


                                Toast.makeText(RajdhaniCloseSingleDigitActivity.this, "Game Started", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(RajdhaniCloseSingleDigitActivity.this, "Game not Started", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_LONG).show();

                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("number", "" + rajdhani_close_single_digit.getText().toString());
                params.put("amount", "" + rajdhani_close_single_rupees.getText().toString());
                return params;
            }
        };

        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Deletes a bet on the server by its server id. It then removes the first list entry whose id
     * matches, ignoring case, and rebuilds the recycler. If the server does not answer ok, the
     * list is left as it was.
     */
    public void RajdhaniCloseSingleDelete(final String id) {
        //Showing the progress dialog
        progressDialog.show();
        String RAJDHANI_SINGLE_DELETE_URL = "https://games.example/delete_rajdhani_day_close_single_bet_json.php?id=" + id;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, RAJDHANI_SINGLE_DELETE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                            if (objectJSONArray.getJSONObject(0).getString("no_data").equalsIgnoreCase("ok")) {
                                for (int i = 0; i < rajdhaniCloseSingleModelList.size(); i++) {
                                    if (rajdhaniCloseSingleModelList.get(i).getId().equalsIgnoreCase(id)) {
                                        rajdhaniCloseSingleModelList.remove(i);
                                        // Stop after the first match, since removing an element
                                        // shifts the later ones down and continuing the loop would
                                        // skip the next entry.
                                        break;
                                    }
                                }
                                setUpAdapter(rajdhaniCloseSingleModelList);
                                Toast.makeText(RajdhaniCloseSingleDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(RajdhaniCloseSingleDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        //Showing toast
                        Toast.makeText(getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_LONG).show();

                        progressDialog.dismiss();
                    }
                }) {
        };

        //Creating a request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches a message from the game-over endpoint and shows it as a toast. It sends no
     * parameters and changes no state apart from the shared dialog.
     */
    public void RajdhaniCloseSingleGameTimeOut() {
        //Showing the progress dialog
        progressDialog.show();
        String RAJDHANI_GAME_OVER_URL = "https://games.example/rajdhani_day_game_over_json.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, RAJDHANI_GAME_OVER_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                            JSONObject obj = objectJSONArray.getJSONObject(0);
                            // Only the status field of the first data element is read.
                            String status = obj.getString("status");
                            Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                }) {

        };

        //Creating a request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        //Adding request to the queue
        requestQueue.add(stringRequest);
    }
}
