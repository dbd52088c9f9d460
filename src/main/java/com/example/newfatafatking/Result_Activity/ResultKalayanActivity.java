/*
 * Fetches results with a Volley GET started from onCreate, maps each "Result" entry to a
 * KalayanResultModel and shows the list through ResultKalayanSingleAdapter in a vertical
 * RecyclerView. The progress dialog is shown before the request and dismissed on both success and
 * error. If any entry fails to parse, no adapter is set and the screen stays empty.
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
import com.example.newfatafatking.result_adapter.ResultKalayanSingleAdapter;
import com.example.newfatafatking.result_model.KalayanResultModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads the Kalayan result history once, when the screen is created, and lists one row per
 * entry of the server's "Result" array.
 */
public class ResultKalayanActivity extends AppCompatActivity {
    /**
     * A single GET with no query string is sent to this address.
     */
    private static final String KALAYAN_RESULT_URL = "https://results.example/api/kalayan_result_json.php";

    RecyclerView recycle_result_kalayan_both;
    /**
     * Filled in place by the response callback and passed to the adapter as the same list object.
     */
    private List<KalayanResultModel> kalayanResultModelList = new ArrayList<>();
    private ResultKalayanSingleAdapter kalayanSingleAdapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_kalayan);

        // The dialog has to exist before KalayanResult runs, because that method shows it first.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        KalayanResult();
    }
    private void KalayanResult() {
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, KALAYAN_RESULT_URL,
                response -> {
                    try {
                        JSONObject json = new JSONObject(response);
                        JSONArray objectJSONArray = json.getJSONArray("Result");
                        // Cleared before filling, so a repeated response replaces the rows instead
                        // of adding to them.
                        kalayanResultModelList.clear();
                        for (int x = 0; x < objectJSONArray.length(); x++) {
                            JSONObject resultJSONObject = objectJSONArray.getJSONObject(x);
                            // All six keys are read with getString, so a missing one throws
                            // JSONException and abandons the whole list. The values go to the
                            // constructor in the order DATE, OPEN_SINGLE, OPEN_PATTI,
                            // CLOSE_SINGLE, CLOSE_PATTI, JODI. For example, OPEN_SINGLE 4 arrives
                            // as the string "4".
                            KalayanResultModel kalayanResultModel = new KalayanResultModel(resultJSONObject.getString("DATE"), resultJSONObject.getString("OPEN_SINGLE"), resultJSONObject.getString("OPEN_PATTI"), resultJSONObject.getString("CLOSE_SINGLE"), resultJSONObject.getString("CLOSE_PATTI"), resultJSONObject.getString("JODI"));
                            kalayanResultModelList.add(kalayanResultModel);
                        }
                        // Reached only when every entry has parsed. An empty "Result" array still
                        // sets an adapter, with zero rows.
                        setUpAdapter(kalayanResultModelList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Placed after the catch, so the dialog closes whether or not parsing
                    // succeeded.
                    progressDialog.dismiss();
                }, error -> {
            // NoConnectionError is a subclass of NetworkError in Volley, so this check must stay
            // ahead of the NetworkError branch. Other error types get no toast.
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
            // Dismissed for every error type, including those without a toast.
            progressDialog.dismiss();
        });
        // A fresh request queue is created for this one request.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Finds the RecyclerView and gives it a new adapter and a vertical LinearLayoutManager,
     * replacing any adapter set earlier.
     */
    private void setUpAdapter(List<KalayanResultModel> listData) {
        recycle_result_kalayan_both = findViewById(R.id.recycle_result_kalayan_both);
        kalayanSingleAdapter = new ResultKalayanSingleAdapter(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not resize the view
        // itself.
        recycle_result_kalayan_both.setHasFixedSize(true);
        recycle_result_kalayan_both.setLayoutManager(layoutManager);
        recycle_result_kalayan_both.setAdapter(kalayanSingleAdapter);
    }

    public void backButton(View view) {
        // Returns to the market results menu and finishes, so this screen is not left behind on
        // the back stack.
        Intent intent = new Intent(this, MainmarketAllResultActivity.class);
        startActivity(intent);
        finish();
    }
}
