/*
 * Shows a completion screen for two seconds, then opens DashBoardActivity and finishes itself, so
 * pressing back from the dashboard skips this screen.
 */
package com.example.newfatafatking.kalayan_openactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.DashBoardActivity;

public class KalyanOpenPattiSuccess extends AppCompatActivity {
    ProgressBar pgbb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kalyan_open_patti_success);
        pgbb=(ProgressBar)findViewById(R.id.pg);
        pgbb.setVisibility(View.INVISIBLE);
        // The no-argument Handler posts to the looper of the thread running onCreate, which is the
        // main thread, so the runnable can safely touch views.
        new Handler().postDelayed(new Runnable() {
            public void run()
            {
                // All three visibility changes run inside one main-thread callback, so only the
                // final GONE state can ever be drawn.
                pgbb.setVisibility(View.GONE);
                Intent i=new Intent(KalyanOpenPattiSuccess.this, DashBoardActivity.class);
                startActivity(i);
                pgbb.setVisibility(View.VISIBLE);
                finish();
                pgbb.setVisibility(View.GONE);
            }
        },2000);
    }
}
