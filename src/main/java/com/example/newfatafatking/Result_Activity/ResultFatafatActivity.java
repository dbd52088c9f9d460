/*
 * Fetches results with one Volley GET when the screen is created and turns the "Result" array into
 * SpecialFatafatResultModel objects shown in a RecyclerView. Volley delivers both callbacks on the
 * main thread, so they can touch views and the dialog directly. Parsing is all or nothing: a
 * JSONException in any entry skips setUpAdapter, so no list is shown and only a stack trace is
 * logged. In both the success and the error path the progress dialog is dismissed.
 */
package com.example.newfatafatking.Result_Activity;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.example.newfatafatking.result_adapter.ResultSpecialFatafatAdapter;
import com.example.newfatafatking.result_model.SpecialFatafatResultDigitModel;
import com.example.newfatafatking.result_model.SpecialFatafatResultModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads Kolkata Fatafat results. Each entry holds a date plus two lists of (time_id, digit) pairs, one
 * single and one patti.
 */
public class ResultFatafatActivity extends AppCompatActivity {
    /**
     * A single GET with no parameters is sent to this address.
     */
    private static final String FATAFAT_RESULT_URL = "https://results.example/api/ffresult.php";

    RecyclerView recycle_result_fatafat;
    private ResultSpecialFatafatAdapter adapter;
    /**
     * Filled in place by the response callback and handed to the adapter as the same list object.
     */
    private List<SpecialFatafatResultModel> fatafatResultModelList = new ArrayList<>();
    /**
     * Built in onCreate before FatafatResult runs, because FatafatResult calls show on it
     * immediately.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_fatafat);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // Must come after the dialog setup, otherwise the show call inside would hit a null field.
        FatafatResult();
    }

    private void FatafatResult() {
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, FATAFAT_RESULT_URL,
                response -> {
                    try {
                        JSONObject json = new JSONObject(response);
                        JSONArray objectJSONArray = json.getJSONArray("Result");
                        // Clearing first means a response handled a second time replaces the rows
                        // instead of appending duplicates.
                        fatafatResultModelList.clear();
                        for (int x = 0; x < objectJSONArray.length(); x++) {
                            JSONObject resultJSONObject = objectJSONArray.getJSONObject(x);
                            SpecialFatafatResultModel fatafatResultModel = new SpecialFatafatResultModel();
                            // optString returns "" for a missing date instead of throwing. The
                            // getJSONArray and getString lookups below throw JSONException on a
                            // missing key, which aborts the whole parse.
                            fatafatResultModel.setDate(resultJSONObject.optString("date"));
                            JSONArray singleJSONArray = resultJSONObject.getJSONArray("fatafat_single");
                            // Pairs keep server order. For example, fatafat_single
                            // [{time_id:1,digit:5},{time_id:2,digit:7}] yields the pairs ("1","5")
                            // then ("2","7"), because getString turns numbers into text.
                            for (int s = 0; s < singleJSONArray.length(); s++) {
                                JSONObject digitJSONObject = singleJSONArray.getJSONObject(s);
                                // Adds go straight into the list returned by getSingleList, so the
                                // model must return its own mutable list for the pairs to be kept.
                                fatafatResultModel.getSingleList().add(new SpecialFatafatResultDigitModel(digitJSONObject.getString("time_id"), digitJSONObject.getString("digit")));
                            }
                            JSONArray pattiJSONArray = resultJSONObject.getJSONArray("fatafat_patti");
                            for (int p = 0; p < pattiJSONArray.length(); p++) {
                                JSONObject digitJSONObject = pattiJSONArray.getJSONObject(p);
                                fatafatResultModel.getPattiList().add(new SpecialFatafatResultDigitModel(digitJSONObject.getString("time_id"), digitJSONObject.getString("digit")));
                            }
                            fatafatResultModelList.add(fatafatResultModel);
                        }
                        // The adapter is only created after every entry has parsed, so the user
                        // never sees a partly built list.
                        setUpAdapter(fatafatResultModelList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Dismissed outside the try block, so the dialog also closes when parsing
                    // fails.
                    progressDialog.dismiss();
                }, error -> {
            // A timeout and a missing connection share one message. In Volley NoConnectionError is
            // a subclass of NetworkError, so this branch has to come before the NetworkError check
            // or that check would catch it first. Any other VolleyError shows no toast.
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
            // Runs for every error type, so the dialog never stays open after a failed request.
            progressDialog.dismiss();
        });
        // Volley.newRequestQueue builds and starts a new queue for this request.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Looks up the RecyclerView and attaches a new adapter and a vertical LinearLayoutManager each
     * time it is called, so a second call replaces the first adapter.
     */
    private void setUpAdapter(List<SpecialFatafatResultModel> listData) {
        recycle_result_fatafat = findViewById(R.id.recycle_result_fatafat);
        adapter = new ResultSpecialFatafatAdapter(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // setHasFixedSize(true) tells RecyclerView that changes to the adapter's contents do not
        // change the RecyclerView's own size.
        recycle_result_fatafat.setHasFixedSize(true);
        recycle_result_fatafat.setLayoutManager(layoutManager);
        recycle_result_fatafat.setAdapter(adapter);
    }

    public void backButton(View view) {
        // Returns to the market results menu and finishes, so this screen is not left on the back
        // stack.
        Intent intent = new Intent(this, MainmarketAllResultActivity.class);
        startActivity(intent);
        finish();
    }
}
