package com.example.newfatafatking.fatafat_activity;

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

public class FatafatPlayFirstTimeActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    private ProgressDialog progressDialog;
    Button fatafat_single, fatafat_jodi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fatafat_play_first_time);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = this.getSharedPreferences("login", Context.MODE_PRIVATE);
        uid = pref.getString("uid", "00");

        fatafat_single = (Button) findViewById(R.id.fatafat_single);
        fatafat_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FatafatSingleDelete(uid);
            }
        });

        fatafat_jodi = (Button) findViewById(R.id.fatafat_jodi);
        fatafat_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KolkataFatafatJodiDelete(uid);
            }
        });
    }

    private void FatafatSingleDelete(final String uid) {
        FatafatDelete("http://game-server.example/delete_fatafat_single_json.php?uid=" + uid, FatafatSingleDigitActivity.class);
    }

    private void KolkataFatafatJodiDelete(final String uid) {
        FatafatDelete("http://betgame.example/api/delete_jodi_fatafat.php?uid=" + uid, KolkataFatafatJodiDigitActivity.class);
    }

    private void FatafatDelete(String url, final Class<?> next) {
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    System.out.println("response" + response);
                    JSONObject objectJSONArray = obj.getJSONArray("data").getJSONObject(0);

                    if (objectJSONArray.getString("no_data").equalsIgnoreCase("ok")) {
                        Intent intent = new Intent(FatafatPlayFirstTimeActivity.this, next);
                        startActivity(intent);
                    } else {
                        Toast.makeText(FatafatPlayFirstTimeActivity.this, "No delete", Toast.LENGTH_LONG).show();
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
        RequestQueue requestQueue = Volley.newRequestQueue(FatafatPlayFirstTimeActivity.this);
        requestQueue.add(stringRequest);
    }

    public void backButton(View view) {
        Intent intent = new Intent(FatafatPlayFirstTimeActivity.this, FatafatEightGameActivity.class);
        startActivity(intent);
        finish();
    }
}
