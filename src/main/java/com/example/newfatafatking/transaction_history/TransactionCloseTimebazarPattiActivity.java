/*
 * Requests the logged-in user's play records for one section from a JSON endpoint and displays
 * them as a vertical list. The uid stored under "login" is read in onCreate and used for a single
 * GET request. When the reply arrives, every element of its "data" array becomes a
 * TransactionTimebazarOpenPattiModel built from bet, rupees and created date, and setUpAdapter
 * binds the list with TransactionOpenTimebazarPattiAdapter. The progress dialog opened before
 * queuing is closed by whichever callback runs.
 */
package com.example.newfatafatking.transaction_history;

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
import com.example.newfatafatking.transaction_adapter.TransactionOpenTimebazarPattiAdapter;
import com.example.newfatafatking.transaction_model.TransactionTimebazarOpenPattiModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionCloseTimebazarPattiActivity extends AppCompatActivity {

    /**
     * Holds the parsed rows for the life of the activity; nothing clears it, so repeated fetches
     * accumulate, and the adapter is given this exact list.
     */
    private List<TransactionTimebazarOpenPattiModel> transactionTimebazarClosePattiModelList = new ArrayList<>();
    private TransactionOpenTimebazarPattiAdapter adapter;
    RecyclerView recycle_transaction_timebazar_close_patti;
    SharedPreferences pref;
    String uid;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_close_timebazar_patti);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = getSharedPreferences("login", MODE_PRIVATE);
        // "00" stands in when no uid was saved, and the fetch proceeds with it.
        uid = pref.getString("uid", "00");

        TimebazarCloseTransactionPatti(uid);
    }

    private void TimebazarCloseTransactionPatti(String uid) {

        progressDialog.show();

        // The uid is concatenated unchanged as the single query parameter, e.g. "7" gives
        // "?uid=7".
        String TIMEBAZAR_TRANSACTION_CLOSE_PATTI_URL = "https://api.example/time_bazar_close_patti_playhistory_json.php?uid=" + uid;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, TIMEBAZAR_TRANSACTION_CLOSE_PATTI_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // The first element missing one of the three keys throws and ends the
                            // loop; earlier rows remain, so with five elements and a bad second
                            // one, only one row shows.
                            for (int h = 0; h < jsonArray.length(); h++) {
                                JSONObject object = jsonArray.getJSONObject(h);
                                TransactionTimebazarOpenPattiModel tmodel = new TransactionTimebazarOpenPattiModel(object.getString("bet"),
                                        object.getString("rupees"),
                                        object.getString("created_date"));
                                transactionTimebazarClosePattiModelList.add(tmodel);
                            }
                        } catch (JSONException e) {
                            // After logging, control continues below, so whatever was parsed, even
                            // nothing, is still shown.
                            e.printStackTrace();
                        }
                        setUpAdapter(transactionTimebazarClosePattiModelList);
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley's NoConnectionError is a NetworkError subclass, so it is checked
                        // ahead of the NetworkError branch to get the no-internet text, which
                        // timeouts also use.
                        if ((error instanceof TimeoutError) || (error instanceof NoConnectionError)) {
                            Toast.makeText(getApplicationContext(),
                                    "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(getApplicationContext(),
                                    "Authentication/ Auth Error!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(getApplicationContext(),
                                    "Server Error!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof NetworkError) {
                            Toast.makeText(getApplicationContext(),
                                    "Network Error!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof ParseError) {
                            Toast.makeText(getApplicationContext(),
                                    "Parse Error!", Toast.LENGTH_SHORT).show();
                        }
                        // Errors of any other type give no toast, but this dismiss still runs for
                        // every failure.
                        progressDialog.dismiss();
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Builds the RecyclerView setup only once data is in hand; it relies on setContentView having
     * already inflated the layout that holds the view id.
     */
    private void setUpAdapter(List<TransactionTimebazarOpenPattiModel> listData) {
        recycle_transaction_timebazar_close_patti = (RecyclerView) findViewById(R.id.recycle_transaction_timebazar_close_patti);
        adapter = new TransactionOpenTimebazarPattiAdapter(this, listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycle_transaction_timebazar_close_patti.setHasFixedSize(true);
        recycle_transaction_timebazar_close_patti.setLayoutManager(linearLayoutManager);
        recycle_transaction_timebazar_close_patti.setAdapter(adapter);
    }

    /**
     * Click handler signature; it opens TransactionTimebazarActivity and finishes this activity so
     * back does not lead here again.
     */
    public void backButton(View view) {
        Intent intent = new Intent(TransactionCloseTimebazarPattiActivity.this, TransactionTimebazarActivity.class);
        startActivity(intent);
        finish();
    }
}
