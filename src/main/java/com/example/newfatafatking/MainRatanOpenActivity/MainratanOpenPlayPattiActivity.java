/*
 * A betting screen that stages three-digit bets one at a time against a server, lists them, and
 * then submits the whole set. The add-bet click checks the input and the stored balance, then
 * sends a GET request. When the server answers "ok", the returned row becomes a model appended to
 * the in-memory list, which setUpAdapter redraws. MainratanPattiDelete prunes that same list after
 * the server confirms. The final-play click fires the submit POST and the game-over GET together,
 * and a successful submit opens the success screen. Every request shows the one shared progress
 * dialog and dismisses it in each of its listeners.
 */
package com.example.newfatafatking.MainRatanOpenActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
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
import com.example.newfatafatking.MainRatanModel.MainRatanOpenPattiModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.mainratanadapter.MainRatanOpenPattiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainratanOpenPlayPattiActivity extends AppCompatActivity {
    Button mainratan_open_patti_add_bet,mainratan_open_patti_finalplay ;
    RecyclerView recycle_mainratan_open_patti_add_bet;
    EditText mainratan_open_patti_digit,mainratan_open_patti_rupees;
    private ProgressDialog progressDialog;
    TextView play_patti;
    private MainRatanOpenPattiAdapter adapter;
    /**
     * The only record of staged bets on the device. Adding and deleting both change it in place,
     * and after each change the adapter is rebuilt from it.
     */
    private List<MainRatanOpenPattiModel> mainRatanOpenPattiModelList = new ArrayList<>();

    SharedPreferences pref;
    String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainratan_play_patti);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");


        pref = getSharedPreferences("login", MODE_PRIVATE);
        // The uid is read once, when the activity is created, and falls back to "00" if no login
        // value is stored. The same value is sent with both add-bet and final-play requests.
        uid = pref.getString("uid", "00");
        mainratan_open_patti_digit=findViewById(R.id.mainratan_open_patti_digit);
        mainratan_open_patti_rupees=findViewById(R.id.mainratan_open_patti_rupees);
        mainratan_open_patti_add_bet=findViewById(R.id.mainratan_open_patti_add_bet);
        mainratan_open_patti_add_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("login", MODE_PRIVATE);
                // The balance is re-read on every click, so a balance stored elsewhere after this
                // screen opened is still honoured. If none is stored the default "0" makes every
                // stake of 5 or more fail the balance check.
                String balance = pref.getString("balance", "0");

                String dg = mainratan_open_patti_digit.getText().toString().trim();
                String rupi = mainratan_open_patti_rupees.getText().toString().trim();
                // The checks run in order, and only the first one that fails shows its toast.
                // Example: digit "123", rupees "10", balance "8" passes the length and range
                // checks, then fails 10 <= 8 and shows "Insufficient Balance".
                if (dg.isEmpty()) {
                    Toast.makeText(MainratanOpenPlayPattiActivity.this, "Enter Digit", Toast.LENGTH_LONG).show();

                } else if (rupi.isEmpty()) {
                    Toast.makeText(MainratanOpenPlayPattiActivity.this, "Enter Rupies minimum ", Toast.LENGTH_LONG).show();

                } else if (dg.length() != 3) {
                    Toast.makeText(MainratanOpenPlayPattiActivity.this, "Enter three Digit", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(rupi) < 5) {
                    Toast.makeText(MainratanOpenPlayPattiActivity.this, "Enter 5 rupies Minimum", Toast.LENGTH_LONG).show();

                } else if (Double.parseDouble(rupi)> 500) {
                    Toast.makeText(MainratanOpenPlayPattiActivity.this, "Enter 500 rupies Maximum", Toast.LENGTH_LONG).show();
                } else if (balance.isEmpty() || !(Double.parseDouble(rupi) <= Double.parseDouble(balance))) {
                    Toast.makeText(MainratanOpenPlayPattiActivity.this, "Insufficient Balance  ", Toast.LENGTH_LONG).show();
                } else {
                    // Passing these checks does not add the bet. It is listed only after the
                    // server accepts it.
                    MainRatanPattiplay(dg, rupi, uid);
                }
            }
        });
        mainratan_open_patti_finalplay=findViewById(R.id.mainratan_open_patti_finalplay);
        mainratan_open_patti_finalplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // JSON summary of the added bets, only printed
                JSONArray parentJSONArray = new JSONArray();
                try{
                    for (int i = 0; i < mainRatanOpenPattiModelList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("number",(mainRatanOpenPattiModelList.get(i).getDigit()));
                        jsonObject.put("amount",(mainRatanOpenPattiModelList.get(i).getAmount()));
                        parentJSONArray.put(i,jsonObject);
                    }
                }catch (Exception e){}
                // The two requests go to separate queues and neither waits for the other. Their
                // responses can arrive in either order, and each one dismisses the shared dialog.
                MainRatanPattiFinalPlay(uid);
                MainratanPattiGameTimeOut();
                System.out.println("parentJSONArray : "+parentJSONArray);
            }
        });

    }
    private void  MainRatanPattiplay(String dg,String rupi,String uid){
        progressDialog.show();
        // Each value is URL-encoded, so characters such as spaces or '&' in the input cannot split
        // the query string.
        String PLAY_PATTY_URL="https://game-server.example/main_ratan_play_patti_open_json.php?digit="+Uri.encode(dg)+"&rupees="+Uri.encode(rupi)+"&uid="+Uri.encode(uid);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, PLAY_PATTY_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...."+response);

                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray dataArray = obj.getJSONArray("data");
                    // Only the first row of the "data" array is read. An empty array throws
                    // JSONException, which lands in the catch below.
                    JSONObject  row = dataArray.getJSONObject(0);




                    String no_data = row.getString("no_data");
                    // The server's "no_data" field decides acceptance, compared without regard to
                    // case. Any other value means the digit was refused.
                    if (no_data.equalsIgnoreCase("ok"))
                    {
                        String digit=row.getString("digit");
                        String rupees=row.getString("rupees");
                        String uid=row.getString("uid");
                        String id=row.getString("id");

                        System.out.println("digit: 12334");
                        System.out.println("rupees"+rupees);


                        Toast.makeText(MainratanOpenPlayPattiActivity.this,"Bet is Added now",Toast.LENGTH_LONG).show();
                        // The model is built from the values the server echoes back, not from the
                        // local fields. The server-issued id is the key MainratanPattiDelete later
                        // searches for.
                        MainRatanOpenPattiModel mainRatanOpenPattiModel=new MainRatanOpenPattiModel(id,digit,rupees);
                        mainRatanOpenPattiModelList.add(mainRatanOpenPattiModel);

                        // The fields are cleared and the digit field refocused, ready for the next
                        // bet.
                        mainratan_open_patti_digit.setText("");
                        mainratan_open_patti_digit.requestFocus();
                        mainratan_open_patti_rupees.setText("");

                        System.out.println("digit: "+mainRatanOpenPattiModelList.size());

                        // A fresh adapter is built on every change instead of notifying the
                        // existing one.
                        setUpAdapter(mainRatanOpenPattiModelList);
                    }

                    else {
                        Toast.makeText(MainratanOpenPlayPattiActivity.this,"Try another digit",Toast.LENGTH_LONG).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    System.out.println("e  "+e);

                }

                // Dismissing after the try/catch closes the dialog whether or not the JSON parsed.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();

                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();
            }
        });
        // A new request queue is created for each call.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    private void setUpAdapter(List<MainRatanOpenPattiModel> listData) {

        // setUpAdapter looks up the RecyclerView again on each call and attaches a vertical linear
        // layout with a new adapter over the given list. Because the list is passed by reference,
        // the adapter shows the same objects this activity changes.
        recycle_mainratan_open_patti_add_bet=findViewById(R.id.recycle_mainratan_open_patti_add_bet);
        adapter = new MainRatanOpenPattiAdapter(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_mainratan_open_patti_add_bet.setHasFixedSize(true);
        recycle_mainratan_open_patti_add_bet.setLayoutManager(layoutManager);
        recycle_mainratan_open_patti_add_bet.setAdapter(adapter);

    }
    private void MainRatanPattiFinalPlay(String uid) {
        progressDialog.show();
        final String MAINRATAN_PLAY_GAME_URL="" +
                " https://game-server.example/final_main_ratan_open_patti_json.php?uid="+uid;
        StringRequest stringRequest=new StringRequest(Request.Method.POST, MAINRATAN_PLAY_GAME_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);

                    System.out.println("response"+response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject row = objectJSONArray.getJSONObject(0);
                    // Success is judged only by a "digit" key in the first row. Its value is not
                    // read.
                    if (row.has("digit"))
                    {

                        // Finishing after starting the success screen takes this activity off the
                        // back stack, so Back does not return to the staged bets.
                        Intent intent = new Intent(MainratanOpenPlayPattiActivity.this, MainRatanOpenPattiSuccess.class);
                        startActivity(intent);
                        finish();

                        Toast.makeText(MainratanOpenPlayPattiActivity.this,"Game Started",Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(MainratanOpenPlayPattiActivity.this,"No data found,try another digit",Toast.LENGTH_LONG).show();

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
                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The POST body is filled from the two edit fields as they read when Volley builds
                // the request body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("number", mainratan_open_patti_digit.getText().toString());
                params.put("amount", mainratan_open_patti_rupees.getText().toString());

                return params;
            }
        };
        Volley.newRequestQueue(this).add(stringRequest);

    }
    public void MainratanPattiDelete(String id) {

        progressDialog.show();
        // The id is appended to the query without encoding.
        final String MAINRATAN_PLAY_PATTY_DELETE_URL = "https://game-server.example/delete_main_ratan_open_patti_bet_json.php?id=" + id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, MAINRATAN_PLAY_PATTY_DELETE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray dataArray = obj.getJSONArray("data");
                    JSONObject row = dataArray.getJSONObject(0);

                    String no_data = row.getString("no_data");
                    if (no_data.equalsIgnoreCase("ok")) {
                        // This is a linear search by id, ignoring case. The break stops after the
                        // first match, because removing an item shifts the later indices.
                        for (int i =0;i<  mainRatanOpenPattiModelList.size();i++){
                            if (mainRatanOpenPattiModelList.get(i).getId().equalsIgnoreCase(id)) {
                                mainRatanOpenPattiModelList.remove(i);
                                break;
                            }
                        }
                        // The list is redrawn even when no matching id was found.
                        setUpAdapter(mainRatanOpenPattiModelList);
                        Toast.makeText(MainratanOpenPlayPattiActivity.this,"Deleted",Toast.LENGTH_LONG).show();


                    } else {
                        Toast.makeText(MainratanOpenPlayPattiActivity.this,"Not Deleted ",Toast.LENGTH_LONG).show();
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

    public void MainratanPattiGameTimeOut() {

        progressDialog.show();
        // The request sends no parameters. The "status" string from the first row is shown to the
        // user as is.
        final String MAINRATAN_GAME_TIME_OUT_URL = "https://game-server.example/main_ratan_game_over_json.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, MAINRATAN_GAME_TIME_OUT_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray dataArray = obj.getJSONArray("data");
                    JSONObject row = dataArray.getJSONObject(0);


                    String status = row.getString("status");


                    Toast.makeText(getApplicationContext(),status, Toast.LENGTH_LONG).show();



                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The dialog is closed on every path, including a parse failure caught above.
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
