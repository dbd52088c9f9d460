/*
 * Shows two lists of the user's Howrah Bridge transactions, single and patti, each fetched from
 * its own URL with the stored uid. onCreate fires both GET requests at once; each success callback
 * parses the "data" array into models, appends them to that list's field and then binds a fresh
 * adapter to its RecyclerView. Both requests use the one progress dialog. The back handler returns
 * to the transaction history screen and finishes this one.
 */
package com.example.newfatafatking.activity;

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
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.Model.TransactionHowrahPattiModel;
import com.example.newfatafatking.Model.TransactionHowrahSingleModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.adapter.TransactionHowrahPattiadapter;
import com.example.newfatafatking.adapter.TransactionHowrahSingleAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionHowrahActivity extends AppCompatActivity {

    /**
     * Looked up in the setUp methods rather than in onCreate, so they are null until the first
     * response arrives.
     */
    RecyclerView recycle_howrah_playsingle, recycle_howrah_playpatti;

    private TransactionHowrahPattiadapter howrahPattiadapter;
    private TransactionHowrahSingleAdapter howrahbridgeSingleAdapter;
    /**
     * Both lists live for the activity's lifetime and are only appended to; they start empty and
     * each request fills its own list once per onCreate.
     */
    private List<TransactionHowrahSingleModel> transactionHowrahSingleModelList = new ArrayList<>();
    private List<TransactionHowrahPattiModel> transactionHowrahPattiModelList = new ArrayList<>();

    private ProgressDialog progressDialog;

    String uid;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_howrah);

        // One dialog object serves both requests.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref = getSharedPreferences("login", Context.MODE_PRIVATE);
        uid = pref.getString("uid", "00");

        // The two requests are independent and may finish in either order; each fills only its own
        // list and RecyclerView.
        HowrahTransactionSingle(uid);
        HowrahTransactionPatti(uid);
    }

    private void HowrahTransactionSingle(String uid) {
        progressDialog.show();
        // The uid is appended to the query as read from preferences, "00" when no login is stored.
        String HOWRAH_TRANSACTION_SINGLE_URL = "https://api.example/lucky_win_transaction_json.php?uid=" + uid;
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                HOWRAH_TRANSACTION_SINGLE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Writes the raw body to standard output, which Android routes to logcat.
                System.out.println("response......." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");

                    // Each element must have bet, rupees and created_date; one missing key throws
                    // and stops the loop, keeping the models already added. Two elements give two
                    // list entries in the same order as the array.
                    for (int h = 0; h < objectJSONArray.length(); h++) {
                        JSONObject jsonObject1 = objectJSONArray.getJSONObject(h);
                        TransactionHowrahSingleModel transactionhowrahSingleModel = new TransactionHowrahSingleModel(
                                jsonObject1.getString("bet"),
                                jsonObject1.getString("rupees"),
                                jsonObject1.getString("created_date")
                        );
                        transactionHowrahSingleModelList.add(transactionhowrahSingleModel);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Called after the try, so the adapter is bound even when parsing failed; an empty
                // "data" array gives an empty list.
                setUpAdapterLucky(transactionHowrahSingleModelList);
                progressDialog.dismiss();
            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // message stays null for error types not listed, so those failures close
                        // the dialog without a toast; NoConnectionError is tested before
                        // NetworkError, its Volley superclass.
                        String message = null;
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            message = "NO INTERNET CONNECTION PLEASE CONNECT INTERNET";
                        } else if (error instanceof AuthFailureError) {
                            message = "Authentication/ Auth Error!";
                        } else if (error instanceof ServerError) {
                            message = "Server Error!";
                        } else if (error instanceof NetworkError) {
                            message = "Network Error!";
                        } else if (error instanceof ParseError) {
                            message = "Parse Error!";
                        }
                        if (message != null) {
                            Toast.makeText(getApplicationContext(),
                                    message,
                                    Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.dismiss();
                    }
                }) {
        };

        // A new request queue is made for each request.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Looks up the view and builds a new adapter over the shared list and a vertical
     * LinearLayoutManager each time it is called; setHasFixedSize tells RecyclerView that item
     * changes do not alter its own size.
     */
    private void setUpAdapterLucky(List<TransactionHowrahSingleModel> listData) {
        recycle_howrah_playsingle = (RecyclerView) findViewById(R.id.recycle_howrah_playsingle);
        howrahbridgeSingleAdapter = new TransactionHowrahSingleAdapter(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_howrah_playsingle.setHasFixedSize(true);
        recycle_howrah_playsingle.setLayoutManager(layoutManager);
        recycle_howrah_playsingle.setAdapter(howrahbridgeSingleAdapter);

    }

    private void HowrahTransactionPatti(String uid) {
        progressDialog.show();
        // Same flow as the single request, against the patti URL and into the patti list.
        String HOWRAH_TRANSACTION_PATTI_URL = "https://api.example/lucky_win_transaction_patti_json.php?uid=" + uid;
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                HOWRAH_TRANSACTION_PATTI_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response......." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");

                    // Same three keys per element; a missing one ends the loop with earlier
                    // entries kept.
                    for (int n = 0; n < objectJSONArray.length(); n++) {
                        JSONObject jsonObject1 = objectJSONArray.getJSONObject(n);
                        TransactionHowrahPattiModel transactionHowrahPattiModel = new TransactionHowrahPattiModel(
                                jsonObject1.getString("bet"),
                                jsonObject1.getString("rupees"),
                                jsonObject1.getString("created_date")
                        );

                        transactionHowrahPattiModelList.add(transactionHowrahPattiModel);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs whether or not parsing succeeded, binding whatever the list holds.
                setUpAdapterHowrahPatti(transactionHowrahPattiModelList);
                progressDialog.dismiss();

            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same mapping from error type to message as the single request's handler.
                        String message = null;
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            message = "NO INTERNET CONNECTION PLEASE CONNECT INTERNET";
                        } else if (error instanceof AuthFailureError) {
                            message = "Authentication/ Auth Error!";
                        } else if (error instanceof ServerError) {
                            message = "Server Error!";
                        } else if (error instanceof NetworkError) {
                            message = "Network Error!";
                        } else if (error instanceof ParseError) {
                            message = "Parse Error!";
                        }
                        if (message != null) {
                            Toast.makeText(getApplicationContext(),
                                    message,
                                    Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.dismiss();
                    }
                }) {
        };

        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Mirror of setUpAdapterLucky for the patti RecyclerView and adapter.
     */
    private void setUpAdapterHowrahPatti(List<TransactionHowrahPattiModel> listData) {
        recycle_howrah_playpatti = (RecyclerView) findViewById(R.id.recycle_howrah_playpatti);
        howrahPattiadapter = new TransactionHowrahPattiadapter(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_howrah_playpatti.setHasFixedSize(true);
        recycle_howrah_playpatti.setLayoutManager(layoutManager);
        recycle_howrah_playpatti.setAdapter(howrahPattiadapter);

    }

    /**
     * Opens the transaction history screen and finishes this one, so Back from there does not
     * return here.
     */
    public void backButton(View view) {
        Intent intent = new Intent(TransactionHowrahActivity.this, TranSactionHistoryActivity.class);
        startActivity(intent);
        finish();
    }
}
