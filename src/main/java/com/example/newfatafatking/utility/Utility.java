/*
 * Screen helpers. isConnected reports whether an active network is connected. clearThenOpen POSTs
 * to url behind a Loading dialog, then starts next only when the reply's first data entry has
 * no_data equal to ok; otherwise it shows a toast.
 */
package com.example.newfatafatking.utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class Utility {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager is treated like having no active network, so the check returns false
        // instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * What the play menus do before a bet screen opens, as PlayGameMainratanCloseActivity does: the
     * uid's pending bets of that bet type are cleared (url ends in ?uid=), then the screen opens.
     */
    public static void clearThenOpen(final Activity activity, String url, final Class<?> next) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Expects {"data":[{"no_data":...}]}. An empty array, a missing key or a
                    // non-JSON reply throws JSONException, which is only logged, so nothing opens
                    // and no toast shows.
                    JSONObject obj = new JSONObject(response).getJSONArray("data").getJSONObject(0);
                    // The comparison ignores case, so both ok and OK open next.
                    if (obj.getString("no_data").equalsIgnoreCase("ok")) {
                        activity.startActivity(new Intent(activity, next));
                    } else {
                        Toast.makeText(activity, "No delete", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This sits after the try, so the dialog closes for every reply, whether or not it
                // parsed.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), "NO INTERNET CONNECTION PLEASE CONNECT INTERNET", Toast.LENGTH_SHORT).show();
            }
        });
        // Each call builds its own request queue.
        Volley.newRequestQueue(activity).add(stringRequest);
    }
}
