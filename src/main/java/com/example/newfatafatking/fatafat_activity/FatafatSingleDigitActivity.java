/*
 * Lets a user build and submit a list of single-digit bets. The game_one button checks the typed
 * digit and amount against the stored balance, then FatafatPlaySingle sends the bet, appends the
 * server's copy to playSingleDigitModelList and redraws the RecyclerView through setUpAdapter.
 * FatafatSingleDelete removes a bet on the server first and then from that same list by id. The
 * play_first_game button starts FatafatPlayGame and FatafatGameTimeOut back to back. All requests
 * share one ProgressDialog and the uid read in onCreate.
 */
package com.example.newfatafatking.fatafat_activity;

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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.Model.PlaySingleDigitModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.adapter.PlaySingleDigitAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FatafatSingleDigitActivity extends AppCompatActivity {
EditText fatafat_digit, fatafat_rupees;
Button game_one, play_first_game;
RecyclerView recycle_gameone_add_bet;
/**
 * Bets accepted by the server during this screen's life. FatafatPlaySingle appends to it,
 * FatafatSingleDelete removes from it, and setUpAdapter hands the same list reference to each
 * adapter it builds.
 */
private List<PlaySingleDigitModel> playSingleDigitModelList = new ArrayList<>();
/**
 * One dialog shared by every request. Each method shows it before sending and dismisses it in both
 * the success and error listeners. Because play_first_game starts two requests, the first reply to
 * arrive dismisses it while the other may still be pending.
 */
private ProgressDialog progressDialog;
private PlaySingleDigitAdapter adapter;
SharedPreferences pref;
String uid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fatafat_single_digit);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = getSharedPreferences("login", MODE_PRIVATE);
        // Falls back to "00" when no uid is stored. It is read once here, so this screen keeps the
        // value it had at creation, and it is appended unencoded to the request URLs below.
        uid = pref.getString("uid", "00");// getting String
        System.out.println("uid: 123445");

        fatafat_digit = findViewById(R.id.fatafat_digit);
        fatafat_rupees = findViewById(R.id.fatafat_rupees);


        game_one = findViewById(R.id.game_one);
        game_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get stored value
                SharedPreferences pref = getSharedPreferences("login", MODE_PRIVATE);
                String balance=pref.getString("balance", "0");
                System.out.println("balance....."+balance);
                String dg = fatafat_digit.getText().toString().trim();
                String rupi = fatafat_rupees.getText().toString().trim();
                // The checks run in order and the first failing one shows its toast and stops. For
                // example, digit "7" with rupees "3" passes both digit checks and is refused by
                // the 5-rupee minimum. Only values above 9 are rejected as non-single digits, and
                // the parse expects the field to hold an integer.
                if(dg.isEmpty())
                {
                    Toast.makeText(FatafatSingleDigitActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();
                }
                else if(rupi.isEmpty())
                {
                    Toast.makeText(FatafatSingleDigitActivity.this, "Enter Rupies Rs ", Toast.LENGTH_LONG).show();
                }
                else  if(Integer.parseInt(dg)>9)
                {
                    Toast.makeText(FatafatSingleDigitActivity.this, "Enter Single Digit", Toast.LENGTH_LONG).show();
                }
                else  if(Double.parseDouble(rupi)<5)
                {
                    Toast.makeText(FatafatSingleDigitActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();
                }
                else if(balance.isEmpty() || Double.parseDouble(rupi)>Double.parseDouble(balance))
                {
                    Toast.makeText(FatafatSingleDigitActivity.this, "Insufficient Balance ", Toast.LENGTH_LONG).show();
                }
                else
                {
                    FatafatPlaySingle(dg,rupi,uid);
                }


            }
        });

        play_first_game = findViewById(R.id.play_first_game);
        play_first_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds one {number, amount} object per listed bet, stored at the same index as
                // in the list. Any exception while building is caught and ignored, so the two play
                // requests below are still sent.
                JSONArray parentJSONArray = new JSONArray();
                try {
                    for (int i = 0; i < playSingleDigitModelList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number", playSingleDigitModelList.get(i).getDigit());
                        jsonObject.put("amount", playSingleDigitModelList.get(i).getAmount());

                        parentJSONArray.put(i, jsonObject);
                    }
                } catch (Exception e) {
                }

                // Both calls only queue asynchronous requests, so neither waits for the other and
                // their replies may arrive in either order.
                FatafatPlayGame(uid);
                FatafatGameTimeOut();


                System.out.println("parentJSONArray : " + parentJSONArray);

            }
        });


    }

    /**
     * Adds one bet with a GET request. The digit and rupees are encoded with Uri.encode, while uid
     * is appended as is. On success the new model takes its id, digit and rupees from the server
     * reply, not from the typed fields, and the fields are then cleared for the next bet.
     */
    private void FatafatPlaySingle(String dg, String rupi, String uid) {
        progressDialog.show();

        String FATAFAT_PLAY_SINGLE_URL = " https://game-server.example/play_single1_json.php?digit="+Uri.encode(dg)+"&rupees="+Uri.encode(rupi)+"&uid="+uid;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, FATAFAT_PLAY_SINGLE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("response...."+response);
                        try {

                            JSONObject objectJSONObject = new JSONObject(response);
                            JSONArray objectJSONArray = objectJSONObject.getJSONArray("data");
                            JSONObject obj = objectJSONArray.getJSONObject(0);
                            // Only the first element of "data" is examined, and its "no_data" must
                            // equal "ok", ignoring case. Any other value shows "Try another digit"
                            // and adds nothing. A reply without these keys throws JSONException,
                            // which is caught below, leaving the list unchanged.
                            if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                                String digit = obj.getString("digit");
                                String rupeess = obj.getString("rupees");
                                String uuuid = obj.getString("uid");
                                String id = obj.getString("id");
                                Toast.makeText(FatafatSingleDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();

                                PlaySingleDigitModel playSingleDigitModel = new PlaySingleDigitModel(id,digit,rupeess);
                                    playSingleDigitModelList.add(playSingleDigitModel);
                                fatafat_digit.setText("");
                                fatafat_digit.requestFocus();
                                fatafat_rupees.setText("");
                            }
                            else
                            {
                                Toast.makeText(FatafatSingleDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after an added bet, a refused bet and a parse failure alike, so the
                        // list is redrawn from its full contents each time.
                        setUpAdapter(playSingleDigitModelList);
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

        )
        {
        };

        // Volley.newRequestQueue creates a fresh request queue for each request, and each method
        // here does the same.
        Volley.newRequestQueue(this).add(stringRequest);

    }

    /**
     * Builds a new adapter on each call rather than notifying an existing one, so the whole list
     * is rebound. setHasFixedSize tells RecyclerView that changes to the items do not alter the
     * view's own size.
     */
    private void setUpAdapter(List<PlaySingleDigitModel> listData)
    {
        recycle_gameone_add_bet = findViewById(R.id.recycle_gameone_add_bet);
        adapter = new PlaySingleDigitAdapter(this, listData);
        // LinearLayoutManager for vertical RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_gameone_add_bet.setHasFixedSize(true);
        recycle_gameone_add_bet.setLayoutManager(layoutManager);

        recycle_gameone_add_bet.setAdapter(adapter);
    }

    /**
     * Sends a POST with uid in the query string and the number and amount taken from the input
     * fields. Because FatafatPlaySingle clears those fields after each accepted bet, they hold
     * only what was typed since then.
     */
    private void FatafatPlayGame(String uid) {

        progressDialog.show();
        String FATAFAT_PLAY_GAME_URL = "https://game-server.example/final_single1_json.php?uid="+uid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, FATAFAT_PLAY_GAME_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject objectJSONObject = new JSONObject(response);

                            System.out.println("response"+ response);
                            JSONArray objectJSONArray = objectJSONObject.getJSONArray("data");
                            JSONObject obj = objectJSONArray.getJSONObject(0);
                            // On "ok" this opens FatafatPlayGameSingleSuccess and finishes this
                            // activity. The digit, rupees and status values read here are used
                            // only for logging. If "digit" or "rupees" is missing, getString
                            // throws before startActivity, so the screen stays open and the
                            // exception is caught below.
                            if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                                String digit = obj.getString("digit");

                                String rupees = obj.getString("rupees");
                                String status = obj.getString("no_data");
                                System.out.println( "digit: 12334");
                                System.out.println( "rupees"+rupees);
                                Intent intent = new Intent(FatafatSingleDigitActivity.this, FatafatPlayGameSingleSuccess.class);
                                startActivity(intent);
                                finish();


                                Toast.makeText(FatafatSingleDigitActivity.this, "Game Started", Toast.LENGTH_LONG).show();



                            } else {

                                Toast.makeText(FatafatSingleDigitActivity.this, "No data found", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached on every path except an exception other than JSONException,
                        // including after finish() has been called.
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

        )

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("number", fatafat_digit.getText().toString());
                params.put("amount", fatafat_rupees.getText().toString());

                return params;
            }

        };

        Volley.newRequestQueue(this).add(stringRequest);

    }



    /**
     * Deletes a bet by its server id with a GET request. The local list changes only after the
     * server answers "ok". It is redrawn even when no local entry matches the id.
     */
    public void FatafatSingleDelete(String id)
    {
        progressDialog.show();

        String FATAFAT_PLAY_SINGLE_DELETE_URL = "https://game-server.example/delete_fatafat_single_bet_json.php?id="+id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, FATAFAT_PLAY_SINGLE_DELETE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("response...."+response);
                        try {

                            JSONObject objectJSONObject = new JSONObject(response);
                            JSONArray objectJSONArray = objectJSONObject.getJSONArray("data");
                            if (objectJSONArray.getJSONObject(0).getString("no_data").equalsIgnoreCase("ok")) {
                                // Matching ignores case and stops at the first hit. Breaking right
                                // after remove(i) matters because removal shifts later items left,
                                // so continuing the loop would skip the next element.
                                for(int i=0;i<playSingleDigitModelList.size();i++){
                                    if(playSingleDigitModelList.get(i).getId().equalsIgnoreCase(id)){
                                        playSingleDigitModelList.remove(i);
                                        break;
                                    }
                                }
                                setUpAdapter(playSingleDigitModelList);
                                Toast.makeText(FatafatSingleDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();

                            }
                            else{
                                Toast.makeText(FatafatSingleDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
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
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

        )
        {
        };

        Volley.newRequestQueue(this).add(stringRequest);

    }

    /**
     * Fetches a status text and shows it as a toast. Unlike the other replies, "no_data" is not
     * checked here, and whatever "status" the first element of "data" holds is displayed.
     */
    public void FatafatGameTimeOut()
    {
        progressDialog.show();
        String FATAFAT_TIME_OUT_MESSAGE = "https://game-server.example/fatafat_time_json.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, FATAFAT_TIME_OUT_MESSAGE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("response...."+response);
                        try {

                            JSONObject objectJSONObject = new JSONObject(response);
                            JSONArray objectJSONArray = objectJSONObject.getJSONArray("data");
                            JSONObject obj = objectJSONArray.getJSONObject(0);
                                // Throws JSONException if the first entry has no "status" key. In
                                // that case no toast is shown and only the dialog is dismissed.
                                String dta = obj.getString("status");

                                Toast.makeText(getApplicationContext(), dta, Toast.LENGTH_LONG).show();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

        )
        {
        };

        Volley.newRequestQueue(this).add(stringRequest);



    }
}
