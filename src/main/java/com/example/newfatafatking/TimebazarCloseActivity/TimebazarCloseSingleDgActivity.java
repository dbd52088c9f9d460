/*
 * Lets a user build a list of single-digit bets for the Time Bazar close round and submit them,
 * all through Volley GET and POST calls to a remote JSON API. The add button checks the entered
 * digit and amount against the cached balance and sends one bet. On success, the returned row is
 * appended to timebazarCloseSingleModelList and the RecyclerView is rebuilt. The public delete
 * method removes a bet on the server and then drops the row with that id from the same list. The
 * play button fires the final submission and a game-over status query together; a successful
 * submission opens TimebazarCloseSingleGamePlaySuccess and closes this screen. Every reply is read
 * as an object whose "data" array holds the row of interest at index 0.
 */
package com.example.newfatafatking.TimebazarCloseActivity;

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
import com.example.newfatafatking.Model.TimebazarCloseSingleModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.adapter.TimebazarCloseSingleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bet list lives only in memory for this activity's life; it is filled from server replies to
 * the add call and trimmed by delete replies.
 */
public class TimebazarCloseSingleDgActivity extends AppCompatActivity {

    EditText timebazar_close_single_digit, timebazar_close_patti_rupees;
    Button timebazar_close_single_add_bet, timebazar_close_single_playgame;
    private TimebazarCloseSingleAdapter adapter;
    /**
     * Shared by the add, delete and adapter code; each entry carries the server id, the digit and
     * the amount from an accepted add reply.
     */
    private List<TimebazarCloseSingleModel> timebazarCloseSingleModelList = new ArrayList<>();
    RecyclerView recycle_timebazar_close_single_add_bet;

    SharedPreferences pref;
    /**
     * Read once in onCreate and appended to the bet and play URLs.
     */
    String uid;
    /**
     * One dialog is shared by all four requests; each request shows it, and each response or error
     * dismisses it.
     */
    private ProgressDialog progressDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timebazar_close_single_dg);

        progressDialog = new ProgressDialog(TimebazarCloseSingleDgActivity.this);
        progressDialog.setMessage("Loading...");

        //taking uid from prefrances
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // Falls back to "00" when no uid is stored in the "login" preferences.
        uid = pref.getString("uid", "00");

        timebazar_close_single_digit = (EditText) findViewById(R.id.timebazar_close_single_digit);
        timebazar_close_patti_rupees = (EditText) findViewById(R.id.timebazar_close_patti_rupees);


        timebazar_close_single_add_bet  = (Button) findViewById(R.id.timebazar_close_single_add_bet);
        timebazar_close_single_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The balance is re-read on every tap rather than cached. A missing key gives "0",
                // which fails the balance check for any amount that passed the minimum of 5.
                SharedPreferences prefs = getSharedPreferences("login", MODE_PRIVATE);
                String balance = prefs.getString("balance", "0");
                String dg = timebazar_close_single_digit.getText().toString().trim();
                String rupi = timebazar_close_patti_rupees.getText().toString().trim();

                // The checks run in order and only the first failure is shown. For example, digit
                // "7", amount "100" and balance "80" pass the digit and range checks and stop at
                // Insufficient Balance.
                if (dg.isEmpty()) {
                    Toast.makeText(TimebazarCloseSingleDgActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();
                } else if (rupi.isEmpty()) {
                    Toast.makeText(TimebazarCloseSingleDgActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();
                } else if (Integer.parseInt(dg) > 9) {
                    Toast.makeText(TimebazarCloseSingleDgActivity.this, "Enter Single digit", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) < 5) {
                    Toast.makeText(TimebazarCloseSingleDgActivity.this, "Enter 5 rupies minimum", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) > 50000) {
                    Toast.makeText(TimebazarCloseSingleDgActivity.this, "Enter 50000 rupies Maximum", Toast.LENGTH_LONG).show();
                } else if (balance.isEmpty() || Double.parseDouble(rupi) > Double.parseDouble(balance)) {
                    Toast.makeText(TimebazarCloseSingleDgActivity.this, "Insufficient Balance", Toast.LENGTH_LONG).show();
                } else {
                    // Passes the trimmed strings along with the uid field read in onCreate.
                    TimebazarCloseSingleAddbet(dg, rupi, uid);
                }
            }

        });

        timebazar_close_single_playgame = (Button) findViewById(R.id.timebazar_close_single_playgame);
        timebazar_close_single_playgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONArray parent_jsonArray = new JSONArray();
                try {
                    for(int i = 0; i < timebazarCloseSingleModelList.size(); i++){

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number",timebazarCloseSingleModelList.get(i).getDigit());
                        jsonObject.put("amount",timebazarCloseSingleModelList.get(i).getAmount());
                        parent_jsonArray.put(i,jsonObject);
                    }
                }catch (Exception e){

                }
                // Both requests are queued at once and share progressDialog, so whichever reply
                // arrives first dismisses it while the other may still be running.
                TimebazarCloseSinglePlayGame(uid);
                TimebazarCloseSingleGameTimeOut();
            }

        });


    }

    /**
     * Sends one bet as query parameters; digit and amount go through Uri.encode, and uid is
     * appended as stored.
     */
    private void TimebazarCloseSingleAddbet(String dg, String rupi, String uid) {
        progressDialog.show();
        final String TIMEBAZAR_SINGLE_BET_URL = "https://games-api.example/time_bazar_play_single_close_json.php?digit="+Uri.encode(dg)+"&rupees="+Uri.encode(rupi)+"&uid="+uid;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, TIMEBAZAR_SINGLE_BET_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray dataArr = jsonObject.getJSONArray("data");

                            // Only the first row of "data" is read. An empty array or a missing
                            // key throws JSONException, which is caught and printed, so no bet is
                            // added.
                            JSONObject obj = dataArr.getJSONObject(0);

                            String exist = obj.getString("no_data");

                            // A "no_data" value equal to "ok" in any letter case marks the bet as
                            // accepted; any other value shows "Try another digit" and leaves the
                            // list unchanged.
                            if (exist.equalsIgnoreCase("ok")) {

                                String digit = obj.getString("digit");
                                String rupees = obj.getString("rupees");
                                String uid = obj.getString("uid");
                                // The server id is kept in the model so timebazarCloseSingleDelete
                                // can later find this row.
                                String id =obj.getString("id");

                                System.out.println("digit: " + "12334");
                                System.out.println("rupees" + rupees);

                                Toast.makeText(TimebazarCloseSingleDgActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();
                                TimebazarCloseSingleModel timebazarCloseSingleModel = new TimebazarCloseSingleModel(id, digit,rupees);
                                timebazarCloseSingleModelList.add(timebazarCloseSingleModel);
                                // Clears both inputs and refocuses the digit field so the next bet
                                // can be typed straight away.
                                timebazar_close_single_digit.setText("");
                                timebazar_close_single_digit.requestFocus();
                                timebazar_close_patti_rupees.setText("");


                            } else {
                                Toast.makeText(TimebazarCloseSingleDgActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after the try/catch, so the list is redrawn and the dialog
                        // dismissed even when parsing failed or the bet was refused.
                        setUpAdapter(timebazarCloseSingleModelList);
                        progressDialog.dismiss();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures show Volley's error message and leave the list
                // untouched.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });

        // Each call builds its own RequestQueue instead of reusing a shared one.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Builds a fresh adapter over the same list object each time, so the RecyclerView shows the
     * list as it stands after any add or delete.
     */
    private void setUpAdapter(List<TimebazarCloseSingleModel> listData) {

        recycle_timebazar_close_single_add_bet = (RecyclerView) findViewById(R.id.recycle_timebazar_close_single_add_bet);
        adapter = new TimebazarCloseSingleAdapter(this, listData);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_timebazar_close_single_add_bet.setHasFixedSize(true);
        recycle_timebazar_close_single_add_bet.setLayoutManager(layoutManager);
        recycle_timebazar_close_single_add_bet.setAdapter(adapter);
    }

    /**
     * Submits the round with uid in the URL and the number and amount form fields in the POST
     * body; the success branch depends on the "no_data" value of the first "data" row, as in the
     * add call.
     */
    private void TimebazarCloseSinglePlayGame(String uid) {
        progressDialog.show();
        final String TIMEBAZAR_SINGLE_PLAY_GAME_URL = "https://games-api.example/final_time_bazar_close_single_json.php?uid="+uid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, TIMEBAZAR_SINGLE_PLAY_GAME_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            System.out.println("response"+response);
                            JSONArray dataArr = jsonObject.getJSONArray("data");

                            JSONObject obj = dataArr.getJSONObject(0);

                            String exist = obj.getString("no_data");

                            // On "ok" the success screen is started and this activity finishes;
                            // any other value keeps the user here with a "Game not Started" toast.
                            if (exist.equalsIgnoreCase("ok")){

                                String digit = obj.getString("digit");
                                String rupees = obj.getString("rupees");
                                String no_data = obj.getString("no_data");

                                System.out.println("digit: " + "12334");
                                System.out.println("rupees" + rupees);

                                Intent intent = new Intent(TimebazarCloseSingleDgActivity.this, TimebazarCloseSingleGamePlaySuccess.class);
                                startActivity(intent);
                                finish();
                               Toast.makeText(TimebazarCloseSingleDgActivity.this, "Game Started",Toast.LENGTH_LONG).show();

                            }else{
                               Toast.makeText(TimebazarCloseSingleDgActivity.this,"Game not Started",Toast.LENGTH_LONG).show();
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

                // Volley calls getParams when it builds the body, so these values are whatever the
                // two input fields hold at send time, not the entries in
                // timebazarCloseSingleModelList.
                Map<String, String> params = new HashMap<>();

                params.put("number", timebazar_close_single_digit.getText().toString());
                params.put("amount", timebazar_close_patti_rupees.getText().toString());
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Public, so code outside this class can delete a bet by the server id stored in its model.
     */
    public void timebazarCloseSingleDelete(final String id) {
        progressDialog.show();
        String TIMEBAZAR_SINGLE_DELETE_URL = "https://games-api.example/delete_time_bazar_close_single_bet_json.php?id="+id;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, TIMEBAZAR_SINGLE_DELETE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray dataArr = jsonObject.getJSONArray("data");

                            JSONObject obj = dataArr.getJSONObject(0);
                            String exist = obj.getString("no_data");

                            // Only an "ok" reply touches local state; a refused delete leaves the
                            // list and the view as they are.
                            if (exist.equalsIgnoreCase("ok")) {

                                // Ids are compared ignoring case, and only the first match is
                                // removed before the loop breaks, so the loop never keeps running
                                // over the shifted list.
                                for(int i=0; i < timebazarCloseSingleModelList.size(); i++){
                                    if(timebazarCloseSingleModelList.get(i).getId().equalsIgnoreCase(id)){
                                        timebazarCloseSingleModelList.remove(i);
                                        break;
                                    }
                                }
                                // The adapter is rebuilt here, inside the success branch, unlike
                                // the add call, which rebuilds it after every reply.
                                setUpAdapter(timebazarCloseSingleModelList);
                                Toast.makeText(TimebazarCloseSingleDgActivity.this, "Deleted", Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(TimebazarCloseSingleDgActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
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
     * Fetches a game-over status with no parameters and shows the first row's "status" text as a
     * toast; it changes no local state.
     */
    public void TimebazarCloseSingleGameTimeOut() {
        progressDialog.show();
        String TIMEBAZAR_SINGLE_GAME_TIME_OUT_URL = "https://games-api.example/time_bazar_game_over_json.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, TIMEBAZAR_SINGLE_GAME_TIME_OUT_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray dataArr = jsonObject.getJSONArray("data");
                            JSONObject obj = dataArr.getJSONObject(0);

                            String status = obj.getString("status");

                           Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Dismisses the shared dialog, which may also be the one shown by the play
                        // request started in the same click.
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
