/*
 * Lets a signed-in user build a list of three-digit bets with amounts and then submit them as one
 * game. The add button checks the inputs against the stored balance and sends each bet to the
 * server through HowrahPatti. Each accepted reply becomes a model in howrahPlayPattiModelList, and
 * setUpAdapter shows that list in the RecyclerView. HowrahPattiDelete removes a bet on the server
 * and then from the same list. The play button starts HowrahPlayPattiPlayGame and
 * HowrahPattiGameTimeOut together; all requests share progressDialog and the uid read in onCreate,
 * and each reads its result from the first entry of the reply's data array.
 */
package com.example.newfatafatking.activity;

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
import com.example.newfatafatking.Model.HowrahPlayPattiModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.adapter.HowrahPlayPattiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HowrahPlayPattiActivity extends AppCompatActivity
{
    RecyclerView recycle_howrah_play_patti_add_bet;
    Button pattihowrah_add_bet,howrah_patti_playgame;
    EditText pattihowrah_digit,pattihowrah_rupees;
    SharedPreferences pref;
    /**
     * Read once in onCreate and passed to every request that needs a user, so a uid stored in
     * preferences later is not seen until the activity is created again.
     */
    String uid;
    /**
     * Shared by all four requests: each shows it before queuing and dismisses it in both its
     * success and its error listener.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds only bets the server has confirmed. HowrahPatti appends to it and HowrahPattiDelete
     * removes from it, and after each change the whole list is handed to a new adapter.
     */
    private List<HowrahPlayPattiModel> howrahPlayPattiModelList = new ArrayList<>();

    private HowrahPlayPattiAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howrah_play_patti);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref= getSharedPreferences("login", MODE_PRIVATE);
        // With no stored uid, the literal "00" is sent in its place.
        uid=pref.getString("uid","00");

        pattihowrah_digit = findViewById(R.id.pattihowrah_digit);
        pattihowrah_rupees = findViewById(R.id.pattihowrah_rupees);
        pattihowrah_add_bet = findViewById(R.id.pattihowrah_add_bet);
        pattihowrah_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The balance is read at click time rather than in onCreate, so the value stored
                // most recently is used. Its default of "0" makes every amount of 10 or more fail
                // the balance check when nothing is stored.
                SharedPreferences pref= getSharedPreferences("login", MODE_PRIVATE);
                String balance=pref.getString("balance","0");
                String dg=pattihowrah_digit.getText().toString().trim();
                String rupi=pattihowrah_rupees.getText().toString().trim();


                // The checks run in order and the first that fails shows its toast and stops. They
                // are: empty digit, empty amount, digit not exactly three characters, amount below
                // 10, and balance empty or below the amount. For example, amount "25" with balance
                // "20" fails the last check, while "25" with "30" reaches HowrahPatti.
                if (dg.isEmpty()) {

                    Toast.makeText(HowrahPlayPattiActivity.this, "Enter Three Digit", Toast.LENGTH_LONG).show();

                }

                else if (rupi.isEmpty()) {

                    Toast.makeText(HowrahPlayPattiActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();

                }else if (!(dg.length()==3)) {
                    Toast.makeText(HowrahPlayPattiActivity.this, "Enter Three Digit", Toast.LENGTH_LONG).show();

                }else if (Double.parseDouble(rupi)<10) {
                    Toast.makeText(HowrahPlayPattiActivity.this, "Enter 10 rupies Minimum", Toast.LENGTH_LONG).show();

                }
                else if (balance.isEmpty() || Double.parseDouble(rupi)>Double.parseDouble(balance)) {
                    Toast.makeText(HowrahPlayPattiActivity.this, "Insufficient Balance ", Toast.LENGTH_LONG).show();

                }
                else {

                    // The local balance is not changed here; a bet reaches the list only once the
                    // server accepts it.
                    HowrahPatti(dg,rupi,uid);

                }
            }

        });

        howrah_patti_playgame=findViewById(R.id.howrah_patti_playgame);
        howrah_patti_playgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds one {number, amount} object per listed bet, at the same index as in the
                // list. The array is written to standard output at the end of the handler, while
                // the play request builds its own form fields.
                JSONArray parentJSONArray = new JSONArray();

                try {

                    for(int i = 0; i< howrahPlayPattiModelList.size(); i++){

                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("number",howrahPlayPattiModelList.get(i).getDigit());
                        jsonObject.put("amount", howrahPlayPattiModelList.get(i).getAmount());

                        //adding 1 object to array
                        parentJSONArray.put(i,jsonObject);

                    }

                }catch (Exception e){}
                // The two requests are queued back to back without waiting for each other. Because
                // both use the same dialog, it closes when the first reply arrives.
                HowrahPlayPattiPlayGame(uid);
                HowrahPattiGameTimeOut();
                System.out.println("parentJSONArray : "+ parentJSONArray);

            }
        });



    }



    /**
     * Sends one bet as GET query parameters. The digit and rupees are URI-encoded and the uid is
     * appended as it stands. On an "ok" reply the model is built from the id, digit and rupees the
     * server returns rather than the typed values, so the list mirrors what the server recorded.
     * The id later keys HowrahPattiDelete.
     */
    private void HowrahPatti(final String digit, final String rupees, final String uid) {

        progressDialog.show();

        String PATTI_LUCKY_WIN_URL = "https://gamehost.example/luckywin_patti_json.php?digit=" + Uri.encode(digit) + "&rupees=" + Uri.encode(rupees) + "&uid=" + uid;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, PATTI_LUCKY_WIN_URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...."+response);
                        JSONArray objectJSONArray = null;
                        JSONObject obj;
                        String no_data;
                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            // A missing data array, entry or key throws JSONException, which is
                            // caught below. In that case no bet is added and no toast is shown.
                            objectJSONArray = jsonObject.getJSONArray("data");

                            obj = objectJSONArray.getJSONObject(0);

                            no_data = obj.getString("no_data");

                            // Any value other than "ok", in any letter case, counts as a
                            // rejection. The inputs are cleared only on success, so after a
                            // rejection the user can edit what they typed.
                            if (no_data.equalsIgnoreCase("ok")) {

                                String digit = obj.getString("digit");
                                String rupees = obj.getString("rupees");
                                String uid = obj.getString("uid");
                                String id = obj.getString("id");

                                System.out.println("digit: 12334");

                                System.out.println("rupees" + rupees);

                                  Toast.makeText(HowrahPlayPattiActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();

                                HowrahPlayPattiModel howrahPlayPattiModel = new HowrahPlayPattiModel(id,digit, rupees);

                                howrahPlayPattiModelList.add(howrahPlayPattiModel);



                                // Clearing both fields and returning focus to the digit field
                                // readies the form for the next bet.
                                pattihowrah_digit.setText("");
                                pattihowrah_digit.requestFocus();
                                pattihowrah_rupees.setText("");

                            } else {

                                Toast.makeText(HowrahPlayPattiActivity.this, "Try another digit", Toast.LENGTH_LONG).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                        // Runs after the try/catch, so the list is redrawn after every parsed or
                        // unparsed reply, even when nothing changed. The error listener below does
                        // not redraw it.
                        setUpAdapter(howrahPlayPattiModelList);
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or HTTP failure the list stays as it was and only Volley's
                        // error message is shown.
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                });

        // Each call builds a fresh queue with Volley.newRequestQueue instead of sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(HowrahPlayPattiActivity.this);

        requestQueue.add(stringRequest);
    }



    /**
     * Looks up the RecyclerView and creates a new adapter and LinearLayoutManager on every call
     * rather than notifying an existing adapter. The list is passed by reference, so the adapter
     * reads the same list object the activity edits.
     */
    private void setUpAdapter(List<HowrahPlayPattiModel> listData) {

        recycle_howrah_play_patti_add_bet=findViewById(R.id.recycle_howrah_play_patti_add_bet);

        adapter = new HowrahPlayPattiAdapter(this, listData);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_howrah_play_patti_add_bet.setHasFixedSize(true);
        recycle_howrah_play_patti_add_bet.setLayoutManager(layoutManager);

        recycle_howrah_play_patti_add_bet.setAdapter(adapter);

    }


    /**
     * Posts to the play endpoint, with uid in the query string and number and amount as form
     * fields from getParams. An "ok" reply opens the success screen; any other reply leaves the
     * user here with a toast.
     */
    private void HowrahPlayPattiPlayGame(final String uid)
    {
        progressDialog.show();
        String LUCKYWIN_PATTI_PLAY_GAME_URL = "https://gamehost.example/final_luckywin_patti_json.php?uid=" + uid ;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, LUCKYWIN_PATTI_PLAY_GAME_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONArray objectJSONArray;
                        JSONObject obj;

                        try
                        {
                            JSONObject jsonObject = new JSONObject(response);
                            System.out.println("response"+response);

                              objectJSONArray = jsonObject.getJSONArray("data");

                              obj = objectJSONArray.getJSONObject(0);

                            String no_data = obj.getString("no_data");

                            // Of the fields read below, only rupees is printed; digit is read but
                            // not used.
                            if (no_data.equalsIgnoreCase("ok"))
                            {

                                String digit = obj.getString("digit");
                                String rupees = obj.getString("rupees");
                                no_data = obj.getString("no_data");

                                System.out.println("digit: 12334");

                                System.out.println("rupees" + rupees);

                                   Intent intent = new Intent(HowrahPlayPattiActivity.this, HowrahPattiGamePlaySuccess.class);
                                   startActivity(intent);
                                    // Finishing removes this screen from the back stack, so
                                    // pressing back from the success screen does not return to the
                                    // bet list.
                                    finish();

                            }
                            else
                                {

                                Toast.makeText(HowrahPlayPattiActivity.this, "Game not Started", Toast.LENGTH_LONG).show();

                            }

                        }
                        catch (JSONException e)
                        {


                            e.printStackTrace();


                        }
                        // Dismissed after the try/catch so the dialog also closes when the reply
                        // cannot be parsed.
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                }){ @Override
        protected Map<String,String> getParams() throws AuthFailureError {
            Map<String,String> params = new HashMap<String,String>();

            params.put("number", pattihowrah_digit.getText().toString());
            params.put("amount", pattihowrah_rupees.getText().toString());

            return params;
        }};
        RequestQueue requestQueue = Volley.newRequestQueue(HowrahPlayPattiActivity.this);
        requestQueue.add(stringRequest);

    }


    /**
     * Deletes one bet by its server id using GET. On an "ok" reply it removes the matching local
     * entry and rebuilds the adapter. If no local id matches, the list stays unchanged but
     * "Deleted" is still shown.
     */
    public void HowrahPattiDelete(final String id) {

        progressDialog.show();

        String LUCKYWIN_PATTI_DELETE_URL = "https://gamehost.example/delete_luckywin_patti_bet_json.php?id=" + id;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, LUCKYWIN_PATTI_DELETE_URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...."+response);
                        JSONArray objectJSONArray;
                        JSONObject obj;
                        String no_data;
                        try
                            {

                            JSONObject jsonObject = new JSONObject(response);

                            objectJSONArray = jsonObject.getJSONArray("data");

                            obj = objectJSONArray.getJSONObject(0);

                            no_data = obj.getString("no_data");

                            if (no_data.equalsIgnoreCase("ok"))
                            {

                                for (int i = 0; i< howrahPlayPattiModelList.size(); i++)
                                {

                                    // Ids are compared ignoring letter case.
                                    if (howrahPlayPattiModelList.get(i).getId().equalsIgnoreCase(id))
                                    {

                                        // Breaking straight after remove(i) avoids stepping over
                                        // the element that shifts into index i. It also means only
                                        // the first matching entry is removed.
                                        howrahPlayPattiModelList.remove(i);

                                        break;

                                    }

                                }

                                setUpAdapter(howrahPlayPattiModelList);

                                Toast.makeText(HowrahPlayPattiActivity.this, "Deleted" , Toast.LENGTH_LONG).show();

                            } else {

                                // A rejected delete leaves the local list untouched.
                                Toast.makeText(HowrahPlayPattiActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();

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

                }){
        };
        RequestQueue requestQueue = Volley.newRequestQueue(HowrahPlayPattiActivity.this);
        requestQueue.add(stringRequest);



    }

    /**
     * Fetches the time endpoint with no parameters and shows the "status" string of the first data
     * entry as a toast. It changes neither the bet list nor the current screen.
     */
    public void HowrahPattiGameTimeOut() {

        progressDialog.show();

        String LAUCKYWIN_TIME_URL = "https://gamehost.example/lauckywin_time_json.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, LAUCKYWIN_TIME_URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        System.out.println("response...."+response);
                        JSONArray objectJSONArray = null;
                        JSONObject obj = null;
                        String status;
                        try
                        {
                            JSONObject jsonObject = new JSONObject(response);

                            objectJSONArray = jsonObject.getJSONArray("data");

                            obj = objectJSONArray.getJSONObject(0);

                             status = obj.getString("status");
                            // getApplicationContext() is used for the toast instead of the
                            // activity, so it can still be shown if the play request has already
                            // finished this activity.
                            Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();

                        }

                        catch (JSONException e)
                        {
                            e.printStackTrace();

                        }

                        // Closes the shared dialog whether or not the status could be parsed, even
                        // if the play request is still pending.
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }

                }){
        };
        RequestQueue requestQueue = Volley.newRequestQueue(HowrahPlayPattiActivity.this);
        requestQueue.add(stringRequest);



    }
}
