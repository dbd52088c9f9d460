/*
 * Lets a user build a list of single-digit bets and then submit them. Each bet is checked locally
 * against the digit, the amount bounds and the balance stored in the "login" preferences. It is
 * then sent to the server, and only the id, digit and amount the server returns are added to the
 * in-memory list shown in the RecyclerView. Deleting by id and the final play button each call
 * their own endpoint. Every response is read the same way: a "data" array whose first object
 * carries "no_data", and "ok" in any case means success. The bet list and one progress dialog are
 * shared by all the callbacks.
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
import com.example.newfatafatking.MainRatanModel.MainRatanSingleDigitModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.mainratanadapter.MainRatanSingleDigitAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainratanOpenSingleDigitActivity extends AppCompatActivity {
    Button mainratan_open_finalplay,mainratan_single_add_bet;
    EditText mainratan_single_digit,mainratan_single_rupees;
    TextView mainratan_patti,mainratan_jodi;
    RecyclerView recycle_mainratan_single_add_bet;
    /**
     * The "login" preferences, opened in onCreate; uid is read from them once, defaulting to "00",
     * and then passed to the add and final-play requests.
     */
    SharedPreferences pref;
    String uid;


    /**
     * Holds only bets the server has accepted, in the order they were accepted. Only the add and
     * delete response callbacks change it, and each adapter built by setUpAdapter wraps this same
     * list object.
     */
    private List<MainRatanSingleDigitModel> mainRatanSingleDigitModelList = new ArrayList<>();
    private MainRatanSingleDigitAdapter adapter;
    /**
     * One dialog is shared by every request: each request shows it, and both the success and the
     * error callback dismiss it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_mainratan_single_digit);
            
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            pref = getSharedPreferences("login", Context.MODE_PRIVATE);
            uid = pref.getString("uid", "00");
            System.out.println("uid: " + "123445");


            mainratan_single_digit = (EditText) findViewById(R.id.mainratan_single_digit);
            mainratan_single_rupees = (EditText) findViewById(R.id.mainratan_single_rupees);

            mainratan_single_add_bet = (Button) findViewById(R.id.mainratan_single_add_bet);
            mainratan_single_add_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The balance is read again on every click instead of being cached, so a value
                    // written to the preferences elsewhere is seen on the next tap; a missing key
                    // gives "0".
                    SharedPreferences getPrefs = getSharedPreferences("login",
                            Context.MODE_PRIVATE);
                    String balance = getPrefs.getString("balance", "0");
                    System.out.println("balance....." + balance);

                    String dg = mainratan_single_digit .getText().toString().trim();
                    String rupi = mainratan_single_rupees.getText().toString().trim();
                    // The checks run in order and the first one that fails shows its toast and
                    // stops. For example, digit "7" with rupees "3" passes the empty and digit
                    // checks but fails the minimum of 5. Rupees "60000" fails the maximum of
                    // 50000, and rupees "100" with a balance of "50" reports insufficient balance.
                    if (dg.isEmpty()){
                        Toast.makeText(MainratanOpenSingleDigitActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();
                    }else if (rupi.isEmpty()){
                        Toast.makeText(MainratanOpenSingleDigitActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();
                    } else if (Integer.parseInt(dg) > 9){
                        Toast.makeText(MainratanOpenSingleDigitActivity.this, "Enter Single Digit", Toast.LENGTH_LONG).show();
                    } else if (Double.parseDouble(rupi) < 5){
                        Toast.makeText(MainratanOpenSingleDigitActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();
                    }else if (Double.parseDouble(rupi) > 50000){
                        Toast.makeText(MainratanOpenSingleDigitActivity.this, "Enter 50000 rupies Maximum", Toast.LENGTH_LONG).show();
                    }
                    else  if ( balance.isEmpty() || Double.parseDouble(rupi) > Double.parseDouble(balance) ){
                        Toast.makeText(MainratanOpenSingleDigitActivity.this, "Insufficient Balance ", Toast.LENGTH_LONG).show();

                    } else {
                        // This is the only place a bet is sent; the list grows only later, in the
                        // response callback, and only if the server accepts the bet.
                        MainratanPlaySingle(dg, rupi, uid);
                    }

                }
            });


            mainratan_open_finalplay = (Button) findViewById(R.id.mainratan_open_finalplay);
            mainratan_open_finalplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds one {"number", "amount"} object per listed bet, taken from the
                    // model's digit and amount.
                    JSONArray parentJSONArray = new JSONArray();
                    try {
                        for (int i=0; i<mainRatanSingleDigitModelList.size();i++ ) {
                            final JSONObject jsonObject = new JSONObject();
                            jsonObject.put("number", mainRatanSingleDigitModelList.get(i).getDigit());
                            jsonObject.put("amount", mainRatanSingleDigitModelList.get(i).getAmount());
                            // Putting at index i is the same as appending, because i runs upward
                            // from 0 with no gaps.
                            parentJSONArray.put(i, jsonObject);
                        }
                    } catch (Exception e) {
                    }

                    // Both requests are queued one after the other without waiting for each other,
                    // so their callbacks can arrive in either order.
                    MainRatanFinalPlay(uid);
                    MainRatanGameTimeOut();
                    System.out.println("parentJSONArray : " + parentJSONArray);


                }
            });
        }

    /**
     * Sends one bet as a GET request. The digit and rupees are URL-encoded with Uri.encode and the
     * uid is appended as it is. On success the bet is added to the list and the inputs are
     * cleared; the list view is rebuilt after every parsed or failed response.
     */
    private void MainratanPlaySingle(String dg, String rupi, String uid) {
        progressDialog.show();
        String MAINRATAN_PLAY_SINGLE_URL = " https://bets.example/main_ratan_play_single_open_json.php?digit=" + Uri.encode(dg) + "&rupees=" + Uri.encode(rupi) + "&uid=" + uid;
        StringRequest MAINRATAN_PLAY_SINGLE_REQUEST = new StringRequest(Request.Method.GET, MAINRATAN_PLAY_SINGLE_URL, new Response.Listener<String>() {
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = objectJSONArray.getJSONObject(0);
                    String no_data = obj.getString("no_data");
                    // The model is built from the values the server sends back, not from the typed
                    // text, so the stored id is the server's id, which MainRatanSingleDelete later
                    // matches on.
                    if (no_data.equalsIgnoreCase("ok")) {
                        String digit = obj.getString("digit");
                        String rupees = obj.getString("rupees");
                        // The value is discarded, but getString throws if "uid" is missing. That
                        // jumps to the catch, so no bet is added and no success toast appears.
                        obj.getString("uid");
                        String id = obj.getString("id");

                        Toast.makeText(MainratanOpenSingleDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();
                        MainRatanSingleDigitModel mainRatanSingleDigitModel = new MainRatanSingleDigitModel(id,digit, rupees);
                        mainRatanSingleDigitModelList.add(mainRatanSingleDigitModel);
                        // The inputs are cleared only on success, so after a rejection the user
                        // can change the digit and resend.
                        mainratan_single_digit.setText("");
                        mainratan_single_digit.requestFocus();
                        mainratan_single_rupees.setText("");
                    } else {
                        Toast.makeText(MainratanOpenSingleDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This runs after the catch as well, so the adapter is rebuilt on rejected and
                // unparsable responses too.
                setUpAdapter(mainRatanSingleDigitModelList);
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
        // Each call creates its own Volley queue rather than reusing one.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(MAINRATAN_PLAY_SINGLE_REQUEST);
    }
    /**
     * Looks up the RecyclerView and gives it a fresh adapter and LinearLayoutManager on every
     * call, so each add or delete redraws the whole list.
     */
    private void setUpAdapter(List<MainRatanSingleDigitModel> mainRatanSingleDigitModelList) {
        recycle_mainratan_single_add_bet = (RecyclerView) findViewById(R.id.recycle_mainratan_single_add_bet);
        adapter = new MainRatanSingleDigitAdapter(this, mainRatanSingleDigitModelList);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this);
        recycle_mainratan_single_add_bet.setHasFixedSize(true);
        recycle_mainratan_single_add_bet.setLayoutManager(layoutManager);
        recycle_mainratan_single_add_bet.setAdapter(adapter);
    }

    /**
     * Submits the game as a POST with uid in the query string. On an "ok" response it opens
     * MainRatanOpenSingleSuccess and finishes this activity; otherwise it shows "No data found".
     */
    private void MainRatanFinalPlay(String uid) {
        progressDialog.show();
        String MAINRATAN_PLAY_GAME_URL = "https://bets.example/final_main_ratan_open_single_json.php?uid="+uid;
        StringRequest MAINRATAN_PLAY_GAME_REQUEST  = new StringRequest(Request.Method.POST, MAINRATAN_PLAY_GAME_URL, new Response.Listener<String>() {
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    System.out.println("response" + response);

                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    JSONObject obj = jsonArray.getJSONObject(0);
                    String no_data = obj.getString("no_data");
                    // The reads below must succeed for the screen change to happen: a missing
                    // "digit" or "rupees" key throws and skips the startActivity call.
                    if (no_data.equalsIgnoreCase("ok")) {

                        String digit = obj.getString("digit");
                        String rupees = obj.getString("rupees");
                        obj.getString("no_data");
                        System.out.println("digit: " + "12334");

                        System.out.println("rupees" + rupees);


                        Intent intent=new Intent(MainratanOpenSingleDigitActivity.this, MainRatanOpenSingleSuccess.class);
                        startActivity(intent);
                        // finish() removes this screen from the back stack, so Back from the
                        // success screen does not return to it.
                        finish();
                        Toast.makeText(MainratanOpenSingleDigitActivity.this, "Game Started", Toast.LENGTH_LONG).show();


                    } else {
                        Toast.makeText(MainratanOpenSingleDigitActivity.this, "No data found", Toast.LENGTH_LONG).show();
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
                params.put("number", mainratan_single_digit.getText().toString());
                params.put("amount", mainratan_single_rupees.getText().toString());
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(MAINRATAN_PLAY_GAME_REQUEST);
    }
    /**
     * Deletes a bet on the server by the id the server assigned when the bet was added. After an
     * "ok" response it removes the matching entry locally and rebuilds the list view.
     */
    public void MainRatanSingleDelete(String id){
        progressDialog.show();
        String MAINRATAN_PLAY_SINGLE_DELETE_URL = "https://bets.example/delete_main_ratan_open_single_bet_json.php?id="+id;
        StringRequest MAINRATAN_PLAY_SINGLE_DELETE_REQUEST = new StringRequest(Request.Method.GET, MAINRATAN_PLAY_SINGLE_DELETE_URL, new Response.Listener<String>() {
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = objectJSONArray.getJSONObject(0);
                    String no_data = obj.getString("no_data");
                    if (no_data.equalsIgnoreCase("ok")){
                        // Removes only the first entry whose id matches, ignoring case. The break
                        // also means the loop never keeps going over indexes that shifted after
                        // the removal. For example, with ids ["5", "9"] and id "9", index 1 is
                        // removed and the loop ends.
                        for (int i=0; i<mainRatanSingleDigitModelList.size() ; i++){
                            if (mainRatanSingleDigitModelList.get(i).getId().equalsIgnoreCase(id))
                            {mainRatanSingleDigitModelList.remove(i);break;}
                        }
                        // The adapter is rebuilt only in the success branch here, unlike in
                        // MainratanPlaySingle.
                        setUpAdapter(mainRatanSingleDigitModelList);
                        Toast.makeText(MainratanOpenSingleDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(MainratanOpenSingleDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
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
        requestQueue.add(MAINRATAN_PLAY_SINGLE_DELETE_REQUEST);
    }
    /**
     * Fetches a game status with a GET request that carries no parameters and shows its "status"
     * field as a toast. Unlike the other responses, it does not check "no_data".
     */
    public void MainRatanGameTimeOut() {
        progressDialog.show();
        String MAINRATAN_GAME_TIME_OUT_URL = "https://bets.example/main_ratan_game_over_json.php";
        StringRequest MAINRATAN_GAME_TIME_OUT_REQUEST = new StringRequest(Request.Method.GET, MAINRATAN_GAME_TIME_OUT_URL, new Response.Listener<String>() {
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
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        }) {
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(MAINRATAN_GAME_TIME_OUT_REQUEST);
    }

}
