/*
 * Shows the signed-in user's open patti play history. onCreate reads the uid from the "login"
 * preferences and starts one Volley GET. The response listener turns each element of the "data"
 * array into a HistoryTimebazarOpenSingleModel and then attaches the shared history adapter. The
 * progress dialog is shown before the request is queued and dismissed by whichever listener Volley
 * calls. The list is appended to and never cleared, so it holds one response because the fetch
 * runs once per onCreate.
 */
package com.example.newfatafatking.TimebazarHistory;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.R;
import com.example.newfatafatking.TimebazarAdapter.HistoryTimebazarOpenSingleAdapter;
import com.example.newfatafatking.TimebazarModel.HistoryTimebazarOpenSingleModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryTimebazarOpenPattiActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    private HistoryTimebazarOpenSingleAdapter adapter;
    /**
     * Given to the adapter by reference, so the rows it draws are this list's entries.
     */
    private List<HistoryTimebazarOpenSingleModel> historyTimebazarOpenPattiList = new ArrayList<>();
    private ProgressDialog progressDialog;
    RecyclerView recycle_history_timebazar_open_patti;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_timebazar_open_patti);

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        pref=getSharedPreferences("login",MODE_PRIVATE);
        // Defaults to "00" if no uid is stored, and the server receives that value like any other.
        uid=pref.getString("uid","00");

        TimebazarHistoryPatti(uid);

    }

    private void TimebazarHistoryPatti(String uid) {
        progressDialog.show();
        // Uri.encode percent-escapes the uid, so characters such as & or spaces cannot break the
        // query string.
        String TIMEBAZAR_HISTORY_OPEN_PATTI_URL="https://api.example/time_bazar_open_patti_playhistory_json.php?uid="+Uri.encode(uid);

        // The closing empty braces form an anonymous subclass that overrides nothing, so it works
        // as a plain StringRequest. Volley delivers both listeners on the main thread.
        StringRequest stringRequest=new StringRequest(Request.Method.GET, TIMEBAZAR_HISTORY_OPEN_PATTI_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Prints the raw response body to standard output, which Android forwards to
                // logcat.
                System.out.println("response......."+response);
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    // Throws when "data" is missing or is not an array. The loop is then skipped
                    // and an empty list is still shown.
                    JSONArray jSONArray = jSONObject.getJSONArray("data");

                    for(int i=0; i<jSONArray.length(); i++) {
                        JSONObject obj=jSONArray.getJSONObject(i);
                        // If any key is absent this throws and the loop stops, keeping the rows
                        // added so far. For example, a third entry without "baji" leaves two rows.
                        String created_date=obj.getString("created_date");
                        String baji=obj.getString("baji");
                        String bet=obj.getString("bet");
                        String rupees=obj.getString("rupees");
                        String status=obj.getString("status");

                            HistoryTimebazarOpenSingleModel historyTimebazarOpenSingleModel = new HistoryTimebazarOpenSingleModel(created_date, baji, bet, rupees, status);
                            historyTimebazarOpenPattiList.add(historyTimebazarOpenSingleModel);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Follows the catch, so rows parsed before a failure are still displayed.
                setUpAdapter(historyTimebazarOpenPattiList);
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissed before checking the type, so the dialog closes for errors that no
                // branch below matches.
                progressDialog.dismiss();
                // Because NoConnectionError extends NetworkError in Volley, this test has to
                // precede the NetworkError branch.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(getApplicationContext(),"NO INTERNET CONNECTION PLEASE CONNECT INTERNET",Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getApplicationContext(),"Authentication/ Auth Error!",Toast.LENGTH_SHORT).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getApplicationContext(),"Server Error!",Toast.LENGTH_SHORT).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(),"Network Error!",Toast.LENGTH_SHORT).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getApplicationContext(),"Parse Error!",Toast.LENGTH_SHORT).show();
                }

            }
        }){
        };
        // Every call creates its own request queue.
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
    private void setUpAdapter(List<HistoryTimebazarOpenSingleModel> listData) {

        // setContentView ran in onCreate before the request was queued, so the view is found here.
        recycle_history_timebazar_open_patti=(RecyclerView)findViewById(R.id.recycle_history_timebazar_open_patti);

        adapter=new HistoryTimebazarOpenSingleAdapter(this,listData);

        final LinearLayoutManager layoutmanager=new LinearLayoutManager(this);
        recycle_history_timebazar_open_patti.setHasFixedSize(true);
        recycle_history_timebazar_open_patti.setLayoutManager(layoutmanager);
        recycle_history_timebazar_open_patti.setAdapter(adapter);

    }
    /**
     * Public with one View parameter, the shape an XML onClick handler needs. It skips finish, so
     * this screen stays on the back stack beneath the play-history menu.
     */
    public void backButton(View view) {
        Intent intent = new Intent(this, PlayHistoryTimebazarActivity.class);
        startActivity(intent);
    }
}
