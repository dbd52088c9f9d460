/*
 * Lets the user stage special fatafat single-digit bets and then submit them together. The add
 * button checks the digit length, the 5 to 500 amount range and the balance stored in the "login"
 * preferences before SpecialFatafatPlaySingle sends the bet. The bet the server returns is
 * appended to specialFatafatSingleModelList and the RecyclerView is rebuilt from it.
 * SpecialFatafatSingleDelete removes a staged bet by server id, first on the server and then
 * locally. SpecialFatafatSinglePlayGame submits with the uid alone and opens the success screen on
 * "ok". One progress dialog is shown before each of the three requests and dismissed in both
 * listeners.
 */
package com.example.newfatafatking.specialfatafat_activity;

import android.app.ProgressDialog;
import android.content.Context;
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.R;
import com.example.newfatafatking.specialfatafat_adapter.SpecialFatafatSingleAdapter;
import com.example.newfatafatking.specialfatafat_model.SpecialFatafatSingleModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialFatafatSingleDigitActivity extends AppCompatActivity {

    EditText specialfatafat_single_digit,specialfatafat_single_rupees;
    Button specialfatafat_single_addbet,specialfatafat_single_finalsubmit;
    SharedPreferences pref;
    String uid;
    private ProgressDialog progressDialog;
    RecyclerView recycle_specialfatafat_single_add_bet;
    private SpecialFatafatSingleAdapter adapter;
    /**
     * Mirrors the bets the server has accepted during this screen. Entries are added only after an
     * "ok" from the add endpoint and removed only after an "ok" from the delete endpoint.
     */
    private List<SpecialFatafatSingleModel> specialFatafatSingleModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_fatafat_single_digit);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = getSharedPreferences("login", Context.MODE_PRIVATE);
        // Read once and reused by the add, submit and delete requests. When no uid is stored, "00"
        // is sent.
        uid = pref.getString("uid", "00");

        specialfatafat_single_digit = findViewById(R.id.specialfatafat_single_digit);
        specialfatafat_single_rupees = findViewById(R.id.specialfatafat_single_rupees);
        specialfatafat_single_addbet = (Button)findViewById(R.id.specialfatafat_single_addbet);
        specialfatafat_single_addbet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is fetched again on every click, so the latest stored value is
                // compared. It defaults to "0".
                SharedPreferences pref = getSharedPreferences("login", Context.MODE_PRIVATE);
                String balance = pref.getString("balance", "0");

                // Trimming means a digit typed with surrounding spaces still counts as a single
                // character.
                String dg = specialfatafat_single_digit.getText().toString().trim();
                String rupi = specialfatafat_single_rupees.getText().toString().trim();

                // The checks stop at the first failure in this order: empty digit, empty amount,
                // length, minimum, maximum, balance. Parsing the amount is safe from empty input
                // because the empty checks come first.
                if (dg.isEmpty()) {
                    Toast.makeText(SpecialFatafatSingleDigitActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();
                }
                else if (rupi.isEmpty()){
                    Toast.makeText(SpecialFatafatSingleDigitActivity.this, "Enter Rupies Rs ", Toast.LENGTH_LONG).show();
                }
                else if (dg.length() != 1){
                    // Exactly one character is allowed: "7" passes, while "12" is rejected.
                    Toast.makeText(SpecialFatafatSingleDigitActivity.this, "Enter Single Digit", Toast.LENGTH_LONG).show();
                }
                else if (Double.parseDouble(rupi) < 5)
                {
                    // The limits are inclusive: 5 and 500 are accepted, 4.99 and 500.01 are not.
                    Toast.makeText(SpecialFatafatSingleDigitActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();
                }
                else if (Double.parseDouble(rupi) > 500)
                {
                    Toast.makeText(SpecialFatafatSingleDigitActivity.this, "Enter 500 rupies Maximum", Toast.LENGTH_LONG).show();
                }
                else if (!balance.isEmpty() && Double.parseDouble(rupi) <= Double.parseDouble(balance))
                {
                    // Reached only when the balance string is non-empty and the amount is at most
                    // that balance. For example, amount 100 with balance "100" passes. Only this
                    // branch sends a request.
                    SpecialFatafatPlaySingle(dg,rupi,uid);
                }
                else{
                    // An empty balance string lands here without being parsed, as does an amount
                    // above the balance, such as 60 against "50".
                    Toast.makeText(SpecialFatafatSingleDigitActivity.this, "Insufficient Balance ", Toast.LENGTH_LONG).show();
                }
            }
        });

        specialfatafat_single_finalsubmit = (Button)findViewById(R.id.specialfatafat_single_finalsubmit);
        specialfatafat_single_finalsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit request carries only the uid, so the local list itself is not sent.
                SpecialFatafatSinglePlayGame(uid);
            }
        });
    }

    /**
     * Sends one staged bet by GET. Each parameter is run through Uri.encode, so characters such as
     * & or spaces cannot break the query string.
     */
    private void SpecialFatafatPlaySingle(String dg, String rupi, String uid) {
        progressDialog.show();

        String FATAFAT_PLAY_SINGLE_URL = "https://game-server.example/api/addbet_single_specialfatafat.php?digit=" +Uri.encode(dg)+ "&rupees=" +Uri.encode(rupi)+ "&uid=" +Uri.encode(uid) ;

        StringRequest stringRequest = new StringRequest(Request.Method.GET,FATAFAT_PLAY_SINGLE_URL , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject res = new JSONObject(response);
                    JSONArray data = res.getJSONArray("data");
                    // Only the first "data" element is used. If the array is empty, the
                    // JSONException is caught below.
                    JSONObject obj = data.getJSONObject(0);

                    // The server-assigned id is stored with the bet, and it is the value
                    // SpecialFatafatSingleDelete later sends and looks up.
                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                        String digit = obj.getString("digit");
                        String rupeess = obj.getString("rupees");
                        String id = obj.getString("id");

                        Toast.makeText(SpecialFatafatSingleDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();

                        specialFatafatSingleModelList.add(new SpecialFatafatSingleModel(id,digit,rupeess));

                        // The inputs are reset only when the bet is accepted, so a rejected digit
                        // remains for the user to change.
                        specialfatafat_single_digit.setText("");
                        specialfatafat_single_digit.requestFocus();
                        specialfatafat_single_rupees.setText("");
                    } else {
                        Toast.makeText(SpecialFatafatSingleDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Called on acceptance, rejection and parse failure, each time creating a new
                // adapter over the full list.
                setUpAdapter(specialFatafatSingleModelList);

                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Displays Volley's message for the error, whatever its type.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });

        // A fresh request queue is created for each request.
        com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Re-finds the RecyclerView and installs a new adapter and layout manager, so any change to
     * the list shows up after this call.
     */
    private void setUpAdapter(List<SpecialFatafatSingleModel> listData) {
        recycle_specialfatafat_single_add_bet =(RecyclerView)findViewById(R.id.recycle_specialfatafat_single_add_bet);
        adapter = new SpecialFatafatSingleAdapter(this,listData);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycle_specialfatafat_single_add_bet.setHasFixedSize(true);
        recycle_specialfatafat_single_add_bet.setLayoutManager(mLayoutManager);
        recycle_specialfatafat_single_add_bet.setAdapter(adapter);
    }

    /**
     * Sent as POST with the uid in the query string and no request body.
     */
    private void SpecialFatafatSinglePlayGame(String uid) {
        progressDialog.show();

        String FATAFAT_PLAY_GAME_URL = "https://game-server.example/api/finalbet_single_specialfatafat.php?uid=" +Uri.encode(uid);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,FATAFAT_PLAY_GAME_URL , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray jsonArray = object.getJSONArray("data");
                    JSONObject obj= jsonArray.getJSONObject(0);

                    // On "ok", starts SpecialFatafatSingleSuccess and finishes this activity. Any
                    // other reply keeps the user here with the list unchanged.
                    if (obj.getString("no_data").equalsIgnoreCase("ok")){
                        Intent intent = new Intent(SpecialFatafatSingleDigitActivity.this,SpecialFatafatSingleSuccess.class);
                        startActivity(intent);
                        finish();
                        Toast.makeText(SpecialFatafatSingleDigitActivity.this, "Game Started", Toast.LENGTH_LONG).show();
                    }
                    else {
                        Toast.makeText(SpecialFatafatSingleDigitActivity.this, "No data found", Toast.LENGTH_LONG).show();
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
        });

        com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(SpecialFatafatSingleDigitActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Public, so code outside this class that holds the activity can delete a staged bet by its
     * server id. The final parameter lets the anonymous listener read the id.
     */
    public void SpecialFatafatSingleDelete(final String id) {
        progressDialog.show();

        String FATAFAT_PLAY_SINGLE_DELETE_URL = "https://game-server.example/api/delete_singlebet_specialfatafat.php?id="+Uri.encode(id);

        StringRequest stringRequest = new StringRequest(Request.Method.GET,FATAFAT_PLAY_SINGLE_DELETE_URL , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject res = new JSONObject(response);
                    JSONArray data = res.getJSONArray("data");
                    JSONObject obj = data.getJSONObject(0);

                    // The local row is removed only after the server confirms, so a refused delete
                    // keeps the row on screen.
                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                        // Removes the first entry whose id equals the given one, ignoring case,
                        // then stops, so no shifted element is examined. If no entry matches, the
                        // list is unchanged.
                        for (int i=0;i<specialFatafatSingleModelList.size();i++){
                            if (specialFatafatSingleModelList.get(i).getId().equalsIgnoreCase(id)){
                                specialFatafatSingleModelList.remove(i);
                                break;
                            }
                        }

                        setUpAdapter(specialFatafatSingleModelList);

                        Toast.makeText(SpecialFatafatSingleDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(SpecialFatafatSingleDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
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
        });

        com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Returns to SpecialFatafatPlayGameActivity and finishes this screen. The View parameter is
     * not used.
     */
    public void backButton(View view) {
        Intent intent = new Intent(SpecialFatafatSingleDigitActivity.this, SpecialFatafatPlayGameActivity.class);
        startActivity(intent);
        finish();
    }
}
