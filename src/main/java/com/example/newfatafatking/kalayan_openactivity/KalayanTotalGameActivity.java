/*
 * Shows a menu with two tiles that open the open-session and close-session play screens for the
 * same game. The two replica methods each fetch an on/off status and a message from a server
 * endpoint. Status "0" keeps the user here with the message in red; any other status opens a play
 * screen and shows the message in white. Both methods share one progressDialog, which every
 * response path dismisses.
 */
package com.example.newfatafatking.kalayan_openactivity;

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
import com.example.newfatafatking.activity.MainmarketAllGameActivity;
import com.example.newfatafatking.activity.PlayGameHowrahBridgeActivity;
import com.example.newfatafatking.kalayan_closeactivity.PlayGameKalayanCloseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KalayanTotalGameActivity extends AppCompatActivity {
    /**
     * Clickable tiles: the first opens PlayGameKalayanOpenActivity and the second
     * PlayGameKalayanCloseActivity; neither closes this screen, so Back returns here.
     */
    RelativeLayout play_part_kalayan, play_part_two_kalayan;

    SharedPreferences pref;
    String uid;
    private ProgressDialog progressDialog;
    /**
     * Status labels that the replica methods fill with the server's message, coloured red or white
     * according to the returned status.
     */
    TextView first_game_on_off_msg,second_game_on_off_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kalayan_total_game);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        first_game_on_off_msg = findViewById(R.id.first_game_on_off_msg);
        second_game_on_off_msg = findViewById(R.id.second_game_on_off_msg);

        play_part_kalayan=findViewById(R.id.play_part_kalayan);
        play_part_kalayan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(KalayanTotalGameActivity.this, PlayGameKalayanOpenActivity.class);
                startActivity(intent);
            }
        });

        play_part_two_kalayan=findViewById(R.id.play_part_two_kalayan);
        play_part_two_kalayan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(KalayanTotalGameActivity.this, PlayGameKalayanCloseActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends a GET to the first replica endpoint and reads status and msg from the first element of
     * its data array. Status "0" (compared ignoring case) toasts the message and shows it in red
     * in first_game_on_off_msg; any other value opens PlayGameMainratanOpenActivity and shows the
     * message in white. A parse error skips both branches, but the dialog is still dismissed after
     * the catch.
     */
    public void KalayanFirstTimeOutReplica() {
        progressDialog.show();
        String url = "https://game-api.example/howrah_bridge_1st_replica.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("response...." + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataJSONArray = jsonObject.getJSONArray("data");
                    JSONObject objectJSON = dataJSONArray.getJSONObject(0);

                    String status = objectJSON.getString("status");
                    String msg = objectJSON.getString("msg");

                    if (objectJSON.getString("status").equalsIgnoreCase("0")) {

                        Toast.makeText(KalayanTotalGameActivity.this.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        first_game_on_off_msg.setText(msg);
                        first_game_on_off_msg.setTextColor(getResources().getColor(R.color.red));

                    } else {
                        // The label is updated after startActivity, so it already shows the
                        // message in white if the user comes back to this screen.
                        Intent intent=new Intent(KalayanTotalGameActivity.this, PlayGameMainratanOpenActivity.class);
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

                // Network errors only toast the message; the label keeps its previous text and
                // colour.
                Toast.makeText(KalayanTotalGameActivity.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        }) {
        };

        // Each call builds its own RequestQueue for this single request.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Same flow as KalayanFirstTimeOutReplica but against the second replica endpoint; it writes
     * to second_game_on_off_msg and opens PlayGameHowrahBridgeActivity when status is not "0".
     */
    public void KalayanSecondTimeOutReplica() {
        progressDialog.show();
        String url = "https://game-api.example/howrah_bridge_2nd_replica.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("response...." + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataJSONArray = jsonObject.getJSONArray("data");
                    JSONObject objectJSON = dataJSONArray.getJSONObject(0);

                    String status = objectJSON.getString("status");

                    String msg = objectJSON.getString("msg");

                    if (objectJSON.getString("status").equalsIgnoreCase("0")) {

                        Toast.makeText(KalayanTotalGameActivity.this.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        second_game_on_off_msg.setText(msg);
                        second_game_on_off_msg.setTextColor(getResources().getColor(R.color.red));

                    } else {
                        Intent intent=new Intent(KalayanTotalGameActivity.this, PlayGameHowrahBridgeActivity.class);
                        startActivity(intent);
                        second_game_on_off_msg.setText(msg);
                        second_game_on_off_msg.setTextColor(getResources().getColor(R.color.white));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(KalayanTotalGameActivity.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        }) {
        };

        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Public with a single View parameter, which is the signature an android:onClick layout
     * attribute needs; it opens MainmarketAllGameActivity without finishing this screen.
     */
    public void backButton(View view) {
        Intent i = new Intent(this, MainmarketAllGameActivity.class);
        startActivity(i);
    }
}
