/*
 * Lets a user stage two-digit bets one at a time with the game server, then submit them together.
 * Each add press is checked on the device and sent as a GET. An "ok" reply appends the server's
 * id, digit and amount to mainRatanOPenJodiModelList, and the RecyclerView is rebuilt from that
 * list. Deleting removes an entry by id once the server confirms. The final-play button sends a
 * POST for the uid read in onCreate and a game-over status GET one after the other, and only an
 * "ok" reply to the POST opens the success screen and closes this activity.
 */
package com.example.newfatafatking.MainRatanOpenActivity;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.example.newfatafatking.MainRatanModel.MainRatanOPenJodiModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.mainratanadapter.MainRatanOpenJodiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainRatanOpenJodiActivity extends AppCompatActivity {
    /**
     * One dialog is shared by all four requests: each request shows it and dismisses it on
     * success, parse error or network error, so when two requests overlap the first to finish
     * hides it.
     */
    private ProgressDialog progressDialog;
    EditText mainratan_open_jodi_digit, mainratan_open_jodi_rupees;
    Button mainratan_open_jodi_add_bet, mainratan_open_jodi_finalplay;
    RecyclerView recycle_mainratan_open_jodi_add_bet;
    private MainRatanOpenJodiAdapter adapter;
    /**
     * Holds only bets the server accepted. Add responses append to it, delete responses remove
     * from it, and the adapter is always rebuilt from this same list.
     */
    private List<MainRatanOPenJodiModel> mainRatanOPenJodiModelList = new ArrayList<>();
    String uid;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ratan_open_jodi);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        pref = getSharedPreferences("login", Context.MODE_PRIVATE);
        // Falls back to "00" when no uid is stored, and that value is still used in every request.
        uid = pref.getString("uid", "00");
        mainratan_open_jodi_digit = (EditText) findViewById(R.id.mainratan_open_jodi_digit);
        mainratan_open_jodi_rupees = (EditText) findViewById(R.id.mainratan_open_jodi_rupees);
        mainratan_open_jodi_add_bet = (Button) findViewById(R.id.mainratan_open_jodi_add_bet);

        mainratan_open_jodi_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is read from the "login" preferences on each press rather than kept
                // in a field. An empty stored balance fails the check below as insufficient.
                String balance = getSharedPreferences("login", Context.MODE_PRIVATE).getString("balance", "0");
                String dg = mainratan_open_jodi_digit.getText().toString().trim();
                String rupi =mainratan_open_jodi_rupees.getText().toString().trim();
                // The checks run in order and only the first failing one shows a toast. For
                // example, "7" with 10 gives "Enter Two digit", "45" with 600 fails the maximum,
                // and "45" with 100 against a balance of "80" is insufficient. Amounts of exactly
                // 5 and 500 pass.
                if ( dg.isEmpty())
                    Toast.makeText(MainRatanOpenJodiActivity.this,"Enter Digit",Toast.LENGTH_LONG).show();

                else if (rupi.isEmpty())
                    Toast.makeText(MainRatanOpenJodiActivity.this,"Enter Rupies",Toast.LENGTH_LONG).show();
                else if (dg.length() != 2)
                    Toast.makeText(MainRatanOpenJodiActivity.this,"Enter Two digit",Toast.LENGTH_LONG).show();

                else if (Double.parseDouble(rupi) < 5)
                    Toast.makeText(MainRatanOpenJodiActivity.this,"Enter 5 rupies minimum",Toast.LENGTH_LONG).show();
                else if (Double.parseDouble(rupi) > 500)
                    Toast.makeText(MainRatanOpenJodiActivity.this,"Enter 500 rupies Maximum",Toast.LENGTH_LONG).show();

                else if (balance.isEmpty() || Double.parseDouble(rupi) > Double.parseDouble(balance))
                    Toast.makeText(MainRatanOpenJodiActivity.this,"Insufficient Balance", Toast.LENGTH_LONG).show();
                else
                    MainRatanOpenJodiAddbet(dg , rupi, uid);
            }
        });

        mainratan_open_jodi_finalplay =(Button) findViewById(R.id.mainratan_open_jodi_finalplay );
        mainratan_open_jodi_finalplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Copies each staged bet, at the same index, into an object with "number" and
                // "amount" keys. Any exception thrown while doing so is caught and ignored.
                JSONArray parentJSONArray = new JSONArray();
                try {
                    for (int i=0; i<mainRatanOPenJodiModelList.size(); i++){
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number", mainRatanOPenJodiModelList.get(i).getDigit());
                        jsonObject.put("amount", mainRatanOPenJodiModelList.get(i).getAmount());
                        parentJSONArray.put(i, jsonObject);
                    }
                }
                catch (Exception e){

                }

                // Both requests are queued back to back on separate queues, so their responses can
                // arrive in either order.
                MainRatanOpenJodiFinalPlay(uid);
                MainRatanOpenJodiGameTimeOut();
            }
        });
    }


    private void MainRatanOpenJodiAddbet(final String dg, final String rupi, final String uid) {
        progressDialog.show();

        // The digit and amount are URL-encoded, but the uid is appended as it is.
        String MAINRATAN_JODI_BET_URL = "https://game-server.example/main_ratan_play_jodi_json.php?digit="+Uri.encode(dg)+"&rupees="+Uri.encode(rupi)+"&uid="+uid;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, MAINRATAN_JODI_BET_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...." + response);

                        JSONObject obj = null;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only the first element of the "data" array is read. A missing key
                            // throws JSONException, which lands in the catch below.
                            obj = jsonObject.getJSONArray("data").getJSONObject(0);
                            if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                                String digit = obj.getString("digit");
                                String rupees = obj.getString("rupees");
                                obj.getString("uid");
                                String id = obj.getString("id");
                                System.out.println("digit: 12334");
                                System.out.println("rupees" + rupees);
                                Toast.makeText(MainRatanOpenJodiActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();

                                // The server-assigned id is kept so that MainRatanOpenJodiDelete
                                // can find this entry later.
                                MainRatanOPenJodiModel mainRatanOPenJodiModel = new MainRatanOPenJodiModel(id,digit, rupees);
                                mainRatanOPenJodiModelList.add(mainRatanOPenJodiModel);
                                // The inputs are cleared only after an accepted bet, so a rejected
                                // digit stays on screen to be edited.
                                mainratan_open_jodi_digit.setText("");
                                mainratan_open_jodi_digit.requestFocus();
                                mainratan_open_jodi_rupees.setText("");

                            }
                            else {
                                Toast.makeText(MainRatanOpenJodiActivity.this,"Try another digit",Toast.LENGTH_LONG).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after the catch, so the list view is rebuilt and the dialog
                        // dismissed even when the reply was rejected or could not be parsed.
                        setUpAdapter(mainRatanOPenJodiModelList);
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
    /**
     * Builds a fresh adapter and layout manager on every call instead of notifying an existing
     * adapter. setHasFixedSize tells the RecyclerView that item changes do not alter its own size.
     */
    private void setUpAdapter(List<MainRatanOPenJodiModel> listData) {

        recycle_mainratan_open_jodi_add_bet =findViewById(R.id.recycle_mainratan_open_jodi_add_bet);

        adapter = new MainRatanOpenJodiAdapter(this, listData) ;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recycle_mainratan_open_jodi_add_bet.setHasFixedSize(true);
        recycle_mainratan_open_jodi_add_bet.setLayoutManager(layoutManager);
        recycle_mainratan_open_jodi_add_bet.setAdapter(adapter);
    }

    /**
     * Sends the uid in the query string and "number" and "amount" as form fields. The form fields
     * come from whatever is typed in the inputs when Volley builds the body, not from the staged
     * list.
     */
    private void MainRatanOpenJodiFinalPlay(final String uid) {
        progressDialog.show();
        String MAINRATAN_JODI_PLAY_GAME_URL = "https://game-server.example/final_main_ratan_jodi_json.php?uid="+uid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, MAINRATAN_JODI_PLAY_GAME_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                JSONObject obj = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    System.out.println("response" + response);
                    obj = jsonObject.getJSONArray("data").getJSONObject(0);
                    if (obj.getString("no_data").equalsIgnoreCase("ok")){
                        obj.getString("digit");
                        String rupees=obj.getString("rupees");
                        obj.getString("no_data");
                        System.out.println("digit: 12334");
                        System.out.println("rupees" + rupees);

                        Intent intent = new Intent(MainRatanOpenJodiActivity.this, MainRatanOpenJodiSuccess.class);
                        startActivity(intent);
                        // finish() removes this screen from the back stack, so Back from the
                        // success screen does not return to it.
                        finish();
                        Toast.makeText(MainRatanOpenJodiActivity.this, "Game Started", Toast.LENGTH_LONG).show();


                    } else {
                        Toast.makeText(MainRatanOpenJodiActivity.this,"Game not Started",Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("number", mainratan_open_jodi_digit.getText().toString());
                params.put("amount", mainratan_open_jodi_rupees.getText().toString());
                return params;
            }

        };
        Volley.newRequestQueue(this).add(stringRequest);

    }
    /**
     * Public, unlike the other request methods. On an "ok" reply it removes the first entry whose
     * id matches, ignoring case, and rebuilds the adapter. If no entry matches, the list stays the
     * same but "Deleted" is still shown.
     */
    public void MainRatanOpenJodiDelete(final String id) {
        progressDialog.show();
        String MAINRATAN_JODI_DELETE_URL = "https://game-server.example/delete_main_ratan_jodi_bet_json.php?id="+id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, MAINRATAN_JODI_DELETE_URL, new Response.Listener<String>() {

            @Override

            public void onResponse(String response) {
                System.out.println("response...." + response);

                JSONArray objectJSONArray = null;
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = objectJSONArray.getJSONObject(0);
                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                        // The break stops after one removal, so removing inside the loop does not
                        // shift the remaining indices mid-scan.
                        for(int i = 0 ; i < mainRatanOPenJodiModelList.size() ; i++ ){
                            if(mainRatanOPenJodiModelList.get(i).getId().equalsIgnoreCase(id)){
                                mainRatanOPenJodiModelList.remove(i);
                                break;
                            }
                        }
                        setUpAdapter(mainRatanOPenJodiModelList);
                        Toast.makeText(MainRatanOpenJodiActivity.this, "Deleted", Toast.LENGTH_LONG).show();
                    }
                    else {
                        Toast.makeText(MainRatanOpenJodiActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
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
     * Fetches a status with no parameters and only shows it as a toast. It leaves the staged list
     * and the current screen unchanged.
     */
    public void MainRatanOpenJodiGameTimeOut() {
        progressDialog.show();
        String MAINRATAN_GAME_TIME_URL = "https://game-server.example/main_ratan_game_over_json.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, MAINRATAN_GAME_TIME_URL, new Response.Listener<String>() {

            @Override

            public void onResponse(String response) {
                System.out.println("response...." + response);

                JSONArray objectJSONArray = null;
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = objectJSONArray.getJSONObject(0);

                    // The first "data" element must contain "status"; if it does not, the
                    // JSONException is printed and no toast appears.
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
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        }) {

        };
        Volley.newRequestQueue(this).add(stringRequest);
    }

}
