/*
 * Loads the user's open jodi play history from a remote JSON endpoint and lists it in a
 * RecyclerView. onCreate takes the uid from the "login" preferences and calls the fetch method,
 * which shows a progress dialog and queues a Volley GET. On success the "data" array is turned
 * into models appended to the field list, and setUpAdapter binds that list. On failure a toast
 * names the error class. Either path ends by dismissing the dialog. backButton returns to
 * TransactionKalayanActivity.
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
import com.example.newfatafatking.transaction_adapter.TransactionKalayanOpenJodiAdapter;
import com.example.newfatafatking.transaction_model.TransactionKalayanOpenJodiModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionOpenKalayanJodiActivity extends AppCompatActivity {
    SharedPreferences pref;
    private ProgressDialog progressDialog;
    String uid;
    private TransactionKalayanOpenJodiAdapter adapter;
    RecyclerView recycle_transaction_kalayan_open_jodi;
    /**
     * Filled by the success callback and never cleared; each fetch appends, so calling the fetch
     * twice in one instance would duplicate rows.
     */
    private List<TransactionKalayanOpenJodiModel> transactionKalayanOpenJodiModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_open_kalayan_jodi);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // Without a stored uid the request is still sent, with "00".
        uid = pref.getString("uid", "00");
        KalayanOpenTransactionJodi(uid);
    }

    private void KalayanOpenTransactionJodi(final String uid) {
        progressDialog.show();
        // The uid becomes the value of the uid query parameter as is; the server chooses the rows
        // from it.
        String KALAYAN_TRANSACTION_OPEN_JODI_URL = "https://api.example/kalayan_jodi_playhistory_json.php?uid=" + uid;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_TRANSACTION_OPEN_JODI_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response......." + response);

                try {
                    // The expected shape is an object holding a "data" array; each element needs
                    // bet, rupees and created_date, or getString throws JSONException.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray objectJSONArray = jsonObject.getJSONArray("data");
                    for (int h = 0; h < objectJSONArray.length(); h++) {
                        JSONObject o = objectJSONArray.getJSONObject(h);

                        TransactionKalayanOpenJodiModel model = new TransactionKalayanOpenJodiModel(o.getString("bet"),
                                o.getString("rupees"),
                                o.getString("created_date"));

                        transactionKalayanOpenJodiModelList.add(model);

                    }
                } catch (JSONException e) {
                    // On a parse failure the loop stops there; rows already added are kept and
                    // still shown, so a bad fifth entry leaves four rows.
                    e.printStackTrace();
                }
                // Binding happens outside the try so the screen shows an empty or partial list
                // even after a parse failure.
                setUpAdapter(transactionKalayanOpenJodiModelList);
                progressDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // NoConnectionError extends NetworkError in Volley, so it must be tested before
                // the NetworkError branch to get the internet message. Any unmatched error type
                // shows nothing.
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

                // Dismissing here, after all branches, keeps the spinner from staying up on an
                // unrecognised error.
                progressDialog.dismiss();
            }
        }) {
        };
        // Each fetch builds its own new request queue.
        Volley.newRequestQueue(TransactionOpenKalayanJodiActivity.this).add(stringRequest);
    }

    /**
     * Called from the success path. It finds the RecyclerView and installs a new adapter and
     * linear layout manager every time.
     */
    private void setUpAdapter(List<TransactionKalayanOpenJodiModel> ListData) {
        recycle_transaction_kalayan_open_jodi = findViewById(R.id.recycle_transaction_kalayan_open_jodi);
        adapter = new TransactionKalayanOpenJodiAdapter(this, ListData);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        // The view's size does not depend on its adapter's contents, which lets RecyclerView avoid
        // re-measuring when rows change.
        recycle_transaction_kalayan_open_jodi.setHasFixedSize(true);
        recycle_transaction_kalayan_open_jodi.setLayoutManager(mLayoutManager);
        recycle_transaction_kalayan_open_jodi.setAdapter(adapter);
    }

    /**
     * Starts the kalayan menu with a plain intent and finishes this screen, removing it from the
     * back stack.
     */
    public void backButton(View view) {
        Intent main = new Intent(this, TransactionKalayanActivity.class);
        startActivity(main);
        finish();
    }
}
