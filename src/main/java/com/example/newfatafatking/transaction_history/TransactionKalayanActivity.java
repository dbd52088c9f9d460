/*
 * Acts as a menu that routes to five history screens: open single, patti and jodi, and close
 * single and patti. onCreate inflates the layout and then wires each button to start its screen
 * without finishing this one, so the system Back key returns here. It also reads the uid from the
 * "login" preferences, defaulting to "00"; the child screens shown here read the uid from the same
 * preferences themselves.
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

public class TransactionKalayanActivity extends AppCompatActivity {
    Button transaction_kalayan_open_single,transaction_kalayan_open_patti,transaction_kalayan_open_jodi,transaction_kalayan_close_single,
            transaction_kalayan_close_patti;
    SharedPreferences pref;
    private ProgressDialog progressDialog;
    String uid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_kalayan);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        pref = getSharedPreferences("login", MODE_PRIVATE);
        uid = pref.getString("uid", "00");
        // open transaction =============
        transaction_kalayan_open_single = findViewById(R.id.transaction_kalayan_open_single);
        transaction_kalayan_open_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, so the target screen gets the user only from
                // shared preferences.
                Intent main = new Intent(TransactionKalayanActivity.this, TransactionOpenKalayanSingleActivity.class);
                startActivity(main);
            }
        });
        transaction_kalayan_open_patti = findViewById(R.id.transaction_kalayan_open_patti);
        transaction_kalayan_open_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(TransactionKalayanActivity.this, TransactionOpenKalayanPattiActivity.class);
                startActivity(main);
            }
        });
        transaction_kalayan_open_jodi = findViewById(R.id.transaction_kalayan_open_jodi);
        transaction_kalayan_open_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(TransactionKalayanActivity.this, TransactionOpenKalayanJodiActivity.class);
                startActivity(main);
            }
        });
        // close transaction ===============
        transaction_kalayan_close_single = findViewById(R.id.transaction_kalayan_close_single);
        transaction_kalayan_close_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(TransactionKalayanActivity.this, TransactionCloseKalayanSingleActivity.class);
                startActivity(main);
            }
        });
        transaction_kalayan_close_patti = findViewById(R.id.transaction_kalayan_close_patti);
        transaction_kalayan_close_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(TransactionKalayanActivity.this, TransactionCloseKalayanPattiActivity.class);
                startActivity(main);
            }
        });
    }
    /**
     * Starts TranSactionHistoryActivity with a plain intent and finishes this menu, leaving
     * navigation to the history screen rather than to whatever was below.
     */
    public void backButton(View view) {
        Intent main = new Intent(TransactionKalayanActivity.this, TranSactionHistoryActivity.class);
        startActivity(main);
        finish();

    }
}
