/*
 * Lets a user build up single-digit bets one at a time and then start the game with them. The add
 * button checks the input against the stored balance before calling RajdhaniOpenSingleAddbet. Each
 * server reply whose no_data is "ok" adds a bet to rajdhaniOpenSingleModelList, which setUpAdapter
 * binds to the RecyclerView. RajdhaniOpenSingleDelete removes a bet by id on the server and then
 * from that same list. The play button posts to the final endpoint and queries the game-over
 * status. Every request shows the shared ProgressDialog first and dismisses it in both its success
 * and error callbacks, and every reply is read from the first element of its "data" array.
 */
package com.example.newfatafatking.RajdhaniDayOpenActivity;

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
import com.example.newfatafatking.RajdhaniAdapter.RajdhaniOpenSingleAdapter;
import com.example.newfatafatking.RajdhaniModel.RajdhaniOpenSingleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RajdhaniOpenSingleDigitActivity extends AppCompatActivity
{
    EditText rajdhani_open_single_digit, rajdhani_open_single_rupees;
     Button rajdhani_open_single_playgame, rajdhani_open_single_add_bet;
     RecyclerView recycle_rajdhani_open_single_add_bet;
    /**
     * Shared by all four requests; it is shown when a request is queued and dismissed in that
     * request's callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * Read once in onCreate and passed to the add, play and delete calls, so a later change in
     * preferences is not picked up by this screen.
     */
    String uid;
    SharedPreferences pref;
    private RajdhaniOpenSingleAdapter adapter;
    /**
     * Holds the bets accepted by the server in the order their replies arrived; the add and delete
     * callbacks change it and then rebind it through setUpAdapter.
     */
    private List<RajdhaniOpenSingleModel> rajdhaniOpenSingleModelList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rajdhani_open_single_digit);

        progressDialog = new ProgressDialog(RajdhaniOpenSingleDigitActivity.this);
        progressDialog.setMessage("Loading...");

        pref = getSharedPreferences("login", MODE_PRIVATE);
        // If no "uid" is stored, "00" is sent as the user id.
        uid = pref.getString("uid", "00");

        rajdhani_open_single_digit=findViewById(R.id.rajdhani_open_single_digit);
        rajdhani_open_single_rupees=findViewById(R.id.rajdhani_open_patti_rupees);

        rajdhani_open_single_add_bet=findViewById(R.id.rajdhani_open_single_add_bet);
        rajdhani_open_single_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is re-read on every click, so an updated stored balance takes effect
                // without reopening the screen; a missing key gives "0".
                SharedPreferences pref=getSharedPreferences("login",MODE_PRIVATE);
                String balance=pref.getString("balance","0");
                String dg=rajdhani_open_single_digit.getText().toString().trim();
                String rupi=rajdhani_open_single_rupees.getText().toString().trim();

                // The checks run in order and the first one that fails shows its toast and stops,
                // e.g. digit "12" with an empty amount shows "Enter Rupies" because the amount is
                // checked for emptiness before the digit range.
                if (dg.isEmpty()){
                    Toast.makeText(RajdhaniOpenSingleDigitActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();
                }else if (rupi.isEmpty()){
                    Toast.makeText(RajdhaniOpenSingleDigitActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();
                }
                else if (Integer.parseInt(dg)>9){
                    Toast.makeText(RajdhaniOpenSingleDigitActivity.this, "Enter Single digit", Toast.LENGTH_LONG).show();
                }
                else if (Double.parseDouble(rupi)<5){
                    Toast.makeText(RajdhaniOpenSingleDigitActivity.this, "Enter 5 rupies minimum", Toast.LENGTH_LONG).show();
                }
                else if (Double.parseDouble(rupi)>50000){
                    Toast.makeText(RajdhaniOpenSingleDigitActivity.this, "Enter 50000 rupies Maximum", Toast.LENGTH_LONG).show();
                }
                else if (!balance.isEmpty() && Double.parseDouble(rupi)<=Double.parseDouble(balance))
                {
                   RajdhaniOpenSingleAddbet(dg,rupi,uid);
                }
                else {
                    Toast.makeText(RajdhaniOpenSingleDigitActivity.this, "Insufficient Balance", Toast.LENGTH_LONG).show();
                }
            }
        });

        rajdhani_open_single_playgame=findViewById(R.id.rajdhani_open_single_playgame);
        rajdhani_open_single_playgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Collects each listed bet as a number/amount object, in list order; any exception
                // while building it is swallowed.
                JSONArray parentJSONArray = new JSONArray();
                try {
                    for (int i = 0; i< rajdhaniOpenSingleModelList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number", rajdhaniOpenSingleModelList.get(i).getDigit());
                        jsonObject.put("amount", rajdhaniOpenSingleModelList.get(i).getAmount());
                        parentJSONArray.put(i, jsonObject);
                    }
                }catch (Exception ex){}
                // Both requests are queued one after the other and their replies may come back in
                // either order; each one dismisses the shared dialog on its own.
                RajdhaniOpenSinglePlayGame(uid);
                RajdhaniOpenSingleGameTimeOut();
            }
        });
    }
    /**
     * Sends the digit and amount URL-encoded with the uid as a GET. On an "ok" reply, the model is
     * built from the id, digit and rupees the server returned, so the list shows the server's
     * values and keeps the id that RajdhaniOpenSingleDelete needs.
     */
    private void RajdhaniOpenSingleAddbet(String dg,String rupi,String uid) {
        progressDialog.show();
        String RAJDHANI_SINGLE_BET_URL = "https://gamesite.example/rajdhani_day_play_single_open_json.php?digit=" + Uri.encode(dg)+ "&rupees=" + Uri.encode(rupi)+"&uid="+uid;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, RAJDHANI_SINGLE_BET_URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = objectJSONArray.getJSONObject(0);
                    // Any other no_data value means the server refused this digit, so nothing is
                    // added and the typed values stay in place for editing.
                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {

                        String digit = obj.getString("digit");
                        String rupees = obj.getString("rupees");
                        obj.getString("uid");
                        String id = obj.getString("id");

                        System.out.println("digit: " + "12334");
                        System.out.println("rupees" + rupees);
                        Toast.makeText(RajdhaniOpenSingleDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();
                        RajdhaniOpenSingleModel rajdhaniOpenSingleModel = new RajdhaniOpenSingleModel(id, digit, rupees);


                       // The inputs are cleared and focus returns to the digit field only after a
                       // bet is accepted, ready for the next entry.
                       rajdhaniOpenSingleModelList.add(rajdhaniOpenSingleModel);
                       rajdhani_open_single_digit.setText("");
                       rajdhani_open_single_digit.requestFocus();
                       rajdhani_open_single_rupees.setText("");

                    } else {
                        Toast.makeText(RajdhaniOpenSingleDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Rebinding runs after every reply, including a refused or unparsable one, so the
                // list view is set up as soon as the first add completes.
                setUpAdapter(rajdhaniOpenSingleModelList);
                progressDialog.dismiss();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        });
        // Each call creates a new Volley queue instead of sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
    /**
     * Looks up the RecyclerView and attaches a new adapter over the same list on every call,
     * instead of notifying an existing adapter of changes.
     */
    private void setUpAdapter(List<RajdhaniOpenSingleModel> listData) {
        recycle_rajdhani_open_single_add_bet=findViewById(R.id.recycle_rajdhani_open_single_add_bet);
        adapter = new RajdhaniOpenSingleAdapter(this,listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_rajdhani_open_single_add_bet.setHasFixedSize(true);
        recycle_rajdhani_open_single_add_bet.setLayoutManager(layoutManager);
        recycle_rajdhani_open_single_add_bet.setAdapter(adapter);
    }
    /**
     * Posts to the final endpoint with the uid in the query string and the body taken from
     * getParams. On an "ok" reply it opens the success screen and finishes this activity.
     */
    private void RajdhaniOpenSinglePlayGame(String uid) {
        progressDialog.show();
        String RAJDHANI_SINGLE_PLAY_GAME_URL = "https://gamesite.example/final_rajdhani_day_open_single_json.php?uid="+uid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, RAJDHANI_SINGLE_PLAY_GAME_URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {

                    jsonObject = new JSONObject(response);
                    System.out.println("response" + response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = objectJSONArray.getJSONObject(0);
                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                        String digit = obj.getString("digit");
                        String rupees = obj.getString("rupees");
                        String nodata=obj.getString("no_data");
                        System.out.println("digit: " + "12334");
                        System.out.println("rupees" + rupees);
                        Intent intent = new Intent(RajdhaniOpenSingleDigitActivity.this, RajdhaniOpenSingleGamePlaySuccess.class);
                        startActivity(intent);
                        // Finishing after starting the success screen takes this screen off the
                        // back stack, so Back does not return to the bet entry.
                        finish();
                        Toast.makeText(RajdhaniOpenSingleDigitActivity.this, "Game Started", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(RajdhaniOpenSingleDigitActivity.this, "Game not Started", Toast.LENGTH_LONG).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                progressDialog.dismiss();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                // The field text is read when Volley builds the body, not from the bet list; after
                // a successful add the fields have been cleared, so these values can be empty.
                params.put("number", rajdhani_open_single_digit.getText().toString());
                params.put("amount", rajdhani_open_single_rupees.getText().toString());
                return params;
            }
        };
        Volley.newRequestQueue(this).add(stringRequest);
    }
    /**
     * Deletes the bet with this id on the server. If the reply is "ok", it removes the matching
     * list entry and rebinds. If no entry matches, the list stays the same but "Deleted" is still
     * shown.
     */
    public void RajdhaniOpenSingleDelete(String id) {
        progressDialog.show();

        String RAJDHANI_SINGLE_DELETE_URL = "https://gamesite.example/delete_rajdhani_day_play_single_bet_json.php?id=" + id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, RAJDHANI_SINGLE_DELETE_URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = objectJSONArray.getJSONObject(0);

                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {

                        for (int i = 0; i < rajdhaniOpenSingleModelList.size(); i++) {
                            // Ids are compared ignoring case, and only the first match is removed.
                            if (rajdhaniOpenSingleModelList.get(i).getId().equalsIgnoreCase(id)) {
                                // Breaking right after the remove keeps the loop from reading a
                                // shifted index, and it means at most one entry is removed.
                                rajdhaniOpenSingleModelList.remove(i);
                                break;
                            }
                        }
                        setUpAdapter(rajdhaniOpenSingleModelList);
                        Toast.makeText(RajdhaniOpenSingleDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(RajdhaniOpenSingleDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new com.android.volley.Response.ErrorListener() {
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
     * Fetches the game-over state with a plain GET with no parameters and shows the "status"
     * string of the first data element as a toast.
     */
    public void RajdhaniOpenSingleGameTimeOut() {
        progressDialog.show();

        String RAJDHANI_PLAY_GAME_OVER_URL = "https://gamesite.example/rajdhani_day_game_over_json.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, RAJDHANI_PLAY_GAME_OVER_URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = objectJSONArray.getJSONObject(0);
                    String status = obj.getString("status");
                    Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new com.android.volley.Response.ErrorListener() {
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
