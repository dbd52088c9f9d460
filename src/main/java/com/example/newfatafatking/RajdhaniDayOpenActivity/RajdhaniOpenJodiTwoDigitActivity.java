/*
 * Runs a screen where the user queues two-digit "jodi" bets with a rupee amount and then submits
 * them. The add button checks the input against the balance stored in the "login" preferences and
 * sends a GET request. When the server accepts the bet, the returned bet is appended to a shared
 * list and the RecyclerView is rebuilt. RajdhaniOpenJodiDelete removes a bet by server id once the
 * server confirms it. The play button sends a POST followed right away by a game-over status
 * request. Every request shows the same progress dialog, and each response or error handler
 * dismisses it.
 */
package com.example.newfatafatking.RajdhaniDayOpenActivity;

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
import com.example.newfatafatking.RajdhaniAdapter.RajdhaniOpenJodiAdapter;
import com.example.newfatafatking.RajdhaniModel.RajdhaniOPenJodiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields: the bet list, the widgets and the user id read once in onCreate,
 * so every network callback works on the same objects.
 */
public class RajdhaniOpenJodiTwoDigitActivity extends AppCompatActivity {

    /**
     * Holds only bets the server has accepted, in the order they were added. The add and delete
     * callbacks change it, and it is handed by reference to each new adapter.
     */
    private List<RajdhaniOPenJodiModel> rajdhaniOPenJodiModelList=new ArrayList<>();
    /**
     * Replaced by a fresh instance on every setUpAdapter call rather than being notified of
     * changes.
     */
    private RajdhaniOpenJodiAdapter adapter;
    SharedPreferences pref;
    EditText rajdhani_open_jodi_digit,rajdhani_open_jodi_rupees;
    Button rajdhani_open_jodi_add_bet,rajdhani_open_jodi_playgame;
    /**
     * Set once in onCreate from the "login" preferences and passed to the add and play requests;
     * it is "00" when no uid is stored.
     */
    String uid;
    RecyclerView recycle_rajdhani_open_jodi_add_bet;

    /**
     * One dialog shared by all four requests; each success and error callback dismisses it, so
     * overlapping requests can hide it early.
     */
    private ProgressDialog progressDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rajdhani_open_jodi_two_digit);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // Default "00" is what requests carry when the user id is absent from the "login"
        // preferences.
        pref = getSharedPreferences("login", MODE_PRIVATE);
        uid=pref.getString("uid","00");

        //initializing views
        rajdhani_open_jodi_digit=(EditText)findViewById(R.id.rajdhani_open_jodi_digit);
        rajdhani_open_jodi_rupees=(EditText)findViewById(R.id.rajdhani_open_jodi_rupees);
        rajdhani_open_jodi_add_bet=(Button)findViewById(R.id.rajdhani_open_jodi_add_bet);

        rajdhani_open_jodi_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Balance is re-read from preferences on every click, so a value written elsewhere
                // since onCreate is used; it defaults to "0".
                SharedPreferences pref = getSharedPreferences("login", MODE_PRIVATE);
                String balance = pref.getString("balance", "0");

                String dg=rajdhani_open_jodi_digit.getText().toString().trim();
                String rupi=rajdhani_open_jodi_rupees.getText().toString().trim();

                // Emptiness is checked before any parseDouble call, so an empty field never
                // reaches parsing. For example, digit "7" fails the length check, rupees "4.5"
                // fails the minimum and "500" passes while "500.01" fails the maximum.
                if(dg.isEmpty()){
                    Toast.makeText(RajdhaniOpenJodiTwoDigitActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();
                } else if (rupi.isEmpty()) {
                    Toast.makeText(RajdhaniOpenJodiTwoDigitActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();
                } else if (dg.length()!=2) {
                    Toast.makeText(RajdhaniOpenJodiTwoDigitActivity.this, "Enter Two digit",Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi)<5) {
                    Toast.makeText(RajdhaniOpenJodiTwoDigitActivity.this, "Enter 5 rupies minimum",Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi)>500) {
                    Toast.makeText(RajdhaniOpenJodiTwoDigitActivity.this, "Enter 500 rupies Maximum",Toast.LENGTH_LONG).show();
                } else if (!balance.isEmpty() && Double.parseDouble(rupi) <= Double.parseDouble(balance))
                {
                    RajdhaniOpenJodiAddbet(dg,rupi,uid);
                } else {
                    Toast.makeText(RajdhaniOpenJodiTwoDigitActivity.this, "Insufficient Balance",Toast.LENGTH_LONG).show();
                }
            }
        });

        rajdhani_open_jodi_playgame=(Button)findViewById(R.id.rajdhani_open_jodi_playgame);
        rajdhani_open_jodi_playgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray parentJSONArray = new JSONArray();
                try {
                    for (int i = 0; i < rajdhaniOPenJodiModelList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number", rajdhaniOPenJodiModelList.get(i).getDigit());
                        jsonObject.put("amount", rajdhaniOPenJodiModelList.get(i).getAmount());
                        parentJSONArray.put(i, jsonObject);
                    }
                } catch (Exception e) {
                }
                // Both requests are queued one after the other without waiting for the first
                // response, so their callbacks can arrive in either order.
                RajdhaniOpenJodiPlayGame(uid);
                RajdhaniOpenJodiGameTimeOut();
            }
        });

    }

    /**
     * Sends the bet as query parameters. On an "ok" reply it builds a model from the server's id,
     * digit and rupees, appends it and clears the inputs for the next bet.
     */
    private void RajdhaniOpenJodiAddbet(String dg, String rupi, String uid) {

        progressDialog.show();
        // Uri.encode escapes each value so characters such as '&' or spaces in the inputs cannot
        // break the query string.
        String RAJDHANI_JODI_BET_URL = "https://game-server.example/rajdhani_day_play_jodi_json.php?digit="+Uri.encode(dg)+ "&rupees="+Uri.encode(rupi)+"&uid="+Uri.encode(uid);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, RAJDHANI_JODI_BET_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...."+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            //there is one object inside this array
                            JSONObject obj = jsonArray.getJSONObject(0);

                            String no_data = obj.getString("no_data");

                            // A "no_data" value of "ok" (case ignored) means the server accepted
                            // the bet; any other value is treated as a rejected digit.
                            if (no_data.equalsIgnoreCase("ok"))
                            {
                                String digit=obj.getString("digit");
                                String rupees=obj.getString("rupees");
                                String uid=obj.getString("uid");

                                String id=obj.getString("id");

                                System.out.println("digit: 12334");
                                System.out.println("rupees"+rupees);
                                Toast.makeText(RajdhaniOpenJodiTwoDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();
                                // The server-assigned id is kept so RajdhaniOpenJodiDelete can
                                // find this entry later.
                                RajdhaniOPenJodiModel rajdhaniOPenJodiModel = new RajdhaniOPenJodiModel(id, digit, rupees);
                                rajdhaniOPenJodiModelList.add(rajdhaniOPenJodiModel);
                                // Clearing both fields and refocusing the digit field readies the
                                // form for the next entry.
                                rajdhani_open_jodi_digit.setText("");
                                rajdhani_open_jodi_digit.requestFocus();
                                rajdhani_open_jodi_rupees.setText("");

                            } else {
                                Toast.makeText(RajdhaniOpenJodiTwoDigitActivity.this, "Try another digit",Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // This sits outside the try, so the list view is rebuilt after every
                        // response, including rejections and parse failures.
                        setUpAdapter(rajdhaniOPenJodiModelList);
                        progressDialog.dismiss();
                    }
                },

                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                });

        // A new request queue is created for each call instead of sharing one across the activity.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Finds the RecyclerView, then attaches a new adapter and linear layout manager over the given
     * list; all callers pass the shared bet list.
     */
    private void setUpAdapter(List<RajdhaniOPenJodiModel> listData) {
        recycle_rajdhani_open_jodi_add_bet  = findViewById(R.id.recycle_rajdhani_open_jodi_add_bet);
        adapter = new RajdhaniOpenJodiAdapter(this, listData);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycle_rajdhani_open_jodi_add_bet.setHasFixedSize(true);
        recycle_rajdhani_open_jodi_add_bet.setLayoutManager(mLayoutManager);
        recycle_rajdhani_open_jodi_add_bet.setAdapter(adapter);
    }

    /**
     * Posts to the final jodi endpoint with the uid in the query string and form fields taken from
     * the input boxes. An "ok" reply opens RajdhaniOpenJodiGamePlaySuccess and closes this screen.
     */
    private void RajdhaniOpenJodiPlayGame(String uid) {

        progressDialog.show();

        // The uid is appended here without Uri.encode, unlike in the add request.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://game-server.example/final_rajdhani_day_jodi_json.php?uid="+uid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try
                        {
                            JSONObject jsonObject = new JSONObject(response);
                            System.out.println("response"+response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            //there is one object inside this array
                            JSONObject obj = jsonArray.getJSONObject(0);

                            String no_data = obj.getString("no_data");

                            if (no_data.equalsIgnoreCase("ok"))
                            {
                                String digit=obj.getString("digit");
                                String rupees=obj.getString("rupees");
                                String status=obj.getString("no_data");

                                System.out.println("digit: 12334");
                                System.out.println("rupees"+rupees);

                                Intent intent=new Intent(RajdhaniOpenJodiTwoDigitActivity.this,
                                        RajdhaniOpenJodiGamePlaySuccess.class);

                                // Calling finish after startActivity removes this screen from the
                                // back stack, so pressing back from the success screen does not
                                // return here.
                                startActivity(intent);
                                finish();

                                Toast.makeText(RajdhaniOpenJodiTwoDigitActivity.this, "Game Started", Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(RajdhaniOpenJodiTwoDigitActivity.this, "Game not Started",Toast.LENGTH_LONG).show();
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                })

        {
            // Volley calls getParams when it builds the request body, so it sends whatever the two
            // text fields hold at that moment. After a successful add those fields are empty.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                Map<String, String> params = new HashMap<>();

                params.put("number", rajdhani_open_jodi_digit.getText().toString());
                params.put("amount", rajdhani_open_jodi_rupees.getText().toString());


                return params;
            }
        };

        Volley.newRequestQueue(this).add(stringRequest);

    }


    /**
     * Public entry point that deletes a bet by its server id. On an "ok" reply it drops the first
     * matching entry from the list (case ignored) and rebuilds the list view. An id with no match
     * leaves the list unchanged.
     */
    public void RajdhaniOpenJodiDelete(String id) {

        progressDialog.show();

        // The id is concatenated into the query without encoding.
        String RAJDHANI_JODI_DELETE_URL = "https://game-server.example/delete_rajdhani_day_jodi_bet_json.php?id="+id;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, RAJDHANI_JODI_DELETE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            JSONObject obj = jsonArray.getJSONObject(0);
                            String no_data = obj.getString("no_data");

                            if (no_data.equalsIgnoreCase("ok")) {
                                // Breaking right after remove(i) stops the loop before any index
                                // shifts matter, and it means at most one entry is removed even if
                                // ids repeat.
                                for (int i = 0; i < rajdhaniOPenJodiModelList.size(); i++) {
                                    if (rajdhaniOPenJodiModelList.get(i).getId().equalsIgnoreCase(id)) {
                                        rajdhaniOPenJodiModelList.remove(i);
                                        break;
                                    }
                                }

                                // Rebuilt only on the "ok" path, unlike the add flow, which
                                // rebuilds after every response.
                                setUpAdapter(rajdhaniOPenJodiModelList);

                                Toast.makeText(RajdhaniOpenJodiTwoDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(RajdhaniOpenJodiTwoDigitActivity.this, "Not Deleted " , Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        progressDialog.dismiss();
                    }
                },

                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                })
        {
        };

        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Sends a parameterless GET and shows the "status" string from the first "data" element as a
     * toast. It changes no list or field state.
     */
    public void RajdhaniOpenJodiGameTimeOut() {

        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://game-server.example/rajdhani_day_game_over_json.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            JSONObject obj = jsonArray.getJSONObject(0);
                            String status = obj.getString("status");

                            // The server's status text is shown as-is, so whatever wording the
                            // server returns is what the user sees.
                            Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        progressDialog.dismiss();
                    }
                },

                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                })
        {
        };

        // As in the other requests, a new queue is created for this single call.
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
