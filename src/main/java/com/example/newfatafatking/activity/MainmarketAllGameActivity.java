/*
 * Shows four game-market buttons and, on a tap, asks the server whether that market is open before
 * opening it. Each tap first checks connectivity, then one of four near-identical methods shows
 * the shared progress dialog and queues a GET on the shared Volley queue. The reply is read as
 * JSON, and its first "data" entry decides the route. A status of "0" toasts the server's message,
 * opens that market's closed screen and finishes this activity. Any other status opens the
 * market's game screen and keeps this activity underneath. The queue is created in onCreate and
 * stopped in onDestroy.
 */
package com.example.newfatafatking.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.MainRatanOpenActivity.MainratanTotalGameActivity;
import com.example.newfatafatking.R;
import com.example.newfatafatking.RajdhaniDayOpenActivity.RajdhaniTotalGameActivity;
import com.example.newfatafatking.TimebazarOpenActivity.TimeBazarTotalGameActivity;
import com.example.newfatafatking.kalayan_openactivity.KalayanTotalGameActivity;
import com.example.newfatafatking.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainmarketAllGameActivity extends AppCompatActivity {

    /**
     * One dialog is shared by all four checks. Each check shows it before queuing its request, and
     * both of its listeners dismiss it, so a tap never leaves it stuck on screen.
     */
    private ProgressDialog progressDialog;
    /**
     * Built once in onCreate and reused by every check. It is stopped in onDestroy so its
     * dispatchers do not keep running after the activity is gone.
     */
    private RequestQueue requestQueue;
    SharedPreferences pref;
    String uid;

    Button timebazar_game,rajdhaniday_game,kalayan_game, mainratan_game;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainmarket_all_game);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        requestQueue = Volley.newRequestQueue(this);

        // Reads the private "login" preferences file. When no "uid" entry is stored, uid falls
        // back to "00".
        pref = getSharedPreferences("login", MODE_PRIVATE);
        uid = pref.getString("uid", "00");


        // All four buttons follow the same pattern: the connectivity check gates the request. When
        // it fails, only a toast appears, and no dialog or request is started.
        timebazar_game = (Button) findViewById(R.id.timebazar_game);
        timebazar_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the application context so the check does not hold on to this activity.
                if (Utility.isConnected(MainmarketAllGameActivity.this.getApplicationContext())) {
                    TimebazarGameOnOff();
                } else {
                    Toast.makeText(getApplicationContext(), "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
                }
            }
        });


        rajdhaniday_game = (Button) findViewById(R.id.rajdhaniday_game);
        rajdhaniday_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isConnected(MainmarketAllGameActivity.this.getApplicationContext())) {
                    RajdhaniDayGameOnOff();
                } else {
                    Toast.makeText(getApplicationContext(), "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
                }
            }
        });


        kalayan_game = (Button) findViewById(R.id.kalayan_game);
        kalayan_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isConnected(MainmarketAllGameActivity.this.getApplicationContext())) {
                    KalayanGameOnOff();
                } else {
                    Toast.makeText(getApplicationContext(), "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
                }
            }
        });


        mainratan_game = (Button) findViewById(R.id.mainratan_game);
        mainratan_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isConnected(MainmarketAllGameActivity.this.getApplicationContext())) {
                    MainratanGameOnOff();
                } else {
                    Toast.makeText(getApplicationContext(), "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Volley runs the GET off the main thread and delivers the response and error listeners on the
     * main thread. That is why they can show toasts, start activities and dismiss the dialog
     * directly.
     */
    private void TimebazarGameOnOff() {
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://game-host.example/time_bazar_game_over_json.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Prints the raw reply to standard output, which on Android ends up in
                        // logcat.
                        System.out.println("responsgame...." + response);
                        try {
                            // Expects a body shaped like {"data":[{"status":...,"msg":...}]}. Only
                            // index 0 is read. A non-JSON body, a missing "data" key, an empty
                            // array or a missing "status" or "msg" throws JSONException. In that
                            // case no screen opens and only the dismiss below runs.
                            JSONObject jObj = new JSONObject(response);
                            JSONArray jb = jObj.getJSONArray("data");
                            JSONObject data = jb.getJSONObject(0);
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            // A case-insensitive string comparison against "0". For example, "0"
                            // takes the closed route, while "1" or any other text opens the game
                            // screen.
                            if (data.getString("status").equalsIgnoreCase("0")) {
                                Toast.makeText(MainmarketAllGameActivity.this.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                                Intent i = new Intent(MainmarketAllGameActivity.this, TimebazarGameOffActivity.class);
                                startActivity(i);
                                // Finishing here removes this menu from the back stack, so back
                                // from the closed screen does not return to it. The open branch
                                // does not finish, so back returns to this menu.
                                finish();
                            } else {
                                Intent intent = new Intent(MainmarketAllGameActivity.this, TimeBazarTotalGameActivity.class);
                                startActivity(intent);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Placed after the try/catch so the dialog is dismissed on both successful
                        // and failed parsing.
                        progressDialog.dismiss();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On a network or HTTP error, the dialog is dismissed and nothing else happens.
                // The user stays on this menu with no message.
                progressDialog.dismiss();
            }
        });
        // Queuing starts the request asynchronously, so the method returns at once and routing
        // happens later in the listeners.
        requestQueue.add(stringRequest);
    }


    /**
     * Same flow as the Timebazar check, but with its own endpoint, RajdhaniDayGameOffActivity for
     * status "0" and RajdhaniTotalGameActivity otherwise.
     */
    private void RajdhaniDayGameOnOff() {
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://game-host.example/rajdhani_day_game_over_json.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("responsgame...." + response);
                        try {
                            JSONObject jObj = new JSONObject(response);
                            JSONArray jb = jObj.getJSONArray("data");
                            JSONObject data = jb.getJSONObject(0);
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            if (data.getString("status").equalsIgnoreCase("0")) {
                                Toast.makeText(MainmarketAllGameActivity.this.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                                Intent i = new Intent(MainmarketAllGameActivity.this, RajdhaniDayGameOffActivity.class);
                                startActivity(i);
                                finish();
                            } else {
                                Intent intent = new Intent(MainmarketAllGameActivity.this, RajdhaniTotalGameActivity.class);
                                startActivity(intent);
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
            }
        });
        requestQueue.add(stringRequest);
    }


    /**
     * Same flow as the Timebazar check, but with its own endpoint, KalayanGameOffActivity for
     * status "0" and KalayanTotalGameActivity otherwise.
     */
    private void KalayanGameOnOff() {
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://game-host.example/kalayan_game_over_json.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("responsgame...." + response);
                        try {
                            JSONObject jObj = new JSONObject(response);
                            JSONArray jb = jObj.getJSONArray("data");
                            JSONObject data = jb.getJSONObject(0);
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            if (data.getString("status").equalsIgnoreCase("0")) {
                                Toast.makeText(MainmarketAllGameActivity.this.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                                Intent i = new Intent(MainmarketAllGameActivity.this, KalayanGameOffActivity.class);
                                startActivity(i);
                                finish();
                            } else {
                                Intent intent = new Intent(MainmarketAllGameActivity.this, KalayanTotalGameActivity.class);
                                startActivity(intent);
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
            }
        });
        requestQueue.add(stringRequest);
    }



    /**
     * Same flow as the Timebazar check, but with its own endpoint, MainratanGameOffActivity for
     * status "0" and MainratanTotalGameActivity otherwise.
     */
    private void MainratanGameOnOff() {
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://game-host.example/main_ratan_game_over_json.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("responsgame...." + response);
                        try {
                            JSONObject jObj = new JSONObject(response);
                            JSONArray jb = jObj.getJSONArray("data");
                            JSONObject data = jb.getJSONObject(0);
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            if (data.getString("status").equalsIgnoreCase("0")) {
                                Toast.makeText(MainmarketAllGameActivity.this.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                                Intent i = new Intent(MainmarketAllGameActivity.this, MainratanGameOffActivity.class);
                                startActivity(i);
                                finish();
                            } else {
                                Intent intent = new Intent(MainmarketAllGameActivity.this, MainratanTotalGameActivity.class);
                                startActivity(intent);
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
            }
        });
        requestQueue.add(stringRequest);
    }

    /**
     * The public signature taking a View matches the form Android uses for click handlers bound
     * from a layout. It opens the dashboard without finishing, so this menu stays on the back
     * stack below it.
     */
    public void backButton(View V)
    {
        Intent intent=new Intent(this,DashBoardActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Stops the queue before the superclass teardown, so no queued response is routed to a
        // destroyed activity's listeners.
        requestQueue.stop();
        super.onDestroy();
    }
}
