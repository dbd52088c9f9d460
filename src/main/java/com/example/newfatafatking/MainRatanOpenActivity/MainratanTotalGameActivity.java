/*
 * A hub screen with two tappable panels: the first opens PlayGameMainratanOpenActivity and the
 * second opens PlayGameMainratanCloseActivity. Two public methods each ask a status endpoint
 * whether a game is open. When "status" is "0" they show the server's message in red in that
 * game's text view; otherwise they start a play screen and show the message in white. backButton
 * has the View-parameter signature Android needs for a layout onClick handler and opens
 * MainmarketAllGameActivity.
 */
package com.example.newfatafatking.MainRatanOpenActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.MainRatanCloseActivity.PlayGameMainratanCloseActivity;
import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.MainmarketAllGameActivity;
import com.example.newfatafatking.activity.PlayGameHowrahBridgeActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainratanTotalGameActivity extends AppCompatActivity {


    /**
     * The two clickable panels, one for each game; each opens its play screen directly, without
     * any status check.
     */
    RelativeLayout play_part_mainratan,play_part_two_mainratan;
    private ProgressDialog progressDialog;
    SharedPreferences pref;
    String uid;
    /**
     * The two message views; only the matching status method writes to each one.
     */
    TextView first_game_on_off_msg,second_game_on_off_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_mainratan_total_game);

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            // uid is read from the "login" preferences with the default "00".
            pref = getSharedPreferences("login", Context.MODE_PRIVATE);
            uid = pref.getString("uid", "00");
            System.out.println("uid: " + "123445");

            first_game_on_off_msg=(TextView)findViewById(R.id.first_game_on_off_msg);
            second_game_on_off_msg=(TextView)findViewById(R.id.second_game_on_off_msg);



            play_part_mainratan= (RelativeLayout) findViewById(R.id.play_part_mainratan);
            play_part_mainratan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(MainratanTotalGameActivity.this, PlayGameMainratanOpenActivity.class);
                    startActivity(intent);

                }
            });
            play_part_two_mainratan= (RelativeLayout) findViewById(R.id.play_part_two_mainratan);
            play_part_two_mainratan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(MainratanTotalGameActivity.this, PlayGameMainratanCloseActivity.class);
                    startActivity(intent);

                }
            });

        }
    /**
     * Asks the first status endpoint with a GET request. The response must hold a "data" array
     * whose first object has "status" and "msg"; if either is missing, the JSONException is caught
     * and nothing changes on screen.
     */
    public void MainratanFirstTimeOutReplica() {
        progressDialog.show();
        String FATAFAT_GAME_TIME_OUT_URL2 = "https://bets.example/howrah_bridge_1st_replica.php";
        StringRequest FATAFAT_GAME_TIME_OUT_REQUEST2 = new StringRequest(Request.Method.GET, FATAFAT_GAME_TIME_OUT_URL2, new Response.Listener<String>() {
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = objectJSONArray.getJSONObject(0);
                    String status = obj.getString("status");
                    String msg = obj.getString("msg");
                    // "status" is compared as the string "0", ignoring case; any other value, such
                    // as "1", takes the open branch.
                    if (obj.getString("status").equalsIgnoreCase("0")){
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        first_game_on_off_msg.setText(msg);
                        first_game_on_off_msg.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        // The play screen is started before the message is updated. This activity
                        // stays on the back stack, so the white text is visible when the user
                        // comes back.
                        Intent intent=new Intent(MainratanTotalGameActivity.this, PlayGameMainratanOpenActivity.class);
                        startActivity(intent);

                        first_game_on_off_msg.setText(msg);
                        first_game_on_off_msg.setTextColor(getResources().getColor(R.color.white));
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
        requestQueue.add(FATAFAT_GAME_TIME_OUT_REQUEST2);
    }

    /**
     * Mirrors MainratanFirstTimeOutReplica, but uses the second endpoint and
     * second_game_on_off_msg.
     */
    public void MainratanSecondTimeOutReplica() {
        progressDialog.show();
        String FATAFAT_GAME_TIME_OUT_URL = "https://bets.example/howrah_bridge_2nd_replica.php";
        StringRequest FATAFAT_GAME_TIME_OUT_REQUEST = new StringRequest(Request.Method.GET, FATAFAT_GAME_TIME_OUT_URL, new Response.Listener<String>() {
            public void onResponse(String response) {
                System.out.println("response...." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = objectJSONArray.getJSONObject(0);
                    String status = obj.getString("status");
                    String msg = obj.getString("msg");

                    if (obj.getString("status").equalsIgnoreCase("0")){
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        second_game_on_off_msg.setText(msg);
                        second_game_on_off_msg.setTextColor(getResources().getColor(R.color.red));

                    } else {
                        // In the open branch this method starts PlayGameHowrahBridgeActivity, not
                        // the activity opened by play_part_two_mainratan.
                        Intent intent=new Intent(MainratanTotalGameActivity.this, PlayGameHowrahBridgeActivity.class);
                        startActivity(intent);

                        second_game_on_off_msg.setText(msg);
                        second_game_on_off_msg.setTextColor(getResources().getColor(R.color.white));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed whether or not parsing succeeded, because this line sits
                // after the catch.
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
        requestQueue.add(FATAFAT_GAME_TIME_OUT_REQUEST);
    }

    /**
     * Starts MainmarketAllGameActivity as a new activity without finishing this one, so this
     * screen stays on the back stack under it.
     */
    public void backButton(View view) {
        Intent intent = new Intent(this, MainmarketAllGameActivity.class);
        startActivity(intent);
    }
}
