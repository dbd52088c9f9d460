/*
 * Lets a user build a list of two-digit jodi bets and then submit them. Each add-bet click checks
 * the typed digit and amount against the balance stored in the "login" preferences, then sends
 * them with the uid; when the server's first data entry reports "ok", the bet it returns, with its
 * server id, is appended to kalyanOPenJodiModelList and the RecyclerView is rebuilt.
 * KalyanOpenJodiDelete removes a bet by id on the server and then from the same list. The
 * final-play button fires the final-play request and the time-out status request together, and an
 * "ok" final-play reply moves on to KalyanOpenJodiSuccess and closes this screen.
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
import com.example.newfatafatking.kalayan_adapter.KalyanOpenJodiAdapter;
import com.example.newfatafatking.kalayan_model.KalyanOPenJodiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KalyanOpenJodiActivity extends AppCompatActivity {

    RecyclerView recycle_kalyan_open_jodi_add_bet;
    Button kalyan_open_jodi_add_bet, kalyan_open_jodi_finalplay;
    SharedPreferences pref;
    /**
     * Read once in onCreate from the "login" preferences, falling back to "00" when no uid is
     * stored; the add-bet and final-play requests both send it.
     */
    String uid;
    //creating a list of model part
    private List<KalyanOPenJodiModel> kalyanOPenJodiModelList = new ArrayList<>();
    EditText kalyan_open_jodi_digit, kalyan_open_jodi_rupees;
    /**
     * One dialog serves every request: each request shows it, and its success and error listeners
     * dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Replaced by a new adapter on every setUpAdapter call rather than notified of list changes.
     */
    private KalyanOpenJodiAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kalyan_open_jodi);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // The "login" preferences file holds both the uid read here and the balance read on each
        // add-bet click.
        pref = getSharedPreferences("login", MODE_PRIVATE);
        uid = pref.getString("uid", "00");

        kalyan_open_jodi_digit =(EditText)findViewById(R.id.kalyan_open_jodi_digit);
        kalyan_open_jodi_rupees =(EditText)findViewById(R.id.kalyan_open_jodi_rupees);

        //Click Listener
        kalyan_open_jodi_add_bet = (Button) findViewById(R.id.kalyan_open_jodi_add_bet);
        kalyan_open_jodi_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is re-read on every click, so a value changed elsewhere in these
                // preferences is used. A missing key reads as "0", so for example an amount of 5
                // fails the balance check below because 5 > 0.
                SharedPreferences  pref = getSharedPreferences("login", MODE_PRIVATE);
                String balance = pref.getString("balance", "0");

                    // The checks below run in order, and only the first failing one shows its
                    // toast; the request is sent only when all of them pass.
                    String dg = kalyan_open_jodi_digit.getText().toString().trim();
                    String rupi = kalyan_open_jodi_rupees.getText().toString().trim();
                    if (dg.isEmpty()) {
                        Toast.makeText(KalyanOpenJodiActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();
                    } else if (rupi.isEmpty()) {
                        Toast.makeText(KalyanOpenJodiActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();
                    }else if(dg.length() != 2){
                        Toast.makeText(KalyanOpenJodiActivity.this, "Enter Two digit", Toast.LENGTH_LONG).show();
                    }
                    else if(Double.parseDouble(rupi) < 5){
                        Toast.makeText(KalyanOpenJodiActivity.this, "Enter 5 rupies minimum", Toast.LENGTH_LONG).show();
                    }
                    else if(Double.parseDouble(rupi) > 500){
                        Toast.makeText(KalyanOpenJodiActivity.this, "Enter 500 rupies Maximum", Toast.LENGTH_LONG).show();
                    }else if (balance.isEmpty() || Double.parseDouble(rupi) > Double.parseDouble(balance)) {
                        Toast.makeText(KalyanOpenJodiActivity.this, "Insufficient Balance", Toast.LENGTH_LONG).show();
                    }
                    else {
                        // The stored balance is left unchanged here; only the server receives the
                        // bet.
                        KalyanOpenJodiAddbet(dg,rupi,uid);
                    }
            }
        });

        //Click Listener
        kalyan_open_jodi_finalplay = (Button) findViewById(R.id.kalyan_open_jodi_finalplay);
        kalyan_open_jodi_finalplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each listed bet becomes a {number, amount} object at its list index, and any
                // exception thrown while building them is swallowed.
                JSONArray ParentJSONArray = new JSONArray();
                try {
                    for (int i = 0; i < kalyanOPenJodiModelList.size(); i++) {
                        JSONObject objectJSON = new JSONObject();
                        objectJSON.put("number", kalyanOPenJodiModelList.get(i).getDigit());
                        objectJSON.put("amount", kalyanOPenJodiModelList.get(i).getAmount());
                        ParentJSONArray.put(i, objectJSON);
                    }
                } catch (Exception ex) {
                }

                // Both requests are queued one after the other without waiting for a reply, so
                // their responses can arrive in either order.
                KalyanOpenJodiFinalPlay(uid);
                KalyanJodiGameTimeOut();

            }
        });

    }
    /**
     * Sends the bet as a GET request and expects a reply shaped like {"data":[{...}]}, of which
     * only the first element is read. On "ok", the model is built from the digit, rupees and id
     * the server returns, not from the typed text, and that id is what KalyanOpenJodiDelete later
     * matches on.
     */
    private void KalyanOpenJodiAddbet(final String dg, final String rupi, String uid) {
        progressDialog.show();
        // Uri.encode escapes each value, so characters such as spaces or "&" in the typed text
        // cannot break the query string.
        String KALAYAN_JODI_BET_URL = "https://game-server.example/kalayan_play_jodi_json.php?digit=" + Uri.encode(dg) + "&rupees=" + Uri.encode(rupi) + "&uid=" + Uri.encode(uid);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_JODI_BET_URL,
                new Response.Listener<String>() {
                             @Override
                             public void onResponse(String response) {
                                 System.out.println("response...." + response);
                                 try {
                                     JSONObject jsonObject = new JSONObject(response);
                                     JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                                     JSONObject obj = objectJSONArray.getJSONObject(0);

                                     // equalsIgnoreCase means "OK" or "Ok" also count as success,
                                     // while any other value shows "Try another digit".
                                     if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                                         String digit = obj.getString("digit");
                                         String rupees = obj.getString("rupees");
                                         String uid = obj.getString("uid");
                                         String id = obj.getString("id");

                                         System.out.println("digit: 12334");
                                         System.out.println("rupees" + rupees);

                                         Toast.makeText(KalyanOpenJodiActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();

                                         KalyanOPenJodiModel kalyanOPenJodiModel = new KalyanOPenJodiModel(id,digit, rupees);
                                         kalyanOPenJodiModelList.add(kalyanOPenJodiModel);
                                         // Both fields are cleared and focus returns to the digit
                                         // field so the next bet can be typed straight away.
                                         kalyan_open_jodi_digit.setText("");
                                         kalyan_open_jodi_digit.requestFocus();
                                         kalyan_open_jodi_rupees.setText("");


                                     } else {
                                         Toast.makeText(KalyanOpenJodiActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                                     }
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                 }
                                 // This runs even after a JSONException, so the list is redrawn
                                 // unchanged and the dialog is still dismissed.
                                 setUpAdapter(kalyanOPenJodiModelList);
                                 progressDialog.dismiss();
                             }
                         }, new Response.ErrorListener() {
                             @Override
                             public void onErrorResponse(VolleyError error) {
                                 //displaying the error message on toast
                                 Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                                 progressDialog.dismiss();
                             }
                         }
        );
        // Each call creates a new RequestQueue instead of reusing a shared one.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Set up adapters
     */
    private void setUpAdapter(List<KalyanOPenJodiModel> listData) {
        // The view is looked up again on every call, and a new adapter is bound over the same list
        // object, so the whole list is redrawn.
        recycle_kalyan_open_jodi_add_bet = (RecyclerView) findViewById(R.id.recycle_kalyan_open_jodi_add_bet);
        adapter = new KalyanOpenJodiAdapter(this,listData);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_kalyan_open_jodi_add_bet.setHasFixedSize(true);
        recycle_kalyan_open_jodi_add_bet.setLayoutManager(layoutManager);
        recycle_kalyan_open_jodi_add_bet.setAdapter(adapter);
    }
    /*Start jodi game  */
    private void KalyanOpenJodiFinalPlay(String uid) {
        progressDialog.show();

        // The uid is appended as is, without the Uri.encode used by the add-bet request.
        String KALAYAN_JODI_PLAY_GAME_URL = "https://game-server.example/final_kalayan_jodi_json.php?uid=" + uid;
        // Volley sends the map returned by getParams as the POST body, while the uid travels in
        // the URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, KALAYAN_JODI_PLAY_GAME_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            System.out.println("response" + response);
                            JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                            JSONObject obj = objectJSONArray.getJSONObject(0);

                            // On "ok", the success screen is opened and this activity is finished,
                            // so pressing back does not return to the bet list.
                            if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                                String digit = obj.getString("digit");
                                String rupees = obj.getString("rupees");
                                String no_data = obj.getString("no_data");
                                System.out.println("digit: 12334");
                                System.out.println("rupees" + rupees);

                                Intent i = new Intent(KalyanOpenJodiActivity.this, KalyanOpenJodiSuccess.class);
                                startActivity(i);
                                finish();
                                Toast.makeText(KalyanOpenJodiActivity.this, "Game Started", Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(KalyanOpenJodiActivity.this, "Game not Started", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //displaying the error message on toast
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Both values are read from the input fields when the request is sent, not from
                // the bet list. After a successful add-bet, both fields have been cleared to empty
                // strings.
                params.put("number", kalyan_open_jodi_digit.getText().toString());
                params.put("amount", kalyan_open_jodi_rupees.getText().toString());

                return params;

            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(KalyanOpenJodiActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Delete a jodi bet
     */
    public void KalyanOpenJodiDelete(final String id) {
        progressDialog.show();
        String KALAYAN_JODI_DELETE_URL = "https://game-server.example/delete_kalayan_jodi_bet_json.php?id="+id ;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_JODI_DELETE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                            JSONObject obj = objectJSONArray.getJSONObject(0);

                            if (obj.getString("no_data").equalsIgnoreCase("ok")) {

                                // The break stops after one removal, so at most one entry goes. If
                                // no id matches, the list stays the same but the "Deleted" toast
                                // still appears.
                                for (int i = 0; i < kalyanOPenJodiModelList.size(); i++) {
                                    if (kalyanOPenJodiModelList.get(i).getId().equalsIgnoreCase(id)) {
                                        kalyanOPenJodiModelList.remove(i);
                                        break;
                                    }
                                }
                                setUpAdapter(kalyanOPenJodiModelList);
                                Toast.makeText(KalyanOpenJodiActivity.this, "Deleted", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(KalyanOpenJodiActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //displaying the error message on toast
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        }) {
        };
        Volley.newRequestQueue(KalyanOpenJodiActivity.this).add(stringRequest);
    }
    /**
     * Ask the server for the jodi game time-out status
     */
    public void KalyanJodiGameTimeOut() {
        // Sends a GET request with no parameters and shows the "status" string from the first data
        // element as a toast. If that key is missing, a JSONException is printed and no status
        // toast appears.
        progressDialog.show();
        String KALAYAN_JODI_GAME_TIME_OUT_URL = "https://game-server.example/kalayan_game_over_json.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_JODI_GAME_TIME_OUT_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                            JSONObject obj = objectJSONArray.getJSONObject(0);
                            String Message = obj.getString("status");
                            Toast.makeText(KalyanOpenJodiActivity.this.getApplicationContext(), Message, Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //displaying the error message on toast
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        }) {
        };
        Volley.newRequestQueue(KalyanOpenJodiActivity.this).add(stringRequest);
    }
}
