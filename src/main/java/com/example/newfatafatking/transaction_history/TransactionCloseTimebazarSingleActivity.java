/*
 * Fetches the signed-in user's close single play history from a remote JSON endpoint and shows it
 * as a vertical list. onCreate reads the uid from the "login" preferences and starts the request.
 * The Volley success callback parses the "data" array into the model list and hands that list to
 * setUpAdapter. The error callback only shows a toast. Both callbacks dismiss the progress dialog
 * the fetch opened, so it does not stay up after either a reply or a failure.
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
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.R;
import com.example.newfatafatking.transaction_adapter.TransactionTimebazarCloseSingleAdapter;
import com.example.newfatafatking.transaction_model.TransactionTimebazarCloseSingleModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionCloseTimebazarSingleActivity extends AppCompatActivity {

    SharedPreferences pref;
    private ProgressDialog progressDialog;
    String uid;
    private TransactionTimebazarCloseSingleAdapter adapter;
    RecyclerView recycle_transaction_timebazar_close_single;
    /**
     * Only the success callback fills this list, and nothing clears it, so a second fetch in the
     * same instance would append its rows after the first batch.
     */
    private List<TransactionTimebazarCloseSingleModel> transactionTimebazarCloseSingleModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_close_timebazar_single);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // A user with no stored uid is still queried, as "00", rather than being stopped here.
        uid = pref.getString("uid", "00");
        TimebazarTransactionCloseSingle(uid);
    }

    private void TimebazarTransactionCloseSingle(final String uid) {
        progressDialog.show();
        // The uid is concatenated straight into the query string, so the value read in onCreate
        // alone decides whose history comes back.
        String TIMEBAZAR_TRANSACTION_CLOSE_SINGLE_URL = "https://api.example/time_bazar_close_single_playhistory_json.php?uid=" + uid;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, TIMEBAZAR_TRANSACTION_CLOSE_SINGLE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response......." + response);

                try {
                    // The reply must be an object with a "data" array whose entries each carry
                    // bet, rupees and created_date as strings; getString throws JSONException when
                    // a key is absent.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    for (int h = 0; h < objectJSONArray.length(); h++) {
                        JSONObject o = objectJSONArray.getJSONObject(h);

                        TransactionTimebazarCloseSingleModel model = new TransactionTimebazarCloseSingleModel(o.getString("bet"),
                                o.getString("rupees"),
                                o.getString("created_date"));

                        transactionTimebazarCloseSingleModelList.add(model);

                    }
                } catch (JSONException e) {
                    // A malformed reply or entry ends the loop at that point; rows added before it
                    // stay in the list and are still displayed below.
                    e.printStackTrace();
                }
                // This sits after the try, so the list is bound even when parsing failed, giving
                // an empty or partial history instead of a blank screen with a spinner.
                setUpAdapter(transactionTimebazarCloseSingleModelList);
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Order matters: in Volley NoConnectionError is a subclass of NetworkError, so
                // testing it first keeps offline failures on the internet message. Error types
                // matching no branch show no toast.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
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

                // The dialog is dismissed for every error type, including those that showed no
                // toast.
                progressDialog.dismiss();
            }
        }) {
        };
        // A new request queue is built just for this one request.
        Volley.newRequestQueue(TransactionCloseTimebazarSingleActivity.this).add(stringRequest);
    }

    /**
     * Called from the success callback. It looks up the RecyclerView and attaches a fresh adapter
     * and linear layout manager each time it runs.
     */
    private void setUpAdapter(List<TransactionTimebazarCloseSingleModel> ListData) {
        recycle_transaction_timebazar_close_single = findViewById(R.id.recycle_transaction_timebazar_close_single);
        adapter = new TransactionTimebazarCloseSingleAdapter(this, ListData);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        // This tells RecyclerView its own size does not depend on how many rows the adapter holds,
        // so it can skip re-measuring when items change.
        recycle_transaction_timebazar_close_single.setHasFixedSize(true);
        recycle_transaction_timebazar_close_single.setLayoutManager(mLayoutManager);
        recycle_transaction_timebazar_close_single.setAdapter(adapter);
    }

    /**
     * Starts TransactionTimebazarActivity with a plain intent and finishes this screen, so this
     * history page does not stay on the back stack.
     */
    public void backButton(View view) {
        Intent main = new Intent(this, TransactionTimebazarActivity.class);
        startActivity(main);
        finish();
    }
}
