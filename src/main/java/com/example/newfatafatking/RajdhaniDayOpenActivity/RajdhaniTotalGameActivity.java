/*
 * Acts as a hub with two tappable layouts, one opening the open-game play screen and one opening
 * the close-game play screen. Each stays on top of this activity in the back stack. Two public
 * methods query separate status endpoints and read "status" and "msg" from the first element of
 * "data". A status of "0" shows msg as a toast and in red in the matching message TextView. Any
 * other status opens a further play screen and shows msg in white. backButton takes a View, so it
 * can be wired from the layout's onClick attribute.
 */
package com.example.newfatafatking.RajdhaniDayOpenActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.MainRatanOpenActivity.PlayGameMainratanOpenActivity;
import com.example.newfatafatking.R;
import com.example.newfatafatking.RajdhanidayCloseActivity.PlayGameRajdhaniCloseActivity;
import com.example.newfatafatking.activity.MainmarketAllGameActivity;
import com.example.newfatafatking.activity.PlayGameHowrahBridgeActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RajdhaniTotalGameActivity extends AppCompatActivity {
    /**
     * Tap targets for the two games; the first opens the open play screen and the second opens the
     * close play screen.
     */
    RelativeLayout play_part_rajdhaniday, play_part_two_rajdhaniday;
    /**
     * These message views show the server's msg for the first and second status checks
     * respectively.
     */
    TextView first_game_on_off_msg, second_game_on_off_msg;
    String uid;
    SharedPreferences pref;
    /**
     * Shown when a status check is queued and dismissed in both its success and error callbacks.
     */
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rajdhani_total_game);
        progressDialog = new ProgressDialog(RajdhaniTotalGameActivity.this);
        progressDialog.setMessage("Loading...");

        pref = getSharedPreferences("login", MODE_PRIVATE);
        uid = pref.getString("uid", "00");

        play_part_rajdhaniday=findViewById(R.id.play_part_rajdhaniday);
        // Navigation does not finish this activity, so Back from the play screen returns here.
        play_part_rajdhaniday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(RajdhaniTotalGameActivity.this, PlayGameRajdhaniOpenActivity.class);
                startActivity(intent);
            }
        });

        play_part_two_rajdhaniday=findViewById(R.id.play_part_two_rajdhaniday);
        play_part_two_rajdhaniday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(RajdhaniTotalGameActivity.this, PlayGameRajdhaniCloseActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Asks the first status endpoint whether the first game is open. Status "0" keeps the user
     * here with the message in red. Any other value opens PlayGameMainratanOpenActivity and shows
     * the message in white.
     */
    public void RajdhanidayOpenFirstTimeOutReplica() {
        progressDialog.show();
        String HOWRAHBRIDGE_FIRST_GAME_OVER_REPLICA_URL = "https://gamesite.example/howrah_bridge_1st_replica.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, HOWRAHBRIDGE_FIRST_GAME_OVER_REPLICA_URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = objectJSONArray.getJSONObject(0);
                    String status=obj.getString("status");
                    String msg=obj.getString("msg");
                  // Status is matched as the text "0" ignoring case, so any other value, including
                  // an empty string, counts as open.
                  if (obj.getString("status").equalsIgnoreCase("0")){
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        first_game_on_off_msg.setText(msg);
                        first_game_on_off_msg.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        // The new screen is started before the text is set; the message view is
                        // still updated here because this activity is not finished.
                        Intent intent=new Intent(RajdhaniTotalGameActivity.this, PlayGameMainratanOpenActivity.class);
                        startActivity(intent);
                        first_game_on_off_msg.setText(msg);
                        first_game_on_off_msg.setTextColor(getResources().getColor(R.color.white));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        }) {

        };
        Volley.newRequestQueue(this).add(stringRequest);
    }
    /**
     * Works the same way as the first check, against the second endpoint and using
     * second_game_on_off_msg. A non-"0" status opens PlayGameHowrahBridgeActivity.
     */
    public void RajdhanidayCloseSecondTimeOutReplica() {
        progressDialog.show();
        String HOWRAHBRIDGE_SECOND_GAME_OVER_REPLICA = "https://gamesite.example/howrah_bridge_2nd_replica.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, HOWRAHBRIDGE_SECOND_GAME_OVER_REPLICA, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response...." + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    JSONObject obj = objectJSONArray.getJSONObject(0);
                    String status=obj.getString("status");
                    String msg=obj.getString("msg");
                    if (obj.getString("status").equalsIgnoreCase("0")){
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        second_game_on_off_msg.setText(msg);
                        second_game_on_off_msg.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        Intent intent=new Intent(RajdhaniTotalGameActivity.this, PlayGameHowrahBridgeActivity.class);
                        startActivity(intent);
                        second_game_on_off_msg.setText(msg);
                        second_game_on_off_msg.setTextColor(getResources().getColor(R.color.white));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void  onErrorResponse(VolleyError error) {

                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        }) {

        };
        Volley.newRequestQueue(this).add(stringRequest);
    }
    /**
     * Starts MainmarketAllGameActivity without finishing this one, so this hub stays on the back
     * stack beneath it.
     */
    public void backButton(View view) {
        Intent intent = new Intent(this, MainmarketAllGameActivity.class);
        startActivity(intent);
    }
}
