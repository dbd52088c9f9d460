/*
 * Fetches and lists the current user's close single bets for the Rajdhani day game. The id stored
 * in the "login" preferences is sent as a query parameter in one Volley GET, while a loading
 * dialog is shown. Each object in the response's "data" array becomes a model holding date, baji,
 * bet, rupees and status, and is added to a list field. Once parsing ends, that list is handed to
 * the RecyclerView. The error listener shows a toast chosen by the error class. Either listener
 * hides the dialog.
 */
package com.example.newfatafatking.RajdhaniDayHistory;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.example.newfatafatking.R;
import com.example.newfatafatking.RajdhaniAdapter.HistoryRajdhaniCloseSingleAdapter;
import com.example.newfatafatking.RajdhaniModel.HistoryRajdhaniCloseSingleModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryRajdhaniCloseSingleActivity extends AppCompatActivity {

    String uid;
    SharedPreferences pref;
    RecyclerView recycle_history_rajdhani_close_single;
    /**
     * Appended to by the success listener and never emptied, so a repeated fetch in one instance
     * would duplicate the history.
     */
    private List<HistoryRajdhaniCloseSingleModel> historyRajdhaniCloseSingleModelList = new ArrayList<>();
    private HistoryRajdhaniCloseSingleAdapter adapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_rajdhani_close_single);


        progressDialog= new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = getSharedPreferences("login", MODE_PRIVATE);
        // The fallback "00" means a missing login still produces a request, with that value as the
        // uid.
        uid = pref.getString("uid", "00");
        RajdhaniCloseHistorySingle(uid);
    }

    private void RajdhaniCloseHistorySingle(String uid) {
        // The dialog is opened here and only closed inside the two listeners, so it covers the
        // whole wait for Volley.
        progressDialog.show();
        String RAJDHANI_HISTORY_CLOSE_SINGLE_URL= "https://games-host.example/rajdhani_day_close_single_playhistory_json.php?uid=" + uid;
        StringRequest stringRequest= new StringRequest(Request.Method.GET,RAJDHANI_HISTORY_CLOSE_SINGLE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response......."+response);
                try {

                    // Malformed text, a missing "data" key or a row without one of the five keys
                    // throws here or in the loop. The rows parsed before it stay in the list.
                    JSONObject objectJSON=new JSONObject(response);

                    JSONArray objectJSONArray= objectJSON.getJSONArray("data");
                    for (int i=0;i<objectJSONArray.length();i++){
                        JSONObject object= objectJSONArray.getJSONObject(i);
                        // Values are read with getString, which gives numbers back as text, e.g. a
                        // bet of 5 becomes "5".
                        HistoryRajdhaniCloseSingleModel historyRajdhaniCloseSingleModel= new HistoryRajdhaniCloseSingleModel(object.getString("created_date"),object.getString("baji"),object.getString("bet"),object.getString("rupees"),object.getString("status"));
                        historyRajdhaniCloseSingleModelList.add(historyRajdhaniCloseSingleModel);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the catch so the list is bound even when parsing failed part way,
                // which may show no rows or only some of them.
                setUpAdapter(historyRajdhaniCloseSingleModelList);
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Order matters: NoConnectionError is a Volley subclass of NetworkError, so
                // testing NetworkError first would hide the internet message.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(getApplicationContext(),
                            "NO INTERNET CONNECTION PLEASE CONNECT INTERNET",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getApplicationContext(),
                            "Authentication/ Auth Error!", Toast.LENGTH_SHORT).show();

                } else if (error instanceof ServerError) {
                    Toast.makeText(getApplicationContext(), "Server Error!",
                            Toast.LENGTH_SHORT).show();

                } else if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(),
                            "Network Error!", Toast.LENGTH_SHORT).show();

                } else if (error instanceof ParseError) {
                    Toast.makeText(getApplicationContext(),
                            "Parse Error!", Toast.LENGTH_SHORT).show();

                }

                // Reached for every error, including types with no branch above, which close the
                // dialog silently.
                progressDialog.dismiss();
            }
        }){
        };
        // Each call creates its own request queue tied to this activity.
        RequestQueue requestQueue = Volley.newRequestQueue(HistoryRajdhaniCloseSingleActivity.this);
        requestQueue.add(stringRequest);
    }
    /**
     * Finds the RecyclerView again on each call and attaches a new adapter wrapping the listener's
     * list, with a vertical LinearLayoutManager.
     */
    private void setUpAdapter(List<HistoryRajdhaniCloseSingleModel> listData) {
        recycle_history_rajdhani_close_single = findViewById(R.id.recycle_history_rajdhani_close_single);
        adapter = new HistoryRajdhaniCloseSingleAdapter(HistoryRajdhaniCloseSingleActivity.this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(HistoryRajdhaniCloseSingleActivity.this);
        recycle_history_rajdhani_close_single.setHasFixedSize(true);
        recycle_history_rajdhani_close_single.setLayoutManager(layoutManager);
        recycle_history_rajdhani_close_single.setAdapter(adapter);
    }

    public void backButton(View view) {
        Intent intent = new Intent(HistoryRajdhaniCloseSingleActivity.this, PlayHistoryRajdhaniDayActivity.class
        );
        startActivity(intent);
        // The screen is finished after the history menu starts, so it is not left on the back
        // stack.
        finish();
    }
}
