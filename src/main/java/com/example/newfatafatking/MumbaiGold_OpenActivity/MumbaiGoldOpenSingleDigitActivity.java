/*
 * Lets the user build a list of single-digit bets, each accepted by the server, and then submit
 * them to start the game. The add-bet button checks the digit, the amount and the balance cached
 * in the "login" preferences, then sends a GET that registers the bet. On an "ok" reply the
 * server's id, digit and rupees become a model that is appended to the shared list, and the list
 * is redrawn. That list is the state shared by adding, deleting by server id, and redrawing. Final
 * submit sends a POST with the uid and then queries the game-over status; an "ok" reply to the
 * POST opens the success screen and closes this one.
 */
package com.example.newfatafatking.MumbaiGold_OpenActivity;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.example.newfatafatking.mumbaigold_adapter.MumbaiGoldOpenSingleAdapter;
import com.example.newfatafatking.mumbaigold_model.MumbaiGoldOpenSingleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MumbaiGoldOpenSingleDigitActivity extends AppCompatActivity {

    EditText mumbaigold_open_single_digit, mumbaigold_open_single_rupees;
    Button mumbaigold_open_single_add_bet, mumbaigold_open_single_finalsubmit;
    RecyclerView recycle_mumbaigold_open_single_add_bet;

    /**
     * One dialog is shared by every request on this screen; each request shows it and dismisses it
     * on its reply or its error.
     */
    private ProgressDialog progressDialog;
    SharedPreferences pref;
    String uid;
    private MumbaiGoldOpenSingleAdapter adapter;
    /**
     * Holds only bets the server has accepted, in the order they were added; add and delete change
     * it, and the adapter is built on it.
     */
    private List<MumbaiGoldOpenSingleModel> mumbaiGoldOpenSingleModelList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mumbai_gold_open_single_digit);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = getSharedPreferences("login", Context.MODE_PRIVATE);
        // Read once at creation, so every request made from this screen uses this uid; when no
        // login is stored it is "00".
        uid = pref.getString("uid", "00");

        mumbaigold_open_single_digit = (EditText)findViewById(R.id.mumbaigold_open_single_digit);
        mumbaigold_open_single_rupees = (EditText)findViewById(R.id.mumbaigold_open_single_rupees);

        mumbaigold_open_single_add_bet = (Button)findViewById(R.id.mumbaigold_open_single_add_bet);
        mumbaigold_open_single_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences pref = getSharedPreferences("login", Context.MODE_PRIVATE);
                // The balance is read again on each click, so a value stored since onCreate is
                // used. The default "0" makes every amount of 5 or more fail the balance check
                // when nothing is stored.
                String strRes1 = pref.getString("balance", "0");

                String dg = mumbaigold_open_single_digit.getText().toString().trim();
                String rupi = mumbaigold_open_single_rupees.getText().toString().trim();



                // Checks run in order and stop at the first failure. For example, digit "12" with
                // amount "3" shows only "Enter Single digit".
                if (dg.isEmpty()) {
                    Toast.makeText(MumbaiGoldOpenSingleDigitActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();
                } else if (rupi.isEmpty()) {
                    Toast.makeText(MumbaiGoldOpenSingleDigitActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();
                }
                else if (Integer.parseInt(dg)>9){
                    Toast.makeText(MumbaiGoldOpenSingleDigitActivity.this, "Enter Single digit", Toast.LENGTH_LONG).show();
                }
                else if(Double.parseDouble(rupi)<5)
                {
                    Toast.makeText(MumbaiGoldOpenSingleDigitActivity.this, "Enter 5 rupies minimum", Toast.LENGTH_LONG).show();
                }
                else if(Double.parseDouble(rupi)>50000)
                {
                    Toast.makeText(MumbaiGoldOpenSingleDigitActivity.this, "Enter 50000 rupies Maximum", Toast.LENGTH_LONG).show();
                }
                else if(strRes1.isEmpty() || Double.parseDouble(rupi)>Double.parseDouble(strRes1)) {
                    Toast.makeText(MumbaiGoldOpenSingleDigitActivity.this, "Insufficient Balance", Toast.LENGTH_LONG).show();
                }
                else{
                    // The list does not grow here; it grows only when the server replies "ok".
                    MumbaiGoldOpenSingleAddbet(dg,rupi,uid);
                }
            }
        });

        mumbaigold_open_single_finalsubmit = findViewById(R.id.mumbaigold_open_single_finalsubmit);
        mumbaigold_open_single_finalsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JSONArray parentJSONArray = new JSONArray();

                try {

                    for (int i = 0; i<mumbaiGoldOpenSingleModelList.size(); i++){
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("number", mumbaiGoldOpenSingleModelList.get(i).getDigit());
                        jsonObject.put("amount", mumbaiGoldOpenSingleModelList.get(i).getAmount());

                        parentJSONArray.put(i,jsonObject);
                    }
                }catch (Exception e){}
                // Both requests are queued one after the other without waiting. Only the POST's
                // reply decides whether the screen is left; the status call only shows a toast.
                MumbaiGoldOpenSinglePlayGame(uid);
                MumbaiGoldOpenSingleGameTimeOut();
            }
        });

    }

    //function to add bet
    private void MumbaiGoldOpenSingleAddbet(String dg, String rupi,String uid) {
        // Digit and amount are URL-encoded into the query. The model is built from the values the
        // server echoes back, not from the typed text.
        progressDialog.show();
        String MUMBAIGOLD_SINGLE_ADD_BET_URL = "https://game-server.example/api/mumbaigold_addbetopensingle.php?digit="+Uri.encode(dg)+"&rupees="+Uri.encode(rupi)+"&uid="+uid;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, MUMBAIGOLD_SINGLE_ADD_BET_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("response...."+response);
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            // Only the first entry of "data" is read. A missing or empty array
                            // throws JSONException, which is caught below, so no bet is added but
                            // the list is still redrawn.
                            JSONObject obj = jsonObject.getJSONArray("data").getJSONObject(0);


                            // "ok" is compared ignoring case; any other value is reported as the
                            // digit being refused.
                            if (obj.getString("no_data").equalsIgnoreCase("ok")) {

                                String digit = obj.getString("digit");
                                String rupees = obj.getString("rupees");
                                obj.getString("uid");
                                // The server id is kept in the model because delete finds entries
                                // by it.
                                String id = obj.getString("id");

                                System.out.println("digit: 12334");
                                System.out.println("rupees"+rupees);

                                Toast.makeText(MumbaiGoldOpenSingleDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();

                                MumbaiGoldOpenSingleModel mumbaiGoldOpenSingleModel=new MumbaiGoldOpenSingleModel(id,digit,rupees);

                                mumbaiGoldOpenSingleModelList.add(mumbaiGoldOpenSingleModel);

                                // The fields are cleared and focus returns to the digit so the
                                // next bet can be typed.
                                mumbaigold_open_single_digit.setText("");
                                mumbaigold_open_single_digit.requestFocus();
                                mumbaigold_open_single_rupees.setText("");

                            } else {

                                Toast.makeText(MumbaiGoldOpenSingleDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //set adapter
                        setUpAdapter(mumbaiGoldOpenSingleModelList);
                        // Runs after success, refusal and parse failure alike, so the dialog never
                        // stays up after a reply.
                        progressDialog.dismiss();
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        // On a network or server error nothing is added and the list is left as it
                        // was.
                        progressDialog.dismiss();
                    }
                }
        );
        // Each call creates its own request queue instead of reusing one.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    //set adapter
    private void setUpAdapter(List<MumbaiGoldOpenSingleModel> listdata) {
        // A new adapter and layout manager are built on every call, which rebinds the RecyclerView
        // to the given list after each add or delete.
        recycle_mumbaigold_open_single_add_bet = (RecyclerView)findViewById(R.id.recycle_mumbaigold_open_single_add_bet);
        adapter = new MumbaiGoldOpenSingleAdapter(MumbaiGoldOpenSingleDigitActivity.this, listdata);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MumbaiGoldOpenSingleDigitActivity.this);
        // Tells the RecyclerView that changes to its content do not change its own size.
        recycle_mumbaigold_open_single_add_bet.setHasFixedSize(true);
        recycle_mumbaigold_open_single_add_bet.setLayoutManager(layoutManager);
        recycle_mumbaigold_open_single_add_bet.setAdapter(adapter);
    }

    private void MumbaiGoldOpenSinglePlayGame(String uid) {
        progressDialog.show();
        // The uid travels in the query string, while number and amount travel as form fields from
        // getParams.
        String MUMBAIGOLD_SINGLE_PLAY_GAME_URL = "https://game-server.example/api/final_mumbaigold_opensingle.php?uid="+uid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, MUMBAIGOLD_SINGLE_PLAY_GAME_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            System.out.println("response"+response);
                            // As with adding, only the first "data" entry decides the outcome.
                            JSONObject obj = jsonObject.getJSONArray("data").getJSONObject(0);

                            if (obj.getString("no_data").equalsIgnoreCase("ok")) {

                                obj.getString("digit");
                                String rupees = obj.getString("rupees");
                                obj.getString("no_data");

                                System.out.println("digit: 12334");
                                System.out.println("rupees"+rupees);

                                // Finishing after starting the success screen keeps Back from
                                // returning here. The toast is still shown after finish() is
                                // requested.
                                Intent intent = new Intent(MumbaiGoldOpenSingleDigitActivity.this, MumbaiGoldOpenSingleSuccess.class);
                                startActivity(intent);
                                finish();

                                Toast.makeText(MumbaiGoldOpenSingleDigitActivity.this, "Game Started", Toast.LENGTH_LONG).show();

                            } else {

                                Toast.makeText(MumbaiGoldOpenSingleDigitActivity.this, "Game not Started", Toast.LENGTH_LONG).show();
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
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("number", mumbaigold_open_single_digit.getText().toString());
                params.put("amount", mumbaigold_open_single_rupees.getText().toString());
                return params;
            }
        }
                ;

        Volley.newRequestQueue(this).add(stringRequest);
    }

    //function to delete bet
    public void MumbaiGoldOpenSingleDelete(String id) {
        // The id is the server id stored in a model. On "ok" the first entry whose id matches,
        // ignoring case, is removed and the list is redrawn. If nothing matches, the list is
        // unchanged but "Deleted" is still shown.
        progressDialog.show();
        String MUMBAIGOLD_SINGLE_DELETE_URL = "https://game-server.example/api/delete_mumbaigold_addbetopensingle.php?id="+id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, MUMBAIGOLD_SINGLE_DELETE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject objectJSONObject = objectJSONArray.getJSONObject(0);

                    String no_data = objectJSONObject.getString("no_data");
                    if (no_data.equalsIgnoreCase("ok")) {

                        // The loop stops at the first match, so if two entries shared an id only
                        // one would be removed.
                        for (int i = 0; i < mumbaiGoldOpenSingleModelList.size(); i++) {
                            if (mumbaiGoldOpenSingleModelList.get(i).getId().equalsIgnoreCase(id)) {
                                //found
                                mumbaiGoldOpenSingleModelList.remove(i);
                                break;
                            }
                        }
                        setUpAdapter(mumbaiGoldOpenSingleModelList);
                        Toast.makeText(MumbaiGoldOpenSingleDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MumbaiGoldOpenSingleDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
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

    //function to check whether the game is over
    public void MumbaiGoldOpenSingleGameTimeOut() {
        // Reads "status" from the first "data" entry and shows it as a toast; no field or list is
        // changed.
        progressDialog.show();
        String url = "https://game-server.example/api/mumbaigold_game_over_json.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject objectJSONObject = objectJSONArray.getJSONObject(0);

                    String status = objectJSONObject.getString("status");
                    Toast.makeText(getApplicationContext(),status,Toast.LENGTH_LONG).show();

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

}
