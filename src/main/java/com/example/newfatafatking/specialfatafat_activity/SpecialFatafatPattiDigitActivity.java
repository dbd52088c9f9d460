/*
 * Collects three-digit patti bets, registers each one with the server as it is added, lists the
 * accepted bets, and then sends a final play request. The add button checks the digit, the 5 to
 * 500 amount range and the cached balance, then SpecialFatafatPlayPatti sends a GET. An "ok" reply
 * is appended to specialFatafatPattiModelList, and setUpAdapter redraws that list.
 * SpecialFatafatPattieDelete removes a bet on the server and then from the same list by id, and
 * the final button calls SpecialFatafatPattiPlayGame, which opens SpecialFatafatPattiSuccess on an
 * "ok" reply. Each request shows the shared progressDialog and dismisses it in both its success
 * and error listeners.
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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.R;
import com.example.newfatafatking.specialfatafat_adapter.SpecialFatafatPattiAdapter;
import com.example.newfatafatking.specialfatafat_model.SpecialFatafatPattiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialFatafatPattiDigitActivity extends AppCompatActivity {

    EditText specialfatafat_patti_digit,specialfatafat_patti_rupees;
    Button specialfatafat_patti_addbet,specialfatafat_patti_finalsubmit;
    SharedPreferences pref;
    String uid;
    /**
     * Created once in onCreate and reused by every request, so a second request started before the
     * first answers shares the same dialog.
     */
    private ProgressDialog progressDialog;
    // RecyclerView...........
    RecyclerView recycle_specialfatafat_patti_add_bet;
    private SpecialFatafatPattiAdapter adapter;
    /**
     * Only bets the server accepted are kept here. The same list object is handed to each new
     * adapter, so adds and deletes change it in place and then call setUpAdapter.
     */
    private List<SpecialFatafatPattiModel> specialFatafatPattiModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_fatafat_patti_digit);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        //getting session..
        pref = getSharedPreferences("login", Context.MODE_PRIVATE);
        // Read once at creation and reused for the add, final play and list calls. A value stored
        // later in "login" is not seen until the activity is recreated.
        uid = pref.getString("uid", "00");
        System.out.println("uid: 123445");



        // find by ID.........

        specialfatafat_patti_digit = findViewById(R.id.specialfatafat_patti_digit);
        specialfatafat_patti_rupees = findViewById(R.id.specialfatafat_patti_rupees);
        // button..............................
        specialfatafat_patti_addbet = (Button)findViewById(R.id.specialfatafat_patti_addbet);
        specialfatafat_patti_addbet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //getting session..
                SharedPreferences pref = getSharedPreferences("login", Context.MODE_PRIVATE);
                // The balance is re-read on every click, unlike uid, so an updated stored balance
                // applies at once. With the "0" default, any amount of 5 or more ends in
                // "Insufficient Balance".
                String balance = pref.getString("balance", "0");
                System.out.println("balance....."+balance);

                String dg = specialfatafat_patti_digit.getText().toString().trim();
                String rupi = specialfatafat_patti_rupees.getText().toString().trim();

                // Emptiness is checked before any parseDouble call so that an empty field never
                // reaches the parser, and the first failing check shows its toast and stops.
                if (dg.isEmpty()) {
                    Toast.makeText(SpecialFatafatPattiDigitActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();
                }
                else if (rupi.isEmpty()){
                    Toast.makeText(SpecialFatafatPattiDigitActivity.this, "Enter Rupies Rs ", Toast.LENGTH_LONG).show();
                }
                else if (dg.length() != 3){
                    Toast.makeText(SpecialFatafatPattiDigitActivity.this, "Enter three Digit", Toast.LENGTH_LONG).show();
                }
                else if (Double.parseDouble(rupi) < 5)
                {
                    Toast.makeText(SpecialFatafatPattiDigitActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();

                }
                else if (Double.parseDouble(rupi) > 500)
                {
                    Toast.makeText(SpecialFatafatPattiDigitActivity.this, "Enter 500 rupies Maximum", Toast.LENGTH_LONG).show();

                }
                else if (!balance.isEmpty() && Double.parseDouble(rupi) <= Double.parseDouble(balance))
                {
                    SpecialFatafatPlayPatti(dg,rupi,uid);

                }
                else{
                    Toast.makeText(SpecialFatafatPattiDigitActivity.this, "Insufficient Balance ", Toast.LENGTH_LONG).show();

                }


            }
        });

        specialfatafat_patti_finalsubmit = (Button)findViewById(R.id.specialfatafat_patti_finalsubmit);
        specialfatafat_patti_finalsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // JSON conversion
                JSONObject jsonObject ;
                JSONArray parentJSONArray = new JSONArray();

                try{

                    // Builds one {number, amount} object per listed bet, at the same index as in
                    // the list, so the array follows the order in which bets were accepted.
                    for(int i=0;i<specialFatafatPattiModelList.size();i++) {
                        jsonObject = new JSONObject();
                        jsonObject.put("number", specialFatafatPattiModelList.get(i).getDigit());
                        jsonObject.put("amount", specialFatafatPattiModelList.get(i).getAmount());

                        parentJSONArray.put(i, jsonObject);
                    }
                }
                catch (Exception e){

                }

                // call function
                SpecialFatafatPattiPlayGame(uid);

                System.out.println("parentJSONArray : "+parentJSONArray);

            }
        });


    }

    // function for add bet patti..........................
    private void SpecialFatafatPlayPatti(String dg, String rupi, String uid) {
        progressDialog.show();

        // Each value goes through Uri.encode, so a space or '&' in the input cannot split or add
        // query parameters.
        String FATAFAT_PLAY_PATTI_URL = "https://game-server.example/api/addbet_patti_specialfatafat.php?digit=" +Uri.encode(dg)+ "&rupees=" +Uri.encode(rupi)+ "&uid=" +Uri.encode(uid) ;

        StringRequest stringRequest = new StringRequest(Request.Method.GET,FATAFAT_PLAY_PATTI_URL , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...."+response);

                try {
                    JSONObject res = new JSONObject(response);

                    // The reply must hold a "data" array whose first object has "no_data". A
                    // missing key throws a JSONException, which is caught below and leaves the
                    // list unchanged.
                    JSONArray data = res.getJSONArray("data");
                    JSONObject obj = data.getJSONObject(0);

                    String nodata = obj.getString("no_data");

                    if (nodata.equalsIgnoreCase("ok")) {
                        String digit = obj.getString("digit");
                        String rupeess = obj.getString("rupees");
                        String uid = obj.getString("uid");

                        String id = obj.getString("id");


                        Toast.makeText(SpecialFatafatPattiDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();

                        // The id, digit and rupees are taken from the server's reply, not from the
                        // typed fields. That id is what SpecialFatafatPattieDelete later matches
                        // on.
                        SpecialFatafatPattiModel specialFatafatPattiModel = new SpecialFatafatPattiModel(id,digit,rupeess);

                        specialFatafatPattiModelList.add(specialFatafatPattiModel);

                        // The fields are cleared and focus returns to the digit box only after the
                        // server accepts the bet, so a rejected entry stays on screen for
                        // correction.
                        specialfatafat_patti_digit.setText("");
                        specialfatafat_patti_digit.requestFocus();
                        specialfatafat_patti_rupees.setText("");



                    } else {
                        Toast.makeText(SpecialFatafatPattiDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after every parsed or failed reply, including "Try another digit", so the
                // list is redrawn even when nothing changed.
                setUpAdapter(specialFatafatPattiModelList);

                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        }){

        };


        // A new RequestQueue is built for each call rather than kept in a field.
        com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    // function for RecyclerView..................................
    private void setUpAdapter(List<SpecialFatafatPattiModel> listData) {
        // Each call creates a fresh adapter and layout manager over the same list instead of
        // notifying the old adapter, so the whole list is rebound.
        recycle_specialfatafat_patti_add_bet =(RecyclerView)findViewById(R.id.recycle_specialfatafat_patti_add_bet);
        adapter = new SpecialFatafatPattiAdapter(this,listData);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycle_specialfatafat_patti_add_bet.setHasFixedSize(true);
        recycle_specialfatafat_patti_add_bet.setLayoutManager(mLayoutManager);
        recycle_specialfatafat_patti_add_bet.setAdapter(adapter);
    }

    // function for Play......................................
    private void SpecialFatafatPattiPlayGame(String uid) {

        progressDialog.show();

        String FATAFAT_PLAY_GAME_URL = "https://game-server.example/api/finalbet_patti_specialfatafat.php?uid=" +Uri.encode(uid);


        // POST with uid in the query string and the bet fields in the form body supplied by
        // getParams below.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,FATAFAT_PLAY_GAME_URL , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    System.out.println("response"+response);

                    JSONArray jsonArray = object.getJSONArray("data");
                    JSONObject obj= jsonArray.getJSONObject(0);

                    if (obj.getString("no_data").equalsIgnoreCase("ok")){


                        obj.getString("digit");
                        String rupees = obj.getString("rupees");
                        obj.getString("uid");
                        obj.getString("no_data");

                        System.out.println("digit: 12334");
                        System.out.println("rupees"+rupees);

                        Intent intent = new Intent(SpecialFatafatPattiDigitActivity.this,SpecialFatafatPattiSuccess.class);
                        startActivity(intent);
                        // finish() drops this screen from the back stack, so back from the success
                        // screen does not return to the bet list.
                        finish();
                        Toast.makeText(SpecialFatafatPattiDigitActivity.this, "Game Started", Toast.LENGTH_LONG).show();

                    }
                    else {
                        Toast.makeText(SpecialFatafatPattiDigitActivity.this, "No data found", Toast.LENGTH_LONG).show();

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
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                // Volley calls getParams when it builds the request body. The values are the text
                // in the two fields at that moment, not the contents of
                // specialFatafatPattiModelList.
                params.put("number", specialfatafat_patti_digit.getText().toString());
                params.put("amount", specialfatafat_patti_rupees.getText().toString());
                return params;
            }
        };

        com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(SpecialFatafatPattiDigitActivity.this);
        requestQueue.add(stringRequest);
    }

    // function for delete patti bet......................
    public void SpecialFatafatPattieDelete(final String id) {
        progressDialog.show();

        // Deletes by the server-assigned id stored in the model, not by digit, so two bets on the
        // same digit stay distinct.
        String FATAFAT_PLAY_PATTI_DELETE_URL = "https://game-server.example/api/delete_pattibet_specialfatafat.php?id="+Uri.encode(id);

        StringRequest stringRequest = new StringRequest(Request.Method.GET,FATAFAT_PLAY_PATTI_DELETE_URL , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...."+response);

                try {
                    JSONObject res = new JSONObject(response);

                    JSONArray data = res.getJSONArray("data");
                    JSONObject obj = data.getJSONObject(0);

                    String nodata = obj.getString("no_data");

                    if (nodata.equalsIgnoreCase("ok")) {

                        // Removes only the first entry whose id matches, ignoring case. If none
                        // matches, the list is unchanged but it is still redrawn and "Deleted" is
                        // shown.
                        for (int i=0;i<specialFatafatPattiModelList.size();i++){
                            if (specialFatafatPattiModelList.get(i).getId().equalsIgnoreCase(id)){
                                specialFatafatPattiModelList.remove(i);
                                break;
                            }
                        }

                        setUpAdapter(specialFatafatPattiModelList);

                        Toast.makeText(SpecialFatafatPattiDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(SpecialFatafatPattiDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();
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
        }){

        };


        com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);



    }

    // function for game time out........................................
    public void SpecialFatafatPattiGameTimeOut(){
        progressDialog.show();

        // Carries no user or bet data. The first element's "status" string is shown to the user as
        // it is.
        String url = "https://game-server.example/fatafat_time_json.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...."+response);

                try {
                    JSONObject res = new JSONObject(response);
                    JSONArray array =  res.getJSONArray("data");
                    JSONObject object = array.getJSONObject(0);

                    String status = object.getString("status");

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
        }){

        };

        com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);


    }


    // function for back Button........................
    public void backButton(View view) {
        // Leaving by this button finishes the activity, so the in-memory bet list is discarded
        // with it.
        Intent intent = new Intent(SpecialFatafatPattiDigitActivity.this, SpecialFatafatPlayGameActivity.class);
        startActivity(intent);
        finish();
    }
}
