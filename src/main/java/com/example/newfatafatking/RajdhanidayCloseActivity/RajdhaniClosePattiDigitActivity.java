/*
 * Lets a signed-in user build a list of three-digit bets with amounts, register each one with the
 * server, and then submit the round. The add button checks the inputs against the stored balance
 * and sends one GET per bet. A successful reply appends a model to rajdhaniClosePattiModelList,
 * and the RecyclerView is rebuilt from that list. The list shrinks again when
 * RajdhaniClosePattiDelete gets a confirmed id. The play button sends the final POST and a
 * game-over status request together, and on success the user is taken to
 * RajdhaniClosePattiGamePlaySuccess; every request shares one ProgressDialog.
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
import com.example.newfatafatking.RajdhaniAdapter.RajdhaniClosePattiAdapter;
import com.example.newfatafatking.RajdhaniModel.RajdhaniClosePattiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bet entry screen for the close patti game; it keeps the list of accepted bets for as long as the
 * activity lives.
 */
public class RajdhaniClosePattiDigitActivity extends AppCompatActivity {
    Button rajdhani_close_patti_add_bet, rajdhani_close_patti_playgame;
    EditText rajdhani_close_patti_digit, rajdhani_close_patti_rupees;
    private RecyclerView recycle_rajdhani_close_patti_add_bet;
    private RajdhaniClosePattiAdapter adapter;
    /**
     * Bets accepted by the server in this session, in the order they were added; the adapter is
     * handed this same list, and delete removes entries from it by id.
     */
    private List<RajdhaniClosePattiModel> rajdhaniClosePattiModelList = new ArrayList<>();
    /**
     * User id read from the login preferences in onCreate, or "00" when none is stored; it is sent
     * with every add and play request.
     */
    String uid;
    SharedPreferences pref;
    /**
     * One dialog shared by all four requests; each shows it before queueing and dismisses it in
     * both its success and error callbacks.
     */
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rajdhani_close_patti_digit);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = getSharedPreferences("login", RajdhaniClosePattiDigitActivity.MODE_PRIVATE);
        uid = pref.getString("uid", "00");

        rajdhani_close_patti_digit = (EditText)findViewById(R.id.rajdhani_close_patti_digit);
        rajdhani_close_patti_rupees = (EditText)findViewById(R.id.rajdhani_close_patti_rupees);
        rajdhani_close_patti_add_bet = (Button)findViewById(R.id.rajdhani_close_patti_add_bet);
        rajdhani_close_patti_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is read again on every click, so the latest value in the login
                // preferences is used; an unset balance reads as "0".
                SharedPreferences pref = getSharedPreferences("login", RajdhaniClosePattiDigitActivity.MODE_PRIVATE);

                String bal = pref.getString("balance", "0");

                String dg = rajdhani_close_patti_digit.getText().toString().trim();
                String rupi = rajdhani_close_patti_rupees.getText().toString().trim();

                // Checks run in this order and stop at the first failure: empty digit, empty
                // amount, digit length not exactly 3, amount below 5, amount above 500, then
                // amount over balance. For example, amount "600" with balance "1000" stops at the
                // 500 cap, while "400" with balance "300" reaches the insufficient-balance toast.
                if (dg.isEmpty()) {
                    Toast.makeText(RajdhaniClosePattiDigitActivity.this, "Enter Three Digit", Toast.LENGTH_LONG).show();
                } else if (rupi.isEmpty()) {
                    Toast.makeText(RajdhaniClosePattiDigitActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();
                } else if (dg.length() != 3) {
                    Toast.makeText(RajdhaniClosePattiDigitActivity.this, "Enter Three Digit", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) < 5) {
                    Toast.makeText(RajdhaniClosePattiDigitActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) > 500) {
                    Toast.makeText(RajdhaniClosePattiDigitActivity.this, "Enter 500 rupies Maximum", Toast.LENGTH_LONG).show();
                } else if (bal.isEmpty() || Double.parseDouble(rupi) > Double.parseDouble(bal)) {
                    Toast.makeText(RajdhaniClosePattiDigitActivity.this, "Insufficient Balance ", Toast.LENGTH_LONG).show();
                } else {
                    // Only an entry that passed every check reaches the server, and nothing is
                    // added to the list until the reply confirms it.
                    RajdhaniClosePattiAddBet(dg, rupi, uid);
                }
            }

        });
        rajdhani_close_patti_playgame = (Button)findViewById(R.id.rajdhani_close_patti_playgame);
        rajdhani_close_patti_playgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds an array of {number, amount} objects, one per queued bet, which is
                // written to standard output after both requests are queued.
                JSONArray parentJSONArray = new JSONArray();
                try {
                    for (int i = 0; i < rajdhaniClosePattiModelList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number", rajdhaniClosePattiModelList.get(i).getDigit());
                        jsonObject.put("amount", rajdhaniClosePattiModelList.get(i).getAmount());
                        parentJSONArray.put(i, jsonObject);
                    }
                }catch (Exception e){}
                // Both requests are queued back to back without waiting for each other, so their
                // replies can arrive in either order, and each reply dismisses the shared dialog.
                RajdhaniClosePattiPlayGame(uid);
                RajdhaniClosePattiGameTimeOut();
                System.out.println("parentJSONArray : "+parentJSONArray);
            }
        });
    }
    /**
     * Registers one bet with the server through a GET request; the digit and amount are
     * URL-encoded and the uid is appended as it is.
     */
    private void RajdhaniClosePattiAddBet(final String dg, final String rupe, final String uid) {

        progressDialog.show();
        String RAJDHANI_PATTI_BET_URL = "https://bets.example/rajdhani_day_play_patti_close_json.php?digit="+Uri.encode(dg)+"&rupees="+Uri.encode(rupe)+"&uid="+uid;


        final StringRequest stringRequest = new StringRequest(Request.Method.GET, RAJDHANI_PATTI_BET_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    // The reply is expected as an object whose "data" array holds one result
                    // object; a "no_data" value of "ok", in any letter case, means the bet was
                    // accepted.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = dataJSONArray.getJSONObject(0);

                    String message = obj.getString("no_data");
                    if (message.equalsIgnoreCase("ok")) {

                        String digit = obj.getString("digit");
                        String rupees = obj.getString("rupees");
                        obj.getString("uid");
                        String id_number = obj.getString("id");

                        System.out.println("digit: 12334");
                        System.out.println("rupees" + rupees);
                        Toast.makeText(RajdhaniClosePattiDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();

                        // The server's id, digit and amount are stored rather than the typed text,
                        // so the id can later be passed to RajdhaniClosePattiDelete.
                        RajdhaniClosePattiModel rajdhaniClosePattiModel = new RajdhaniClosePattiModel(id_number,digit,rupees);
                        rajdhaniClosePattiModelList.add(rajdhaniClosePattiModel);
                        // The inputs are cleared and focus goes back to the digit field, ready for
                        // the next bet.
                        rajdhani_close_patti_digit.setText("");
                        rajdhani_close_patti_digit.requestFocus();
                        rajdhani_close_patti_rupees.setText("");

                    } else {
                        Toast.makeText(RajdhaniClosePattiDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setUpAdapter(rajdhaniClosePattiModelList);
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure only shows the Volley message, and the list is not
                // touched.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });

        // Each call creates a new Volley request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Finds the RecyclerView and attaches a new adapter and a vertical LinearLayoutManager over
     * the given list each time, rather than notifying an existing adapter; it is called after
     * every add reply and every confirmed delete.
     */
    private void setUpAdapter(List<RajdhaniClosePattiModel> rlist) {

        recycle_rajdhani_close_patti_add_bet = (RecyclerView)findViewById(R.id.recycle_rajdhani_close_patti_add_bet);
        adapter = new RajdhaniClosePattiAdapter(this, rlist);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(RajdhaniClosePattiDigitActivity.this);
        recycle_rajdhani_close_patti_add_bet.setHasFixedSize(true);
        recycle_rajdhani_close_patti_add_bet.setLayoutManager(layoutManager);
        recycle_rajdhani_close_patti_add_bet.setAdapter(adapter);
    }
    /**
     * Submits the round with a POST that carries the uid in the query string and the current
     * contents of the two input fields as form parameters.
     */
    private void RajdhaniClosePattiPlayGame(final String uid) {

        progressDialog.show();
        String RAJDHANI_PATTI_PLAY_GAME_URL = "https://bets.example/final_rajdhani_day_close_patti_json.php?uid=" + uid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, RAJDHANI_PATTI_PLAY_GAME_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            System.out.println("response" + response);
                            JSONArray dataJSONArray = jsonObject.getJSONArray("data");
                            JSONObject obj = dataJSONArray.getJSONObject(0);

                            String message = obj.getString("no_data");
                            // Only an "ok" result leaves this screen: the success activity is
                            // started and this one is finished, so Back does not return to the bet
                            // list.
                            if (message.equalsIgnoreCase("ok")) {
                                obj.getString("digit");
                                String rupees = obj.getString("rupees");
                                obj.getString("no_data");

                                System.out.println("digit: 12334");
                                System.out.println("rupees" + rupees);

                                Intent intent = new Intent(RajdhaniClosePattiDigitActivity.this, RajdhaniClosePattiGamePlaySuccess.class);
                                startActivity(intent);
                                finish();

                            } else {

                                Toast.makeText(RajdhaniClosePattiDigitActivity.this, "Game not Started", Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                }) {
            // Volley asks for these parameters when it builds the request body, so the fields are
            // read at that moment and not when the button was pressed.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("number", rajdhani_close_patti_digit.getText().toString());
                params.put("amount", rajdhani_close_patti_rupees.getText().toString());

                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
    /**
     * Asks the server to delete the bet with the given id; on "ok", the matching list entry is
     * removed and the list is redrawn.
     */
    public void RajdhaniClosePattiDelete(final String id) {

        progressDialog.show();

        String RAJDHANI_PATTI_DELETE_URL = "https://bets.example/delete_rajdhani_day_close_patti_bet_json.php?id=" + id;

        final StringRequest stringRequest = new StringRequest(Request.Method.GET, RAJDHANI_PATTI_DELETE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONObject jsonObject0 = new JSONObject(response);
                    JSONArray dataJSONArray = jsonObject0.getJSONArray("data");
                    JSONObject jsonObject = dataJSONArray.getJSONObject(0);
                    String message = jsonObject.getString("no_data");
                    if (message.equalsIgnoreCase("ok")) {
                        // The id comparison ignores letter case and the loop stops at the first
                        // match, so at most one entry is removed; if nothing matches, the list
                        // stays as it was but is still redrawn.
                        for (int j = 0; j < rajdhaniClosePattiModelList.size(); j++) {
                            if (rajdhaniClosePattiModelList.get(j).getId().equalsIgnoreCase(id)) {
                                rajdhaniClosePattiModelList.remove(j);
                                break;
                            }
                        }
                        setUpAdapter(rajdhaniClosePattiModelList);
                        Toast.makeText(RajdhaniClosePattiDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(RajdhaniClosePattiDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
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
     * Fetches a game-over status with a plain GET and shows its "status" text as a toast, whatever
     * the value is.
     */
    public void RajdhaniClosePattiGameTimeOut() {

        progressDialog.show();

        String RAJDHANI_PATTI_GAME_TIMEOUT_URL = "https://bets.example/rajdhani_day_game_over_json.php";

        final StringRequest stringRequest = new StringRequest(Request.Method.GET, RAJDHANI_PATTI_GAME_TIMEOUT_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = dataJSONArray.getJSONObject(0);
                    String status = obj.getString("status");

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
