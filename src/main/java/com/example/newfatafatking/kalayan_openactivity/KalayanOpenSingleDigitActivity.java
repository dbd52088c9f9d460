/*
 * Collects single-digit bets for one game, has the server record each one, lists the accepted bets
 * and then submits them. The add button checks the digit and amount against fixed limits and the
 * balance cached in the "login" preferences, then sends a GET to the add-bet endpoint. Each bet
 * the server accepts is appended to kalyanOpenSingleModelList, and the RecyclerView is rebuilt
 * through setUpAdapter. KalyanOpenSingleDelete removes a bet on the server and then from that same
 * list. The final-play button sends the final-play POST and then the game-over GET; an "ok" from
 * the first opens KalyanOpenSingleSuccess and closes this screen.
 */
package com.example.newfatafatking.kalayan_openactivity;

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
import com.example.newfatafatking.kalayan_adapter.KalyanOpenSingleAdapter;
import com.example.newfatafatking.kalayan_model.KalyanOpenSingleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KalayanOpenSingleDigitActivity extends AppCompatActivity {

    EditText kalyan_open_single_digit, kalyan_open_single_rupees;
    Button kalyan_open_single_add_bet, kalyan_open_single_finalplay;

    /**
     * Bets the server has accepted in this session, in the order they were added; it is the list
     * the adapter displays and the one KalyanOpenSingleDelete searches by id.
     */
    private List<KalyanOpenSingleModel> kalyanOpenSingleModelList = new ArrayList<>();
    private KalyanOpenSingleAdapter adapter;

    SharedPreferences pref;
    String uid;
    /**
     * One dialog is reused by every request; each request shows it on start and dismisses it in
     * both its success and error listeners.
     */
    private ProgressDialog progressDialog;
    RecyclerView recycle_kalyan_open_single_add_bet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kalayan_single_digit);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = getSharedPreferences("login", MODE_PRIVATE);
        // User id saved at login, or "00" when no uid is stored; it is sent with the add-bet and
        // final-play requests.
        uid = pref.getString("uid", "00");

        kalyan_open_single_digit = findViewById(R.id.kalyan_open_single_digit);
        kalyan_open_single_rupees = findViewById(R.id.kalyan_open_single_rupees);

        kalyan_open_single_add_bet=findViewById(R.id.kalyan_open_single_add_bet);
        kalyan_open_single_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The balance is reread from preferences on every click, so it reflects whatever
                // was last written under "balance"; a missing value reads as "0", which fails the
                // balance check for any amount of 5 or more.
                String balance = getSharedPreferences("login", MODE_PRIVATE).getString("balance", "0");

                String dg = kalyan_open_single_digit.getText().toString().trim();
                String rupi = kalyan_open_single_rupees.getText().toString().trim();

                // The checks run in order, and the first one that fails shows its toast and stops:
                // empty digit, empty amount, digit above 9, amount below 5, amount above 50000,
                // then balance. For example, digit "7", amount "100" and balance "250" pass every
                // check and reach the request, while amount "4.5" stops at the minimum check.
                if (dg.isEmpty()) {
                    Toast.makeText(KalayanOpenSingleDigitActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();

                }else if (rupi.isEmpty()) {
                    Toast.makeText(KalayanOpenSingleDigitActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();

                } else if (Integer.parseInt(dg) > 9) {


                    Toast.makeText(KalayanOpenSingleDigitActivity.this, "Enter Single digit", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) < 5) {

                    Toast.makeText(KalayanOpenSingleDigitActivity.this, "Enter 5 rupies minimum", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) > 50000) {
                    Toast.makeText(KalayanOpenSingleDigitActivity.this, "Enter 50000 rupies Maximum", Toast.LENGTH_LONG).show();
                } else if (balance.isEmpty() || (Double.parseDouble(rupi) > Double.parseDouble(balance))) {

                    // An empty stored balance is rejected before Double.parseDouble runs on it.
                    Toast.makeText(KalayanOpenSingleDigitActivity.this, "Insufficient Balance", Toast.LENGTH_LONG).show();
                } else {

                    // Only the values are passed on; the bet joins the list only after the server
                    // replies with "ok".
                    KalyanOpenSingleAddbet(dg, rupi, uid);
                }

            }
        });

        kalyan_open_single_finalplay=findViewById(R.id.kalyan_open_single_finalplay);
        kalyan_open_single_finalplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JSONArray parentJSONArray = new JSONArray();
                try {

                    for (int j = 0; j < kalyanOpenSingleModelList.size(); j++) {

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number", kalyanOpenSingleModelList.get(j).getDigit());
                        jsonObject.put("amount", kalyanOpenSingleModelList.get(j).getAmount());

                        parentJSONArray.put(j, jsonObject);

                    }

                } catch (Exception e) {
                }


                // The two requests are queued back to back without waiting, so their replies can
                // arrive in either order, and each toast or screen change happens on its own.
                KalyanOpenSingleFinalPlay(uid);


                KalyanOpenSingleGameTimeOut();

            }
        });

    }

    /**
     * Registers one bet with the server. When the server answers "ok", the method appends the
     * returned bet to the list and clears the inputs for the next entry; any other answer shows a
     * toast and leaves the list unchanged.
     */
    private void KalyanOpenSingleAddbet(String dg, String rupi, String uid) {
        progressDialog.show();
        // Digit and amount are URL-encoded with Uri.encode; uid is appended as it stands.
        String KALAYAN_SINGLE_BET_URL = "https://game-api.example/kalayan_play_single_open_json.php?digit=" + Uri.encode(dg) + "&rupees=" + Uri.encode(rupi) + "&uid=" + uid;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_SINGLE_BET_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("response...." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Expects a reply shaped like
                    // {"data":[{"no_data":"ok","digit":...,"rupees":...,"uid":...,"id":...}]} and
                    // reads only the first element of data; a missing key or a malformed body
                    // jumps to the catch.
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = objectJSONArray.getJSONObject(0);

                    String no_data = obj.getString("no_data");

                    if (no_data.equalsIgnoreCase("ok")) {

                        String digit = obj.getString("digit");
                        String rupees = obj.getString("rupees");

                        String uid = obj.getString("uid");
                        String id = obj.getString("id");

                        System.out.println("digit: " + "12334");
                        System.out.println("rupees" + rupees);

                        Toast.makeText(KalayanOpenSingleDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();

                        // The model stores the id, digit and amount from the server's reply, not
                        // from the text fields, and the id is what a later delete matches on.
                        KalyanOpenSingleModel kalyanOpenSingleModel = new KalyanOpenSingleModel(id, digit, rupees);
                        kalyanOpenSingleModelList.add(kalyanOpenSingleModel);
                        // Both fields are cleared and focus returns to the digit field, so the
                        // next bet can be typed straight away.
                        kalyan_open_single_digit.setText("");
                        kalyan_open_single_digit.requestFocus();
                        kalyan_open_single_rupees.setText("");

                    } else {

                        Toast.makeText(KalayanOpenSingleDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // These lines run after the try/catch, so the list is redrawn and the dialog
                // closed even when the reply could not be parsed.
                setUpAdapter(kalyanOpenSingleModelList);
                progressDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors only toast VolleyError's message; the list and the
                // inputs are left as they were.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Looks up the RecyclerView and attaches a new adapter over the given list with a vertical
     * LinearLayoutManager. It runs after each add and each successful delete, so the view shows
     * the current list.
     */
    private void setUpAdapter(List<KalyanOpenSingleModel> listData) {

        recycle_kalyan_open_single_add_bet = findViewById(R.id.recycle_kalyan_open_single_add_bet);
        adapter = new KalyanOpenSingleAdapter(this, listData);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_kalyan_open_single_add_bet.setHasFixedSize(true);
        recycle_kalyan_open_single_add_bet.setLayoutManager(layoutManager);
        recycle_kalyan_open_single_add_bet.setAdapter(adapter);

    }

    /**
     * Asks the server to start the game for this uid with a POST; the uid goes in the query
     * string, and number and amount go in the form body built by getParams.
     */
    private void KalyanOpenSingleFinalPlay(String uid) {
        progressDialog.show();

        String KALAYAN_SINGLE_PLAY_GAME_URL = "https://game-api.example/final_kalayan_open_single_json.php?uid=" + uid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, KALAYAN_SINGLE_PLAY_GAME_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {
                    JSONObject jsonObject = new JSONObject(response);

                    System.out.println("response" + response);

                    JSONObject obj = jsonObject.getJSONArray("data").getJSONObject(0);

                    String no_data = obj.getString("no_data");

                    if (no_data.equalsIgnoreCase("ok")) {

                        String digit = obj.getString("digit");
                        String rupees = obj.getString("rupees");
                        String failed=obj.getString("no_data");

                        System.out.println("digit: " + "12334");
                        System.out.println("rupees" + rupees);


                        // On "ok" the success screen opens and finish() removes this screen from
                        // the back stack, so Back does not return to the bet list.
                        Intent intent = new Intent(KalayanOpenSingleDigitActivity.this, KalyanOpenSingleSuccess.class);
                        startActivity(intent);
                        finish();

                        Toast.makeText(KalayanOpenSingleDigitActivity.this, "Game Started", Toast.LENGTH_LONG).show();


                    }else {

                        Toast.makeText(KalayanOpenSingleDigitActivity.this, "Game not Started", Toast.LENGTH_LONG).show();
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
                // getParams supplies the POST body as form fields, reading the two text fields
                // when Volley builds the body, so it sends whatever they hold at that moment.
                Map<String, String> params = new HashMap<>();
                params.put("number", kalyan_open_single_digit.getText().toString());
                params.put("amount", kalyan_open_single_rupees.getText().toString());

                return params;
            }


        };
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Deletes a bet on the server by its id. On "ok" it removes the first list entry whose id
     * matches, ignoring case, and rebuilds the adapter; on any other answer the list is kept.
     */
    public void KalyanOpenSingleDelete(String id) {
        progressDialog.show();
        String KALAYAN_SINGLE_DELETE_URL = "https://game-api.example/delete_kalayan_open_single_bet_json.php?id=" + id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_SINGLE_DELETE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("response...." + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataJSONArray = jsonObject.getJSONArray("data");
                    JSONObject objectJSON = dataJSONArray.getJSONObject(0);

                    String no_data = objectJSON.getString("no_data");

                    if (no_data.equalsIgnoreCase("ok")) {

                        // The loop stops at the first match, so only one entry is removed even if
                        // ids repeat; if none matches, the list is unchanged but the adapter is
                        // still rebuilt.
                        for (int i = 0; i < kalyanOpenSingleModelList.size(); i++) {
                            if (kalyanOpenSingleModelList.get(i).getId().equalsIgnoreCase(id)) {
                                kalyanOpenSingleModelList.remove(i);
                                break;
                            }
                        }

                        setUpAdapter(kalyanOpenSingleModelList);
                        Toast.makeText(KalayanOpenSingleDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();


                    } else {

                        Toast.makeText(KalayanOpenSingleDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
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
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Fetches the game-over status and shows the "status" text of the first data element as a
     * toast; it changes no state besides the dialog.
     */
    public void KalyanOpenSingleGameTimeOut() {
        progressDialog.show();
        String url = "https://game-api.example/kalayan_game_over_json.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("response...." + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataJSONArray = jsonObject.getJSONArray("data");
                    JSONObject objectJSON = dataJSONArray.getJSONObject(0);

                    String status = objectJSON.getString("status");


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

        Volley.newRequestQueue(this).add(stringRequest);
    }

}
