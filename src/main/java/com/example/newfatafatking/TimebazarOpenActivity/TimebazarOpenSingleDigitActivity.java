/*
 * Collects single-digit bets one at a time and then submits them. Each add-bet click checks the
 * digit and amount against the balance stored in the "login" preferences and sends one GET
 * request. When the first entry of the reply's data array has no_data equal to ok, the bet is
 * appended to timebazarOpenSingleModelList and the RecyclerView is rebuilt through setUpAdapter.
 * TimebazarOpenSingleDelete removes an entry by id in the same way. The play button posts the
 * final submission, which on success opens TimebazarOpenSingleGamePlaySuccess, and also asks for a
 * game-over status. All requests share one ProgressDialog and the uid read once in onCreate.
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.Model.TimebazarOpenSingleModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.adapter.TimebazarOpenSingleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimebazarOpenSingleDigitActivity extends AppCompatActivity {
    EditText timebazar_single_digit,timebazar_patti_rupees;
    Button timebazar_single_add_bet,timebazar_single_playgame;
    /**
     * Replaced with a new instance on every setUpAdapter call rather than reused and notified.
     */
    private TimebazarOpenSingleAdapter adapter;
    RecyclerView recycle_timebazar_single_add_bet;

    SharedPreferences pref;
    String uid;
    /**
     * Shared by all four request methods: each shows it before queuing its request and dismisses
     * it in both the success and the error listener, so a request that never answers leaves it
     * showing.
     */
    private ProgressDialog progressDialog;


    /**
     * Holds only bets the server has confirmed, in the order they were added. The adapter is
     * handed this same list object, and deletes remove entries by the server-assigned id.
     */
    private List<TimebazarOpenSingleModel> timebazarOpenSingleModelList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timebazar_single_digit);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = getSharedPreferences("login", MODE_PRIVATE);
        // Read once here and kept for the activity's lifetime; it falls back to "00" when no uid
        // has been stored.
        uid = pref.getString("uid", "00");

        timebazar_single_digit = findViewById(R.id.timebazar_single_digit);
        timebazar_patti_rupees = findViewById(R.id.timebazar_patti_rupees);

        timebazar_single_add_bet = findViewById(R.id.timebazar_single_add_bet);
        timebazar_single_add_bet.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The balance is re-read on every click so a value stored after onCreate
                        // is used. With no stored balance it defaults to "0", so every amount that
                        // passes the minimum check is then rejected as insufficient.
                        SharedPreferences pref = getSharedPreferences("login", MODE_PRIVATE);
                        String balance;
                        balance = pref.getString("balance", "0");

                        String dg = timebazar_single_digit.getText().toString().trim();
                        String rupi = timebazar_patti_rupees.getText().toString().trim();

                        // The checks run in order and the first one that fails shows its toast and
                        // stops the click. For example, digit "7", amount "10" and balance "8"
                        // pass the digit and range checks, then fail on 10 > 8.
                        if (dg.isEmpty()){
                            Toast.makeText(TimebazarOpenSingleDigitActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();
                        }
                        else if (rupi.isEmpty()){
                            Toast.makeText(TimebazarOpenSingleDigitActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();
                        }
                        else if (Integer.parseInt(dg)>9){
                            Toast.makeText(TimebazarOpenSingleDigitActivity.this, "Enter Single digit", Toast.LENGTH_LONG).show();
                        }
                        else if (Double.parseDouble(rupi)<5){
                            Toast.makeText(TimebazarOpenSingleDigitActivity.this, "Enter 5 rupies minimum", Toast.LENGTH_LONG).show();
                        }
                        else if (Double.parseDouble(rupi)>50000){
                            Toast.makeText(TimebazarOpenSingleDigitActivity.this, "Enter 50000 rupies Maximum", Toast.LENGTH_LONG).show();
                        }
                        else if (balance.isEmpty()||Double.parseDouble(rupi)>Double.parseDouble(balance)){
                            Toast.makeText(TimebazarOpenSingleDigitActivity.this, "Insufficient Balance", Toast.LENGTH_LONG).show();
                        }

                        else
                        {
                        // Reached only when every check passes. The bet enters the local list only
                        // after the server confirms it, not here.
                        TimebazarOpenSingleAddbet(dg,rupi,uid);}

                    }
                }
        );

        timebazar_single_playgame = findViewById(R.id.timebazar_single_playgame);
        timebazar_single_playgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONArray parentJSONArray = new JSONArray();
                JSONObject jsonObject;
                try {
                    for (int i =0;i<timebazarOpenSingleModelList.size();i++)
                    {
                        jsonObject = new JSONObject();
                        jsonObject.put("number",timebazarOpenSingleModelList.get(i).getDigit());
                        jsonObject.put("amount",timebazarOpenSingleModelList.get(i).getAmount());
                        parentJSONArray.put(i,jsonObject);
                    }
                } catch (Exception e) {
                }

                // Both requests are queued at once and run asynchronously, so their toasts and
                // dialog dismissals can arrive in either order.
                TimebazarOpenSinglePlayGame(uid);
                TimebazarOpenSingleGameTimeOut();

            }
        });
    }

    /**
     * Sends the digit, amount and uid as query parameters of a GET request. Volley delivers the
     * reply or error on the main thread, so the listeners can touch views directly.
     */
    private void TimebazarOpenSingleAddbet(String dg,String rupi, String uid) {
        progressDialog.show();
        // Uri.encode escapes each value, so characters such as '&' or spaces in the input cannot
        // break the query string.
        String TIMEBAZAR_SINGLE_BET_URL = "https://game-host.example/time_bazar_play_single_open_json.php?digit="+Uri.encode(dg)+"&rupees="+Uri.encode(rupi)+"&uid="+Uri.encode(uid);

                // Request a string response from the provided URL.
                StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, TIMEBAZAR_SINGLE_BET_URL,
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                System.out.println("response...." + response);

                                String digit = "0";
                                String rupees = "0";
                                // These locals shadow the uid parameter and field inside the
                                // listener. They start as "0" and are overwritten only on an ok
                                // reply.
                                String uid = "0";
                                String id = "0";
                                try {
                                    JSONObject jsonObject = new JSONObject((response));
                                    JSONArray jsonarray = jsonObject.getJSONArray("data");

                                    {
                                        // Only the first element of the data array is examined. An
                                        // empty array throws JSONException, which the catch below
                                        // handles.
                                        JSONObject obj = jsonarray.getJSONObject(0);

                                        // The ok comparison ignores case. Any other value leaves
                                        // the list unchanged and asks for another digit.
                                        if (obj.getString("no_data").equalsIgnoreCase("ok")) {

                                            digit = obj.getString("digit");
                                            rupees = obj.getString("rupees");
                                            uid = obj.getString("uid");
                                            id = obj.getString("id");

                                            System.out.println("digit: " + 12334);
                                            System.out.println("rupees" + rupees);

                                            Toast.makeText(TimebazarOpenSingleDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();
                                            // The model is built from the values the server echoes
                                            // back, not from the text fields. The id stored here
                                            // is what TimebazarOpenSingleDelete later matches on.
                                            TimebazarOpenSingleModel timebazarOpenSingleModel = new TimebazarOpenSingleModel(id, digit, rupees);
                                            timebazarOpenSingleModelList.add(timebazarOpenSingleModel);
                                            // Clearing both fields and refocusing the digit field
                                            // readies the form for the next bet.
                                            timebazar_single_digit.setText("");
                                            timebazar_single_digit.requestFocus();
                                            timebazar_patti_rupees.setText("");


                                        } else {
                                            Toast.makeText(TimebazarOpenSingleDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();


                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Runs after a confirmation, a rejection or a JSON error alike, so
                                // the list is always redrawn before the dialog closes.
                                setUpAdapter(timebazarOpenSingleModelList);

                                progressDialog.dismiss();



                            }
                        },
                        new com.android.volley.Response.ErrorListener(){
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Failed requests report the Volley error message as a toast and
                                // still dismiss the shared dialog.
                                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                            }
                        }){
                };


                // Every call builds a fresh RequestQueue instead of sharing one across requests.
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                requestQueue.add(stringRequest);



    }

    /**
     * Looks up the RecyclerView and installs a new adapter and LinearLayoutManager over the given
     * list each time, so the whole list is redrawn instead of being updated item by item.
     */
    private void setUpAdapter(List<TimebazarOpenSingleModel> listData){

        recycle_timebazar_single_add_bet = (RecyclerView) findViewById(R.id.recycle_timebazar_single_add_bet);
        adapter = new TimebazarOpenSingleAdapter(this,listData);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_timebazar_single_add_bet.setHasFixedSize(true);
        recycle_timebazar_single_add_bet.setLayoutManager(layoutManager);
        recycle_timebazar_single_add_bet.setAdapter(adapter);

    }

    /**
     * Sends a POST with the uid in the query string and number and amount in the form body
     * supplied by getParams.
     */
    private void TimebazarOpenSinglePlayGame(String uid) {
        progressDialog.show();
        String TIMEBAZAR_SINGLE_PLAY_GAME_URL = "https://game-host.example/final_time_bazar_open_single_json.php?uid="+Uri.encode(uid);
// Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, TIMEBAZAR_SINGLE_PLAY_GAME_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        String digit = "0";
                        String rupees = "00";
                        String no_data = "no_data";

                        try {
                            JSONObject jsonObject = new JSONObject((response));
                            System.out.println("response" + response);
                            JSONArray jsonarray = jsonObject.getJSONArray("data");
                            {
                                JSONObject obj = jsonarray.getJSONObject(0);
                                // On ok, the success screen is opened and this activity finishes,
                                // so Back does not return to the bet form. Otherwise a "Game not
                                // Started" toast is shown and the screen stays.
                                if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                                    digit = obj.getString("digit");
                                    rupees = obj.getString("rupees");
                                    no_data = obj.getString("no_data");
                                    System.out.println("digit: " + 12334);
                                    System.out.println("rupees" + rupees);
                                    Intent intent = new Intent(TimebazarOpenSingleDigitActivity.this,TimebazarOpenSingleGamePlaySuccess.class);
                                    startActivity(intent);
                                    finish();
                                    Toast.makeText(TimebazarOpenSingleDigitActivity.this, "Game Started", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(TimebazarOpenSingleDigitActivity.this, "Game not Started", Toast.LENGTH_LONG).show();
                                }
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
                // the POST parameters:
                params.put("number", timebazar_single_digit.getText().toString());
                params.put("amount", timebazar_patti_rupees.getText().toString());
                return params;
            }
        };

        Volley.newRequestQueue(this).add(stringRequest);
    }
    /**
     * Asks the server to delete the bet with this id. On an ok reply it drops the matching entry
     * from the local list and redraws it.
     */
    public void TimebazarOpenSingleDelete(String id){
        progressDialog.show();
        String TIMEBAZAR_SINGLE_DELETE_URL = "https://game-host.example/delete_time_bazar_open_single_bet_json.php?id="+Uri.encode(id);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, TIMEBAZAR_SINGLE_DELETE_URL,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);

                        try {
                            JSONObject jsonObject = new JSONObject((response));
                            JSONArray jsonarray = jsonObject.getJSONArray("data");

                            JSONObject obj = jsonarray.getJSONObject(0);

                            if (obj.getString("no_data").equalsIgnoreCase("ok")){
                                // The id comparison ignores case. The loop stops at the first
                                // match, so removing an element never shifts an unvisited index,
                                // and any later entries with the same id stay in the list.
                                for (int g = 0;g< timebazarOpenSingleModelList.size();g++){
                                    if (timebazarOpenSingleModelList.get(g).getId().equalsIgnoreCase(id)){
                                        timebazarOpenSingleModelList.remove(g);
                                        break;
                                    }
                                }

                                // Redraws only when the server confirms the delete. A rejected
                                // delete leaves the list unchanged.
                                setUpAdapter(timebazarOpenSingleModelList);
                                Toast.makeText(TimebazarOpenSingleDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();

                            }else {
                                Toast.makeText(TimebazarOpenSingleDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        progressDialog.dismiss();



                    }
                },
                new com.android.volley.Response.ErrorListener(){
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

    /**
     * A GET with no parameters. The reply's first data entry must hold a status string, which is
     * shown as-is in a toast.
     */
    public void TimebazarOpenSingleGameTimeOut(){
        progressDialog.show();
        String TIMEBAZAR_SINGLE_GAME_TIME_OUT = "https://game-host.example/time_bazar_game_over_json.php";

// Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, TIMEBAZAR_SINGLE_GAME_TIME_OUT,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);

                        String status = "0";

                        try {
                            JSONObject jsonObject = new JSONObject((response));
                            JSONArray jsonarray = jsonObject.getJSONArray("data");

                            JSONObject obj = jsonarray.getJSONObject(0);
                            // getString throws JSONException when status is absent. The catch then
                            // skips the toast, but the dialog is still dismissed below.
                            status = obj.getString("status");
                            Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        progressDialog.dismiss();

                    }
                },
                new com.android.volley.Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                })
        {
        };


        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }


}
