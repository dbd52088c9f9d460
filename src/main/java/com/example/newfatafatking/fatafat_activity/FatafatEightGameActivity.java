/*
 * Shows eight game slots, each a tappable RelativeLayout paired with a TextView, and asks a server
 * whether a slot may be played before opening it. onCreate binds the views and wires each layout's
 * click to one of eight request methods. Each request method shows the shared progress dialog,
 * sends a Volley GET to its own endpoint, and reads status and msg from the first element of the
 * response's "data" array. A status of "0" toasts msg and shows it in red under that slot; any
 * other status starts FatafatPlayFirstTimeActivity and shows msg in white.
 * FatafatGameTimeOutMessage applies one response to all eight labels at once, and backButton
 * returns to DashBoardActivity.
 */
package com.example.newfatafatking.fatafat_activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.DashBoardActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds eight parallel slots: slot N pairs the Nth play_part layout with the Nth message TextView,
 * and request method N writes only that TextView, while FatafatGameTimeOutMessage writes all
 * eight.
 */
public class FatafatEightGameActivity extends AppCompatActivity {
    /**
     * Message labels in slot order, first to eighth; each receives the server's msg text and a red
     * or white color chosen by the response status.
     */
    TextView first_msg,second_msg,third_msg,fourth_msg,five_msg,
            six_msg,seven_msg,eight_msg;
    SharedPreferences pref;
    String uid;
    /**
     * One dialog is shared by every slot request, so whichever response or error arrives first
     * dismisses it, even if a request from another tapped slot is still pending.
     */
    private ProgressDialog progressDialog;
    /**
     * Tappable slot areas; the click listener set on each in onCreate triggers the matching
     * numbered request method.
     */
    RelativeLayout play_part,play_part_two,play_part_three,play_part_four,play_part_five,
            play_part_six,play_part_seven,play_part_eight;
    Context context;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which return null until this layout has
        // been inflated.
        setContentView(R.layout.activity_fatafat_eight_game);

        // Created once here but shown only by the slot request methods, so it already exists
        // before any click can arrive.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // Private "login" preferences; uid falls back to "00" when no uid has been stored under
        // that key.
        pref=getSharedPreferences("login",MODE_PRIVATE);
        uid= pref.getString("uid","00");
        System.out.println("uid: "+ 123445);

        // Each id must exist in activity_fatafat_eight_game; otherwise findViewById returns null
        // and the response handlers later throw when they set text on that label.
        first_msg = (TextView)findViewById(R.id.first_msg);
        second_msg = (TextView)findViewById(R.id.second_msg);
        third_msg = (TextView)findViewById(R.id.third_msg);
        fourth_msg = (TextView)findViewById(R.id.fourth_msg);
        five_msg = (TextView)findViewById(R.id.five_msg);
        six_msg = (TextView)findViewById(R.id.six_msg);
        seven_msg = (TextView)findViewById(R.id.seven_msg);
        eight_msg = (TextView)findViewById(R.id.eight_msg);


        // Slot 1: tapping the area asks the server whether the first game may be played; the seven
        // blocks below repeat this wiring for slots 2 to 8, each calling its own method.
        play_part = (RelativeLayout)findViewById(R.id.play_part);
        play_part.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FatafatFirstTimeOutReplica();
            }
        });
        play_part_two = (RelativeLayout)findViewById(R.id.play_part_two);
        play_part_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FatafatSecondTimeOutReplica();
            }
        });

        play_part_three = (RelativeLayout)findViewById(R.id.play_part_three);
        play_part_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FatafatThirdTimeOutReplica();
            }
        });

        play_part_four = (RelativeLayout)findViewById(R.id.play_part_four);
        play_part_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FatafatFourthTimeOutReplica();
            }
        });

        play_part_five = (RelativeLayout)findViewById(R.id.play_part_five);
        play_part_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FatafatFifthTimeOutReplica();
            }
        });

        play_part_six = (RelativeLayout)findViewById(R.id.play_part_six);
        play_part_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FatafatSixthTimeOutReplica();
            }
        });
        play_part_seven = (RelativeLayout)findViewById(R.id.play_part_seven);
        play_part_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FatafatSevenTimeOutReplica();
            }
        });
        // Last slot; its request method writes only eight_msg.
        play_part_eight = (RelativeLayout)findViewById(R.id.play_part_eight);
        play_part_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FatafatEightTimeOutReplica();
            }
        });
    }

    //====================== Replica Player IN Play Time ============
    public void FatafatGameTimeOutMessage()
    {

        // Fetches one status for the whole screen and copies it onto all eight labels; unlike the
        // slot methods it does not show the progress dialog, does not open another screen, and its
        // error listener only shows a toast.
        StringRequest stringRequest=new StringRequest(Request.Method.GET,"https://api.example/fatafat_replica.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The raw body is printed to standard output before parsing, so a reply that fails
                // to parse can still be inspected in the log.
                System.out.println("response...."+response);
                try
                {
                    // Expected shape is {"data":[{"status":"0","msg":"Closed"}]}; only element 0
                    // of data is read, and a non-JSON body, a missing key or an empty array throws
                    // JSONException and leaves every label unchanged.
                    JSONObject arr = new JSONObject(response);
                    JSONArray arr1=arr.getJSONArray("data");
                    JSONObject obj= arr1.getJSONObject(0);

                    String status = obj.getString("status");
                    String msg = obj.getString("msg");
                    // Compared case-insensitively with "0": "0" paints every label red, and any
                    // other value, for example "1", takes the white branch below.
                    if (obj.getString("status").equalsIgnoreCase("0"))
                    {
                        first_msg.setText(msg);
                        first_msg.setTextColor(getResources().getColor(R.color.red));

                        second_msg.setText(msg);
                        second_msg.setTextColor(getResources().getColor(R.color.red));

                        third_msg.setText(msg);
                        third_msg.setTextColor(getResources().getColor(R.color.red));

                        fourth_msg.setText(msg);
                        fourth_msg.setTextColor(getResources().getColor(R.color.red));

                        five_msg.setText(msg);
                        five_msg.setTextColor(getResources().getColor(R.color.red));

                        six_msg.setText(msg);
                        six_msg.setTextColor(getResources().getColor(R.color.red));

                        seven_msg.setText(msg);
                        seven_msg.setTextColor(getResources().getColor(R.color.red));

                        eight_msg.setText(msg);
                        eight_msg.setTextColor(getResources().getColor(R.color.red));
                    }
                    else
                    {

                        // Same msg in white; all eight labels get identical text whichever branch
                        // runs, so only the color tells the two outcomes apart.
                        first_msg.setText(msg);
                        first_msg.setTextColor(getResources().getColor(R.color.white));

                        second_msg.setText(msg);
                        second_msg.setTextColor(getResources().getColor(R.color.white));

                        third_msg.setText(msg);
                        third_msg.setTextColor(getResources().getColor(R.color.white));

                        fourth_msg.setText(msg);
                        fourth_msg.setTextColor(getResources().getColor(R.color.white));

                        five_msg.setText(msg);
                        five_msg.setTextColor(getResources().getColor(R.color.white));

                        six_msg.setText(msg);
                        six_msg.setTextColor(getResources().getColor(R.color.white));

                        seven_msg.setText(msg);
                        seven_msg.setTextColor(getResources().getColor(R.color.white));

                        eight_msg.setText(msg);
                        eight_msg.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                catch (JSONException e)
                {
                    // A parse failure is only printed; control still reaches the dismiss call
                    // below.
                    e.printStackTrace();
                }
                // Runs after both parse outcomes, so a shown dialog closes even when the JSON is
                // unusable.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Network or HTTP failures only show Volley's message in a toast; the labels keep
                // whatever text they had before.
                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();
            }
        }){
        };


        // A new queue is built per call with this activity as context; adding the request starts
        // it, and Volley delivers the listeners above later on the main thread, so this method
        // returns before any label changes.
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }
    //================= First Time Player InTime Out===============
    public void FatafatFirstTimeOutReplica()
    {

        // Shown before the request is queued; both the success and error listeners below dismiss
        // it, so the dialog covers the whole round trip.
        progressDialog.show();
        // Slot 1 endpoint; slots 2 to 8 differ from this method only in the URL and in which label
        // they write.
        StringRequest stringRequest=new StringRequest(Request.Method.GET,"https://api.example/fatafat_1st_replica.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("response...."+response);
                try
                {
                    // Same parse as the shared method: element 0 of data, keys status and msg; a
                    // JSONException skips both branches, so no screen opens and first_msg keeps
                    // its old text.
                    JSONObject arr = new JSONObject(response);
                    JSONArray arr1=arr.getJSONArray("data");
                    JSONObject obj= arr1.getJSONObject(0);

                    String status = obj.getString("status");
                    String msg = obj.getString("msg");
                    // Example: {"data":[{"status":"0","msg":"Closed"}]} toasts Closed and shows it
                    // in red under slot 1, while a status of "1" opens the play screen and shows
                    // msg in white.
                    if (obj.getString("status").equalsIgnoreCase("0"))
                    {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

                        first_msg.setText(msg);
                        first_msg.setTextColor(getResources().getColor(R.color.red));
                    }
                    else
                    {
                        // startActivity only queues the new screen, so the label update below
                        // still runs on this activity, which stays on the back stack because
                        // finish() is not called.
                        Intent intent = new Intent(FatafatEightGameActivity.this, FatafatPlayFirstTimeActivity.class);
                        startActivity(intent);

                        first_msg.setText(msg);
                        first_msg.setTextColor(getResources().getColor(R.color.white));
                    }

                }
                catch (JSONException e)
                {
                    // A bad body ends here without navigation; the dismiss after the catch still
                    // runs.
                    e.printStackTrace();
                }
                // Reached after both branches and after a parse failure, so the dialog never stays
                // up after a response arrives.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // On a failed request no screen opens and first_msg is left as it was.
                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();

                // The error path must dismiss too, since the success listener never runs after a
                // failure.
                progressDialog.dismiss();
            }
        }){
        };


        // Each tap queues an independent request; tapping twice sends two GETs, and each response
        // repeats the toast or the navigation.
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }


    //================= Second Time Player InTime Out===============
    public void FatafatSecondTimeOutReplica()
    {

        // Slot 2: same flow as slot 1, writing second_msg from the fatafat_2nd_replica endpoint.
        progressDialog.show();
        StringRequest stringRequest=new StringRequest(Request.Method.GET,"https://api.example/fatafat_2nd_replica.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("response...."+response);
                try
                {
                    JSONObject arr = new JSONObject(response);
                    JSONArray arr1=arr.getJSONArray("data");
                    JSONObject obj= arr1.getJSONObject(0);

                    String status = obj.getString("status");
                    String msg = obj.getString("msg");
                    // A status of "0" keeps the user on this screen with a red message; anything
                    // else navigates.
                    if (obj.getString("status").equalsIgnoreCase("0"))
                    {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

                        second_msg.setText(msg);
                        second_msg.setTextColor(getResources().getColor(R.color.red));
                    }
                    else
                    {
                        // Opens FatafatPlayFirstTimeActivity, the same target class used by slot
                        // 1.
                        Intent intent = new Intent(FatafatEightGameActivity.this, FatafatPlayFirstTimeActivity.class);
                        startActivity(intent);

                        second_msg.setText(msg);
                        second_msg.setTextColor(getResources().getColor(R.color.white));
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // Closes the dialog after either branch or a parse failure.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();

                // Without this call a failed slot 2 request would leave the dialog showing.
                progressDialog.dismiss();
            }
        }){
        };


        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }
    //================= Third Time Player InTime Out===============
    public void FatafatThirdTimeOutReplica()
    {

        // Slot 3: same request and branching, updating third_msg from the fatafat_3rd_replica
        // endpoint.
        progressDialog.show();
        StringRequest stringRequest=new StringRequest(Request.Method.GET,"https://api.example/fatafat_3rd_replica.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("response...."+response);
                try
                {
                    JSONObject arr = new JSONObject(response);
                    JSONArray arr1=arr.getJSONArray("data");
                    JSONObject obj= arr1.getJSONObject(0);

                    String status = obj.getString("status");
                    String msg = obj.getString("msg");
                    // "0" means red text plus a toast for slot 3; any other status value opens the
                    // play screen.
                    if (obj.getString("status").equalsIgnoreCase("0"))
                    {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

                        third_msg.setText(msg);
                        third_msg.setTextColor(getResources().getColor(R.color.red));
                    }
                    else
                    {
                        // Navigation starts before third_msg is updated; the update still applies
                        // to this activity, which remains underneath the new screen.
                        Intent intent = new Intent(FatafatEightGameActivity.this, FatafatPlayFirstTimeActivity.class);
                        startActivity(intent);

                        third_msg.setText(msg);
                        third_msg.setTextColor(getResources().getColor(R.color.white));
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();

                // The error path dismisses the shared dialog just as the success path does.
                progressDialog.dismiss();
            }
        }){
        };


        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }
    //================= Fourth Time Player InTime Out===============
    public void FatafatFourthTimeOutReplica()
    {

        // Slot 4: identical pattern, writing fourth_msg from the fatafat_4th_replica endpoint.
        progressDialog.show();
        StringRequest stringRequest=new StringRequest(Request.Method.GET,"https://api.example/fatafat_4th_replica.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("response...."+response);
                try
                {
                    JSONObject arr = new JSONObject(response);
                    JSONArray arr1=arr.getJSONArray("data");
                    JSONObject obj= arr1.getJSONObject(0);

                    String status = obj.getString("status");
                    String msg = obj.getString("msg");
                    // The branch is chosen by status alone; msg is shown in both branches, only
                    // its color and the navigation differ.
                    if (obj.getString("status").equalsIgnoreCase("0"))
                    {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

                        fourth_msg.setText(msg);
                        fourth_msg.setTextColor(getResources().getColor(R.color.red));
                    }
                    else
                    {
                        Intent intent = new Intent(FatafatEightGameActivity.this, FatafatPlayFirstTimeActivity.class);
                        startActivity(intent);

                        fourth_msg.setText(msg);
                        fourth_msg.setTextColor(getResources().getColor(R.color.white));
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // Runs whether or not parsing succeeded.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        }){
        };


        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }
    //================= Fifth Time Player InTime Out===============
    public void FatafatFifthTimeOutReplica()
    {

        // Slot 5: identical pattern, writing five_msg from the fatafat_5th_replica endpoint.
        progressDialog.show();
        StringRequest stringRequest=new StringRequest(Request.Method.GET,"https://api.example/fatafat_5th_replica.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("response...."+response);
                try
                {
                    JSONObject arr = new JSONObject(response);
                    JSONArray arr1=arr.getJSONArray("data");
                    JSONObject obj= arr1.getJSONObject(0);

                    String status = obj.getString("status");
                    String msg = obj.getString("msg");
                    // Status "0" toasts msg and paints five_msg red; any other value opens the
                    // play screen and paints it white.
                    if (obj.getString("status").equalsIgnoreCase("0"))
                    {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

                        five_msg.setText(msg);
                        five_msg.setTextColor(getResources().getColor(R.color.red));
                    }
                    else
                    {
                        Intent intent = new Intent(FatafatEightGameActivity.this, FatafatPlayFirstTimeActivity.class);
                        startActivity(intent);

                        five_msg.setText(msg);
                        five_msg.setTextColor(getResources().getColor(R.color.white));
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();

                // Failure leaves five_msg unchanged and only clears the dialog.
                progressDialog.dismiss();
            }
        }){
        };


        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }
    //================= Sixth Time Player InTime Out===============
    public void FatafatSixthTimeOutReplica()
    {

        // Slot 6: identical pattern, writing six_msg from the fatafat_6th_replica endpoint.
        progressDialog.show();
        StringRequest stringRequest=new StringRequest(Request.Method.GET,"https://api.example/fatafat_6th_replica.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("response...."+response);
                try
                {
                    JSONObject arr = new JSONObject(response);
                    JSONArray arr1=arr.getJSONArray("data");
                    JSONObject obj= arr1.getJSONObject(0);

                    String status = obj.getString("status");
                    String msg = obj.getString("msg");
                    // The same "0" versus non-"0" split applies, compared case-insensitively.
                    if (obj.getString("status").equalsIgnoreCase("0"))
                    {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

                        six_msg.setText(msg);
                        six_msg.setTextColor(getResources().getColor(R.color.red));
                    }
                    else
                    {
                        Intent intent = new Intent(FatafatEightGameActivity.this, FatafatPlayFirstTimeActivity.class);
                        startActivity(intent);

                        six_msg.setText(msg);
                        six_msg.setTextColor(getResources().getColor(R.color.white));
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // The dialog closes here after a parsed response or a JSON error.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        }){
        };


        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }
    //================= Seventh Time Player InTime Out===============
    public void FatafatSevenTimeOutReplica()
    {

        // Slot 7: identical pattern, writing seven_msg from the fatafat_7th_replica endpoint.
        progressDialog.show();
        StringRequest stringRequest=new StringRequest(Request.Method.GET,"https://api.example/fatafat_7th_replica.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("response...."+response);
                try
                {
                    JSONObject arr = new JSONObject(response);
                    JSONArray arr1=arr.getJSONArray("data");
                    JSONObject obj= arr1.getJSONObject(0);

                    String status = obj.getString("status");
                    String msg = obj.getString("msg");
                    // "0" keeps the user here with red text and a toast; any other status
                    // navigates.
                    if (obj.getString("status").equalsIgnoreCase("0"))
                    {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

                        seven_msg.setText(msg);
                        seven_msg.setTextColor(getResources().getColor(R.color.red));
                    }
                    else
                    {
                        Intent intent = new Intent(FatafatEightGameActivity.this, FatafatPlayFirstTimeActivity.class);
                        startActivity(intent);

                        seven_msg.setText(msg);
                        seven_msg.setTextColor(getResources().getColor(R.color.white));
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();

                // Error path dismissal, matching the success path.
                progressDialog.dismiss();
            }
        }){
        };


        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }
    //================= Eight Time Player InTime Out===============
    public void FatafatEightTimeOutReplica()
    {

        // Slot 8: identical pattern, writing eight_msg from the fatafat_8th_replica endpoint.
        progressDialog.show();
        StringRequest stringRequest=new StringRequest(Request.Method.GET,"https://api.example/fatafat_8th_replica.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("response...."+response);
                try
                {
                    JSONObject arr = new JSONObject(response);
                    JSONArray arr1=arr.getJSONArray("data");
                    JSONObject obj= arr1.getJSONObject(0);

                    String status = obj.getString("status");
                    String msg = obj.getString("msg");
                    // The same status rule as the other slots: "0" gives red text plus a toast,
                    // anything else opens the play screen.
                    if (obj.getString("status").equalsIgnoreCase("0"))
                    {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

                        eight_msg.setText(msg);
                        eight_msg.setTextColor(getResources().getColor(R.color.red));
                    }
                    else
                    {
                        Intent intent = new Intent(FatafatEightGameActivity.this, FatafatPlayFirstTimeActivity.class);
                        startActivity(intent);

                        eight_msg.setText(msg);
                        eight_msg.setTextColor(getResources().getColor(R.color.white));
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // Shared dismissal after both branches and after a parse failure.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        }){
        };


        // As in every slot method, a fresh queue is created and the request starts when added; the
        // result arrives asynchronously.
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }






    /**
     * Public, void and taking one View, which is the signature an XML android:onClick attribute
     * can name; the View argument is not read.
     */
    public void backButton(View view)
    {
        Intent intent = new Intent(FatafatEightGameActivity.this, DashBoardActivity.class);
        startActivity(intent);
        // Removes this screen from the back stack, so Back from the dashboard does not return
        // here.
        finish();
    }
}
