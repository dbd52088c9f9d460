/*
 * Lets the player build a list of three-digit close patti bets one at a time, checking each
 * against the amount limits and the stored balance before the server records it. Bets the server
 * accepts are added to a list, which a freshly built adapter shows after each change. Rows delete
 * themselves through KalyanClosePattiDelete. The final play button sends the play request and a
 * game-over status request together. An accepted play opens the success screen and closes this
 * one.
 */
package com.example.newfatafatking.kalayan_closeactivity;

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
import com.example.newfatafatking.kalayan_adapter.KalyanClosePattiAdapter;
import com.example.newfatafatking.kalayan_model.KalyanClosePattiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KalyanClosePattiDigitActivity extends AppCompatActivity {
    Button kalyan_close_patti_finalplay;
    RecyclerView recycle_kalyan_close_patti_add_bet;
    Button kalyan_close_patti_add_bet;
    SharedPreferences pref;
    /**
     * Read once in onCreate and reused by every request. The balance, by contrast, is read again
     * on each add tap.
     */
    String uid;
    EditText kalyan_close_patti_digit, kalyan_close_patti_rupees;
    /**
     * One dialog is shared by all four requests. Each show is paired with a dismiss in that
     * request's own response and error callbacks.
     */
    private ProgressDialog progressDialog;

    private KalyanClosePattiAdapter adapter;
    /**
     * Holds the bets the server accepted on this screen, in the order they were accepted. The
     * adapter and the delete handler both work on this same list.
     */
    private List<KalyanClosePattiModel> kalyanClosePattiModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_kalyan_close_patti_digit);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // Falls back to "00" when no uid is stored under the login preferences.
        uid = pref.getString("uid", "00");
        kalyan_close_patti_digit = findViewById(R.id.kalyan_close_patti_digit);
        kalyan_close_patti_rupees = findViewById(R.id.kalyan_close_patti_rupees);
        kalyan_close_patti_add_bet = findViewById(R.id.kalyan_close_patti_add_bet);

        kalyan_close_patti_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences pref = getSharedPreferences("login", MODE_PRIVATE);
                // A fresh read on every tap. An empty stored balance is treated as insufficient by
                // the last check below.
                String balance = pref.getString("balance", "0");
                String dg = kalyan_close_patti_digit.getText().toString().trim();
                String rupi = kalyan_close_patti_rupees.getText().toString().trim();

                // The checks run in order and stop at the first failure: digit present, amount
                // present, digit exactly three characters, amount between 5 and 500 inclusive,
                // then amount not above balance. For example, digit 123 with amount 500 against
                // balance 600 passes. Amount 4 fails the minimum, and amount 700 fails the maximum
                // before the balance is ever compared.
                if (dg.isEmpty()) {
                    Toast.makeText(KalyanClosePattiDigitActivity.this, "Enter Three Digit", Toast.LENGTH_LONG).show();
                } else if (rupi.isEmpty()) {
                    Toast.makeText(KalyanClosePattiDigitActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();
                } else if (dg.length() != 3) {
                    Toast.makeText(KalyanClosePattiDigitActivity.this, "Enter Three Digit", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) < 5) {
                    Toast.makeText(KalyanClosePattiDigitActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) > 500) {
                    Toast.makeText(KalyanClosePattiDigitActivity.this, "Enter 500 rupies Maximum", Toast.LENGTH_LONG).show();
                } else if (balance.isEmpty() || Double.parseDouble(rupi) > Double.parseDouble(balance)) {
                    Toast.makeText(KalyanClosePattiDigitActivity.this, "Insufficient Balance ", Toast.LENGTH_LONG).show();
                } else {
                    KalyanClosePattiAddBet(dg, rupi, uid);
                }

            }

        });

         kalyan_close_patti_finalplay=findViewById(R.id.kalyan_close_patti_finalplay);

        kalyan_close_patti_finalplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                JSONArray parentJSONArray = new JSONArray();

                try {
                JSONObject jsonObject;
                for (int i = 0; i < kalyanClosePattiModelList.size(); i++) {
                    jsonObject = new JSONObject();
                    jsonObject.put("number", kalyanClosePattiModelList.get(i).getDigit());
                    jsonObject.put("amount", kalyanClosePattiModelList.get(i).getAmount());

                    parentJSONArray.put(i, jsonObject);

                }
                 }
                catch (Exception e) {
                }

                // Both requests are queued at once with no ordering between them. They share one
                // progress dialog, so whichever callback runs first dismisses it.
                KalyanClosePattiPlayGame(uid);
                KalyanClosePattiGameTimeOut();

                System.out.println("parentJSONArray : " + parentJSONArray);

            }

        });
    }


    /**
     * Sends one bet as a GET request. On an "ok" answer it stores the id, digit and rupees that
     * the server returns, so later deletes use the server's id rather than anything typed locally.
     */
    private void KalyanClosePattiAddBet(String dg, String rupi, String uid) {

        progressDialog.show();

        // Only the digit and the amount pass through Uri.encode; the uid is appended as stored.
        String KALAYAN_PATTI_BET_URL = "https://game-server.example/kalayan_play_patti_close_json.php?digit=" + Uri.encode(dg) + "&rupees=" + Uri.encode(rupi) + "&uid=" + uid;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_PATTI_BET_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {

                    JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    // Reads the first element of the "data" array. Any no_data value other than
                    // "ok", in any letter case, is taken as the server refusing this digit.
                    if (jsonObject.getString("no_data").equalsIgnoreCase("ok")) {

                        String digit = jsonObject.getString("digit");
                        String rupees = jsonObject.getString("rupees");
                        jsonObject.getString("uid");
                        String id = jsonObject.getString("id");
                        System.out.println("digit: " + "12334");
                        System.out.println("rupees" + rupees);

                        Toast.makeText(KalyanClosePattiDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();
                        KalyanClosePattiModel kalyanClosePattiModel = new KalyanClosePattiModel(id, digit, rupees);
                        kalyanClosePattiModelList.add(kalyanClosePattiModel);

                        // Clearing and refocusing the fields lets the next bet be typed straight
                        // away.
                        kalyan_close_patti_digit.setText("");
                        kalyan_close_patti_digit.requestFocus();
                        kalyan_close_patti_rupees.setText("");

                    } else {
                        Toast.makeText(KalyanClosePattiDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the list is shown again even when parsing failed or
                // the bet was refused.
                setUpAdapter(kalyanClosePattiModelList);
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });

        // Each call builds a new RequestQueue rather than sharing one across requests.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Builds a new adapter over the same list on every call. This is how added and deleted rows
     * reach the screen, since no notify calls are made.
     */
    private void setUpAdapter(List<KalyanClosePattiModel> listData) {
        recycle_kalyan_close_patti_add_bet = (RecyclerView) findViewById(R.id.recycle_kalyan_close_patti_add_bet);
        adapter = new KalyanClosePattiAdapter(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(KalyanClosePattiDigitActivity.this);
        recycle_kalyan_close_patti_add_bet.setHasFixedSize(true);
        recycle_kalyan_close_patti_add_bet.setLayoutManager(layoutManager);
        recycle_kalyan_close_patti_add_bet.setAdapter(adapter);
    }

    /**
     * Submits the final play as a POST with the uid in the query. On an "ok" answer it opens the
     * success screen and finishes this activity, so Back does not return to it.
     */
    private void KalyanClosePattiPlayGame(String uid) {

        progressDialog.show();

        String KALAYAN_PATTI_PLAY_GAME_URL ="https://game-server.example/final_kalayan_close_patti_json.php?uid="+uid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, KALAYAN_PATTI_PLAY_GAME_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {


                try {
                    JSONObject jsonObjectt = new JSONObject(response);
                    System.out.println("response" + response);
                    JSONArray jsonArray = jsonObjectt.getJSONArray("data");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    if (jsonObject.getString("no_data").equalsIgnoreCase("ok")) {


                        jsonObject.getString("digit");
                        String rupees = jsonObject.getString("rupees");
                        jsonObject.getString("no_data");
                        System.out.println("digit: " + "12334");
                        System.out.println("rupees" + rupees);


                        Intent intent=new Intent(KalyanClosePattiDigitActivity.this,KalyanClosePattiSuccess.class);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        Toast.makeText(KalyanClosePattiDigitActivity.this, "Game not Started", Toast.LENGTH_LONG).show();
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
                Map<String, String> params = new HashMap<>();
                params.put("number", kalyan_close_patti_digit.getText().toString());
                params.put("amount", kalyan_close_patti_rupees.getText().toString());
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Public so the row adapter can call it from a delete tap. The server deletes first. Only on
     * "ok" is the first local entry whose id equals this one, ignoring case, removed before the
     * rows are rebuilt. For example, ids [7, 9, 12] with id 9 leave [7, 12]. An id that is not in
     * the list leaves it unchanged.
     */
    public void KalyanClosePattiDelete(String id) {
        progressDialog.show();

        // The id is placed in the query without encoding.
        String KALAYAN_PATTI_DELETE_URL = "https://game-server.example/delete_kalayan_close_patti_bet_json.php?id=" + id;


        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_PATTI_DELETE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {

                    JSONObject jsonObjectt = new JSONObject(response);
                    JSONArray jsonArray = jsonObjectt.getJSONArray("data");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    if (jsonObject.getString("no_data").equalsIgnoreCase("ok")) {


                        for (int i = 0; i < kalyanClosePattiModelList.size(); i++) {

                            if (kalyanClosePattiModelList.get(i).getId().equalsIgnoreCase(id)) {
                                kalyanClosePattiModelList.remove(i);
                                break;

                            }
                        }

                        setUpAdapter(kalyanClosePattiModelList);
                        Toast.makeText(KalyanClosePattiDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(KalyanClosePattiDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();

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
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches a game-over status and shows the status of the first data entry as a toast, whatever
     * its value. Nothing else on this screen changes in response.
     */
    public void KalyanClosePattiGameTimeOut()
    {

        progressDialog.show();

        String KALAYAN_PATTI_GAME_TIME_OUT_URL = "https://game-server.example/kalayan_game_over_json.php";


        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_PATTI_GAME_TIME_OUT_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {

                    JSONObject jsonObjectt = new JSONObject(response);
                    JSONArray jsonArray = jsonObjectt.getJSONArray("data");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    String status= jsonObject.getString("status");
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
