/*
 * Fetches the Mumbai Gold result history from a fixed endpoint and shows it as a vertical list.
 * onCreate builds the progress dialog and then calls MumbaiGoldResult, which sends one GET through
 * Volley. On success the JSON rows become MumbaiGoldResultModel objects in
 * mumbaiGoldResultModelList, and setUpAdapter hands that same list to the RecyclerView. Success,
 * parse failure and network error all end by dismissing the dialog, and backButton leaves for the
 * all-results screen and finishes this one.
 */
package com.example.newfatafatking.Result_Activity;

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
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.MainmarketAllResultActivity;
import com.example.newfatafatking.result_adapter.ResultMumbaiGoldSingleAdapter;
import com.example.newfatafatking.result_model.MumbaiGoldResultModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultMumbaiGoldActivity extends AppCompatActivity {
    private static final String MUMBAIGOLD_RESULT_URL = "https://results.example/api/mumbaigold_result_json.php";

    RecyclerView recycle_result_mumbaigold_both;
    SharedPreferences pref;
    /**
     * Filled only by the response listener and passed to the adapter by reference, so the adapter
     * reads this same list.
     */
    private List<MumbaiGoldResultModel> mumbaiGoldResultModelList = new ArrayList<>();
    private ResultMumbaiGoldSingleAdapter mumbaiGoldSingleAdapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_mumbai_gold);

        // The dialog must exist before MumbaiGoldResult runs, because that method shows it at
        // once.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        MumbaiGoldResult();
    }
    private void MumbaiGoldResult() {
        progressDialog.show();
        System.out.println("MUMBAIGOLD_SINGLE_RESULT_URL"+MUMBAIGOLD_RESULT_URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, MUMBAIGOLD_RESULT_URL,
                response -> {
                    try {
                        // The body must be an object holding a "Result" array, and each element
                        // needs DATE, OPEN_SINGLE, OPEN_PATTI, CLOSE_SINGLE, CLOSE_PATTI and JODI.
                        // A missing key throws JSONException, which skips setUpAdapter and leaves
                        // the rows parsed so far in the list.
                        JSONObject json = new JSONObject(response);
                        JSONArray objectJSONArray = json.getJSONArray("Result");
                        // Clearing first keeps a repeated fetch from appending duplicates; an
                        // empty "Result" array yields an empty list and an empty screen.
                        mumbaiGoldResultModelList.clear();
                        for (int x = 0; x < objectJSONArray.length(); x++) {
                            JSONObject resultJSONObject = objectJSONArray.getJSONObject(x);
                            MumbaiGoldResultModel mumbaiGoldResultModel = new MumbaiGoldResultModel(resultJSONObject.getString("DATE"), resultJSONObject.getString("OPEN_SINGLE"), resultJSONObject.getString("OPEN_PATTI"), resultJSONObject.getString("CLOSE_SINGLE"), resultJSONObject.getString("CLOSE_PATTI"), resultJSONObject.getString("JODI"));
                            mumbaiGoldResultModelList.add(mumbaiGoldResultModel);
                        }
                        setUpAdapter(mumbaiGoldResultModelList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The dismiss sits after the try/catch so the dialog closes whether parsing
                    // worked or threw.
                    progressDialog.dismiss();
                }, error -> {
            // TimeoutError and NoConnectionError are tested first because NoConnectionError is a
            // NetworkError subclass in Volley and the later branch would otherwise take it. An
            // error of any other type shows no toast but still reaches the dismiss.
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
            progressDialog.dismiss();
        }) {

        };
        // A new request queue is created for each call rather than shared.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    private void setUpAdapter(List<MumbaiGoldResultModel> listData) {
        // Looks up the view and builds a fresh adapter on every call, so a repeat fetch replaces
        // the adapter instead of notifying the old one.
        recycle_result_mumbaigold_both = findViewById(R.id.recycle_result_mumbaigold_both);
        mumbaiGoldSingleAdapter = new ResultMumbaiGoldSingleAdapter(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_result_mumbaigold_both.setHasFixedSize(true);
        recycle_result_mumbaigold_both.setLayoutManager(layoutManager);
        recycle_result_mumbaigold_both.setAdapter(mumbaiGoldSingleAdapter);
    }

    public void backButton(View view) {
        Intent intent = new Intent(this, MainmarketAllResultActivity.class);
        startActivity(intent);
        finish();
    }
}
