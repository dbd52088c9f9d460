/*
 * Loads the Rajdhani Day result history from a fixed endpoint and lists it in a RecyclerView.
 * onCreate prepares a progress dialog and calls RajdhaniDayResult, whose GET request is queued
 * through Volley. The success listener turns each JSON row into a RajdhaniDayResultModel stored in
 * rajdhaniDayResultModelList, which setUpAdapter then shares with a new adapter. Both listeners
 * close the dialog, and backButton opens the all-results screen.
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
import com.example.newfatafatking.result_adapter.ResultRajdhaniDaySingleAdapter;
import com.example.newfatafatking.result_model.RajdhaniDayResultModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultRajdhaniDayActivity extends AppCompatActivity {
    private static final String RAJDHANIDAY_RESULT_URL = "https://results.example/rajdhani_day_result_json.php";

    RecyclerView recycle_result_rajdhaniday_patti;
    SharedPreferences pref;
    /**
     * The adapter receives this list object itself, so it and the activity share one collection.
     */
    private List<RajdhaniDayResultModel> rajdhaniDayResultModelList = new ArrayList<>();
    private ResultRajdhaniDaySingleAdapter daySingleAdapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_rajdhani_day);
        // Created before RajdhaniDayResult because that method calls show on it immediately.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        RajdhaniDayResult();
    }
    private void RajdhaniDayResult() {
        progressDialog.show();
        System.out.println("RAJDHANIDAY_SINGLE_RESULT_URL"+RAJDHANIDAY_RESULT_URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, RAJDHANIDAY_RESULT_URL,
                response -> {
                    try {
                        // Expects a top-level "Result" array of objects with six string keys,
                        // DATE, OPEN_SINGLE, OPEN_PATTI, CLOSE_SINGLE, CLOSE_PATTI and JODI. If
                        // any key or the array is absent, getString or getJSONArray throws and the
                        // catch leaves the list without an adapter.
                        JSONObject json = new JSONObject(response);
                        JSONArray objectJSONArray = json.getJSONArray("Result");
                        // Emptied before the loop so rows from an earlier response are not kept;
                        // with two elements in "Result" the list ends with exactly two models.
                        rajdhaniDayResultModelList.clear();
                        for (int x = 0; x < objectJSONArray.length(); x++) {
                            JSONObject resultJSONObject = objectJSONArray.getJSONObject(x);
                            RajdhaniDayResultModel rmodel = new RajdhaniDayResultModel(resultJSONObject.getString("DATE"), resultJSONObject.getString("OPEN_SINGLE"), resultJSONObject.getString("OPEN_PATTI"), resultJSONObject.getString("CLOSE_SINGLE"), resultJSONObject.getString("CLOSE_PATTI"), resultJSONObject.getString("JODI"));
                            rajdhaniDayResultModelList.add(rmodel);
                        }
                        setUpAdapter(rajdhaniDayResultModelList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Placed outside the try so a JSONException still closes the dialog.
                    progressDialog.dismiss();
                }, error -> {
            // NoConnectionError extends NetworkError in Volley, so it must be matched before the
            // NetworkError branch to get the no-internet message. Errors matching none of the
            // branches show nothing.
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
        // Each call builds its own request queue.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    private void setUpAdapter(List<RajdhaniDayResultModel> listData) {
        // Runs once per successful response, creating a new adapter over the shared list each
        // time.
        recycle_result_rajdhaniday_patti = findViewById(R.id.recycle_result_rajdhaniday_patti);
        daySingleAdapter = new ResultRajdhaniDaySingleAdapter(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_result_rajdhaniday_patti.setHasFixedSize(true);
        recycle_result_rajdhaniday_patti.setLayoutManager(layoutManager);
        recycle_result_rajdhaniday_patti.setAdapter(daySingleAdapter);
    }

    /**
     * Starts the all-results screen without calling finish, so this activity stays on the back
     * stack.
     */
    public void backButton(View view) {
        Intent intent = new Intent(this, MainmarketAllResultActivity.class);
        startActivity(intent);
    }
}
