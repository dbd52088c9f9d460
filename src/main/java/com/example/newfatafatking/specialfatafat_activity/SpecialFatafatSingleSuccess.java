/*
 * Shows a success screen for two seconds, then opens the dashboard and closes itself so that Back
 * from the dashboard does not return here.
 */
package com.example.newfatafatking.specialfatafat_activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.DashBoardActivity;

public class SpecialFatafatSingleSuccess extends AppCompatActivity {

    ProgressBar pgbb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_fatafat_single_success);
        pgbb = findViewById(R.id.pg);

        // The bar starts INVISIBLE, which keeps its layout space, while the callback's final GONE
        // also removes that space.
        pgbb.setVisibility(View.INVISIBLE);

        // The delay is 2*1000 = 2000 ms. The no-argument Handler posts to the looper of the thread
        // running onCreate, which is the main thread, so the runnable may touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pgbb.setVisibility(View.GONE);
                Intent intent = new Intent(SpecialFatafatSingleSuccess.this, DashBoardActivity.class);
                startActivity(intent);
                pgbb.setVisibility(View.VISIBLE);
                // finish() runs after startActivity, so the dashboard is already launched when
                // this screen leaves the back stack.
                finish();
                pgbb.setVisibility(View.GONE);
            }
        }, 2*1000);
    }
}
