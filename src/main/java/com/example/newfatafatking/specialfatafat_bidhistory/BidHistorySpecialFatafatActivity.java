/*
 * Shows the signed-in user's special-fatafat play history in three lists: single, jodi and patti.
 * onCreate reads uid from the "login" preferences and gives each RecyclerView a vertical layout.
 * It then starts three independent GET requests, each with uid as a query parameter. Each
 * response's "data" array is parsed into a fresh model list, which becomes a new adapter on that
 * request's own list. All three requests share one ProgressDialog and one error listener, and
 * their responses may arrive in any order.
 */
package com.example.newfatafatking.specialfatafat_bidhistory;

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
import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.MyBidHistoryActivity;
import com.example.newfatafatking.specialfatafat_adapter.HistorySpecialFatafatJodiAdapter;
import com.example.newfatafatking.specialfatafat_adapter.HistorySpecialFatafatPattiAdapter;
import com.example.newfatafatking.specialfatafat_adapter.HistorySpecialFatafatSingleAdapter;
import com.example.newfatafatking.specialfatafat_model.HistorySpecialFatafatJodiModel;
import com.example.newfatafatking.specialfatafat_model.HistorySpecialFatafatPattiModel;
import com.example.newfatafatking.specialfatafat_model.HistorySpecialFatafatSingleModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BidHistorySpecialFatafatActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    /**
     * One dialog is shared by all three loaders and the error listener, so any of them may show or
     * dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Each list is filled by exactly one loader: single by SpecialFatafatHistorySingle, jodi by
     * SpecialFatafatHistoryJodi, patti by SpecialFatafatHistoryPatti.
     */
    RecyclerView recycle_history_specialfatafat_single, recycle_history_specialfatafat_jodi, recycle_history_specialfatafat_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_history_special_fatafat);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // uid is read once here and passed to every loader; "00" is used when no uid is stored.
        uid = pref.getString("uid", "00");

        // A RecyclerView lays out no rows without a LayoutManager, so each list gets one before
        // any adapter can arrive from a response.
        recycle_history_specialfatafat_single = (RecyclerView) findViewById(R.id.recycle_history_specialfatafat_single);
        recycle_history_specialfatafat_single.setLayoutManager(new LinearLayoutManager(this));
        recycle_history_specialfatafat_jodi = (RecyclerView) findViewById(R.id.recycle_history_specialfatafat_jodi);
        recycle_history_specialfatafat_jodi.setLayoutManager(new LinearLayoutManager(this));
        recycle_history_specialfatafat_patti = (RecyclerView) findViewById(R.id.recycle_history_specialfatafat_patti);
        recycle_history_specialfatafat_patti.setLayoutManager(new LinearLayoutManager(this));

        // Each call only queues its request and returns at once; the lists are filled later, when
        // Volley delivers each response on the main thread.
        SpecialFatafatHistorySingle(uid);
        SpecialFatafatHistoryJodi(uid);
        SpecialFatafatHistoryPatti(uid);
    }

    /**
     * Builds the single-play history request and queues it. The listener fills a list created for
     * this call, then sets it as the adapter. Failures go to the shared errorListener instead.
     */
    private void SpecialFatafatHistorySingle(String uid) {
        progressDialog.show();
        String SPECIALFATAFAT_HISTORY_SINGLE_URL = "https://game-server.example/api/specialfatafat_single_playhistory.php?uid=" + uid;
        // The list is final so the anonymous listener can capture it, and it is created per call
        // so a repeated load never mixes in rows from an earlier one.
        final List<HistorySpecialFatafatSingleModel> historySpecialfatafatSingleList = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, SPECIALFATAFAT_HISTORY_SINGLE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The body must be a JSON object with a "data" array; a non-JSON body or a
                    // missing key throws JSONException before any row is added.
                    JSONArray objectJSONArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < objectJSONArray.length(); i++) {
                        JSONObject object = objectJSONArray.getJSONObject(i);
                        // Every entry must carry all five keys, since getString throws when a key
                        // is missing; the values are passed to the model in the constructor's
                        // order.
                        historySpecialfatafatSingleList.add(new HistorySpecialFatafatSingleModel(object.getString("created_date"), object.getString("baji"),
                                object.getString("bet"), object.getString("rupees"), object.getString("status")));
                    }
                } catch (JSONException e) {
                    // Parsing stops at the first failing entry, but rows already added are kept.
                    // For example, with three entries where the second lacks "bet", the list ends
                    // with one row.
                    e.printStackTrace();
                }
                // The adapter is set even after a parse failure, so the list shows the rows parsed
                // so far, or none. A new adapter replaces whatever the list showed before.
                recycle_history_specialfatafat_single.setAdapter(new HistorySpecialFatafatSingleAdapter(BidHistorySpecialFatafatActivity.this, historySpecialfatafatSingleList));
                progressDialog.dismiss();
            }
        }, errorListener);
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Same flow as the single loader, using the jodi history endpoint and
     * HistorySpecialFatafatJodiModel rows for the jodi list.
     */
    private void SpecialFatafatHistoryJodi(String uid) {
        progressDialog.show();
        String SPECIALFATAFAT_HISTORY_JODI_URL = "https://game-server.example/api/specialfatafat_jodi_playhistory.php?uid=" + uid;
        final List<HistorySpecialFatafatJodiModel> historySpecialfatafatJodiList = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, SPECIALFATAFAT_HISTORY_JODI_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray objectJSONArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < objectJSONArray.length(); i++) {
                        JSONObject object = objectJSONArray.getJSONObject(i);
                        historySpecialfatafatJodiList.add(new HistorySpecialFatafatJodiModel(object.getString("created_date"), object.getString("baji"),
                                object.getString("bet"), object.getString("rupees"), object.getString("status")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                recycle_history_specialfatafat_jodi.setAdapter(new HistorySpecialFatafatJodiAdapter(BidHistorySpecialFatafatActivity.this, historySpecialfatafatJodiList));
                progressDialog.dismiss();
            }
        }, errorListener);
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Same flow as the single loader, using the patti history endpoint and
     * HistorySpecialFatafatPattiModel rows for the patti list.
     */
    private void SpecialFatafatHistoryPatti(String uid) {
        progressDialog.show();
        String SPECIALFATAFAT_HISTORY_PATTI_URL = "https://game-server.example/api/specialfatafat_patti_playhistory.php?uid=" + uid;
        final List<HistorySpecialFatafatPattiModel> historySpecialfatafatPattiList = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, SPECIALFATAFAT_HISTORY_PATTI_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray objectJSONArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < objectJSONArray.length(); i++) {
                        JSONObject object = objectJSONArray.getJSONObject(i);
                        historySpecialfatafatPattiList.add(new HistorySpecialFatafatPattiModel(object.getString("created_date"), object.getString("baji"),
                                object.getString("bet"), object.getString("rupees"), object.getString("status")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                recycle_history_specialfatafat_patti.setAdapter(new HistorySpecialFatafatPattiAdapter(BidHistorySpecialFatafatActivity.this, historySpecialfatafatPattiList));
                progressDialog.dismiss();
            }
        }, errorListener);
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this listener
     * already exists when the loaders pass it to their requests.
     */
    private final Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // The dialog is dismissed first so it closes for every error type, including ones that
            // match no branch below and show no toast.
            progressDialog.dismiss();
            // In Volley, NoConnectionError is a subclass of NetworkError, so it is tested here
            // first to get the connection message rather than "Network Error!".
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
        }
    };

    /**
     * Takes a View so it can serve as a click handler. It opens MyBidHistoryActivity and finishes
     * this screen so it is not left on the back stack.
     */
    public void backButton(View view) {
        Intent intent = new Intent(BidHistorySpecialFatafatActivity.this, MyBidHistoryActivity.class);
        startActivity(intent);
        finish();
    }
}
