/*
 * Retrieves the current user's open patti bets for the Rajdhani day game and lists them. The uid
 * read from the "login" preferences goes into the query of one Volley GET, and a loading dialog is
 * shown while it runs. The success listener converts each "data" array element into a model of
 * five strings, adds it to the list field and binds the list to the RecyclerView. The error
 * listener toasts a message picked by error class. Both listeners hide the dialog.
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
import com.example.newfatafatking.RajdhaniAdapter.HistoryRajdhaniOpenPattiAdapter;
import com.example.newfatafatking.RajdhaniModel.HistoryRajdhaniOpenPattiModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryRajdhaniOpenPattiActivity extends AppCompatActivity {

    String uid;
    SharedPreferences pref;
    RecyclerView recycle_history_rajdhani_open_patti;
    /**
     * Only ever appended to, by the success listener, so fetching again in one instance would
     * repeat the earlier rows.
     */
    private List<HistoryRajdhaniOpenPattiModel> historyRajdhaniOpenPattiModelList = new ArrayList<>();
    private HistoryRajdhaniOpenPattiAdapter adapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_rajdhani_open_patti);

        progressDialog= new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = getSharedPreferences("login", MODE_PRIVATE);
        // "00" stands in when the preferences hold no uid, and the request is sent with it.
        uid = pref.getString("uid", "00");
        RajdhaniHistoryPatti(uid);
    }

    private void RajdhaniHistoryPatti(String uid) {
        // The dialog opens before the request is queued and is closed only in the listeners,
        // covering the network wait.
        progressDialog.show();
        String RAJDHANI_HISTORY_OPEN_PATTI_URL= "https://games-host.example/rajdhani_day_open_patti_playhistory_json.php?uid=" + uid;
        StringRequest stringRequest= new StringRequest(Request.Method.GET,RAJDHANI_HISTORY_OPEN_PATTI_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response......."+response);
                try {

                    // Bad JSON, a missing "data" key or a row lacking a field throws a
                    // JSONException and stops the loop. Rows already parsed are still shown.
                    JSONObject objectJSON=new JSONObject(response);

                    JSONArray objectJSONArray= objectJSON.getJSONArray("data");
                    for (int i=0;i<objectJSONArray.length();i++){
                        JSONObject object= objectJSONArray.getJSONObject(i);
                  // getString gives numeric values back as strings, e.g. a status of 1 reaches the
                  // model as "1".
                  HistoryRajdhaniOpenPattiModel historyRajdhaniOpenPattiModel= new HistoryRajdhaniOpenPattiModel(object.getString("created_date"),object.getString("baji"),object.getString("bet"),object.getString("rupees"),object.getString("status"));
                        historyRajdhaniOpenPattiModelList.add(historyRajdhaniOpenPattiModel);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the catch, so a failed parse still binds whatever was collected and
                // releases the dialog.
                setUpAdapter(historyRajdhaniOpenPattiModelList);
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Because Volley's NoConnectionError is a NetworkError, this check has to precede
                // the NetworkError branch.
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

                // Errors outside the listed types show no message but still end up here.
                progressDialog.dismiss();
            }
        }){
        };
        // A new request queue is created on each call, with this activity as context.
        RequestQueue requestQueue = Volley.newRequestQueue(HistoryRajdhaniOpenPattiActivity.this);
        requestQueue.add(stringRequest);
    }
    /**
     * Looks up the RecyclerView and attaches a new adapter over the same list each time, using a
     * vertical LinearLayoutManager.
     */
    private void setUpAdapter(List<HistoryRajdhaniOpenPattiModel> listData) {
        recycle_history_rajdhani_open_patti = findViewById(R.id.recycle_history_rajdhani_open_patti);
        adapter = new HistoryRajdhaniOpenPattiAdapter(HistoryRajdhaniOpenPattiActivity.this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(HistoryRajdhaniOpenPattiActivity.this);
        recycle_history_rajdhani_open_patti.setHasFixedSize(true);
        recycle_history_rajdhani_open_patti.setLayoutManager(layoutManager);
        recycle_history_rajdhani_open_patti.setAdapter(adapter);
    }

    public void backButton(View view) {
        Intent intent = new Intent(HistoryRajdhaniOpenPattiActivity.this, PlayHistoryRajdhaniDayActivity.class
        );
        // The screen is not finished, so it stays on the back stack under the history menu.
        startActivity(intent);
    }
}
