/*
 * Fetches the play history for the uid stored in the "login" preferences and lists it in a
 * RecyclerView. onCreate prepares a loading dialog, reads the uid and sends a Volley GET request.
 * On success, each object in the response's "data" array becomes a HistoryMainRatanOpenSingleModel
 * that is appended to historyModelList, and setUpAdapter then shows it. On failure, a toast names
 * the error class. The dialog is dismissed on both paths.
 */
package com.example.newfatafatking.MainRatanHistory;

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
import com.example.newfatafatking.MainRatanModel.HistoryMainRatanOpenSingleModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.mainratanadapter.HistoryMainRatanOpenSingleAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryMainRatanCloseSingleActivity extends AppCompatActivity {

    private HistoryMainRatanOpenSingleAdapter adapter;
    private List<HistoryMainRatanOpenSingleModel> historyModelList=new ArrayList<>();
    RecyclerView recycle_history_mainratan_close_single;
    SharedPreferences pref;
    String uid;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_main_ratan_close_single);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        pref=getSharedPreferences("login", Context.MODE_PRIVATE);
        // If the "uid" key is absent, the fallback "00" becomes the uid sent in the request.
        uid=pref.getString("uid","00");
        MainRatanHistoryCloseSingle(uid);

    }
    //loads the user's play history as JSON from the server
    private void MainRatanHistoryCloseSingle(String uid) {
        progressDialog.show();
        String MAINRATAN_HISTORY_URL ="https://history-server.example/mainratan_close_single_playhistory_json.php?uid="+uid;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, MAINRATAN_HISTORY_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response......."+response);
                        try {
                            // The body must be a JSON object with a "data" array; otherwise
                            // JSONException jumps to the catch before any row is added.
                            JSONArray objectJSONArray = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < objectJSONArray.length(); i++) {
                                JSONObject object = objectJSONArray.getJSONObject(i);
                                // All five keys are read with getString, which throws when one is
                                // missing: of three entries whose second lacks "baji", only the
                                // first is added.
                                HistoryMainRatanOpenSingleModel model= new HistoryMainRatanOpenSingleModel(object.getString("created_date"),object.getString("baji"),object.getString("bet"),object.getString("rupees"),object.getString("status"));
                                historyModelList.add(model);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Because this follows the catch, partial or empty results are still
                        // displayed and the dialog still closes.
                        setUpAdapter(historyModelList);
                        progressDialog.dismiss();
                    }


                    },
new Response.ErrorListener() {
    @Override
    public void onErrorResponse(VolleyError error) {
        // NoConnectionError extends NetworkError in Volley, so this test must come before the
        // NetworkError one, or an offline failure would show "Network Error!".
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            Toast.makeText(getApplicationContext(),
                    "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
        } else if (error instanceof AuthFailureError) {
            Toast.makeText(getApplicationContext(), "Authentication/ Auth Error!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof ServerError) {
            Toast.makeText(getApplicationContext(), "Server Error!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof NetworkError) {
            Toast.makeText(getApplicationContext(), "Network Error!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof ParseError) {
            Toast.makeText(getApplicationContext(), "Parse Error!", Toast.LENGTH_SHORT).show();
            }
            // This runs after every branch, including an error type that matches none and shows no
            // toast; setUpAdapter is never reached here.
            progressDialog.dismiss();
        }
    })

    {

    };
        // The empty braces above create an anonymous subclass with no overrides. Each call builds
        // its own queue, and Volley delivers both callbacks on the main thread, which lets them
        // update the dialog and views.
        Volley.newRequestQueue(this).add(stringRequest);
    }
    //shows the loaded history in the list
    private void setUpAdapter(List<HistoryMainRatanOpenSingleModel> listData) {
        // Because the lookup happens only once data has arrived, setContentView must have run by
        // then.
        recycle_history_mainratan_close_single = (RecyclerView)findViewById(R.id.recycle_history_mainratan_close_single);
        adapter = new HistoryMainRatanOpenSingleAdapter(this, listData);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        recycle_history_mainratan_close_single.setHasFixedSize(true);
        recycle_history_mainratan_close_single.setLayoutManager(layoutManager);
        recycle_history_mainratan_close_single.setAdapter(adapter);
    }
    //back button returns to the main ratan history menu
    public void backButton(View view) {
        // The new menu screen opens on top; this activity is not finished and remains beneath it.
        Intent intent = new Intent(HistoryMainRatanCloseSingleActivity.this,PlayHistoryMainRatanActivity.class);
        startActivity(intent);
    }
}
