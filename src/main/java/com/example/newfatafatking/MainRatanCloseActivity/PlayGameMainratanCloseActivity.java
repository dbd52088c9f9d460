/*
 * Starting screen for two close-game bet types, single and patti. Each button first sends a POST
 * with the saved uid to a server delete endpoint. Only when no_data comes back as "ok", ignoring
 * case, does it open the matching bet screen; otherwise a toast is shown and the user stays here.
 * Both requests share one progress dialog and map Volley error types to fixed messages. The back
 * handler goes to MainratanTotalGameActivity.
 */
package com.example.newfatafatking.MainRatanCloseActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.MainRatanOpenActivity.MainratanTotalGameActivity;
import com.example.newfatafatking.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayGameMainratanCloseActivity extends AppCompatActivity {
    SharedPreferences pref;
    /**
     * Read from the "login" preferences with a default of "00"; it is the only user data sent by
     * either request.
     */
    String uid;
    private ProgressDialog progressDialog;
    Button mainratan_close_single,mainratan_close_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_mainratan_close);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = this.getSharedPreferences("login", Context.MODE_PRIVATE);
        uid = pref.getString("uid", "00");

        mainratan_close_single=(Button)findViewById(R.id.mainratan_close_single);

        mainratan_close_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Navigation waits for the server reply; another tap before the reply arrives
                // queues another request.
                MainratanCloseSingleDelete(uid);
            }
        });

        mainratan_close_patti=(Button)findViewById(R.id.mainratan_close_patti);

        mainratan_close_patti.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                MainratanClosePattiDelete(uid);


            }
        });


    }

    /**
     * POSTs with uid in the query string and an empty form body. A case-insensitive "ok" opens
     * MainRatanCloseSingleDigitActivity without finishing this activity, so back returns here.
     */
    private void MainratanCloseSingleDelete(final String uid) {

        progressDialog.show();
        String PLAYWIN_PLAY_SINGLE_DELETE_URL= "https://games-api.example/delete_main_ratan_open_single_json.php?uid="+uid+"";
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, PLAYWIN_PLAY_SINGLE_DELETE_URL, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject obj = new JSONObject(response);
                    System.out.println("response" + response);
                    // A missing or empty "data" array throws JSONException, which is caught below:
                    // nothing opens, no toast is shown, and the dialog is dismissed.
                    JSONObject row = obj.getJSONArray("data").getJSONObject(0);

                    if (row.getString("no_data").equalsIgnoreCase("ok")) {


                        Intent intent = new Intent(PlayGameMainratanCloseActivity.this, MainRatanCloseSingleDigitActivity.class);
                        startActivity(intent);

                    } else {
                        Toast.makeText(PlayGameMainratanCloseActivity.this, "No delete", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                progressDialog.dismiss();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // TimeoutError and NoConnectionError are checked first because NoConnectionError
                // is a subclass of NetworkError in Volley, so a NetworkError test placed first
                // would catch it. An error matching none of these types shows no toast, but the
                // dialog is still dismissed.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(getApplicationContext(), "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getApplicationContext(), "Authentication/ Auth Error!", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getApplicationContext(), "Server Error!", Toast.LENGTH_SHORT).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(), "Network Error!", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getApplicationContext(), "Parse Error!", Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The empty map means the POST carries no form fields; the uid travels only in the
                // URL.
                Map<String, String> map = new HashMap<String, String>();

                return map;
            }

        };
        RequestQueue requestQueue = Volley.newRequestQueue(PlayGameMainratanCloseActivity.this);
        requestQueue.add(stringRequest);

    }

    /**
     * Follows the same request, reply and error handling as the single button, but a successful
     * reply opens MainRatanClosePattiActivity.
     */
    private void MainratanClosePattiDelete(final String uid)
    {

        progressDialog.show();
        String PLAYWIN_PLAY_PATTI_DELETE_URL= "https://games-api.example/delete_main_ratan_close_patti_json.php?uid="+uid+"";
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, PLAYWIN_PLAY_PATTI_DELETE_URL, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject obj = new JSONObject(response);
                    System.out.println("response" + response);
                    JSONObject row = obj.getJSONArray("data").getJSONObject(0);

                    if (row.getString("no_data").equalsIgnoreCase("ok")) {


                        Intent intent = new Intent(PlayGameMainratanCloseActivity.this, MainRatanClosePattiActivity.class);
                        startActivity(intent);

                    } else {
                        Toast.makeText(PlayGameMainratanCloseActivity.this, "No delete", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                progressDialog.dismiss();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(getApplicationContext(), "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getApplicationContext(), "Authentication/ Auth Error!", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getApplicationContext(), "Server Error!", Toast.LENGTH_SHORT).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(), "Network Error!", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getApplicationContext(), "Parse Error!", Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();

                return map;
            }

        };
        RequestQueue requestQueue = Volley.newRequestQueue(PlayGameMainratanCloseActivity.this);
        requestQueue.add(stringRequest);

    }
    /**
     * The public void method taking a View matches the signature Android needs for an onClick
     * handler named in a layout. It opens MainratanTotalGameActivity and finishes this screen, so
     * it leaves the back stack.
     */
    public void backButton(View view) {
        Intent intent=new Intent(PlayGameMainratanCloseActivity.this, MainratanTotalGameActivity.class);
        startActivity(intent);
        finish();
    }

}
