/*
 * Collects bets of a three-digit number plus an amount, checks each one locally, registers it with
 * the server, and keeps each accepted bet in an in-memory list shown in a RecyclerView. The
 * final-play button serializes that list to a JSON array, which is printed. It then sends a POST
 * for the final play and a GET for the game-over status. Any list entry can be deleted by its
 * server id. Every request goes through Volley with one shared progress dialog, which is shown
 * before the call and dismissed in both the success and error callbacks. The user id is read once
 * in onCreate from the "login" preferences.
 */
package com.example.newfatafatking.kalayan_openactivity;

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
import com.example.newfatafatking.kalayan_adapter.KalyanOpenPattiAdapter;
import com.example.newfatafatking.kalayan_model.KalyanOPenPattiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KalayanOpenPattiActivity extends AppCompatActivity {

    EditText kalyan_open_patti_digit, kalyan_open_patti_rupees;
    Button kalyan_open_patti_add_bet, kalyan_open_patti_finalplay;
    RecyclerView recycle_kalyan_open_patti_add_bet;
    private KalyanOpenPattiAdapter adapter;
    /**
     * The single list behind the RecyclerView: entries are appended when the server accepts a bet,
     * removed by id on delete, and read in order when final play builds its JSON array.
     */
    private List<KalyanOPenPattiModel> kalyanOPenPattiModelList = new ArrayList<>();
    SharedPreferences pref;
    String uid;
    /**
     * One dialog is shared by all requests, so when two run together (final play starts two), the
     * first callback to finish hides it while the other may still be pending.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kalayan_play_patti);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = getSharedPreferences("login", MODE_PRIVATE);

        // Falls back to "00" when no uid is stored, and that value is then placed into request
        // URLs unchanged.
        uid = pref.getString("uid","00");

        kalyan_open_patti_digit = findViewById(R.id.kalyan_open_patti_digit);
        kalyan_open_patti_rupees = findViewById(R.id.kalyan_open_patti_rupees);

        kalyan_open_patti_add_bet = findViewById(R.id.kalyan_open_patti_add_bet);

        kalyan_open_patti_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The balance is re-read from preferences on every click, so the check uses the
                // latest stored value, defaulting to "0".
                SharedPreferences pref = getSharedPreferences("login",MODE_PRIVATE);

                String balance = pref.getString("balance","0");


                String dg = kalyan_open_patti_digit.getText().toString().trim();
                String rupi = kalyan_open_patti_rupees.getText().toString().trim();

                // The checks run in this order so parseDouble never sees an empty amount. Example:
                // digit "123" with amount "4.5" fails the minimum, "500" passes, and "500.01"
                // fails the maximum. With a stored balance of "100", an amount of "150" is
                // rejected as insufficient, and so is any amount when the balance string is empty.
                if (dg.isEmpty()){
                    Toast.makeText(KalayanOpenPattiActivity.this, "Enter Three Digit", Toast.LENGTH_LONG).show();
                }else if (rupi.isEmpty()){
                    Toast.makeText(KalayanOpenPattiActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();
                }else if (dg.length() != 3){
                    Toast.makeText(KalayanOpenPattiActivity.this, "Enter Three Digit", Toast.LENGTH_LONG).show();
                }else if(Double.parseDouble(rupi)<5){
                    Toast.makeText(KalayanOpenPattiActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();
                }else if(Double.parseDouble(rupi)>500){
                    Toast.makeText(KalayanOpenPattiActivity.this, "Enter 500 rupies Maximum", Toast.LENGTH_LONG).show();
                }
                else if (balance.isEmpty() || Double.parseDouble(rupi)>Double.parseDouble(balance)){
                    Toast.makeText(KalayanOpenPattiActivity.this, "Insufficient Balance ", Toast.LENGTH_LONG).show();
                }

                else {

                    // Reached only when every check passes, e.g. digit "123", amount "50", balance
                    // "100"; the bet is then sent to the server rather than added locally.
                    KalyanOpenPattiAddBet(dg,rupi,uid);
                }
            }
        });

        kalyan_open_patti_finalplay = findViewById(R.id.kalyan_open_patti_finalplay);
        kalyan_open_patti_finalplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds one {number, amount} object per list entry at the same index, so the
                // array order matches the displayed order. Any exception is swallowed, so the play
                // calls below still run.
                JSONArray parentJSONArray = new JSONArray();
                try {

                    for (int i=0;i<kalyanOPenPattiModelList.size();i++){
                        JSONObject jsonObject= new JSONObject();
                        jsonObject.put("number",kalyanOPenPattiModelList.get(i).getDigit());
                        jsonObject.put("amount",kalyanOPenPattiModelList.get(i).getAmount());
                        parentJSONArray.put(i,jsonObject);
                    }

                }catch (Exception e){

                }

                // Both requests are queued back to back. Their responses can arrive in either
                // order, since nothing waits for the first to finish.
                KalyanOpenPattiPlayGame(uid);
                KalyanPattiGameTimeOut();


                System.out.println("parentJSONArray : " +parentJSONArray);
            }
        });






    }

    /**
     * Sends the bet as a GET with the digit and amount URL-encoded, while the uid is appended as
     * it is. The list changes only when the server answers with "no_data" equal to "ok".
     */
    private void KalyanOpenPattiAddBet(String dg, String rupi, final String uid) {
        progressDialog.show();
        String KALAYAN_PATTI_BET_URL = "https://api.example/kalayan_play_patti_open_json.php?digit="+Uri.encode(dg)+"&rupees="+Uri.encode(rupi)+"&uid="+uid;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_PATTI_BET_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);

                try {
                    JSONObject obj = new JSONObject(response);
                    // The server reply is expected to be an object whose "data" array holds the
                    // result in its first element. A missing key or element throws JSONException,
                    // which is caught below and leaves the list untouched.
                    JSONObject objectJSON = obj.getJSONArray("data").getJSONObject(0);

                    if(objectJSON.getString("no_data").equalsIgnoreCase("ok")){

                        String digit = objectJSON.getString("digit");
                        String rupees = objectJSON.getString("rupees");
                        String uid = objectJSON.getString("uid");
                        String id = objectJSON.getString("id");

                        System.out.println("digit: 12334");
                        System.out.println("rupees" + rupees);

                        Toast.makeText(KalayanOpenPattiActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();

                        // Keeps the server-assigned id so that KalyanOpenPattiDelete can later
                        // find this entry; the digit and amount stored are the server's echoed
                        // values.
                        KalyanOPenPattiModel kalyanOPenPattiModel = new KalyanOPenPattiModel(id,digit,rupees);
                        kalyanOPenPattiModelList.add(kalyanOPenPattiModel);

                        // Clears both inputs and returns focus to the digit field, ready for the
                        // next bet.
                        kalyan_open_patti_digit.setText("");
                        kalyan_open_patti_digit.requestFocus();
                        kalyan_open_patti_rupees.setText("");

                    }else {
                        Toast.makeText(KalayanOpenPattiActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Rebinds the list after every response, including rejections and parse failures,
                // so the view always matches the current list.
                setUpAdapter(kalyanOPenPattiModelList);
                progressDialog.dismiss();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        });

        // A new request queue is created for each call instead of reusing one.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Creates a fresh adapter and layout manager on each call instead of notifying an existing
     * adapter. The adapter receives the same list reference the activity mutates.
     */
    private void setUpAdapter(List<KalyanOPenPattiModel> listData) {
        recycle_kalyan_open_patti_add_bet = findViewById(R.id.recycle_kalyan_open_patti_add_bet);
        adapter = new KalyanOpenPattiAdapter(KalayanOpenPattiActivity.this, listData);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(KalayanOpenPattiActivity.this);
        recycle_kalyan_open_patti_add_bet.setHasFixedSize(true);
        recycle_kalyan_open_patti_add_bet.setLayoutManager(layoutManager);
        recycle_kalyan_open_patti_add_bet.setAdapter(adapter);

    }

    /**
     * Posts the final play for this uid. The body parameters are read from the two input fields
     * when Volley builds the request, not from the bet list.
     */
    private void KalyanOpenPattiPlayGame(final String uid) {
        progressDialog.show();
        final  String KALAYAN_PATTI_PLAY_GAME_URL = "https://api.example/final_kalayan_open_patti_json.php?uid="+uid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, KALAYAN_PATTI_PLAY_GAME_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    System.out.println("response" + response);
                    JSONObject objectJSON = jsonObject.getJSONArray("data").getJSONObject(0);

                    // Only "ok" in "no_data" counts as success. Any other value shows "Game not
                    // Started" and leaves the activity open with its list intact.
                    if (objectJSON.getString("no_data").equalsIgnoreCase("ok")) {

                        String digit = objectJSON.getString("digit");
                        String rupees = objectJSON.getString("rupees");
                        String no_data = objectJSON.getString("no_data");

                        System.out.println("digit: 12334");
                        System.out.println("rupees" + rupees);


                        // On success the activity opens the success screen and finishes itself,
                        // discarding the in-memory bet list.
                        Intent intent = new Intent(KalayanOpenPattiActivity.this, KalyanOpenPattiSuccess.class);
                        startActivity(intent);
                        finish();

                    }else {
                        Toast.makeText(KalayanOpenPattiActivity.this,"Game not Started",Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                progressDialog.dismiss();

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The values are taken as the raw field text, with no trimming, so they reflect
                // whatever the fields hold at send time.
                Map<String,String> params = new HashMap<>();
                    params.put("number", kalyan_open_patti_digit.getText().toString());
                    params.put("amount", kalyan_open_patti_rupees.getText().toString());
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Asks the server to delete the bet with this id and, only on an "ok" reply, removes the
     * matching entry locally and rebinds the view.
     */
    public void KalyanOpenPattiDelete(final String id) {

        progressDialog.show();
        String KALAYAN_PATTI_DELETE_URL = "https://api.example/delete_kalayan_open_patti_bet_json.php?id="+id;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_PATTI_DELETE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);

                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray objectJSONArray = obj.getJSONArray("data");

                    if(objectJSONArray.getJSONObject(0).getString("no_data").equalsIgnoreCase("ok")){

                        // The id comparison ignores case, and only the first matching entry is
                        // removed. The break stops the loop right after the removal, so shifting
                        // indices do not affect the scan.
                        for(int i=0;i<kalyanOPenPattiModelList.size();i++){
                            if(kalyanOPenPattiModelList.get(i).getId().equalsIgnoreCase(id)){
                                kalyanOPenPattiModelList.remove(i);
                                break;
                            }
                        }
                        // Rebinding rebuilds the adapter from the shortened list, so the removed
                        // row disappears.
                        setUpAdapter(kalyanOPenPattiModelList);
                        Toast.makeText(KalayanOpenPattiActivity.this, "Deleted", Toast.LENGTH_LONG).show();

                    }else {
                        Toast.makeText(KalayanOpenPattiActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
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
        }){};

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches the game status with a plain GET and no parameters, and shows the first element's
     * "status" string as a toast.
     */
    public void KalyanPattiGameTimeOut() {

        progressDialog.show();
        String KALAYAN_PATTI_GAME_TIME_OUT_URL = "https://api.example/kalayan_game_over_json.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_PATTI_GAME_TIME_OUT_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);

                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray objectJSONArray = obj.getJSONArray("data");

                    String status =objectJSONArray.getJSONObject(0).getString("status");

                    // The status text is shown as received, whatever its value. No branching is
                    // done on it here.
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
        }){};

        // Like the other requests, this uses its own new queue. Its dialog dismissal can overlap
        // with the final-play request started just before it.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }
}
