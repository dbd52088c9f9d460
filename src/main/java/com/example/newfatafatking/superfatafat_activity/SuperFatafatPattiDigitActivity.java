/*
 * Lets the user build a list of three-digit patti bets, each checked locally and then registered
 * on the server one at a time, before confirming them all in a final submit. Add-bet clicks
 * validate the input and call SuperFatafatPattiAddbet; a server-confirmed bet is appended to
 * superFatafatPattiModelList and the RecyclerView is rebuilt from it. SuperFatafatPattiDelete
 * removes an entry by its server id, and the final-submit button posts to the final-bet endpoint,
 * then opens the success screen. Every server reply is read as an object whose "data" array holds
 * a first element with a status field, where "ok" means success.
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
import com.example.newfatafatking.superfatafat_adapter.SuperFatafatPattiAdapter;
import com.example.newfatafatking.superfatafat_model.SuperFatafatPattiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuperFatafatPattiDigitActivity extends AppCompatActivity {
    EditText superfatafat_patti_digit,superfatafat_patti_rupees;
    Button superfatafat_patti_addbet,superfatafat_patti_finalsubmit;
    SharedPreferences pref;
    /**
     * Read once in onCreate from the "login" preferences, defaulting to "00" when nothing is
     * stored, then passed to the add and final-submit requests.
     */
    String uid;
    RecyclerView recycle_superfatafat_patti_add_bet;
    private SuperFatafatPattiAdapter adapter;

    private ProgressDialog progressDialog;
    /**
     * Holds only bets the server has confirmed, in the order they were added; it is the source
     * both for the list view and for delete lookups, and it lives only in memory for this activity
     * instance.
     */
    private List<SuperFatafatPattiModel> superFatafatPattiModelList= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_fatafat_patti_digit);
        // One dialog is shared by every request in this class; each request shows it and dismisses
        // it in both its response and error listeners.
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        pref  =getSharedPreferences("login",MODE_PRIVATE);
        uid=pref.getString("uid","00");
        superfatafat_patti_digit =(EditText)findViewById(R.id.superfatafat_patti_digit);
        superfatafat_patti_rupees =(EditText)findViewById(R.id.superfatafat_patti_rupees);
        superfatafat_patti_addbet =(Button)findViewById(R.id.superfatafat_patti_addbet);
        superfatafat_patti_addbet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Balance is read again on every click, so a value stored after onCreate is still
                // used; it defaults to "0" when missing.
                SharedPreferences prefs = getSharedPreferences("login", MODE_PRIVATE);
                String balance = prefs.getString("balance", "0");
                String dg =superfatafat_patti_digit.getText().toString().trim();
                String rupi =superfatafat_patti_rupees.getText().toString().trim();
                // Checks run in order and stop at the first failure: digit "12" with rupees "10"
                // gets "Enter three Digit", while digit "" gets "Enter Digit" whatever the amount.
                if (dg.isEmpty()){
                    Toast.makeText(SuperFatafatPattiDigitActivity.this, "Enter Digit",Toast.LENGTH_LONG).show();
                }
                else if (rupi.isEmpty()){
                    Toast.makeText(SuperFatafatPattiDigitActivity.this,"Enter Rupies ",Toast.LENGTH_LONG).show();
                }
                else if (dg.length()!=3){
                    Toast.makeText(SuperFatafatPattiDigitActivity.this,"Enter three Digit",Toast.LENGTH_LONG).show();
                }
                else if (Double.parseDouble(rupi)<5){
                    Toast.makeText(SuperFatafatPattiDigitActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();
                }
                else if (Double.parseDouble(rupi)>500){ //500
                    Toast.makeText(SuperFatafatPattiDigitActivity.this, "Enter 500 rupies Maximum", Toast.LENGTH_LONG).show();
                }
                else if (balance.isEmpty()||Double.parseDouble(rupi)>Double.parseDouble(balance)){
                    Toast.makeText(SuperFatafatPattiDigitActivity.this, "Insufficient Balance  ",Toast.LENGTH_LONG).show();
                }
                else {
                    // The bet is not added to the local list here; that happens only after the
                    // server confirms it.
                    SuperFatafatPattiAddbet(dg,rupi,uid);
                }
            }
        });

        superfatafat_patti_finalsubmit =(Button)findViewById(R.id.superfatafat_patti_finalsubmit);
        superfatafat_patti_finalsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each list entry at index i becomes an object {number, amount} at the same index
                // of the array.
                JSONArray parentJSONArray = new JSONArray();
                try {
                    for (int i=0;i<superFatafatPattiModelList.size();i++){
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number",superFatafatPattiModelList.get(i).getDigit());
                        jsonObject.put("amount",superFatafatPattiModelList.get(i).getAmount());
                        parentJSONArray.put(i, jsonObject);
                    }
                }catch (Exception e){

                }
                // Sent even when the list is empty, since nothing here checks its size.
                SuperFatafatPlayPattiGamePlay(uid);
                System.out.println("parentJSONArray : "+parentJSONArray);
            }
        });
    }
    /**
     * Digit and rupees are URL-encoded with Uri.encode; uid is appended as stored.
     */
    private void SuperFatafatPattiAddbet(String dg, String rupi, final String uid) {
        progressDialog.show();
        final String PLAY_PATTY_URL ="https://game-server.example/api/addbet_patti_superfatafat.php?digit="+Uri.encode(dg)+"&rupees="+Uri.encode(rupi)+"&uid="+uid;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, PLAY_PATTY_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    // An empty "data" array or a missing key throws JSONException, which is caught
                    // below and leaves the list unchanged.
                    JSONArray array = new JSONObject(response).getJSONArray("data");
                    JSONObject object = array.getJSONObject(0);
                    String status = object.getString("no_data");
                    // Compared case-insensitively, so "OK" is accepted too.
                    if (status.equalsIgnoreCase("ok")){
                        String digit = object.getString("digit");
                        String rupees = object.getString("rupees");
                        // The value is discarded, but the call still throws if "uid" is absent, so
                        // such a reply is handled as a parse failure.
                        object.getString("uid");
                        String id = object.getString("id");
                        System.out.println("digit: 12334");
                        System.out.println("rupees"+rupees);
                        Toast.makeText(SuperFatafatPattiDigitActivity.this, "Bet is Added now",Toast.LENGTH_LONG).show();
                        // The server id is kept so SuperFatafatPattiDelete can later find this
                        // entry.
                        SuperFatafatPattiModel model=new SuperFatafatPattiModel(id,digit,rupees);
                        superFatafatPattiModelList.add(model);
                        // Inputs are cleared and focus returned to the digit field, ready for the
                        // next bet.
                        superfatafat_patti_digit.setText("");
                        superfatafat_patti_digit.requestFocus();
                        superfatafat_patti_rupees.setText("");
                        System.out.println("digit: "+superFatafatPattiModelList.size());
                        setUpAdapter(superFatafatPattiModelList);
                    }else {
                        Toast.makeText(SuperFatafatPattiDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                    }
                }catch (JSONException e){
                    e.printStackTrace();

                    System.out.println("e  "+e);
                }
                // Reached on the "ok", non-ok and JSON-failure paths alike.
                progressDialog.dismiss();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) ;

        // A new request queue is created for each call.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Looks up the RecyclerView and installs a fresh adapter and layout manager over the whole
     * list; it is called after each add and delete instead of notifying an existing adapter.
     */
    private void setUpAdapter(List<SuperFatafatPattiModel> listData) {
        recycle_superfatafat_patti_add_bet=(RecyclerView)findViewById(R.id.recycle_superfatafat_patti_add_bet);
        adapter=new SuperFatafatPattiAdapter(this,listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_superfatafat_patti_add_bet.setHasFixedSize(true);
        recycle_superfatafat_patti_add_bet.setLayoutManager(layoutManager);
        recycle_superfatafat_patti_add_bet.setAdapter(adapter);
    }

    /**
     * Posts with uid in the query string and the number and amount form fields built in getParams.
     */
    private void SuperFatafatPlayPattiGamePlay(final String uid){
        progressDialog.show();

        String FATAFAT_PLAY_GAME_URL = "https://game-server.example/api/finalbet_patti_superfatafat.php?uid="+uid;

        StringRequest request = new StringRequest(Request.Method.POST, FATAFAT_PLAY_GAME_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    System.out.println("response"+response);
                    JSONArray array = jsonObject.getJSONArray("data");
                    JSONObject object = array.getJSONObject(0);
                    String status = object.getString("no_data");
                    if (status.equalsIgnoreCase("ok")) {
                        // On "ok" the success screen opens and this activity finishes, so Back
                        // does not return to the bet list.
                        Intent intent = new Intent(SuperFatafatPattiDigitActivity.this, SuperFatafatPattiPlaySuccess.class);
                        startActivity(intent);
                        finish();
                        Toast.makeText(SuperFatafatPattiDigitActivity.this, "Game Started", Toast.LENGTH_LONG).show();
                    }
                    else {
                        Toast.makeText(SuperFatafatPattiDigitActivity.this, "No data found,try another digit", Toast.LENGTH_LONG).show();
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
                // Volley calls getParams when building the body, so the two values are the fields'
                // text at send time.
                Map<String, String> params = new HashMap<>();
                params.put("number", superfatafat_patti_digit.getText().toString());
                params.put("amount", superfatafat_patti_rupees.getText().toString());

                return params;
            }

        };

        RequestQueue requestQueue = Volley.newRequestQueue(SuperFatafatPattiDigitActivity.this);
        requestQueue.add(request);

    }

    /**
     * Deletes a bet on the server by its id; on "ok" the first local entry whose id matches,
     * ignoring case, is removed and the list rebuilt.
     */
    public void SuperFatafatPattiDelete(final String id) {
        progressDialog.show();
        final String FATAFAT_PLAY_PATTY_DELETE_URL ="https://game-server.example/api/delete_pattibet_superfatafat.php?id="+id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, FATAFAT_PLAY_PATTY_DELETE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {

                    JSONObject object = new JSONObject(response);
                    JSONArray objectJSONArray = object.getJSONArray("data");
                    JSONObject jsonObject=objectJSONArray.getJSONObject(0);
                    String status=jsonObject.getString("no_data");

                    if(status.equalsIgnoreCase("ok")) {

                        for (int i=0;i<superFatafatPattiModelList.size();i++){
                            if (superFatafatPattiModelList.get(i).getId().equalsIgnoreCase(id)){
                                // The break ends the loop right after removal, so the shifted
                                // indices are never walked and only one entry goes.
                                superFatafatPattiModelList.remove(i);
                                break;
                            }

                        }
                        // Runs on "ok" even if no entry matched, so the "Deleted" toast then shows
                        // with the list unchanged.
                        setUpAdapter(superFatafatPattiModelList);
                        Toast.makeText(SuperFatafatPattiDigitActivity.this,"Deleted",Toast.LENGTH_LONG).show();

                    }else {
                        Toast.makeText(SuperFatafatPattiDigitActivity.this,"Not Deleted ",Toast.LENGTH_LONG).show();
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
        }) {};
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }
    /**
     * Fetches a time-status reply and shows its "status" string as a toast; it changes no list or
     * screen state.
     */
    public void SuperFatafatPattiGameTimeOut(){
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://game-server.example/fatafat_time_json.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {

                    JSONObject object = new JSONObject(response);
                    JSONArray objectJSONArray = object.getJSONArray("data");
                    JSONObject jsonObject=objectJSONArray.getJSONObject(0);
                    String status=jsonObject.getString("status");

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
        }) {};

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Returns to SuperFatafatPlayGameActivity and finishes this activity, discarding the in-memory
     * bet list with it.
     */
    public void backButton(View view) {
        Intent intent = new Intent(this, SuperFatafatPlayGameActivity.class);
        startActivity(intent);
        finish();
    }
}
