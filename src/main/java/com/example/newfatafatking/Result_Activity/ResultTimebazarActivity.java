/*
 * Fetches the result list with one Volley GET, turns each entry into a TimebazarResultModel and
 * attaches a RecyclerView adapter over the finished list. onCreate builds the progress dialog
 * before TimebazarResult runs, because that method shows the dialog at once and each callback
 * dismisses it. The adapter is attached only after every entry parses, so a network error or a
 * malformed body leaves the list view with no adapter.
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
import com.example.newfatafatking.result_adapter.ResultTimebazarSingleAdapter;
import com.example.newfatafatking.result_model.TimebazarResultModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads the Time Bazar result history once, when the screen is created, and lists one row per
 * entry of the server's "Result" array.
 */
public class ResultTimebazarActivity extends AppCompatActivity {
    private static final String TIMEBAZAR_RESULT_URL = "https://results.example/api/time_bazar_result_json.php";

    RecyclerView recycle_result_timebazar_both;
    private List<TimebazarResultModel> timebazarResultModelList = new ArrayList<>();
    private ResultTimebazarSingleAdapter timebazarSingleAdapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_timebazar);

        // Must exist before TimebazarResult runs, because that method calls show on it straight
        // away.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        TimebazarResult();
    }
    private void TimebazarResult() {
        progressDialog.show();
        // Volley delivers both listeners on the main thread, so they may touch views, toasts and
        // the dialog directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, TIMEBAZAR_RESULT_URL,
                response -> {
                    try {
                        JSONObject json = new JSONObject(response);
                        JSONArray objectJSONArray = json.getJSONArray("Result");
                        // Cleared only after the Result array is found, so a body without that
                        // array keeps any earlier rows.
                        timebazarResultModelList.clear();
                        for (int x = 0; x < objectJSONArray.length(); x++) {
                            JSONObject resultJSONObject = objectJSONArray.getJSONObject(x);
                            // Each getString throws when its key is absent, so one incomplete
                            // entry aborts the parse before setUpAdapter. The values go into the
                            // constructor by position, so their order must match its parameters.
                            TimebazarResultModel timebazarResultModel = new TimebazarResultModel(resultJSONObject.getString("DATE"), resultJSONObject.getString("OPEN_SINGLE"), resultJSONObject.getString("OPEN_PATTI"), resultJSONObject.getString("CLOSE_SINGLE"), resultJSONObject.getString("CLOSE_PATTI"), resultJSONObject.getString("JODI"));
                            timebazarResultModelList.add(timebazarResultModel);
                        }
                        setUpAdapter(timebazarResultModelList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Sits outside the try, so the dialog closes whether or not parsing succeeded.
                    progressDialog.dismiss();
                }, error -> {
            // In Volley NoConnectionError is a subclass of NetworkError, so this test must stay
            // ahead of the NetworkError branch. Error types that match no branch show no toast.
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
        });
        // Builds a new request queue on each call instead of sharing one.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    private void setUpAdapter(List<TimebazarResultModel> listData) {
        recycle_result_timebazar_both = findViewById(R.id.recycle_result_timebazar_both);
        timebazarSingleAdapter = new ResultTimebazarSingleAdapter(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        recycle_result_timebazar_both.setHasFixedSize(true);
        recycle_result_timebazar_both.setLayoutManager(layoutManager);
        recycle_result_timebazar_both.setAdapter(timebazarSingleAdapter);
    }

    /**
     * Public with one View parameter, which is the signature an XML onClick handler needs. finish
     * drops this screen from the back stack once the next one is started.
     */
    public void backButton(View view) {
        Intent intent = new Intent(this, MainmarketAllResultActivity.class);
        startActivity(intent);
        finish();
    }
}
