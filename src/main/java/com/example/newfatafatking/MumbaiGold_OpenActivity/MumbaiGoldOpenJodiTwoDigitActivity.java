/*
 * Lets a user collect two-digit jodi bets for the Mumbai Gold open session and then submit them.
 * Each bet that passes local checks is sent to the server. Only the record the server echoes back
 * is added to an in-memory list, which the RecyclerView shows. MumbaiGoldJodiDelete removes a bet
 * by its server id, first on the server and then from that list. Final submit posts to the final
 * endpoint and opens the success screen on an ok reply. Every request goes through Volley and
 * shares one ProgressDialog, which is shown before sending and dismissed in the response and error
 * callbacks.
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
import com.example.newfatafatking.mumbaigold_adapter.MumbaiGoldOpenJodiAdapter;
import com.example.newfatafatking.mumbaigold_model.MumbaiGoldOPenJodiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MumbaiGoldOpenJodiTwoDigitActivity extends AppCompatActivity {
    EditText mumbaigold_open_jodi_digit,mumbaigold_open_jodi_rupees;
    Button mumbaigold_open_jodi_add_bet,mumbaigold_open_jodi_finalsubmit;
    RecyclerView recycle_mumbaigold_open_jodi_add_bet;
    /**
     * Bets the server has accepted, in the order they were added. Add appends to it, delete
     * removes by id, and setUpAdapter hands this same list object to each new adapter.
     */
    private List<MumbaiGoldOPenJodiModel> mumbaiGoldOPenJodiModelList=new ArrayList<>();
    private MumbaiGoldOpenJodiAdapter  jodiAdapter;
    SharedPreferences pref;
    /**
     * Read once in onCreate from the "login" preferences, defaulting to "00". It is sent with the
     * add and final-submit requests.
     */
    String uid;
    /**
     * One dialog shared by all four requests. Each request shows it first and dismisses it at the
     * end of both its response and error callbacks.
     */
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mumbai_gold_open_jodi_two_digit);


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");


        pref = getSharedPreferences("login", Context.MODE_PRIVATE);
        uid=(pref.getString("uid","00"));
        mumbaigold_open_jodi_digit=(EditText)findViewById(R.id.mumbaigold_open_jodi_digit);
        mumbaigold_open_jodi_rupees=(EditText)findViewById(R.id.mumbaigold_open_jodi_rupees);
        mumbaigold_open_jodi_add_bet=(Button)findViewById(R.id.mumbaigold_open_jodi_add_bet);
        mumbaigold_open_jodi_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Balance is read again on every click rather than in onCreate, so a value stored
                // in the "login" preferences after this screen opened is used. It defaults to "0".
                SharedPreferences pref1 = getSharedPreferences("login", Context.MODE_PRIVATE);
                String balance = pref1.getString("balance", "0");
                String dg=mumbaigold_open_jodi_digit.getText().toString().trim();
                String rupi=mumbaigold_open_jodi_rupees.getText().toString().trim();


                // Checks run in order and only the first failure's toast is shown. A request is
                // sent only when all checks pass and the balance covers the amount.
                if (dg.isEmpty()){
                    Toast.makeText(MumbaiGoldOpenJodiTwoDigitActivity.this,"Enter Three Digit",Toast.LENGTH_LONG).show();
                }
                else if (rupi.isEmpty()){
                    Toast.makeText(MumbaiGoldOpenJodiTwoDigitActivity.this,"Enter Rupies",Toast.LENGTH_LONG).show();
                }
                else if (dg.length()!=2){
                    Toast.makeText(MumbaiGoldOpenJodiTwoDigitActivity.this,"Enter Two Digit",Toast.LENGTH_LONG).show();
                }
                else if (Double.parseDouble(rupi)<5){
                    Toast.makeText(MumbaiGoldOpenJodiTwoDigitActivity.this,"Enter 5 rupies Minimum",Toast.LENGTH_LONG).show();
                }
              else if (Double.parseDouble(rupi)>500){
                    Toast.makeText(MumbaiGoldOpenJodiTwoDigitActivity.this,"Enter 500 rupies Maximum",Toast.LENGTH_LONG).show();
                }
                else {
                    // The amount is compared with the stored balance as numbers. For example, 100
                    // against "250" sends the bet, and 300 against "250" shows the
                    // insufficient-balance toast.
                    if (!balance.isEmpty()&&Double.parseDouble(rupi) <= Double.parseDouble(balance)) {

                        MumbaiGoldJodiAddBet(dg,rupi,uid);
                    }
                else {
                        Toast.makeText(MumbaiGoldOpenJodiTwoDigitActivity.this, "Insufficient Balance ", Toast.LENGTH_LONG).show();

                    }
                }
            }
        });
        mumbaigold_open_jodi_finalsubmit=(Button) findViewById(R.id.mumbaigold_open_jodi_finalsubmit);
        mumbaigold_open_jodi_finalsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JSONArray parentJSONArray = new JSONArray();
                try {

                    // Each accepted bet becomes an object with "number" and "amount", placed at
                    // its list index.
                    for (int i = 0; i < mumbaiGoldOPenJodiModelList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number", mumbaiGoldOPenJodiModelList.get(i).getDigit());
                        jsonObject.put("amount", mumbaiGoldOPenJodiModelList.get(i).getAmount());
                        parentJSONArray.put(i, jsonObject);
                    }
                } catch (Exception e) {
                }
                // The final request identifies the user by uid, and its form fields come from the
                // text boxes through getParams.
                MumbaiGoldJodiPlayGame(uid);

                System.out.println("parentJSONArray : " + parentJSONArray);
            }
        });
    }



    /**
     * Sends one bet with GET. On an ok reply it appends a new model built from the server's own
     * id, digit and rupees, so the list holds what the server stored rather than the typed text.
     */
    private void MumbaiGoldJodiAddBet(String dg, String rupi, String uid){
        progressDialog.show();

        // Digit and rupees pass through Uri.encode, so any space or symbol in them is
        // percent-escaped before it reaches the query string.
        String MUMBAIGOLD_JODI_ADD_BET_URL="https://gameserver.example/api/mumbaigold_addbetjodi.php?digit="+Uri.encode(dg)+"&rupees="+Uri.encode(rupi)+"&uid="+uid;

        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                MUMBAIGOLD_JODI_ADD_BET_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...."+response);

                        try {
                            JSONObject jsonObject =new JSONObject(response);
                            // The reply is expected as an object whose "data" array holds the
                            // result in its first element. A missing key or an empty array throws
                            // JSONException, which is only logged.
                            JSONArray jsonArray=jsonObject.getJSONArray("data");
                            JSONObject obj =jsonArray.getJSONObject(0);
                            String no_data=obj.getString("no_data");
                            // The comparison ignores case, so "OK" and "ok" both count as
                            // acceptance. Any other value shows "Try another digit" and leaves the
                            // list unchanged.
                            if (no_data.equalsIgnoreCase("ok")){
                                String digit=obj.getString("digit");
                                String rupees=obj.getString("rupees");
                                String uid=obj.getString("uid");
                                String id=obj.getString("id");
                                System.out.println("digit: "+12334);
                                System.out.println("rupees"+rupees);
                                Toast.makeText(MumbaiGoldOpenJodiTwoDigitActivity.this,"Bet is Added now",Toast.LENGTH_LONG).show();
                                MumbaiGoldOPenJodiModel goldOPenJodiModel=new MumbaiGoldOPenJodiModel(id,digit,rupees);
                                mumbaiGoldOPenJodiModelList.add(goldOPenJodiModel);
                                // Both fields are cleared and focus returns to the digit field, so
                                // the next bet can be typed at once.
                                mumbaigold_open_jodi_digit.setText("");
                                mumbaigold_open_jodi_digit.requestFocus();
                                mumbaigold_open_jodi_rupees.setText("");
                            }
                            else {
                                Toast.makeText(MumbaiGoldOpenJodiTwoDigitActivity.this,"Try another digit",Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // This sits after the try, so the list is re-rendered and the dialog
                        // closed on every response, including rejections and bodies that fail to
                        // parse.
                        setUpAdapter(mumbaiGoldOPenJodiModelList);
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The dialog is dismissed before the Volley error message is shown.
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();

                    }
                }
        );
        // Volley.newRequestQueue creates and starts a fresh queue for this call; the other request
        // methods follow the same pattern.
        RequestQueue requestQueue = Volley.newRequestQueue(MumbaiGoldOpenJodiTwoDigitActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Builds a new adapter and layout manager over the given list and attaches them to the
     * RecyclerView each time. Callers therefore re-run it after any change to the list.
     */
    private void setUpAdapter(List<MumbaiGoldOPenJodiModel> listData) {
        recycle_mumbaigold_open_jodi_add_bet =(RecyclerView)findViewById(R.id.recycle_timebazar_jodi_add_bet);
        jodiAdapter = new MumbaiGoldOpenJodiAdapter(this, listData);
         LinearLayoutManager layoutManager = new LinearLayoutManager(MumbaiGoldOpenJodiTwoDigitActivity.this);
         // setHasFixedSize tells RecyclerView that changes in adapter content do not alter its own
         // size, which lets it skip a full re-layout.
         recycle_mumbaigold_open_jodi_add_bet.setHasFixedSize(true);
         recycle_mumbaigold_open_jodi_add_bet.setLayoutManager(layoutManager);
         recycle_mumbaigold_open_jodi_add_bet.setAdapter(jodiAdapter);
    }

    /**
     * Posts the final submission with uid in the query. On an ok reply it opens the success screen
     * and finishes this one; any other no_data value shows "Game not Started".
     */
    private void MumbaiGoldJodiPlayGame(String uid) {
        progressDialog.show();

        String MUMBAIGOLD_JODI_PLAY_GAME_URL = "https://gameserver.example/api/final_mumbaigold_jodi.php?uid=" + uid;

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                MUMBAIGOLD_JODI_PLAY_GAME_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            System.out.println("response"+response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            JSONObject obj = jsonArray.getJSONObject(0);
                            String no_data = obj.getString("no_data");
                            if (no_data.equalsIgnoreCase("ok")) {
                                String digit = obj.getString("digit");
                                String rupees = obj.getString("rupees");
                                obj.getString("no_data");
                                System.out.println("digit: " + 12334);
                                System.out.println("rupees" + rupees);
                                Intent intent = new Intent(MumbaiGoldOpenJodiTwoDigitActivity.this, MumbaiGoldJodiGameSuccess.class);
                                startActivity(intent);
                                // Finishing here removes this screen from the back stack, so back
                                // from the success screen does not return to it.
                                finish();
                            } else {
                                Toast.makeText(MumbaiGoldOpenJodiTwoDigitActivity.this, "Game not Started", Toast.LENGTH_LONG).show();
                            }


                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // This runs after the ok branch, the rejected branch and a parse error
                        // alike, so the dialog does not stay up after any of these.
                        progressDialog.dismiss();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("number",mumbaigold_open_jodi_digit.getText().toString());
                params.put("amount",mumbaigold_open_jodi_rupees.getText().toString());
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(MumbaiGoldOpenJodiTwoDigitActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Deletes a bet on the server by its id. On an ok reply it removes the matching entry from the
     * list and rebuilds the adapter.
     */
    public void MumbaiGoldJodiDelete(String id) {

        progressDialog.show();
        String MUMBAIGOLD_JODI_DELETE_URL="https://gameserver.example/api/delete_mumbaigold_addbetjodi.php?id="+id;


        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                MUMBAIGOLD_JODI_DELETE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("response...."+response);

                        try {
                            JSONObject jsonObject =new JSONObject(response);
                            JSONArray jsonArray=jsonObject.getJSONArray("data");
                            JSONObject obj =jsonArray.getJSONObject(0);

                            String no_data=obj.getString("no_data");
                            if (no_data.equalsIgnoreCase("ok")){
                                // Ids are compared ignoring case, and the loop breaks after the
                                // first match, so removing an entry never shifts an index still to
                                // be visited. If no entry matches, the list is left as it is while
                                // "Deleted" is still shown.
                                for (int j=0;j<mumbaiGoldOPenJodiModelList.size();j++){
                                    if (mumbaiGoldOPenJodiModelList.get(j).getId().equalsIgnoreCase(id)){
                                        mumbaiGoldOPenJodiModelList.remove(j);
                                        break;
                                    }
                                }
                                setUpAdapter(mumbaiGoldOPenJodiModelList);
                                Toast.makeText(MumbaiGoldOpenJodiTwoDigitActivity.this,"Deleted",Toast.LENGTH_LONG).show();
                            }
                            else {
                                Toast.makeText(MumbaiGoldOpenJodiTwoDigitActivity.this,"Not Deleted ",Toast.LENGTH_LONG).show();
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
                        Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();

                    } }
        )  {

        };

        RequestQueue requestQueue = Volley.newRequestQueue(MumbaiGoldOpenJodiTwoDigitActivity.this);
        requestQueue.add(stringRequest);
    }
    /**
     * Fetches the game-over status with GET and shows the first data element's "status" value as a
     * toast. Parse errors are only logged.
     */
    public void MumbaiGoldJodiGameTimeOut() {
        progressDialog.show();
        String GAME_OVER_URL = "https://gameserver.example/time_bazar_game_over_json.php";
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                GAME_OVER_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("response...." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            JSONObject obj = jsonArray.getJSONObject(0);
                            String status= obj.getString("status");
                            Toast.makeText(getApplicationContext(),status,Toast.LENGTH_LONG).show();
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
                        Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();
                    }
                }) {
        };
        RequestQueue requestQueue = Volley.newRequestQueue(MumbaiGoldOpenJodiTwoDigitActivity.this);
        requestQueue.add(stringRequest);

    }
}
