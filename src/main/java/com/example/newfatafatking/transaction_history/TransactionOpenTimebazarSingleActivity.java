/*
 * Fetches the user's open single bet history for Time Bazar as JSON and lists it in a
 * RecyclerView. The uid comes from the "login" preferences in onCreate and is passed into the
 * request method, which shows a progress dialog and queues a GET request. The success listener
 * parses the "data" array into model objects in the shared list, then calls setUpAdapter to bind
 * them. The error listener picks a toast message from the Volley error type. The back handler
 * returns to the Time Bazar menu.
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
import com.example.newfatafatking.transaction_adapter.TransactionTimebazarOpenSingleAdapter;
import com.example.newfatafatking.transaction_model.TransactionTimebazarOpenSingleModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionOpenTimebazarSingleActivity extends AppCompatActivity {

    /**
     * This is the only store of parsed rows. It is filled in onResponse and the same reference is
     * given to the adapter, and rows are added but never removed.
     */
    private List<TransactionTimebazarOpenSingleModel> transactionTimebazarOpenSingleModelList = new ArrayList<>();
    private TransactionTimebazarOpenSingleAdapter adapter;
    /**
     * Stays null until setUpAdapter runs after a reply has been parsed.
     */
    RecyclerView recycle_transaction_timebazar_open_single;
    SharedPreferences pref;
    String uid;
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_open_timebazar_single);

        // The message is set once here; the dialog itself is opened only when the request is sent.
        progressDialog  = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        //get Shared Value
        pref = getSharedPreferences("login",MODE_PRIVATE);
        // "00" is the fallback when the preferences hold no "uid" entry.
        uid = pref.getString("uid","00");

        // Only starts the request; the list is filled later on the main thread when Volley calls
        // back.
        TimebazarOpenTransactionSingle(uid);
    }

    /**
     * The uid parameter shadows the field of the same name, so the URL uses the value passed in.
     */
    private void TimebazarOpenTransactionSingle(String uid) {

        progressDialog.show();

        // The uid is concatenated without change, so uid "7" yields a URL ending "?uid=7".
        String TIMEBAZAR_TRANSACTION_OPEN_SINGLE_URL = "https://backend.example/time_bazar_open_single_playhistory_json.php?uid=" + uid;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, TIMEBAZAR_TRANSACTION_OPEN_SINGLE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Writes the raw body to standard output, which Android sends to the
                        // system log.
                        System.out.println("response......." + response);

                        try {
                            // The body must be a JSON object with a "data" array; otherwise a
                            // JSONException jumps straight to the catch block and nothing is
                            // added.
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Reads "bet", "rupees" and "created_date" as strings. A missing key
                            // stops the loop at that element, keeping only the models added before
                            // it.
                            for (int h = 0; h < jsonArray.length(); h++) {
                                JSONObject object = jsonArray.getJSONObject(h);

                                TransactionTimebazarOpenSingleModel tmodel = new TransactionTimebazarOpenSingleModel(object.getString("bet"),
                                        object.getString("rupees"),
                                        object.getString("created_date")

                                );

                                transactionTimebazarOpenSingleModelList.add(tmodel);

                            }

                        } catch (JSONException e) {
                            // Parsing failures are printed and swallowed, so the adapter is still
                            // set up and the dialog still closed below.
                            e.printStackTrace();

                        }

                        // Binding happens after parsing whether or not parsing failed, so an empty
                        // or partial list can be shown.
                        setUpAdapter(transactionTimebazarOpenSingleModelList);
                        progressDialog.dismiss();

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Timeouts and lost connections share one message. Because
                        // NoConnectionError extends NetworkError in Volley, it must be tested
                        // before the NetworkError branch.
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
                        // Dismissed after every error, including types that matched none of the
                        // branches above and showed no toast.
                        progressDialog.dismiss();
                    }

                }) {


        };
        // Each call builds and starts a new Volley queue for this single request.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Finds the RecyclerView, wraps the list in a new adapter, and attaches a vertical
     * LinearLayoutManager. setHasFixedSize lets RecyclerView skip re-measuring itself when the
     * adapter's contents change.
     */
    private void setUpAdapter(List<TransactionTimebazarOpenSingleModel> listData) {

        recycle_transaction_timebazar_open_single = (RecyclerView) findViewById(R.id.recycle_transaction_timebazar_open_single);
        adapter = new TransactionTimebazarOpenSingleAdapter(this, listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycle_transaction_timebazar_open_single.setHasFixedSize(true);
        recycle_transaction_timebazar_open_single.setLayoutManager(linearLayoutManager);
        recycle_transaction_timebazar_open_single.setAdapter(adapter);

    }


    /**
     * Starts the Time Bazar menu and finishes this activity, so pressing back afterwards does not
     * return here.
     */
    public void backButton(View view) {
        Intent intent = new Intent(TransactionOpenTimebazarSingleActivity.this, TransactionTimebazarActivity.class);
        startActivity(intent);
        finish();
    }
}
