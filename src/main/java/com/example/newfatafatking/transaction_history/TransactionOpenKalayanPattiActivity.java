/*
 * Shows the user's open patti play history fetched as JSON from a remote endpoint. onCreate reads
 * the uid from the "login" preferences and starts the fetch, which opens a progress dialog before
 * queuing a Volley GET. The success callback converts each "data" entry into a model, appends it
 * to the field list and then binds that list to the RecyclerView through setUpAdapter. The error
 * callback toasts a message chosen by the error's class. Both callbacks close the dialog.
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
import com.example.newfatafatking.transaction_adapter.TransactionKalayanOpenPattiAdapter;
import com.example.newfatafatking.transaction_model.TransactionKalayanOpenPattiModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionOpenKalayanPattiActivity extends AppCompatActivity {
    SharedPreferences pref;
    private ProgressDialog progressDialog;
    String uid;
    private TransactionKalayanOpenPattiAdapter adapter;
    RecyclerView recycle_transaction_kalayan_open_patti;
    /**
     * Shared between the success callback and setUpAdapter; it is appended to and never cleared,
     * so repeated fetches would stack rows.
     */
    private List<TransactionKalayanOpenPattiModel> transactionKalayanOpenPattiModelList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_open_kalayan_patti);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // An absent uid becomes "00", and the fetch runs anyway.
        uid = pref.getString("uid", "00");
        KalayanOpenTransactionPatti(uid);
    }

    private void KalayanOpenTransactionPatti(final String uid) {
        progressDialog.show();
        // The uid is appended raw as the uid query parameter, selecting whose history the server
        // returns.
        String KALAYAN_TRANSACTION_OPEN_PATTI_URL = "https://api.example/kalayan_open_patti_playhistory_json.php?uid=" + uid;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_TRANSACTION_OPEN_PATTI_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response......." + response);

                try {
                    // The reply must parse as an object with a "data" array; each element needs
                    // bet, rupees and created_date or getString throws JSONException.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    for (int h = 0; h < objectJSONArray.length(); h++) {
                        JSONObject o = objectJSONArray.getJSONObject(h);

                        TransactionKalayanOpenPattiModel model = new TransactionKalayanOpenPattiModel(o.getString("bet"),
                                o.getString("rupees"),
                                o.getString("created_date"));

                        transactionKalayanOpenPattiModelList.add(model);

                    }
                } catch (JSONException e) {
                    // A failure stops parsing at the bad element: with three good entries then a
                    // bad one, three rows are still bound below.
                    e.printStackTrace();
                }
                // This runs after the catch, so the adapter is attached even when parsing failed,
                // giving an empty or partial list.
                setUpAdapter(transactionKalayanOpenPattiModelList);
                progressDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Checked before NetworkError because NoConnectionError is its subclass in Volley;
                // reversed, offline failures would show "Network Error!". Unlisted error types
                // show no toast.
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

                // Reached after every branch, so the dialog closes even when no message was shown.
                progressDialog.dismiss();
            }
        }) {
        };
        // A new request queue is created for this single request.
        Volley.newRequestQueue(TransactionOpenKalayanPattiActivity.this).add(stringRequest);
    }

    /**
     * Invoked once per successful reply. It resolves the RecyclerView and sets a fresh adapter and
     * vertical linear layout manager.
     */
    private void setUpAdapter(List<TransactionKalayanOpenPattiModel> ListData) {
        recycle_transaction_kalayan_open_patti = findViewById(R.id.recycle_transaction_kalayan_open_patti);
        adapter = new TransactionKalayanOpenPattiAdapter(this, ListData);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Declares that adapter changes do not alter the RecyclerView's own size, letting it skip
        // re-layout of itself on item updates.
        recycle_transaction_kalayan_open_patti.setHasFixedSize(true);
        recycle_transaction_kalayan_open_patti.setLayoutManager(mLayoutManager);
        recycle_transaction_kalayan_open_patti.setAdapter(adapter);
    }
    /**
     * Opens the kalayan menu with a plain intent and finishes this screen, so it is not on the
     * back stack afterwards.
     */
    public void backButton(View view) {
        Intent main = new Intent(this, TransactionKalayanActivity.class);
        startActivity(main);
        finish();
    }
}
