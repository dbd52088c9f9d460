/*
 * Shows the logged-in user's past bids in four lists by fetching four JSON feeds when the screen
 * opens. onCreate reads the user id from the "login" preferences and gives each RecyclerView a
 * vertical LinearLayoutManager. It then starts four loaders. Each loader shows the one shared
 * progress dialog, sends a GET with the id in the query string, turns the "data" array into models
 * and hands them to that list's adapter. All four requests report failures to the single
 * errorListener field, which closes the dialog and shows a toast chosen by error type. The
 * requests are independent, so their responses can arrive in any order.
 */
package com.example.newfatafatking.fatafat_bidhistory;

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
import com.example.newfatafatking.Model.HistoryHowrahPattiModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.MyBidHistoryActivity;
import com.example.newfatafatking.adapter.HistoryFatafatJodiAdapter;
import com.example.newfatafatking.adapter.HistoryFatafatPattiAdapter;
import com.example.newfatafatking.adapter.HistoryFatafatSingleAdapter;
import com.example.newfatafatking.adapter.HistoryHowrahPattiAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayHistoryFatafatActivity extends AppCompatActivity {
    /**
     * Opened in onCreate; only the "uid" key is read from it.
     */
    SharedPreferences pref;
    String uid;
    /**
     * One dialog serves all four loaders: it is shown four times in a row and closed by whichever
     * response or error reaches it first.
     */
    private ProgressDialog progressDialog;
    /**
     * One list per bid category; each list is filled by exactly one loader below and by nothing
     * else.
     */
    RecyclerView recycle_history_fatafat_single, recycle_history_fatafat_jodi, recycle_history_fatafat_patti, recycle_history_howrah_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_history_fatafat);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // With no stored id the literal "00" is used, so the requests are still sent and the lists
        // show whatever the server returns for that id.
        uid = pref.getString("uid", "00");

        recycle_history_fatafat_single = (RecyclerView) findViewById(R.id.recycle_history_fatafat_single);
        // A RecyclerView lays out no rows until it has a layout manager, so each one gets its own
        // here, before any adapter is attached.
        recycle_history_fatafat_single.setLayoutManager(new LinearLayoutManager(this));
        recycle_history_fatafat_jodi = (RecyclerView) findViewById(R.id.recycle_history_fatafat_jodi);
        recycle_history_fatafat_jodi.setLayoutManager(new LinearLayoutManager(this));
        recycle_history_fatafat_patti = (RecyclerView) findViewById(R.id.recycle_history_fatafat_patti);
        recycle_history_fatafat_patti.setLayoutManager(new LinearLayoutManager(this));
        recycle_history_howrah_patti = (RecyclerView) findViewById(R.id.recycle_history_howrah_patti);
        recycle_history_howrah_patti.setLayoutManager(new LinearLayoutManager(this));

        // These calls only enqueue requests and return at once. Each list is bound later, when its
        // own response is delivered on the main thread.
        FatafatHistorySingle(uid);
        FatafatHistoryJodi(uid);
        FatafatHistoryPatti(uid);
        HowrahHistoryPatti(uid);
    }

    /**
     * Builds a fresh list on each call and binds it in the callback, so a second call replaces the
     * adapter rather than appending rows to the old one.
     */
    private void FatafatHistorySingle(String uid) {
        progressDialog.show();
        // The id is concatenated as is: uid "42" yields
        // ...fatafat_single_playhistory_json.php?uid=42.
        String FATAFAT_HISTORY_SINGLE_URL = "https://game-server.example/fatafat_single_playhistory_json.php?uid=" + uid;
        final List<HistoryFatafatSingleModel> historyFatafatSingleList = new ArrayList<>();
        // Volley delivers this callback on the main thread, which is why it may set the adapter
        // and dismiss the dialog directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, FATAFAT_HISTORY_SINGLE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Expects a top-level object whose "data" key holds an array. A non-object
                    // body or a missing key throws JSONException and skips straight to the catch.
                    JSONArray objectJSONArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < objectJSONArray.length(); i++) {
                        JSONObject object = objectJSONArray.getJSONObject(i);
                        // Each element needs all five keys. getString coerces numbers to text but
                        // throws on a missing key, which ends the loop at that element.
                        historyFatafatSingleList.add(new HistoryFatafatSingleModel(object.getString("created_date"), object.getString("baji"),
                                object.getString("bet"), object.getString("rupees"), object.getString("status")));
                    }
                } catch (JSONException e) {
                    // Rows added before the failing element are kept. For example, if the third
                    // element lacks "status", the list below shows two rows.
                    e.printStackTrace();
                }
                // Runs after a parse error too, so an empty or partial list still replaces the
                // loading state and the dialog is closed.
                recycle_history_fatafat_single.setAdapter(new HistoryFatafatSingleAdapter(PlayHistoryFatafatActivity.this, historyFatafatSingleList));
                progressDialog.dismiss();
            }
        }, errorListener);
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Same flow as the single loader, feeding the jodi list from its own feed.
     */
    private void FatafatHistoryJodi(String uid) {
        progressDialog.show();
        String FATAFAT_HISTORY_JODI_URL = "https://game-server.example/fatafat_jodi_playhistory_json.php?uid=" + uid;
        final List<HistoryFatafatJodiModel> historyFatafatJodiList = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, FATAFAT_HISTORY_JODI_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray objectJSONArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < objectJSONArray.length(); i++) {
                        JSONObject object = objectJSONArray.getJSONObject(i);
                        historyFatafatJodiList.add(new HistoryFatafatJodiModel(object.getString("created_date"), object.getString("baji"),
                                object.getString("bet"), object.getString("rupees"), object.getString("status")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                recycle_history_fatafat_jodi.setAdapter(new HistoryFatafatJodiAdapter(PlayHistoryFatafatActivity.this, historyFatafatJodiList));
                progressDialog.dismiss();
            }
        }, errorListener);
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Same flow again, filling the patti list.
     */
    private void FatafatHistoryPatti(String uid) {
        progressDialog.show();
        String FATAFAT_HISTORY_PATTI_URL = "https://game-server.example/fatafat_patti_playhistory_json.php?uid=" + uid;
        final List<HistoryFatafatPattiModel> historyFatafatPattiList = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, FATAFAT_HISTORY_PATTI_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray objectJSONArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < objectJSONArray.length(); i++) {
                        JSONObject object = objectJSONArray.getJSONObject(i);
                        historyFatafatPattiList.add(new HistoryFatafatPattiModel(object.getString("created_date"), object.getString("baji"),
                                object.getString("bet"), object.getString("rupees"), object.getString("status")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                recycle_history_fatafat_patti.setAdapter(new HistoryFatafatPattiAdapter(PlayHistoryFatafatActivity.this, historyFatafatPattiList));
                progressDialog.dismiss();
            }
        }, errorListener);
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Follows the same parse-and-bind flow as the other loaders and reads the same five keys, but
     * requests a different host and script.
     */
    private void HowrahHistoryPatti(String uid) {
        progressDialog.show();
        String LUCKYWIN_HISTORY_PATTI_URL = "https://gamehost.example/lucky_win_patti_playhistory_json.php?uid=" + uid;
        final List<HistoryHowrahPattiModel> historyHowrahPattiList = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, LUCKYWIN_HISTORY_PATTI_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray objectJSONArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < objectJSONArray.length(); i++) {
                        JSONObject object = objectJSONArray.getJSONObject(i);
                        historyHowrahPattiList.add(new HistoryHowrahPattiModel(object.getString("created_date"), object.getString("baji"),
                                object.getString("bet"), object.getString("rupees"), object.getString("status")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                recycle_history_howrah_patti.setAdapter(new HistoryHowrahPattiAdapter(PlayHistoryFatafatActivity.this, historyHowrahPattiList));
                progressDialog.dismiss();
            }
        }, errorListener);
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Because this is a field, it is built when the activity is constructed, so it is already
     * non-null when onCreate starts the requests that use it.
     */
    private final Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Dismissing first means the dialog closes for every error, including error types that
            // get no toast.
            progressDialog.dismiss();
            // In Volley NoConnectionError extends NetworkError. It is tested here, before the
            // NetworkError branch, so it gets the connection message and not "Network Error!".
            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                Toast.makeText(getApplicationContext(), "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
            } else if (error instanceof AuthFailureError) {
                Toast.makeText(getApplicationContext(), "Authentication/ Auth Error!", Toast.LENGTH_SHORT).show();
            } else if (error instanceof ServerError) {
                Toast.makeText(getApplicationContext(), "Server Error!", Toast.LENGTH_SHORT).show();
            } else if (error instanceof NetworkError) {
                Toast.makeText(getApplicationContext(), "Network Error!", Toast.LENGTH_SHORT).show();
            } else if (error instanceof ParseError) {
                // Any other VolleyError falls past this last branch with no message; the only
                // visible effect is the closed dialog.
                Toast.makeText(getApplicationContext(), "Parse Error!", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * The public, single-View-argument signature is the form Android requires for a method named
     * in a layout's onClick attribute.
     */
    public void backButton(View view) {
        Intent intent = new Intent(PlayHistoryFatafatActivity.this, MyBidHistoryActivity.class);
        startActivity(intent);
        // finish takes this screen off the back stack, so pressing back from MyBidHistoryActivity
        // does not come back here.
        finish();
    }
}
