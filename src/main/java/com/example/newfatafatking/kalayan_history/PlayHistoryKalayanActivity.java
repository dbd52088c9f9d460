/*
 * Shows the user's Kalayan bid history in five lists: open single, open patti, jodi, close single
 * and close patti. Each list is filled from its own JSON feed when the screen opens. onCreate
 * reads the id from the "login" preferences, gives each RecyclerView a LinearLayoutManager and
 * starts five loaders. Each loader shows the shared progress dialog, sends a GET carrying the id,
 * parses the "data" array and sets an adapter on its list. The feeds use the same five keys as the
 * Fatafat history, so the HistoryFatafat model and adapter classes are reused here. Failures from
 * all five requests go to the one errorListener field.
 */
package com.example.newfatafatking.kalayan_history;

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
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.Model.HistoryFatafatJodiModel;
import com.example.newfatafatking.Model.HistoryFatafatPattiModel;
import com.example.newfatafatking.Model.HistoryFatafatSingleModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.MyBidHistoryActivity;
import com.example.newfatafatking.adapter.HistoryFatafatJodiAdapter;
import com.example.newfatafatking.adapter.HistoryFatafatPattiAdapter;
import com.example.newfatafatking.adapter.HistoryFatafatSingleAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayHistoryKalayanActivity extends AppCompatActivity {
    /**
     * Opened in onCreate; only "uid" is read from it.
     */
    SharedPreferences pref;
    String uid;
    /**
     * Shared by the five loaders: it is shown five times and closed by the first response or error
     * that reaches it, even if other requests are still pending.
     */
    private ProgressDialog progressDialog;
    /**
     * Three open lists, one jodi list and two close lists, each bound by exactly one loader.
     */
    RecyclerView recycle_history_kalayan_open_single, recycle_history_kalayan_open_patti, recycle_history_kalayan_open_jodi, recycle_history_kalayan_close_single, recycle_history_kalayan_close_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_history_kalayan);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // With no stored id the string "00" goes into every request URL below.
        uid = pref.getString("uid", "00");

        recycle_history_kalayan_open_single = (RecyclerView) findViewById(R.id.recycle_history_kalayan_open_single);
        // Every RecyclerView needs a layout manager before its rows can be laid out, so each one
        // gets its own here.
        recycle_history_kalayan_open_single.setLayoutManager(new LinearLayoutManager(this));
        recycle_history_kalayan_open_patti = (RecyclerView) findViewById(R.id.recycle_history_kalayan_open_patti);
        recycle_history_kalayan_open_patti.setLayoutManager(new LinearLayoutManager(this));
        recycle_history_kalayan_open_jodi = (RecyclerView) findViewById(R.id.recycle_history_kalayan_open_jodi);
        recycle_history_kalayan_open_jodi.setLayoutManager(new LinearLayoutManager(this));
        recycle_history_kalayan_close_single = (RecyclerView) findViewById(R.id.recycle_history_kalayan_close_single);
        recycle_history_kalayan_close_single.setLayoutManager(new LinearLayoutManager(this));
        recycle_history_kalayan_close_patti = (RecyclerView) findViewById(R.id.recycle_history_kalayan_close_patti);
        recycle_history_kalayan_close_patti.setLayoutManager(new LinearLayoutManager(this));

        // These five calls return immediately after queuing. Results are bound in whatever order
        // the server replies, not in this call order.
        KalayanHistoryOpenSingle(uid);
        KalayanHistoryOpenPatti(uid);
        KalayanHistoryJodi(uid);
        KalayanHistoryCloseSingle(uid);
        KalayanHistoryClosePatti(uid);
    }

    /**
     * Creates a new list on each call, so re-running the loader replaces the adapter instead of
     * adding to the old rows.
     */
    private void KalayanHistoryOpenSingle(String uid) {
        progressDialog.show();
        // The id is appended unchanged: uid "7" gives
        // ...kalayan_open_single_playhistory_json.php?uid=7.
        String KALAYAN_HISTORY_OPEN_SINGLE_URL = "https://api.example/kalayan_open_single_playhistory_json.php?uid=" + uid;
        final List<HistoryFatafatSingleModel> historyKalayanOpenSingleList = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_HISTORY_OPEN_SINGLE_URL, new Response.Listener<String>() {
            // Called on the main thread by Volley, so it can touch views and the dialog directly.
            @Override
            public void onResponse(String response) {
                try {
                    // A body that is not a JSON object, or one without a "data" array, throws here
                    // and jumps to the catch with the list still empty.
                    JSONArray objectJSONArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < objectJSONArray.length(); i++) {
                        JSONObject object = objectJSONArray.getJSONObject(i);
                        // getString throws when any of the five keys is absent, which stops the
                        // loop at that element; numeric values are converted to text.
                        historyKalayanOpenSingleList.add(new HistoryFatafatSingleModel(object.getString("created_date"), object.getString("baji"),
                                object.getString("bet"), object.getString("rupees"), object.getString("status")));
                    }
                } catch (JSONException e) {
                    // Parsing stops at the first bad element, but earlier rows stay in the list.
                    // With 5 elements where the fourth is malformed, 3 rows are bound below.
                    e.printStackTrace();
                }
                // Still runs after a parse error, so an empty or partial list is shown and the
                // dialog is closed either way.
                recycle_history_kalayan_open_single.setAdapter(new HistoryFatafatSingleAdapter(PlayHistoryKalayanActivity.this, historyKalayanOpenSingleList));
                progressDialog.dismiss();
            }
        }, errorListener);
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Same fetch-parse-bind flow, filling the open patti list.
     */
    private void KalayanHistoryOpenPatti(String uid) {
        progressDialog.show();
        String KALAYAN_HISTORY_OPEN_PATTI_URL = "https://api.example/kalayan_open_patti_playhistory_json.php?uid=" + uid;
        final List<HistoryFatafatPattiModel> historyKalayanOpenPattiList = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_HISTORY_OPEN_PATTI_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray objectJSONArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < objectJSONArray.length(); i++) {
                        JSONObject object = objectJSONArray.getJSONObject(i);
                        historyKalayanOpenPattiList.add(new HistoryFatafatPattiModel(object.getString("created_date"), object.getString("baji"),
                                object.getString("bet"), object.getString("rupees"), object.getString("status")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                recycle_history_kalayan_open_patti.setAdapter(new HistoryFatafatPattiAdapter(PlayHistoryKalayanActivity.this, historyKalayanOpenPattiList));
                progressDialog.dismiss();
            }
        }, errorListener);
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Its URL names no open or close side, but its rows go into the list named for open jodi.
     */
    private void KalayanHistoryJodi(String uid) {
        progressDialog.show();
        String KALAYAN_HISTORY_JODI_URL = "https://api.example/kalayan_jodi_playhistory_json.php?uid=" + uid;
        final List<HistoryFatafatJodiModel> historyKalayanOpenJodiList = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_HISTORY_JODI_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray objectJSONArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < objectJSONArray.length(); i++) {
                        JSONObject object = objectJSONArray.getJSONObject(i);
                        historyKalayanOpenJodiList.add(new HistoryFatafatJodiModel(object.getString("created_date"), object.getString("baji"),
                                object.getString("bet"), object.getString("rupees"), object.getString("status")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                recycle_history_kalayan_open_jodi.setAdapter(new HistoryFatafatJodiAdapter(PlayHistoryKalayanActivity.this, historyKalayanOpenJodiList));
                progressDialog.dismiss();
            }
        }, errorListener);
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Same flow as the open single loader, using the close single feed and list.
     */
    private void KalayanHistoryCloseSingle(String uid) {
        progressDialog.show();
        String KALAYAN_HISTORY_CLOSE_SINGLE_URL = "https://api.example/kalayan_close_single_playhistory_json.php?uid=" + uid;
        final List<HistoryFatafatSingleModel> historyKalayanCloseSingleList = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_HISTORY_CLOSE_SINGLE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray objectJSONArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < objectJSONArray.length(); i++) {
                        JSONObject object = objectJSONArray.getJSONObject(i);
                        historyKalayanCloseSingleList.add(new HistoryFatafatSingleModel(object.getString("created_date"), object.getString("baji"),
                                object.getString("bet"), object.getString("rupees"), object.getString("status")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                recycle_history_kalayan_close_single.setAdapter(new HistoryFatafatSingleAdapter(PlayHistoryKalayanActivity.this, historyKalayanCloseSingleList));
                progressDialog.dismiss();
            }
        }, errorListener);
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Same flow, feeding the close patti list through the reused patti adapter.
     */
    private void KalayanHistoryClosePatti(String uid) {
        progressDialog.show();
        String KALAYAN_HISTORY_CLOSE_PATTI_URL = "https://api.example/kalayan_close_patti_playhistory_json.php?uid=" + uid;
        final List<HistoryFatafatPattiModel> historyKalayanClosePattiList = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_HISTORY_CLOSE_PATTI_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray objectJSONArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < objectJSONArray.length(); i++) {
                        JSONObject object = objectJSONArray.getJSONObject(i);
                        historyKalayanClosePattiList.add(new HistoryFatafatPattiModel(object.getString("created_date"), object.getString("baji"),
                                object.getString("bet"), object.getString("rupees"), object.getString("status")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                recycle_history_kalayan_close_patti.setAdapter(new HistoryFatafatPattiAdapter(PlayHistoryKalayanActivity.this, historyKalayanClosePattiList));
                progressDialog.dismiss();
            }
        }, errorListener);
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Being a field, it is already constructed before onCreate issues the requests that take it as
     * their error callback.
     */
    private final Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Closing the dialog first means every error ends the loading state, even one with no
            // matching branch below.
            progressDialog.dismiss();
            // Volley's NoConnectionError extends NetworkError. Testing it here, ahead of the
            // NetworkError branch, gives it the connection message.
            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                Toast.makeText(getApplicationContext(), "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
            } else if (error instanceof AuthFailureError) {
                Toast.makeText(getApplicationContext(), "Authentication/ Auth Error!", Toast.LENGTH_SHORT).show();
            } else if (error instanceof ServerError) {
                Toast.makeText(getApplicationContext(), "Server Error!", Toast.LENGTH_SHORT).show();
            } else if (error instanceof NetworkError) {
                Toast.makeText(getApplicationContext(), "Network Error!", Toast.LENGTH_SHORT).show();
            } else if (error instanceof ParseError) {
                // Any other error type gets no toast; only the dialog closes.
                Toast.makeText(getApplicationContext(), "Parse Error!", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Takes one View argument and is public, as Android requires for a handler named by a layout's
     * onClick attribute.
     */
    public void backButton(View view) {
        Intent intent = new Intent(PlayHistoryKalayanActivity.this, MyBidHistoryActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack after MyBidHistoryActivity is started.
        finish();
    }
}
