/*
 * Shows a signed-in user's history of single and patti bets and links five text labels to separate
 * history screens. Each bet kind is fetched from its own server endpoint and listed in its own
 * RecyclerView. onCreate reads the user id from the "login" preferences, wires the labels, then
 * fires both GET requests back to back. Each response is parsed into model objects that are
 * appended to a field list, and that list is then handed to a newly built adapter. Both requests
 * share one progress dialog, which each shows when it starts and dismisses when it finishes or
 * fails.
 */
package com.example.newfatafatking.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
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
import com.example.newfatafatking.Model.TransactionFatafatPattiModel;
import com.example.newfatafatking.Model.TransactionFatafatSingleModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.adapter.TransactionFatafatPattiAdapter;
import com.example.newfatafatking.adapter.TransactionFatafatSingleAdapter;
import com.example.newfatafatking.transaction_history.TransactionKalayanActivity;
import com.example.newfatafatking.transaction_history.TransactionMainratanActivity;
import com.example.newfatafatking.transaction_history.TransactionRajdhaniDayActivity;
import com.example.newfatafatking.transaction_history.TransactionTimebazarActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranSactionHistoryActivity extends AppCompatActivity {

    /**
     * Each label opens one history screen when tapped; only their click handlers are used in this
     * class.
     */
    TextView transaction_howrah, transaction_timebazar, transaction_rajdhaniday,
            transaction_kalayan, transaction_mainratan;
    /**
     * Of these, recycle_fatafat_playsingle and recycle_fatafat_playpatti are looked up inside the
     * two setup methods, once their data has arrived.
     */
    RecyclerView recycle_fatafat_playsingle, recycle_fatafat_playpatti, recycle_howrah_playsingle, recycle_howrah_playpatti,
            recycle_ffmumbai_playsingle, recycle_ffmumbai_playpatti,
            recycle_luckywin_playpatti, recycle_mainratan_playsingle;

    /**
     * Both adapters are created anew on every setup call rather than updated in place.
     */
    private TransactionFatafatSingleAdapter adapter;
    private TransactionFatafatPattiAdapter pattiAdapter;

    /**
     * One dialog serves both requests, so whichever request completes first dismisses it for both.
     */
    private ProgressDialog progressDialog;

    String uid;
    SharedPreferences pref;

    /**
     * These are filled only by the response handlers and never cleared, so parsed entries are
     * appended to whatever the list already holds.
     */
    private List<TransactionFatafatSingleModel> transactionFatafatSingleModelList = new ArrayList<>();
    private List<TransactionFatafatPattiModel> transactionFatafatPattiModelList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tran_saction_history);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // MODE_PRIVATE keeps the "login" file to this app. When no uid was stored, "00" is used
        // and is sent to the server like any other id.
        pref = getSharedPreferences("login", Context.MODE_PRIVATE);
        uid = pref.getString("uid", "00");

        transaction_howrah = (TextView) findViewById(R.id.transaction_howrah);
        transaction_howrah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TranSactionHistoryActivity.this, TransactionHowrahActivity.class);
                startActivity(intent);
            }
        });
        transaction_timebazar = (TextView) findViewById(R.id.transaction_timebazar);
        transaction_timebazar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TranSactionHistoryActivity.this, TransactionTimebazarActivity.class);
                startActivity(intent);
            }
        });
        transaction_rajdhaniday = (TextView) findViewById(R.id.transaction_rajdhaniday);
        transaction_rajdhaniday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TranSactionHistoryActivity.this, TransactionRajdhaniDayActivity.class);
                startActivity(intent);
            }
        });
        transaction_kalayan = (TextView) findViewById(R.id.transaction_kalayan);
        transaction_kalayan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TranSactionHistoryActivity.this, TransactionKalayanActivity.class);
                startActivity(intent);
            }
        });
        transaction_mainratan = (TextView) findViewById(R.id.transaction_mainratan);
        transaction_mainratan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TranSactionHistoryActivity.this, TransactionMainratanActivity.class);
                startActivity(intent);
            }
        });


        // Both requests are queued without waiting for each other, so their responses can arrive
        // in either order. Each one fills its own list and view, so the order does not change what
        // is shown.
        FatafatTransactionPlaySingle(uid);
        FatafatTransactionPatti(uid);
    }

    /**
     * Loads single-bet rows for the given uid into transactionFatafatSingleModelList, then binds
     * that list to the single-bet RecyclerView.
     */
    private void FatafatTransactionPlaySingle(String uid) {
        progressDialog.show();
        // The uid is concatenated into the query string exactly as read from preferences.
        String FATAFAT_TRANSACTION_PLAY_SINGLE_URL = "https://api.example/fatafat_transaction_sigle_json.php?uid=" + uid;
        System.out.println("FATAFAT_TRANSACTION_PLAY_SINGLE_URL" + FATAFAT_TRANSACTION_PLAY_SINGLE_URL);
        // Volley runs both the success and error callbacks on the main thread, so they can update
        // views and the dialog directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                FATAFAT_TRANSACTION_PLAY_SINGLE_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response......." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getJSONArray throws if "data" is missing or is not an array. That lands in
                    // the catch below and adds nothing to the list.
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < objectJSONArray.length(); i++) {
                        JSONObject object1 = objectJSONArray.getJSONObject(i);
                        // getString throws on a missing key, but items added before the failing
                        // one stay. Example: with three entries where the second lacks "rupees",
                        // only the first is added, and a list of one is still shown.
                        TransactionFatafatSingleModel transactionFatafatSingleModel = new TransactionFatafatSingleModel(
                                object1.getString("bet"),
                                object1.getString("rupees"),
                                object1.getString("created_date")

                        );

                        transactionFatafatSingleModelList.add(transactionFatafatSingleModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This sits after the try/catch, so the view is bound even when parsing failed,
                // possibly with an empty list.
                setUpAdapterSingle(transactionFatafatSingleModelList);
                progressDialog.dismiss();

            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // This stays null for VolleyError types not matched below. In that case no
                        // toast appears, but the dialog is still dismissed.
                        String message = null;
                        // In Volley, NoConnectionError is a subclass of NetworkError. Testing it
                        // here, before the NetworkError branch, gives it the no-connection text
                        // instead of "Network Error!".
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

        // Each call creates its own request queue, so the two requests in onCreate run on two
        // separate queues.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * The RecyclerView is looked up on each call, and a new adapter wraps the shared list,
     * replacing any earlier one.
     */
    private void setUpAdapterSingle(List<TransactionFatafatSingleModel> listData) {
        recycle_fatafat_playsingle = (RecyclerView) findViewById(R.id.recycle_fatafat_playsingle);
        adapter = new TransactionFatafatSingleAdapter(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // This tells RecyclerView that changes to its items do not change its own size, so it can
        // skip re-measuring itself.
        recycle_fatafat_playsingle.setHasFixedSize(true);
        recycle_fatafat_playsingle.setLayoutManager(layoutManager);
        recycle_fatafat_playsingle.setAdapter(adapter);

    }


    /**
     * This follows the same flow as FatafatTransactionPlaySingle, but for patti bets. It uses a
     * different endpoint, fills transactionFatafatPattiModelList, and binds to
     * recycle_fatafat_playpatti.
     */
    private void FatafatTransactionPatti(String uid) {
        progressDialog.show();
        String FATAFAT_TRANSACTION_PLAY_PATTI_URL = "https://api.example/fatafat_transaction_patti_json.php?uid=" + uid;
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                FATAFAT_TRANSACTION_PLAY_PATTI_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response......." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-array "data" skips the loop entirely, and the current list
                    // is still bound below.
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");

                    for (int p = 0; p < objectJSONArray.length(); p++) {
                        JSONObject jsonObject1 = objectJSONArray.getJSONObject(p);
                        TransactionFatafatPattiModel transactionFatafatPattiModel = new TransactionFatafatPattiModel(
                                jsonObject1.getString("bet"),
                                jsonObject1.getString("rupees"),
                                jsonObject1.getString("created_date")
                        );
                        // Rows are appended in the order the server returned them. The adapter
                        // shows them in that order because nothing here sorts them.
                        transactionFatafatPattiModelList.add(transactionFatafatPattiModel);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // As with single bets, binding happens whether or not parsing succeeded.
                setUpAdapter(transactionFatafatPattiModelList);
                progressDialog.dismiss();

            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String message = null;
                        // This has the same error-to-message mapping as the single-bet request. An
                        // unmatched error type shows no toast.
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

        // This uses a separate queue from the single-bet request, created for this call alone.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Builds the patti adapter around the given list and attaches it with a vertical
     * LinearLayoutManager, the same way setUpAdapterSingle does for single bets.
     */
    private void setUpAdapter(List<TransactionFatafatPattiModel> listData) {
        recycle_fatafat_playpatti = (RecyclerView) findViewById(R.id.recycle_fatafat_playpatti);
        pattiAdapter = new TransactionFatafatPattiAdapter(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_fatafat_playpatti.setHasFixedSize(true);
        recycle_fatafat_playpatti.setLayoutManager(layoutManager);
        recycle_fatafat_playpatti.setAdapter(pattiAdapter);

    }

    /**
     * Returns to the dashboard by starting it and then finishing this activity, so this screen is
     * removed from the back stack. The View parameter matches the signature Android requires for a
     * layout android:onClick handler.
     */
    public void backButton(View view) {
        Intent intent = new Intent(TranSactionHistoryActivity.this, DashBoardActivity.class);
        startActivity(intent);
        finish();

    }
}
