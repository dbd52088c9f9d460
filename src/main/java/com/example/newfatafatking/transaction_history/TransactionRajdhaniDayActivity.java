/*
 * A menu for Rajdhani Day bet history with five buttons, each starting a separate history activity
 * for one open or close bet type. onCreate inflates the layout, reads the uid from the "login"
 * preferences, and attaches one listener per button that starts a fixed target activity without
 * finishing this screen. The back handler starts the transaction history screen and finishes this
 * one.
 */
package com.example.newfatafatking.transaction_history;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.TranSactionHistoryActivity;

public class TransactionRajdhaniDayActivity extends AppCompatActivity {

    /**
     * Each button is looked up once in onCreate and keeps a listener that starts exactly one
     * target activity.
     */
    Button transaction_rajdhaniday_open_single;
    Button transaction_rajdhaniday_open_patti;
    Button transaction_rajdhaniday_open_jodi;
    Button transaction_rajdhaniday_close_single;
    Button transaction_rajdhaniday_close_patti;

    SharedPreferences pref;
    String uid;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_rajdhani_day);

        // Configured here with a "Loading..." message but not shown by any code in this class.
        progressDialog  = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        //get Shared Value
        pref = getSharedPreferences("login",MODE_PRIVATE);
        // When no "uid" has been saved, "00" is used.
        uid = pref.getString("uid","00");


        // findViewById runs after setContentView, because the IDs resolve only against the
        // inflated layout.
        transaction_rajdhaniday_open_single = (Button) findViewById(R.id.transaction_rajdhaniday_open_single);
        transaction_rajdhaniday_open_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No extras are added, so the target screen receives nothing from this menu and
                // must get its data on its own.
                Intent intent = new Intent(TransactionRajdhaniDayActivity.this, TransactionOpenRajdhanidaySingleActivity.class);
                // This activity is not finished, so system back from the target returns to this
                // menu.
                startActivity(intent);

            }
        });

        transaction_rajdhaniday_open_patti = (Button) findViewById(R.id.transaction_rajdhaniday_open_patti);
        transaction_rajdhaniday_open_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(TransactionRajdhaniDayActivity.this, TransactionOpenRajdhanidayPattiActivity.class);
                startActivity(intent);

            }
        });

        transaction_rajdhaniday_open_jodi = (Button) findViewById(R.id.transaction_rajdhaniday_open_jodi);
        transaction_rajdhaniday_open_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(TransactionRajdhaniDayActivity.this, TransactionOpenRajdhanidayJodiActivity.class);
                startActivity(intent);

            }
        });


        // Close-type targets are wired exactly like the open ones: start the activity and keep
        // this menu on the back stack.
        transaction_rajdhaniday_close_single = (Button) findViewById(R.id.transaction_rajdhaniday_close_single);
        transaction_rajdhaniday_close_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(TransactionRajdhaniDayActivity.this, TransactionCloseRajdhanidaySingleActivity.class);
                startActivity(intent);

            }
        });


        transaction_rajdhaniday_close_patti = (Button) findViewById(R.id.transaction_rajdhaniday_close_patti);
        transaction_rajdhaniday_close_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(TransactionRajdhaniDayActivity.this, TransactionCloseRajdhanidayPattiActivity.class);
                startActivity(intent);

            }
        });





    }

    /**
     * Unlike the button handlers, this one finishes the menu after starting the history screen, so
     * back from there does not return here.
     */
    public void backButton(View view) {

        Intent intent = new Intent(TransactionRajdhaniDayActivity.this, TranSactionHistoryActivity.class);
        startActivity(intent);
        finish();
    }
}
