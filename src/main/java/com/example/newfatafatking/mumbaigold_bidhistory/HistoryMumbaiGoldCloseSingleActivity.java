/*
 * Loads the logged-in user's Mumbai Gold close single bet history and shows it in a RecyclerView.
 * onCreate takes the uid from the "login" preferences and makes one GET request. On success, each
 * object in the response's "data" array becomes a HistoryMumbaiGoldOpenSingleModel, is appended to
 * the field list, and the list is then handed to setUpAdapter. The shared progress dialog is shown
 * before the request and dismissed in both the success and error listeners.
 */
package com.example.newfatafatking.mumbaigold_bidhistory;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.example.newfatafatking.mumbaigold_adapter.HistoryMumbaiGoldOpenSingleAdapter;
import com.example.newfatafatking.mumbaigold_model.HistoryMumbaiGoldOpenSingleModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryMumbaiGoldCloseSingleActivity extends AppCompatActivity {
    SharedPreferences pref;
    private ProgressDialog progressDialog;
    String uid;
    RecyclerView recycle_history_mumbaigold_close_single;
    /**
     * Only the parse loop adds to this list. With one request per onCreate, it holds the rows of a
     * single response.
     */
    private List<HistoryMumbaiGoldOpenSingleModel> historyMumbaiGoldCloseSingleModelList = new ArrayList<>();
    private HistoryMumbaiGoldOpenSingleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_mumbai_gold_close_single);
        //Showing Loading...........
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        //Collecting uid from SharedPreference
        pref = getSharedPreferences("login", Context.MODE_PRIVATE);
        // "00" is used when no uid is stored and goes to the server unchanged.
        uid = pref.getString("uid", "00");

        // The dialog has to exist before this call, because the method shows it first.
        MumbaiGoldHistoryCloseSingle(uid);
    }
    private void MumbaiGoldHistoryCloseSingle(final String uid) {

        progressDialog.show();

        // Builds the GET URL with the uid, unencoded, as its only parameter.
        final String MUMBAIGOLD_HISTORY_SINGLE_URL = "https://game-server.example/api/mumbaigold_closesingle_playhistory.php?uid="+uid;

        // Initialize a new StringRequest
       StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                MUMBAIGOLD_HISTORY_SINGLE_URL,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response......."+response);

                        // If "data" is absent or a row lacks one of the five keys, the
                        // JSONException stops the loop. Rows already added are kept and still
                        // displayed.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray objectJSONArray = jsonObject.getJSONArray("data");

                            for (int i = 0; i<objectJSONArray.length(); i++) {

                                JSONObject object = objectJSONArray.getJSONObject(i);
                                // The constructor takes created_date, baji, bet, rupees and
                                // status, in that order, all read as strings.
                                HistoryMumbaiGoldOpenSingleModel mumbaiGoldCloseSingleModel = new HistoryMumbaiGoldOpenSingleModel(object.getString("created_date"),
                                        object.getString("baji"),object.getString("bet"),
                                        object.getString("rupees"),object.getString("status"));
                                historyMumbaiGoldCloseSingleModelList.add(mumbaiGoldCloseSingleModel);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached on both a full and a partial parse, so the list view is always
                        // set up, empty or not. Volley calls this on the main thread, as the view
                        // work in setUpAdapter requires.
                        setUpAdapter(historyMumbaiGoldCloseSingleModelList);
                        progressDialog.dismiss();
                    }
                },
                //If there is error
                new com.android.volley.Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley's NoConnectionError extends NetworkError, which is why it is
                        // tested ahead of the NetworkError branch. Errors outside these types get
                        // no toast.
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            Toast.makeText(getApplicationContext(),
                                    "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(getApplicationContext(), "Authentication/ Auth Error!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(getApplicationContext(), "Server Error!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof NetworkError) {
                            Toast.makeText(getApplicationContext(), "Network Error!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof ParseError) {
                            Toast.makeText(getApplicationContext(), "Parse Error!", Toast.LENGTH_SHORT).show();
                        }
                        // The dialog is cleared for every kind of error.
                        progressDialog.dismiss();
                    }
                }){
        };

        // Add the StringRequest object to RequestQueue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Each call creates its own request queue.
        requestQueue.add(stringRequest);

    }
    private void setUpAdapter(List<HistoryMumbaiGoldOpenSingleModel> listData) {

        // Looks the view up each time, so it depends on setContentView having already run.
        recycle_history_mumbaigold_close_single = (RecyclerView) findViewById(R.id.recycle_history_mumbaigold_close_single);
        adapter = new HistoryMumbaiGoldOpenSingleAdapter(this, listData);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_history_mumbaigold_close_single.setHasFixedSize(true);
        recycle_history_mumbaigold_close_single.setLayoutManager(layoutManager);
        recycle_history_mumbaigold_close_single.setAdapter(adapter);
    }

    /**
     * Matches the layout onClick signature, and the View is unused. Finishing the activity keeps
     * it off the back stack after returning to PlayHistoryMumbaiGoldActivity.
     */
    public void backButton(View view) {
        Intent intent = new Intent(HistoryMumbaiGoldCloseSingleActivity.this,PlayHistoryMumbaiGoldActivity.class);
        startActivity(intent);
        finish();
    }
}
