/*
 * Lets a signed-in user stage two-digit jodi bets one at a time, then submit them as a final play.
 * The add button checks the input against the balance cached in the "login" preferences, and a GET
 * request registers each bet on the server. A successful reply appends a KolkataFatafatJodiModel
 * to the shared list and rebuilds the RecyclerView adapter. The final-submit button queues the
 * final-play POST and the status request together, and an accepted final play moves on to
 * KolkataFatafatJodiGameSuccess. KolkataFatafatJodiDelete removes a staged bet by the id the
 * server assigned.
 */
package com.example.newfatafatking.fatafat_activity;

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
import com.example.newfatafatking.Model.KolkataFatafatJodiModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.adapter.KolkataFatafatJodiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KolkataFatafatJodiDigitActivity extends AppCompatActivity {


    /**
     * One dialog is shared by all four requests: each shows it before queuing and dismisses it on
     * reply or on error.
     */
    private ProgressDialog progressDialog;
    RecyclerView recycle_kolkatafatafat_jodi_add_bet;
    /**
     * Staged bets, in the order the server accepted them; add and delete change this one list, and
     * each change rebuilds the adapter over it.
     */
    private List<KolkataFatafatJodiModel> kolkataFatafatJodiModelList = new ArrayList<>();
    private KolkataFatafatJodiAdapter adapter;
    Button  kolkatafatafat_jodi_addbet,kolkatafatafat_jodi_finalsubmit;
    EditText kolkatafatafat_jodi_digit,kolkatafatafat_jodi_rupees;
    String uid;
    SharedPreferences pref;
    TextView user_balance;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kolkata_fatafat_jodi_digit);

        progressDialog  = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        user_balance = findViewById(R.id.user_balance);


        pref = getSharedPreferences("login", Context.MODE_PRIVATE);
        // Read once here, so every request from this screen uses the uid stored when the screen
        // opened; when none is saved, the string "00" is sent instead.
        uid = pref.getString("uid", "00");


        kolkatafatafat_jodi_digit = (EditText)findViewById(R.id.kolkatafatafat_jodi_digit);
        kolkatafatafat_jodi_rupees = (EditText)findViewById(R.id.kolkatafatafat_jodi_rupees);
        kolkatafatafat_jodi_addbet = (Button)findViewById(R.id.kolkatafatafat_jodi_addbet);

        kolkatafatafat_jodi_addbet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String balance;
                // The balance is read again on every click rather than cached, so a value written
                // to the "login" preferences after onCreate is still used.
                SharedPreferences pref = getSharedPreferences("login", Context.MODE_PRIVATE);
                balance= pref.getString("balance","0");

                String dg = kolkatafatafat_jodi_digit.getText().toString().trim();
                String rupi = kolkatafatafat_jodi_rupees.getText().toString().trim();
                // Checks run in order and stop at the first failure: digit present, amount
                // present, digit exactly two characters, amount from 5 to 500 inclusive, then
                // amount not above balance. For example, digit "07" with amount "50" and balance
                // "40" passes every range check and fails only the balance check.
                if(dg.isEmpty()) {
                    Toast.makeText(KolkataFatafatJodiDigitActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();
                }else if(rupi.isEmpty()){
                    Toast.makeText(KolkataFatafatJodiDigitActivity.this, "Enter Rupies ", Toast.LENGTH_LONG).show();
                }else if(dg.length() !=2){
                    Toast.makeText(KolkataFatafatJodiDigitActivity.this, "Enter Two Digit", Toast.LENGTH_LONG).show();
                }else if(Double.parseDouble(rupi) < 5) {
                    Toast.makeText(KolkataFatafatJodiDigitActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();
                }else if(Double.parseDouble(rupi) > 500) {
                    Toast.makeText(KolkataFatafatJodiDigitActivity.this, "Enter 500 rupies Maximum", Toast.LENGTH_LONG).show();
                }else if(balance.isEmpty() || Double.parseDouble(rupi) > Double.parseDouble(balance) ){
                    Toast.makeText(KolkataFatafatJodiDigitActivity.this, "Insufficient Balance  ", Toast.LENGTH_LONG).show();
                }else {
                    KolkataFatafatJodiAddBet(dg,rupi,uid);
                }

            }
        });

        kolkatafatafat_jodi_finalsubmit = (Button) findViewById(R.id.kolkatafatafat_jodi_finalsubmit);
        kolkatafatafat_jodi_finalsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each staged bet becomes an object with number and amount, placed at the same
                // index it has in the list; the finished array is written to standard output after
                // both requests are queued.
                JSONArray parentJSONArray = new JSONArray();
                try
                {
                    for (int i = 0; i < kolkataFatafatJodiModelList.size(); i++)
                    {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number", kolkataFatafatJodiModelList.get(i).getDigit());
                        jsonObject.put("amount", kolkataFatafatJodiModelList.get(i).getAmount());


                        parentJSONArray.put(i, jsonObject);
                    }
                }
                catch (Exception ex) {}
                // Both requests are queued back to back without waiting for each other, so they
                // run concurrently and the first reply to arrive dismisses the shared dialog.
                KolkataFatafatJodiFinalPlay(uid);
                KolkataFatafatJodiGameTimeOut();
                System.out.println("parentJSONArray : " + parentJSONArray);
            }
        });
    }







    /**
     * Sends one digit and amount, both URL-encoded, as a GET query. Only when the server answers
     * with no_data equal to "ok", ignoring case, is the bet added locally, and it is built from
     * the id, digit and rupees in the reply rather than from the typed text.
     */
    private void KolkataFatafatJodiAddBet(String dg, String rupi, String uid) {

        progressDialog.show();


        String PLAY_JODI_URL = "https://betgame.example/api/addbet_jodi_fatafat.php?digit="+Uri.encode(dg)+"&rupees="+Uri.encode(rupi)+"&uid="+uid;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, PLAY_JODI_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String id;
                        String digit;
                        String rupees;
                        System.out.println("response...."+response);
                        try {
                            JSONObject jsonobject = new JSONObject(response);
                            JSONArray array = jsonobject.getJSONArray("data");
                            // Only the first element of data is read; an empty array or a missing
                            // key throws JSONException, which is logged and leaves the list
                            // unchanged.
                            JSONObject obj =   array.getJSONObject(0);

                            if(((obj.getString("no_data")).equalsIgnoreCase("ok"))){
                                digit = obj.getString("digit");
                                rupees = obj.getString("rupees");
                                obj.getString("uid");
                                id = obj.getString("id");
                                System.out.println("digit: "+"12334");
                                System.out.println("rupees"+rupees);
                                Toast.makeText(KolkataFatafatJodiDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();

                                KolkataFatafatJodiModel kolkataFatafatJodiModel = new KolkataFatafatJodiModel(id,digit, rupees);
                                kolkataFatafatJodiModelList.add(kolkataFatafatJodiModel);

                                // The inputs are cleared only on success, so a rejected digit
                                // stays in its field and can be edited.
                                kolkatafatafat_jodi_digit.setText("");
                                kolkatafatafat_jodi_digit.requestFocus();
                                kolkatafatafat_jodi_rupees.setText("");
                                System.out.println("digit: "+kolkataFatafatJodiModelList.size());
                                // The adapter is recreated on each change rather than notified, so
                                // the whole list is bound again.
                                setUpAdapter(kolkataFatafatJodiModelList);


                            }else{
                                // Any no_data value other than "ok" is treated as a rejected
                                // digit.
                                Toast.makeText(KolkataFatafatJodiDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            System.out.println("e  "+e);
                        }
                        // Reached after both the success path and the JSON failure path, because
                        // the catch does not return early.
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();

                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

            }
        });

        // A new request queue is created on every call.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Finds the RecyclerView, builds a new adapter over the given list, which is the same list
     * object the activity keeps changing, and attaches it with a vertical LinearLayoutManager.
     */
    private void setUpAdapter(List<KolkataFatafatJodiModel> listData) {
        recycle_kolkatafatafat_jodi_add_bet = findViewById(R.id.recycle_kolkatafatafat_jodi_add_bet);
        adapter = new KolkataFatafatJodiAdapter(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_kolkatafatafat_jodi_add_bet.setHasFixedSize(true);
        recycle_kolkatafatafat_jodi_add_bet.setLayoutManager(layoutManager);
        recycle_kolkatafatafat_jodi_add_bet.setAdapter(adapter);
    }

    /**
     * Posts the final play for uid. Volley calls getParams when it builds the body, so number and
     * amount come from whatever the two input fields hold at that moment, not from the staged
     * list.
     */
    private void KolkataFatafatJodiFinalPlay(String uid) {
        progressDialog.show();
        String FATAFAT_PLAY_GAME_URL = "https://betgame.example/api/finalbet_jodi_fatafat.php?uid="+uid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, FATAFAT_PLAY_GAME_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonobject = new JSONObject(response);
                            System.out.println("response"+response);
                            JSONArray array = jsonobject.getJSONArray("data");
                            JSONObject obj =   array.getJSONObject(0);

                            // A reply of "ok" opens the success screen; any other value shows the
                            // closed message and keeps this screen open.
                            if((obj.getString("no_data")).equalsIgnoreCase("ok")){
                                obj.getString("digit");
                                obj.getString("rupees");
                                obj.getString("no_data");

                                Intent intent = new Intent(KolkataFatafatJodiDigitActivity.this, KolkataFatafatJodiGameSuccess.class);
                                startActivity(intent);
                                // finish() takes this screen off the back stack, so pressing back
                                // on the success screen does not return here.
                                finish();

                            }else{
                                Toast.makeText(KolkataFatafatJodiDigitActivity.this, " Closed Today", Toast.LENGTH_LONG).show();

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
        })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // After a successful add the fields are empty, so these values can be empty
                // strings.
                params.put("number", kolkatafatafat_jodi_digit.getText().toString());
                params.put("amount", kolkatafatafat_jodi_rupees.getText().toString());

                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Asks the server to delete the bet with this id. On "ok" it removes the first list entry
     * whose id matches, ignoring case, and rebuilds the adapter. If no entry matches, the list
     * stays the same, but the "Deleted" toast still shows.
     */
    public void KolkataFatafatJodiDelete(String id){
        progressDialog.show();
        String FATAFAT_PLAY_JODI_DELETE_URL = "https://betgame.example/api/delete_jodibet_fatafat.php?id="+id;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, FATAFAT_PLAY_JODI_DELETE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...."+response);
                        try {
                            JSONObject jsonobject = new JSONObject(response);
                            JSONArray array = jsonobject.getJSONArray("data");
                            JSONObject obj =   array.getJSONObject(0);

                            if((obj.getString("no_data")).equalsIgnoreCase("ok")){
                                for(int i = 0 ; i < kolkataFatafatJodiModelList.size();i++){
                                    if(kolkataFatafatJodiModelList.get(i).getId().equalsIgnoreCase(id)){
                                        // The break is needed right after remove: going on would
                                        // skip the element that shifted into index i.
                                        kolkataFatafatJodiModelList.remove(i);
                                        break;
                                    }
                                }
                                setUpAdapter(kolkataFatafatJodiModelList);

                                Toast.makeText(KolkataFatafatJodiDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();

                            }else{
                                Toast.makeText(KolkataFatafatJodiDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();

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
        })

        {

        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches the game status and shows the status string of the first data element as a toast. It
     * changes no list or screen state, and its dismiss can close the dialog opened by the
     * final-play request.
     */
    public void KolkataFatafatJodiGameTimeOut(){
        progressDialog.show();
        String FATAFAT_GAME_TIMEOUT_URL = "https://betgame.example/fatafat_time_json.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, FATAFAT_GAME_TIMEOUT_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...."+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            JSONObject obj = jsonArray.getJSONObject(0);

                            String data = obj.getString("status");

                            Toast.makeText(getApplicationContext(),data, Toast.LENGTH_LONG).show();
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
        })
        {

        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Returns to FatafatPlayFirstTimeActivity and finishes this activity, so the in-memory list of
     * staged bets is discarded with it.
     */
    public void backButton(View view){
        Intent intent = new Intent(KolkataFatafatJodiDigitActivity.this, FatafatPlayFirstTimeActivity.class);
        startActivity(intent);
        finish();
    }

}
