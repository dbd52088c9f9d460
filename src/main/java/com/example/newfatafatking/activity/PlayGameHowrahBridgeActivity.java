package com.example.newfatafatking.activity;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.example.newfatafatking.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayGameHowrahBridgeActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    private ProgressDialog progressDialog;
    Button howrah_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_howrah_bridge);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = this.getSharedPreferences("login", Context.MODE_PRIVATE);
        uid = pref.getString("uid", "00");

        howrah_patti = (Button) findViewById(R.id.howrah_patti);
        howrah_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HowrahPattiDelete(uid);
            }
        });
    }

    private void HowrahPattiDelete(final String uid) {
        progressDialog.show();
        String LUCKYWIN_PATTI_DELETE_URL = "http://gamehost.example/delete_luckywin_patti_json.php?uid=" + uid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, LUCKYWIN_PATTI_DELETE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    System.out.println("response" + response);
                    JSONObject objectJSONArray = obj.getJSONArray("data").getJSONObject(0);

                    if (objectJSONArray.getString("no_data").equalsIgnoreCase("ok")) {
                        Intent intent = new Intent(PlayGameHowrahBridgeActivity.this, HowrahPlayPattiActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(PlayGameHowrahBridgeActivity.this, "No delete", Toast.LENGTH_LONG).show();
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
                Toast.makeText(getApplicationContext(), "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(PlayGameHowrahBridgeActivity.this);
        requestQueue.add(stringRequest);
    }

    public void backButton(View view) {
        Intent intent = new Intent(PlayGameHowrahBridgeActivity.this, DashBoardActivity.class);
        startActivity(intent);
        finish();
    }
}
