/*
 * Collects single-digit bets one by one and then submits them. Each add click checks the digit,
 * the amount limits and the balance cached in preferences, then sends a GET to the server. On a
 * reply of "ok", the returned id, digit and rupees are appended to the in-memory list, which the
 * RecyclerView shows. MainRatanSingleDelete removes a row by that id, on the server first and then
 * from the list. The final-play button posts the final request and also asks for the game status;
 * a successful final reply opens MainRatanCloseSingleSuccess and closes this screen.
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
import com.example.newfatafatking.MainRatanModel.MainRatanCloseSingleModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.mainratanadapter.MainRatanCloseSingleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainRatanCloseSingleDigitActivity extends AppCompatActivity {

    /**
     * One dialog serves all four requests: each request shows it, and every success or error
     * callback dismisses it, whichever returns first.
     */
    private ProgressDialog progressDialog;
    SharedPreferences pref;
    /**
     * User id read once in onCreate from the "login" preferences, defaulting to "00"; it is placed
     * in the query string of the add and final requests.
     */
    String uid;
    EditText mainratan_close_single_digit,mainratan_close_single_rupees;
    RecyclerView recycle_mainratan_close_single_add_bet;
    TextView mainratan_close_patti;
    Button mainratan_close_single_add_bet,mainratan_close_single_finalplay;
    private MainRatanCloseSingleAdapter adapter;
    /**
     * Bets the server has accepted in this session, in the order they were added. The list changes
     * only on an "ok" reply to an add or delete, and each change is redrawn through setUpAdapter.
     */
    private List<MainRatanCloseSingleModel> mainRatanCloseSingleModelList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ratan_close_single_digit);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = this.getSharedPreferences("login", Context.MODE_PRIVATE);
        uid = pref.getString("uid", "00");
        System.out.println("uid: 123445");

        mainratan_close_single_digit=(EditText)findViewById(R.id.mainratan_close_single_digit);
        mainratan_close_single_rupees=(EditText)findViewById(R.id.mainratan_close_single_rupees);

        mainratan_close_single_add_bet=(Button)findViewById(R.id.mainratan_close_single_add_bet);

        mainratan_close_single_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is read again from preferences on every click. When no balance is
                // stored, the default "0" makes any amount of 5 or more fail the balance check
                // below.
                SharedPreferences pref = MainRatanCloseSingleDigitActivity.this.getSharedPreferences("login", Context.MODE_PRIVATE);
                String balance = pref.getString("balance", "0");
                System.out.println("balance....."+balance);
                // Both inputs are trimmed, so " 7 " is treated as "7" and input of only spaces
                // counts as empty.
                String dg = mainratan_close_single_digit.getText().toString().trim();
                String rupi=mainratan_close_single_rupees.getText().toString().trim();
                // The checks run in order and only the first failure shows a toast. For example,
                // digit "3" with rupees "4" stops at the minimum check, and digit "3" with rupees
                // "100" against a balance of "80" reaches the insufficient-balance branch.
                if (dg.isEmpty())
                {
                    Toast.makeText(MainRatanCloseSingleDigitActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();
                }else if (rupi.isEmpty())
                {
                    Toast.makeText(MainRatanCloseSingleDigitActivity.this, "Enter Rupies ", Toast.LENGTH_LONG).show();
                }
                else if (Integer.parseInt(dg)>9)
                {
                    Toast.makeText(MainRatanCloseSingleDigitActivity.this, "Enter Single Digit", Toast.LENGTH_LONG).show();
                }
                else if (Double.parseDouble(rupi)<5)
                {
                    Toast.makeText(MainRatanCloseSingleDigitActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();
                }
                else if (Double.parseDouble(rupi)>50000)
                {
                    Toast.makeText(MainRatanCloseSingleDigitActivity.this, "Enter 50000 rupies Maximum", Toast.LENGTH_LONG).show();
                }else if (!balance.isEmpty()&&Double.parseDouble(rupi)<=Double.parseDouble(balance))
                {
                    // Passes the uid field read in onCreate, not a fresh read from preferences.
                    MainratanCloseSinglePlay(dg,rupi,uid);
                }else {
                    Toast.makeText(MainRatanCloseSingleDigitActivity.this, "Insufficient Balance ", Toast.LENGTH_LONG).show();
                }
            }
        });

        mainratan_close_single_finalplay=(Button)findViewById(R.id.mainratan_close_single_finalplay);

        mainratan_close_single_finalplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Puts each bet's digit and amount into a JSON array at the same index as in the
                // list, so the array mirrors the list order.
                JSONArray parentJSONArray = new JSONArray();
                try {

                    for (int i = 0; i < mainRatanCloseSingleModelList.size()  ; i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number", mainRatanCloseSingleModelList.get(i).getDigit() );
                        jsonObject.put("amount", mainRatanCloseSingleModelList.get(i).getAmount());
                        parentJSONArray.put(i,jsonObject);
                    }
                }catch (Exception e){}

                // The final submission and the game-status request are both queued here without
                // waiting for each other, so their Volley replies can arrive in either order.
                MainRatanCloseSingleFinalPlay(uid);

                MainRatanCloseSingleGameTimeOut();

                System.out.println("parentJSONArray : "+parentJSONArray);
            }
        });

    }

    /**
     * Sends a single bet as GET query parameters. Digit and rupees go through Uri.encode; uid is
     * appended as it is. The reply is read as an object whose "data" array's first element carries
     * no_data, and a case-insensitive "ok" means the bet was stored.
     */
    private void MainratanCloseSinglePlay(final String dg, final String rupi, final String uid) {

        progressDialog.show();
        String MAINRATAN_PLAY_SINGLE_URL = " https://games-api.example/main_ratan_play_single_close_json.php?digit="+Uri.encode(dg)+"&rupees="+Uri.encode(rupi)+"&uid="+uid+"";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, MAINRATAN_PLAY_SINGLE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...."+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // If "data" is missing, empty or not an array, getJSONArray or
                            // getJSONObject(0) throws JSONException. The catch below handles it;
                            // nothing is added to the list, but the list is still redrawn and the
                            // dialog dismissed.
                            JSONObject row = obj.getJSONArray("data").getJSONObject(0);

                                if (row.getString("no_data").equalsIgnoreCase("ok"))
                                {
                                    String digit = row.getString("digit");
                                    String rupees = row.getString("rupees");
                                    row.getString("uid");
                                    // The server-assigned id is the key that MainRatanSingleDelete
                                    // later matches against each row.
                                    String id = row.getString("id");

                                    Toast.makeText(MainRatanCloseSingleDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();
                                    MainRatanCloseSingleModel mainRatanCloseSingleModel=new MainRatanCloseSingleModel(id,digit,rupees);
                                    mainRatanCloseSingleModelList.add(mainRatanCloseSingleModel);
                                    // Both fields are cleared only after a successful add, so a
                                    // rejected digit stays in the form for editing.
                                    mainratan_close_single_digit.setText("");
                                    mainratan_close_single_digit.requestFocus();
                                    mainratan_close_single_rupees.setText("");
                                }
                                else {
                                    Toast.makeText(MainRatanCloseSingleDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                                }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Runs after the success path and after a JSON failure alike, so the view
                        // always shows the list's current contents once a reply arrives.
                        setUpAdapter(mainRatanCloseSingleModelList);
                        progressDialog.dismiss();
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or HTTP error the list is left untouched; only a toast with
                        // the Volley error message is shown.
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                }) {
        };
        RequestQueue requestQueue = Volley.newRequestQueue(MainRatanCloseSingleDigitActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Builds a new adapter over the same list object on every call, instead of notifying the
     * existing one. The RecyclerView lookup and the new LinearLayoutManager are also repeated on
     * each add or delete.
     */
    private void setUpAdapter(List<MainRatanCloseSingleModel> listData) {
        recycle_mainratan_close_single_add_bet=(RecyclerView)findViewById(R.id.recycle_mainratan_close_single_add_bet);

        adapter = new MainRatanCloseSingleAdapter(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MainRatanCloseSingleDigitActivity.this);
        recycle_mainratan_close_single_add_bet.setHasFixedSize(true);
        recycle_mainratan_close_single_add_bet.setLayoutManager(layoutManager);
        recycle_mainratan_close_single_add_bet.setAdapter(adapter);
    }

    /**
     * Posts the final play with uid in the query and form parameters supplied by getParams. On a
     * case-insensitive "ok" it opens MainRatanCloseSingleSuccess and finishes this activity, which
     * drops the in-memory bet list. Any other no_data value keeps the user here with a "No data
     * found" toast.
     */
    private void MainRatanCloseSingleFinalPlay(final String uid) {

        progressDialog.show();
        String MAINRATAN_PLAY_GAME_URL = "https://games-api.example/final_main_ratan_close_single_json.php?uid="+uid+"";
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, MAINRATAN_PLAY_GAME_URL, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                try {
                    JSONObject obj = new JSONObject(response);
                    System.out.println("response" + response);
                    JSONObject row = obj.getJSONArray("data").getJSONObject(0);

                       // As in the add request, a missing or empty "data" array raises
                       // JSONException: no navigation happens, and the dialog is still dismissed
                       // after the catch.
                       if (row.getString("no_data").equalsIgnoreCase("ok"))
                    {
                        row.getString("digit");
                        String rupees = row.getString("rupees");
                        row.getString("no_data");
                        System.out.println("digit: 12334");
                        System.out.println("rupees" + rupees);

                        Intent intent=new Intent(MainRatanCloseSingleDigitActivity.this, MainRatanCloseSingleSuccess.class);
                        startActivity(intent);
                        finish();

                        Toast.makeText(MainRatanCloseSingleDigitActivity.this, "Game Started", Toast.LENGTH_LONG).show();
                    }
                    else {
                        Toast.makeText(MainRatanCloseSingleDigitActivity.this, "No data found", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                progressDialog.dismiss();
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("number",mainratan_close_single_digit.getText().toString());
                 map.put("amount",mainratan_close_single_rupees.getText().toString());
                return map;
            }

        };

        RequestQueue requestQueue = Volley.newRequestQueue(MainRatanCloseSingleDigitActivity.this);
        requestQueue.add(stringRequest);
    }


    /**
     * Deletes one bet by the id the server returned when it was added. Being public, it can be
     * called from outside this class with a row id; the id is appended to the query without
     * encoding.
     */
    public void MainRatanSingleDelete(String id)
    {

        progressDialog.show();
        String MAINRATAN_PLAY_SINGLE_DELETE_URL = "https://games-api.example/delete_main_ratan_close_single_json.php?id="+id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, MAINRATAN_PLAY_SINGLE_DELETE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...."+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONArray objectJSONArray = obj.getJSONArray("data");
                            JSONObject jsonObject=objectJSONArray.getJSONObject(0);
                            if (jsonObject.getString("no_data").equalsIgnoreCase("ok"))
                            {
                                // Removes only the first row whose id matches, ignoring case. The
                                // break right after remove(i) stops the loop before the shifted
                                // indices are visited.
                                for(int i=0;i<mainRatanCloseSingleModelList.size();  i++)
                                {
                                    if (mainRatanCloseSingleModelList.get(i).getId().equalsIgnoreCase(id))
                                    {
                                        mainRatanCloseSingleModelList.remove(i);
                                        break;
                                    }
                                }
                                // An "ok" reply whose id matches no row leaves the list unchanged,
                                // but it is still redrawn and "Deleted" is shown.
                                setUpAdapter(mainRatanCloseSingleModelList);
                                Toast.makeText(MainRatanCloseSingleDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();
                            }
                            else {
                                Toast.makeText(MainRatanCloseSingleDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        progressDialog.dismiss();
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                }) {
        };
        RequestQueue requestQueue = Volley.newRequestQueue(MainRatanCloseSingleDigitActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Requests the game status with a plain GET that carries no user data, and shows the first
     * data element's "status" string as a toast. Apart from the shared dialog it changes no state
     * in this activity.
     */
    public void MainRatanCloseSingleGameTimeOut()
    {

        progressDialog.show();
        String MAINRATAN_GAME_TIMEOUT_URL = "https://games-api.example/main_ratan_game_over_json.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, MAINRATAN_GAME_TIMEOUT_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...."+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONArray objectJSONArray = obj.getJSONArray("data");
                            JSONObject jsonObject=objectJSONArray.getJSONObject(0);
                            // getString throws JSONException when "status" is absent, so no toast
                            // appears; the dialog is still dismissed below.
                            String status=jsonObject.getString("status");
                            Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        progressDialog.dismiss();
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                }) {
        };
        RequestQueue requestQueue = Volley.newRequestQueue(MainRatanCloseSingleDigitActivity.this);
        requestQueue.add(stringRequest);
    }
}
