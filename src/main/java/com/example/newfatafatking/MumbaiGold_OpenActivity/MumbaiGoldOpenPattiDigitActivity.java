/*
 * Lets a player enter three-digit open patti bets for Mumbai Gold, registers each bet with the
 * server, lists the accepted bets, then submits them. The add button checks the input against
 * fixed limits and the balance cached in the "login" preferences. MumbaiGoldPattiAddBet then sends
 * a GET, and an "ok" reply becomes a model that is appended to the shared list and redrawn through
 * setUpAdapter. MumbaiGoldPattiDelete removes a bet on the server and from that same list. The
 * submit button posts to the final endpoint and, on "ok", moves to MumbaiGoldOpenPattiSuccess,
 * with every request sharing one progress dialog shown before sending and dismissed in its
 * callbacks.
 */
package com.example.newfatafatking.MumbaiGold_OpenActivity;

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
import com.example.newfatafatking.R;
import com.example.newfatafatking.mumbaigold_adapter.MumbaiGoldOpenPattiAdapter;
import com.example.newfatafatking.mumbaigold_model.MumbaiGoldOPenPattiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MumbaiGoldOpenPattiDigitActivity extends AppCompatActivity {
    EditText mumbaigold_open_patti_digit,mumbaigold_open_patti_rupees;
    Button mumbaigold_open_patti_add_bet,mumbaigold_open_patti_finalsubmit;
    RecyclerView recycle_mumbaigold_open_patti_add_bet;
    private MumbaiGoldOpenPattiAdapter adapter;
    /**
     * Bets the server has accepted, in the order they were added. This list backs the adapter and
     * is the only local record, so add and delete both change it before calling setUpAdapter.
     */
    private List<MumbaiGoldOPenPattiModel> mumbaiGoldOPenPattiModelList=new ArrayList<>();
    String uid;
    SharedPreferences pref;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mumbai_gold_open_patti_digit);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        pref = getSharedPreferences("login", Context.MODE_PRIVATE);
        // Read once when the screen is created. If no uid was saved, "00" is used, and that value
        // is then sent as the uid in the add and submit requests.
        uid = pref.getString("uid", "00");
        mumbaigold_open_patti_digit=(EditText)findViewById(R.id.mumbaigold_open_patti_digit);
        mumbaigold_open_patti_rupees=(EditText)findViewById(R.id.mumbaigold_open_patti_rupees);
        mumbaigold_open_patti_add_bet=(Button)findViewById(R.id.mumbaigold_open_patti_add_bet);
        mumbaigold_open_patti_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("login", Context.MODE_PRIVATE);
                // The balance is read again on each click, so a value updated in the preferences
                // elsewhere is picked up without reopening this screen.
                String balance = pref.getString("balance", "0");
                String dg=mumbaigold_open_patti_digit.getText().toString().trim();
                String rupi=mumbaigold_open_patti_rupees.getText().toString().trim();
                // The checks run in order and stop at the first failure: empty digit, empty
                // amount, a length other than three, an amount below 5, an amount above 500, then
                // an amount above the stored balance. For example, amount "10" with balance "8"
                // passes the 5 to 500 range but fails the balance test.
                if(dg.isEmpty()) {
                    Toast.makeText(MumbaiGoldOpenPattiDigitActivity.this, "Enter Three Digit", Toast.LENGTH_LONG).show();
                }else if(rupi.isEmpty()){
                    Toast.makeText(MumbaiGoldOpenPattiDigitActivity.this, "Enter Rupies", Toast.LENGTH_LONG).show();
                }else if (dg.length() != 3) {
                    Toast.makeText(MumbaiGoldOpenPattiDigitActivity.this, "Enter Three Digit", Toast.LENGTH_LONG).show();
                }else if(Double.parseDouble(rupi) <5){
                    Toast.makeText(MumbaiGoldOpenPattiDigitActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();
                }else if(Double.parseDouble(rupi) > 500){
                    Toast.makeText(MumbaiGoldOpenPattiDigitActivity.this, "Enter 500 rupies Maximum", Toast.LENGTH_LONG).show();

                }else if(balance.isEmpty() || Double.parseDouble(rupi) > Double.parseDouble(balance)) {
                    Toast.makeText(MumbaiGoldOpenPattiDigitActivity.this, "Insufficient Balance ", Toast.LENGTH_LONG).show();
                }else {

                    // Only input that passes every check reaches the server, and the list is not
                    // changed until the server replies.
                    MumbaiGoldPattiAddBet(dg,rupi,uid);
                }
            }
        });
        mumbaigold_open_patti_finalsubmit=(Button)findViewById(R.id.mumbaigold_open_patti_finalsubmit);
        mumbaigold_open_patti_finalsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray parentJSONArray = new JSONArray();
                try
                {
                    // Each list entry becomes an object with number and amount, and the resulting
                    // array is only printed to the log below.
                    for (int i=0; i<mumbaiGoldOPenPattiModelList.size();i++){
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("number",mumbaiGoldOPenPattiModelList.get(i).getDigit());
                        jsonObject.put("amount",mumbaiGoldOPenPattiModelList.get(i).getAmount());
                        parentJSONArray.put(i, jsonObject);
                    }
                }
                catch (Exception ex)
                {
                }
                // The submit request carries the uid and whatever the two input fields hold at
                // that moment.
                MumbaiGoldPattiPlayGame(uid);
                System.out.println("parentJSONArray : "+parentJSONArray);

            }
        });

    }
    private void MumbaiGoldPattiAddBet(final String dg,final String rupi,final String uid) {
        //progress dialog...
        progressDialog.show();

        // The digit and amount are URL-encoded, while the uid is appended exactly as stored.
        String MUMBAIGOLD_PATTI_ADD_BET_URL="https://games-host.example/api/mumbaigold_addbetopenpatti.php?digit="+Uri.encode(dg)+"&rupees="+Uri.encode(rupi)+"&uid="+uid;
        StringRequest stringRequest = new StringRequest(Request.Method.GET,MUMBAIGOLD_PATTI_ADD_BET_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...."+response);
                try {
                    //converting response to json object
                    JSONObject jsonObject = new JSONObject(response);

                    // The reply is expected as an object whose "data" array holds the result in
                    // its first element. A missing key throws JSONException, which is logged, and
                    // the list is left unchanged.
                    JSONObject obj = jsonObject.getJSONArray("data").getJSONObject(0);
                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {

                        String digit=obj.getString("digit");
                        String rupees=obj.getString("rupees");
                        String uid=obj.getString("uid");
                        // The server-assigned id is kept in the model so that
                        // MumbaiGoldPattiDelete can find this entry later.
                        String id=obj.getString("id");


                        System.out.println("digit: 12334");
                        System.out.println("rupees" + rupees);
                        Toast.makeText(MumbaiGoldOpenPattiDigitActivity.this, "Bet is Added now", Toast.LENGTH_LONG).show();

                        //here we are getting the objects of json and after that we will get the all these thing in simple string

                        MumbaiGoldOPenPattiModel mumbaiGoldOPenPattiModel=new MumbaiGoldOPenPattiModel(id,digit,rupees);

                        mumbaiGoldOPenPattiModelList.add(mumbaiGoldOPenPattiModel);
                        // The fields are cleared only on success, so a rejected bet stays in place
                        // to be corrected and resent.
                        mumbaigold_open_patti_digit.setText("");
                        mumbaigold_open_patti_digit.requestFocus();
                        mumbaigold_open_patti_rupees.setText("");





                    } else {
                        Toast.makeText(MumbaiGoldOpenPattiDigitActivity.this, "Try another digit", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }




                // Runs after every reply that reaches this listener, including a rejected or
                // unparsable one, so the view is rebuilt from mumbaiGoldOPenPattiModelList each
                // time.
                setUpAdapter(mumbaiGoldOPenPattiModelList);
                //dismissing the progressbar
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure the list is left unchanged, and the dialog must be
                // dismissed here because the success path does not run.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
        //creating request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        //adding request to queue
        requestQueue.add(stringRequest);
    }
    /**
     * Looks up the RecyclerView and attaches a new adapter over the given list on every call,
     * rather than notifying an existing one. setHasFixedSize only means that changes to the items
     * do not resize the view itself.
     */
    private void setUpAdapter(List<MumbaiGoldOPenPattiModel> listData){
        recycle_mumbaigold_open_patti_add_bet=(RecyclerView)findViewById(R.id.recycle_mumbaigold_open_patti_add_bet);
        adapter=new MumbaiGoldOpenPattiAdapter(this,listData);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this);
        //to set the recycle view
        recycle_mumbaigold_open_patti_add_bet.setHasFixedSize(true);
        recycle_mumbaigold_open_patti_add_bet.setLayoutManager(layoutManager);
        recycle_mumbaigold_open_patti_add_bet.setAdapter(adapter);
    }
    // submits the added bets for the game and opens the success screen
    private void MumbaiGoldPattiPlayGame(final String uid){
        progressDialog.show();
        // The uid goes in the query string, and number and amount are sent as POST form fields
        // built by getParams.
        String MUMBAIGOLD_PATTI_PLAY_GAME_URL="https://games-host.example/api/final_mumbaigold_openpatti.php?uid="+uid;

        StringRequest stringRequest=new StringRequest(Request.Method.POST,
                MUMBAIGOLD_PATTI_PLAY_GAME_URL,
                new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //If successfull....
                try {
                    //converting response to json object
                    JSONObject jsonObject = new JSONObject(response);
                    System.out.println("response"+response);
                    JSONObject obj = jsonObject.getJSONArray("data").getJSONObject(0);
                    // Only an "ok" reply leaves this screen. finish() removes it from the back
                    // stack, so pressing back does not return to the bet form.
                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                        String digit=obj.getString("digit");
                        String rupees=obj.getString("rupees");
                        String no_data=obj.getString("no_data");


                        System.out.println("digit: 12334");
                        System.out.println("rupees" + rupees);

                        Intent intent=new Intent(MumbaiGoldOpenPattiDigitActivity.this,MumbaiGoldOpenPattiSuccess.class);
                        startActivity(intent);
                        finish();

                    } else {
                        Toast.makeText(MumbaiGoldOpenPattiDigitActivity.this, "Game not Started", Toast.LENGTH_LONG).show();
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
                Map<String, String> params = new HashMap<String, String>();

                // Both values are read from the fields at send time. After a successful add they
                // were cleared, so they hold only what was typed since then.
                params.put("number", mumbaigold_open_patti_digit.getText().toString());
                params.put("amount", mumbaigold_open_patti_rupees.getText().toString());
                return params;
            }
        };
        Volley.newRequestQueue(this).add(stringRequest);

    }
    // this method  is for delete the single bet from the list
    public void MumbaiGoldPattiDelete(final String id){
        //progress dialog...
        progressDialog.show();


        // The id is the server-assigned one stored in a model by MumbaiGoldPattiAddBet.
        String MUMBAIGOLD_PATTI_DELETE_URL="https://games-host.example/api/delete_mumbaigold_addbetopenpatti.php?id="+id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET,MUMBAIGOLD_PATTI_DELETE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...."+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    //then getting the jsaonarray from json object
                    JSONArray objectJSONArray =jsonObject.getJSONArray("data");
                    JSONObject objectJSONObject=objectJSONArray.getJSONObject(0);
                    if(objectJSONObject.getString("no_data").equalsIgnoreCase("ok")){
                        // Removes only the first entry whose id matches, ignoring case. If nothing
                        // matches, the list is unchanged but is still redrawn below.
                        for (int i=0;i<mumbaiGoldOPenPattiModelList.size();i++){
                            if(mumbaiGoldOPenPattiModelList.get(i).getId().equalsIgnoreCase(id)){
                                mumbaiGoldOPenPattiModelList.remove(i);
                                break;
                            }
                        }
                        setUpAdapter(mumbaiGoldOPenPattiModelList);

                        Toast.makeText(MumbaiGoldOpenPattiDigitActivity.this, "Deleted", Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(MumbaiGoldOpenPattiDigitActivity.this, "Not Deleted ", Toast.LENGTH_LONG).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //dismissing the progressbar
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
        //creating request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        //adding request to queue
        requestQueue.add(stringRequest);

    }
    /**
     * Fetches a status from a separate game-over endpoint and shows it as a toast, without
     * touching the list or the inputs.
     */
    public void MumbaiGoldPattiGameTimeOut(){
        //progress dialog...
        progressDialog.show();
        String url="https://games-host.example/time_bazar_game_over_json.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...."+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    //then getting the jsaonarray from json object
                    JSONArray objectJSONArray =jsonObject.getJSONArray("data");
                    JSONObject objectJSONObject=objectJSONArray.getJSONObject(0);
                    // A missing "status" key throws and is only logged, so in that case no toast
                    // appears.
                    String status=objectJSONObject.getString("status");

                    Toast.makeText(getApplicationContext(),status, Toast.LENGTH_LONG).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //dismissing the progressbar
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
        //creating request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        //adding request to queue
        requestQueue.add(stringRequest);

    }
}
