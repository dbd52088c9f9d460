/*
 * Lets the user build a list of three-digit "patti" bets with amounts, register each with a remote
 * server, review the accepted bets in a list and then submit the round. The add-bet click
 * validates the input and calls MainRatanClosePattiPlay, whose response handler adds the accepted
 * bet to mainRatanClosePattiModelList and rebuilds the RecyclerView through setUpAdapter.
 * MainratanClosePattiDelete removes a bet on the server and then from the same list. The
 * final-play click queues MainRatanClosePattiFinalPlay and MainratanClosePattiGameTimeOut one
 * after the other. Volley delivers every callback on the main thread, so the list and views are
 * only touched there.
 */
package com.example.newfatafatking.MainRatanCloseActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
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
import com.example.newfatafatking.MainRatanModel.MainRatanClosePattiModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.mainratanadapter.MainRatanClosePattiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainRatanClosePattiActivity extends AppCompatActivity {

    TextView play_patti;
    EditText mainratan_close_patti_digit, mainratan_close_patti_rupees;
    Button mainratan_close_patti_add_bet, mainratan_close_patti_finalplay;
    SharedPreferences pref;
    /**
     * Read once in onCreate from the "login" preferences, falling back to "00" when no uid is
     * stored, and reused by the add-bet and final-play requests.
     */
    String uid;
    /**
     * One dialog shared by every request: each request shows it, and each success or error handler
     * dismisses it.
     */
    private ProgressDialog progressDialog;

    RecyclerView recycle_mainratan_close_patti_add_bet;
    private MainRatanClosePattiAdapter adapter;
    /**
     * Holds only bets the server accepted, in the order they were accepted. It feeds both the
     * RecyclerView adapter and the JSON array built on final play.
     */
    private List<MainRatanClosePattiModel> mainRatanClosePattiModelList = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ratan_close_patti);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // The preferences are opened once here for the uid; the balance is read separately on each
        // click.
        pref = this.getSharedPreferences("login", Context.MODE_PRIVATE);
        uid = pref.getString("uid", "00");

        mainratan_close_patti_digit = (EditText) findViewById(R.id.mainratan_close_patti_digit);
        mainratan_close_patti_rupees = (EditText) findViewById(R.id.mainratan_close_patti_rupees);
        mainratan_close_patti_add_bet = (Button) findViewById(R.id.mainratan_close_patti_add_bet);
        mainratan_close_patti_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is re-read on every click, so a value written to preferences after
                // onCreate still counts. With no stored balance it defaults to "0", and any amount
                // of at least 5 then ends in "Insufficient Balance".
                SharedPreferences pref = getSharedPreferences("login", Context.MODE_PRIVATE);
                String balance = pref.getString("balance", "0");

                String dg = mainratan_close_patti_digit.getText().toString().trim();
                String rupi = mainratan_close_patti_rupees.getText().toString().trim();
                // Checks run in order and only the first failing one shows a toast. For example,
                // "12" fails the length check, "4.5" fails the minimum, "500" passes because only
                // amounts above 500 are rejected, and "350" against a balance of "300" is refused.
                // Amounts are parsed with Double.parseDouble, which throws NumberFormatException
                // on non-numeric text; this listener does not catch it.
                if (dg.isEmpty()) {
                    Toast.makeText(MainRatanClosePattiActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();
                } else if (rupi.isEmpty()) {
                    Toast.makeText(MainRatanClosePattiActivity.this, "Enter Rupies ", Toast.LENGTH_LONG).show();
                } else if (dg.length() != 3) {
                    Toast.makeText(MainRatanClosePattiActivity.this, "Enter three Digit", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) < 5) {
                    Toast.makeText(MainRatanClosePattiActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) > 500) {
                    Toast.makeText(MainRatanClosePattiActivity.this, "Enter 500 rupies Maximum", Toast.LENGTH_LONG).show();
                } else if (!balance.isEmpty() && (Double.parseDouble(rupi) <= Double.parseDouble(balance))) {
                    MainRatanClosePattiPlay(dg, rupi, uid);
                } else {
                    Toast.makeText(MainRatanClosePattiActivity.this, "Insufficient Balance  ", Toast.LENGTH_LONG).show();
                }
            }
        });

        mainratan_close_patti_finalplay = (Button) findViewById(R.id.mainratan_close_patti_finalplay);
        mainratan_close_patti_finalplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pairs each stored bet's digit and amount as "number"/"amount" objects at the
                // same index as in the list. Any exception stops the loop silently, and the array
                // is only printed.
                JSONArray parentJSONArray = new JSONArray();
                try {
                    for (int i = 0; i < mainRatanClosePattiModelList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("number", mainRatanClosePattiModelList.get(i).getDigit());
                        jsonObject.put("amount", mainRatanClosePattiModelList.get(i).getAmount());
                        parentJSONArray.put(i, jsonObject);
                    }
                } catch (Exception e) {
                }
                // Both requests go onto separate queues at once, so their responses can arrive in
                // either order. Each response dismisses the shared dialog, so the first one to
                // arrive hides it.
                MainRatanClosePattiFinalPlay(uid);
                MainratanClosePattiGameTimeOut();
                System.out.println("parentJSONArray : " + parentJSONArray);

            }
        });

    }

    /**
     * Registers one bet with the server, and on acceptance appends it to the local list and clears
     * the inputs for the next entry.
     */
    private void MainRatanClosePattiPlay(String dg, String rupi, String uid) {
        progressDialog.show();
        // The digit and amount are URI-encoded into the query string; the uid is appended as read
        // from preferences.
        String PLAY_PATTY_URL = "https://game-api.example/main_ratan_play_patti_close_json.php?digit=" + Uri.encode(dg) + "&rupees=" + Uri.encode(rupi) + "&uid=" + uid;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, PLAY_PATTY_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(response);
                            JSONArray array = obj.getJSONArray("data");
                            obj = array.getJSONObject(0);
                            // The server reports acceptance through the "no_data" field; any value
                            // other than "ok" (compared ignoring case) leaves the list unchanged.
                            String status = obj.getString("no_data");
                            if (status.equalsIgnoreCase("ok")) {
                                String digit = obj.getString("digit");
                                String rupees = obj.getString("rupees");
                                // The returned value is discarded, but getString throws
                                // JSONException when "uid" is missing, so such a response skips
                                // straight to the catch block and no bet is added.
                                obj.getString("uid");
                                String id = obj.getString("id");
                                System.out.println("digit: 12334");
                                System.out.println("rupees" + rupees);
                                Toast.makeText(MainRatanClosePattiActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();

                                // The model is built from the server's echoed digit, amount and id
                                // rather than the typed text. The id is what
                                // MainratanClosePattiDelete later matches on.
                                MainRatanClosePattiModel mainRatanClosePattiModel = new MainRatanClosePattiModel(id, digit, rupees);
                                mainRatanClosePattiModelList.add(mainRatanClosePattiModel);
                                mainratan_close_patti_digit.setText("");
                                mainratan_close_patti_digit.requestFocus();
                                mainratan_close_patti_rupees.setText("");

                                System.out.println("digit: " + mainRatanClosePattiModelList.size());
                                // A new adapter is created over the same list instance every time,
                                // instead of notifying the existing one.
                                setUpAdapter(mainRatanClosePattiModelList);
                            } else {
                                Toast.makeText(MainRatanClosePattiActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            System.out.println("e  " + e);

                        }

                        // This line sits outside the try, so the dialog is dismissed after both a
                        // successful parse and a JSONException.
                        progressDialog.dismiss();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();

                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

            }
        });
        // Each call creates a new Volley request queue instead of sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Looks up the RecyclerView, sets a vertical linear layout and attaches a fresh adapter
     * wrapping listData. Because it runs after every add and delete, the list always reflects the
     * current contents of mainRatanClosePattiModelList.
     */
    private void setUpAdapter(List<MainRatanClosePattiModel> listData) {
        recycle_mainratan_close_patti_add_bet = (RecyclerView) findViewById(R.id.recycle_mainratan_close_patti_add_bet);
        adapter = new MainRatanClosePattiAdapter(MainRatanClosePattiActivity.this, listData);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MainRatanClosePattiActivity.this);
        recycle_mainratan_close_patti_add_bet.setHasFixedSize(true);
        recycle_mainratan_close_patti_add_bet.setLayoutManager(layoutManager);
        recycle_mainratan_close_patti_add_bet.setAdapter(adapter);
    }

    /**
     * Submits the round for this uid as a POST. On success it opens MainRatanClosePattiSuccess and
     * closes this screen.
     */
    private void MainRatanClosePattiFinalPlay(final String uid) {
        progressDialog.show();
        String MAINRATAN_PLAY_GAME_URL = " https://game-api.example/final_main_ratan_close_patti_json.php?uid=" + uid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                MAINRATAN_PLAY_GAME_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    System.out.println("response" + response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    jsonObject = jsonArray.getJSONObject(0);
                    // Success is decided only by whether the first "data" element contains a
                    // "digit" key. Calling finish() takes this activity off the back stack, so
                    // pressing back from the success screen does not return here.
                    if (jsonObject.has("digit")) {
                        Intent intent = new Intent(MainRatanClosePattiActivity.this, MainRatanClosePattiSuccess.class);
                        startActivity(intent);
                        MainRatanClosePattiActivity.this.finish();
                        Toast.makeText(MainRatanClosePattiActivity.this, "Game Started", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MainRatanClosePattiActivity.this, "No data found,try another digit", Toast.LENGTH_LONG).show();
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("number", mainratan_close_patti_digit.getText().toString());
                params.put("amount", mainratan_close_patti_rupees.getText().toString());
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Deletes the bet with the given server id. It is public and takes the same id stored in each
     * model.
     */
    public void MainratanClosePattiDelete(final String id) {
        progressDialog.show();
        String MAINRATAN_PLAY_PATTY_DELETE_URL = "https://game-api.example/delete_main_ratan_close_patti_bet_json.php?id=" + id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, MAINRATAN_PLAY_PATTY_DELETE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);

                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONArray array = obj.getJSONArray("data");
                            obj = array.getJSONObject(0);
                            String status = obj.getString("no_data");
                            if (status.equalsIgnoreCase("ok")) {
                                // Removes only the first entry whose id matches, ignoring case. If
                                // no entry matches, the list stays as it is, yet the adapter is
                                // still rebuilt and "Deleted" is still shown.
                                for (int i = 0; i < mainRatanClosePattiModelList.size(); i++) {
                                    if (mainRatanClosePattiModelList.get(i).getId().equalsIgnoreCase(id)) {
                                        mainRatanClosePattiModelList.remove(i);
                                        break;
                                    }
                                }
                                setUpAdapter(mainRatanClosePattiModelList);
                                Toast.makeText(MainRatanClosePattiActivity.this, "Deleted", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(MainRatanClosePattiActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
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
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Calls the game-over endpoint and shows whatever text arrives in the "status" field of the
     * first "data" element as a toast.
     */
    public void MainratanClosePattiGameTimeOut() {
        progressDialog.show();
        String MAINRATAN_GAME_TIME_OUT_URL = "https://game-api.example/main_ratan_game_over_json.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, MAINRATAN_GAME_TIME_OUT_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONArray array = obj.getJSONArray("data");
                            obj = array.getJSONObject(0);
                            // getString throws JSONException when "status" is absent, in which
                            // case no toast appears and only the dialog is dismissed.
                            String status = obj.getString("status");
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
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
