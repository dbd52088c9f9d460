/*
 * Lets the user build a list of three-digit close patti bets and then submit them, talking to a
 * remote API through Volley. The add button checks the digit and amount locally against the stored
 * balance, then asks the server to record the bet. On an "ok" reply the returned id, digit and
 * amount are appended to the shared in-memory list, and the RecyclerView is rebuilt from that
 * list. Deleting asks the server to remove a bet by id and drops the first matching entry from the
 * same list. Final submit calls the play endpoint, which opens the success screen on an "ok"
 * reply, and separately fetches the game-over status to show as a toast. Each request shows the
 * shared progress dialog and dismisses it when its response or error arrives.
 */
package com.example.newfatafatking.MumbaiGold_CloseActivity;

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
import com.example.newfatafatking.R;
import com.example.newfatafatking.mumbaigold_adapter.MumbaiGoldClosePattiAdapter;
import com.example.newfatafatking.mumbaigold_model.MumbaiGoldClosePattiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MumbaiGoldClosePattiActivity extends AppCompatActivity {
    Button mumbaigold_close_patti_add_bet,mumbaigold_close_patti_finalsubmit;
    RecyclerView recycle_mumbaigold_close_patti_add_bet;
    EditText mumbaigold_close_patti_digit,mumbaigold_close_patti_rupees;
    /**
     * One dialog instance is shared by all four requests, so overlapping calls show and dismiss
     * the same dialog.
     */
    private ProgressDialog progressDialog;
    private MumbaiGoldClosePattiAdapter adapter;
    /**
     * Holds the bets the server has accepted on this screen: add appends to it, delete removes by
     * id, and setUpAdapter hands this same list to a new adapter each time.
     */
    private List<MumbaiGoldClosePattiModel> mumbaiGoldClosePattiModelList = new ArrayList<>();
    String  uid;
    SharedPreferences pref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mumbai_gold_close_patti);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        pref = getSharedPreferences("login", Context.MODE_PRIVATE);
        // User id from the "login" preferences, falling back to "00" when nothing is stored; it is
        // sent with the add and play requests.
        uid = pref.getString("uid", "00");

        mumbaigold_close_patti_digit=(EditText)findViewById(R.id.mumbaigold_close_patti_digit);
        mumbaigold_close_patti_rupees=(EditText)findViewById(R.id.mumbaigold_close_patti_rupees);

        mumbaigold_close_patti_add_bet=(Button) findViewById(R.id.mumbaigold_close_patti_add_bet);
        mumbaigold_close_patti_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is re-read from the "login" preferences on every click rather than
                // cached in onCreate, so a value updated there is picked up.
                String balance = getSharedPreferences("login", Context.MODE_PRIVATE).getString("balance", "0");
                String dg=mumbaigold_close_patti_digit.getText().toString().trim();
                String rupi=mumbaigold_close_patti_rupees.getText().toString().trim();
                // Checks run in order and the first failure shows its toast and stops; emptiness
                // is tested before any parseDouble call, so an empty amount never reaches parsing.
                if(dg.isEmpty()){
                    Toast.makeText(MumbaiGoldClosePattiActivity.this, "Enter Three Digit", Toast.LENGTH_LONG).show();
                }
                    else if(rupi.isEmpty()){
                    Toast.makeText(MumbaiGoldClosePattiActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();

                }else if(dg.length()!=3){
                    Toast.makeText(MumbaiGoldClosePattiActivity.this, "Enter Three Digit", Toast.LENGTH_LONG).show();

                }
                else if (Double.parseDouble(rupi)<5){
                    Toast.makeText(MumbaiGoldClosePattiActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();
                }
                else if (Double.parseDouble(rupi)>500){
                    Toast.makeText(MumbaiGoldClosePattiActivity.this, "Enter 500 rupies Maximum", Toast.LENGTH_LONG).show();

                }
                else if (balance.isEmpty() || Double.parseDouble(rupi) > Double.parseDouble(balance)) {
                    Toast.makeText(MumbaiGoldClosePattiActivity.this, "Insufficient Balance ", Toast.LENGTH_LONG).show();
                }
                else{
                    // The server is asked to record the bet only after every check passes; the
                    // list itself changes later, in the response handler.
                    MumbaiGoldClosePattiAddBet(dg,rupi,uid);
                }
            }
        });

        mumbaigold_close_patti_finalsubmit=(Button)findViewById(R.id.mumbaigold_close_patti_finalsubmit);
        mumbaigold_close_patti_finalsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds one number/amount object per accepted bet, at the same index as the list
                // entry; the array is printed after both requests are queued.
                JSONArray parentJSONArray = new JSONArray();
                try {
                    for (int i = 0; i < mumbaiGoldClosePattiModelList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number", mumbaiGoldClosePattiModelList.get(i).getDigit());
                        jsonObject.put("amount", mumbaiGoldClosePattiModelList.get(i).getAmount());
                        parentJSONArray.put(i, jsonObject);}

                } catch (Exception e) {
                }
                // Both requests are only queued here; their replies arrive later on the main
                // thread in either order, and each one dismisses the shared dialog.
                MumbaiGoldClosePattiPlayGame( uid);
                MumbaiGoldClosePattiGameTimeOut();
                System.out.println("parentJSONArray : " + parentJSONArray);

            }
        });

    }
    private void MumbaiGoldClosePattiAddBet(final String digit, final String rupees, String uid) {

        progressDialog.show();
        // Digit and rupees are URL-encoded with Uri.encode, while uid is appended as it is.
        String MUMBAIGOLD_CLOSE_PATTI_ADD_BET_URL = "https://gamehost.example/api/mumbaigold_addbetclosepatti.php?digit=" + Uri.encode(digit)+ "&rupees=" + Uri.encode(rupees)+ "&uid="+ uid ;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, MUMBAIGOLD_CLOSE_PATTI_ADD_BET_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("response...." + response);

                try {

                    // Expects a reply shaped like {"data":[{...}]} and reads only the first
                    // element; a missing key or empty array throws JSONException, which is printed
                    // and skips the list update.
                    JSONArray dataArray = new JSONObject(response).getJSONArray("data");
                    JSONObject obj = dataArray.getJSONObject(0);
                    // The server signals acceptance with no_data equal to "ok", compared ignoring
                    // case; any other value is reported as a rejected digit.
                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                        String digit =obj.getString("digit");
                        String rupees = obj.getString("rupees");
                        obj.getString("uid");
                        // This server-issued id is what MumbaiGoldClosePattiDelete later matches
                        // to remove the entry.
                        String id = obj.getString("id");

                        System.out.println("digit: 12334");
                        System.out.println("rupees" + rupees);
                        Toast.makeText(MumbaiGoldClosePattiActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();
                        MumbaiGoldClosePattiModel mumbaiGoldClosePattiModel = new MumbaiGoldClosePattiModel(id, digit, rupees);
                        mumbaiGoldClosePattiModelList.add(mumbaiGoldClosePattiModel);
                        // Clearing both fields and focusing the digit box readies the form for the
                        // next bet.
                        mumbaigold_close_patti_digit.setText("");
                        mumbaigold_close_patti_digit.requestFocus();
                        mumbaigold_close_patti_rupees.setText("");
                    }
                       else{
                        Toast.makeText(MumbaiGoldClosePattiActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                // Runs whether the bet was accepted, rejected or unparsable, so the on-screen list
                // is rebuilt on every successful HTTP reply.
                setUpAdapter(mumbaiGoldClosePattiModelList);
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley failures such as timeouts or error status codes end here, leaving the
                // list unchanged.
                Toast.makeText(MumbaiGoldClosePattiActivity.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
        // A new request queue is created on each call.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Creates a fresh adapter and layout manager over the given list on each call instead of
     * notifying an existing adapter, so the whole list is redrawn; callers pass the field itself.
     */
    private void setUpAdapter(List<MumbaiGoldClosePattiModel> mumbaiGoldClosePattiModelList) {
        recycle_mumbaigold_close_patti_add_bet = (RecyclerView) findViewById(R.id.recycle_mumbaigold_close_patti_add_bet);
        adapter = new MumbaiGoldClosePattiAdapter(this, mumbaiGoldClosePattiModelList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MumbaiGoldClosePattiActivity.this);
        recycle_mumbaigold_close_patti_add_bet.setHasFixedSize(true);
        recycle_mumbaigold_close_patti_add_bet.setLayoutManager(layoutManager);
        recycle_mumbaigold_close_patti_add_bet.setAdapter(adapter);
    }

    private void MumbaiGoldClosePattiPlayGame(String uid) {
        progressDialog.show();
        // Sent as a POST with uid in the query string and the form fields from getParams as the
        // body.
        String MUMBAIGOLD_CLOSE_PATTI_PLAY_GAME_URL = "https://gamehost.example/api/final_mumbaigold_closepatti.php?uid="+uid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, MUMBAIGOLD_CLOSE_PATTI_PLAY_GAME_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    System.out.println("response" + response);
                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    JSONObject obj = dataArray.getJSONObject(0);

                    // On "ok" the success screen starts and this activity finishes, so back
                    // navigation does not return to the bet list.
                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                        obj.getString("digit");
                        String rupees = obj.getString("rupees");
                        obj.getString("no_data");
                        System.out.println("digit: 12334");
                        System.out.println("rupees" + rupees);

                        Intent intent=new Intent(MumbaiGoldClosePattiActivity.this, MumbaiGoldClosePattiSuccess.class);
                        startActivity(intent);
                        MumbaiGoldClosePattiActivity.this.finish();
                    } else {
                        Toast.makeText(MumbaiGoldClosePattiActivity.this, "Game not Started", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }

                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MumbaiGoldClosePattiActivity.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("number", mumbaigold_close_patti_digit.getText().toString());
                params.put("amount", mumbaigold_close_patti_rupees.getText().toString());

                return params;
            }

        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Asks the server to delete the bet with the given id; on "ok" it removes the first list entry
     * whose id matches ignoring case, for example ids [7, 9, 12] with "9" leave [7, 12].
     */
    public void MumbaiGoldClosePattiDelete(String id ) {

        progressDialog.show();
        String MUMBAIGOLD_CLOSE_PATTI_DELETE_URL = "https://gamehost.example/api/delete_mumbaigold_addbetclosepatti.php?id=" + id ;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, MUMBAIGOLD_CLOSE_PATTI_DELETE_URL,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("response...." + response);

                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                            JSONObject objectJSONObject = objectJSONArray.getJSONObject(0);
                            if (objectJSONObject.getString("no_data").equalsIgnoreCase("ok")) {
                                for (int i = 0; i < mumbaiGoldClosePattiModelList.size(); i++) {
                                    if (mumbaiGoldClosePattiModelList.get(i).getId().equalsIgnoreCase(id)) {
                                        // The break stops after the first match, which also keeps
                                        // the loop index from skipping past the shifted elements.
                                        mumbaiGoldClosePattiModelList.remove(i);
                                        break;
                                    }
                                }
                                // Rebuilt only on a successful delete; a "Not Deleted" reply
                                // leaves both the list and the screen unchanged.
                                setUpAdapter(mumbaiGoldClosePattiModelList);
                                Toast.makeText(MumbaiGoldClosePattiActivity.this, "Deleted", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(MumbaiGoldClosePattiActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MumbaiGoldClosePattiActivity.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        }) {
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }


    /**
     * Fetches the game-over endpoint and shows the "status" field of the first data element as a
     * toast; it does not touch the list or navigation.
     */
    public void MumbaiGoldClosePattiGameTimeOut() {

        progressDialog.show();

        String MUMBAIGOLD_GAMETIME_URL = "https://gamehost.example/api/mumbaigold_game_over_json.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, MUMBAIGOLD_GAMETIME_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("response...." + response);

                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                            JSONObject objectJSONObject = objectJSONArray.getJSONObject(0);
                            String status = objectJSONObject.getString("status");
                            // A toast made with the application context can still be shown after
                            // the play response has already finished this activity.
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
