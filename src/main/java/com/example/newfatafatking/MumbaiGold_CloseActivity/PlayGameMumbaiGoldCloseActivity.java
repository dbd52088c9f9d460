package com.example.newfatafatking.MumbaiGold_CloseActivity;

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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.MumbaiGold_OpenActivity.MumbaiGoldTotalGameActivity;
import com.example.newfatafatking.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayGameMumbaiGoldCloseActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    private ProgressDialog progressDialog;
    Button mumbaigold_close_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_mumbai_gold_close);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = this.getSharedPreferences("login", Context.MODE_PRIVATE);
        uid = pref.getString("uid", "00");

        mumbaigold_close_patti = (Button) findViewById(R.id.mumbaigold_close_patti);
        mumbaigold_close_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MumbaiGoldClosePattiDelete(uid);
            }
        });
    }

    private void MumbaiGoldClosePattiDelete(String uid) {
        progressDialog.show();
        String url = "http://gamehost.example/api/delete_mumbaigold_closepatti.php?uid=" + uid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response).getJSONArray("data").getJSONObject(0);
                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                        startActivity(new Intent(PlayGameMumbaiGoldCloseActivity.this, MumbaiGoldClosePattiActivity.class));
                    } else {
                        Toast.makeText(PlayGameMumbaiGoldCloseActivity.this, "No delete", Toast.LENGTH_LONG).show();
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
        Volley.newRequestQueue(this).add(stringRequest);
    }

    public void backButton(View view) {
        Intent intent = new Intent(PlayGameMumbaiGoldCloseActivity.this, MumbaiGoldTotalGameActivity.class);
        startActivity(intent);
        finish();
    }
}
