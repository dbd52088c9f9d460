/*
 * Requests the Special Fatafat results and shows one list row per date, each carrying two nested
 * digit lists. onCreate sets up the progress dialog and calls SpecialFatafatResult, which sends a
 * Volley GET. The success listener builds a SpecialFatafatResultModel per "Result" element,
 * filling its single list from "fatafat_single" and its patti list from "fatafat_patti" with
 * SpecialFatafatResultDigitModel entries, and logs the counts and digits. setUpAdapter then binds
 * specialFatafatResultModelList to the RecyclerView. Both listeners dismiss the dialog, and
 * backButton returns to the dashboard.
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
import com.example.newfatafatking.activity.DashBoardActivity;
import com.example.newfatafatking.result_adapter.ResultSpecialFatafatAdapter;
import com.example.newfatafatking.result_model.SpecialFatafatResultDigitModel;
import com.example.newfatafatking.result_model.SpecialFatafatResultModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultSpecialFatafatActivity extends AppCompatActivity {
    private static final String FATAFAT_SPECIAL_RESULT_URL = "https://results.example/api/specialffresult.php";

    RecyclerView recycle_result_special_fatafat;
    SharedPreferences pref;
    private ResultSpecialFatafatAdapter adapter;
    /**
     * Shared by reference with the adapter that setUpAdapter creates.
     */
    private List<SpecialFatafatResultModel> specialFatafatResultModelList = new ArrayList<>();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_special_fatafat);
        // Must be built before SpecialFatafatResult, which shows it straight away.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        SpecialFatafatResult();
    }

    private void SpecialFatafatResult() {
        progressDialog.show();
        System.out.println("FATAFAT_SPECIAL_SINGLE_RESULT_URL" + FATAFAT_SPECIAL_RESULT_URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, FATAFAT_SPECIAL_RESULT_URL,
                response -> {
                    try {
                        // Each "Result" element is an object with an optional "date" and two
                        // required arrays; a missing array or a missing "time_id" or "digit" key
                        // throws JSONException and skips the adapter setup.
                        JSONObject json = new JSONObject(response);
                        JSONArray objectJSONArray = json.getJSONArray("Result");
                        // Cleared before parsing so a second response replaces rather than
                        // appends.
                        specialFatafatResultModelList.clear();
                        for (int x = 0; x < objectJSONArray.length(); x++) {
                            JSONObject resultJSONObject = objectJSONArray.getJSONObject(x);
                            SpecialFatafatResultModel specialFatafatResultModel = new SpecialFatafatResultModel();

                            // optString returns an empty string when "date" is absent, so a
                            // missing date does not abort parsing the way a missing digit array
                            // does.
                            specialFatafatResultModel.setDate(resultJSONObject.optString("date"));
                            JSONArray singleJSONArray = resultJSONObject.getJSONArray("fatafat_single");
                            // Cleared on the new model so the list holds only entries from this
                            // element, whatever the constructor put there.
                            specialFatafatResultModel.getSingleList().clear();
                            for (int s = 0; s < singleJSONArray.length(); s++) {
                                JSONObject digitJSONObject = singleJSONArray.getJSONObject(s);
                                System.out.println("Digit 1: " + digitJSONObject.getString("digit"));
                                // Each digit entry keeps its "time_id" beside the digit; with
                                // three objects in "fatafat_single" the single list ends with
                                // three entries in array order.
                                SpecialFatafatResultDigitModel specialFatafatResultDigitModel = new SpecialFatafatResultDigitModel(digitJSONObject.getString("time_id"), digitJSONObject.getString("digit"));
                                specialFatafatResultModel.getSingleList().add(specialFatafatResultDigitModel);
                            }
                            JSONArray pattiJSONArray = resultJSONObject.getJSONArray("fatafat_patti");
                            // The patti list is filled the same way but independently, so its
                            // length need not match the single list.
                            specialFatafatResultModel.getPattiList().clear();
                            for (int p = 0; p < pattiJSONArray.length(); p++) {
                                JSONObject digitJSONObject = pattiJSONArray.getJSONObject(p);
                                System.out.println("Digit 2: " + digitJSONObject.getString("digit"));
                                SpecialFatafatResultDigitModel specialFatafatResultDigitModel = new SpecialFatafatResultDigitModel(digitJSONObject.getString("time_id"), digitJSONObject.getString("digit"));
                                specialFatafatResultModel.getPattiList().add(specialFatafatResultDigitModel);
                            }
                            specialFatafatResultModelList.add(specialFatafatResultModel);
                        }
                        System.out.println("specialFatafatResultModelList : " + specialFatafatResultModelList.size());
                        // This is only logging. It reads the patti list at the single list's
                        // index, as far as the shorter of the two lists goes.
                        for (int i = 0; i < specialFatafatResultModelList.size(); i++) {
                            // With three single entries and two patti entries, j runs 0 and 1 and
                            // prints two pairs; the third single digit is never logged.
                            for (int j = 0; j < Math.min(specialFatafatResultModelList.get(i).getSingleList().size(), specialFatafatResultModelList.get(i).getPattiList().size()); j++) {
                                System.out.println("Digit 11: " + specialFatafatResultModelList.get(i).getSingleList().get(j).getDigit());
                                System.out.println("Digit 22: " + specialFatafatResultModelList.get(i).getPattiList().get(j).getDigit());
                            }
                        }
                        setUpAdapter(specialFatafatResultModelList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Sits after the catch so the dialog closes on both parsed and failed
                    // responses.
                    progressDialog.dismiss();
                }, error -> {
            // NoConnectionError is a NetworkError subclass in Volley, so testing it here first
            // keeps the no-internet message from being replaced by the generic network one.
            // Unmatched error types show no toast.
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
        // A new request queue is made per call.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    private void setUpAdapter(List<SpecialFatafatResultModel> listData) {
        // Finds the view and creates a new adapter each time a response parses, replacing any
        // earlier adapter.
        recycle_result_special_fatafat = findViewById(R.id.recycle_result_special_fatafat);
        adapter = new ResultSpecialFatafatAdapter(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle_result_special_fatafat.setHasFixedSize(true);
        recycle_result_special_fatafat.setLayoutManager(layoutManager);
        recycle_result_special_fatafat.setAdapter(adapter);
    }

    /**
     * Goes to the dashboard rather than the all-results screen and finishes this activity.
     */
    public void backButton(View view) {
        Intent intent = new Intent(this, DashBoardActivity.class);
        startActivity(intent);
        finish();
    }
}
