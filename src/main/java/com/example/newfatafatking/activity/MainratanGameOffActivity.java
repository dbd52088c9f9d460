/*
 * Shown when a market is reported closed. It hides a progress bar, then after a 2000 ms delay
 * opens the dashboard and finishes itself. The Handler is created on the main thread, so the
 * delayed task runs there and can start activities directly.
 */
package com.example.newfatafatking.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;

public class MainratanGameOffActivity extends AppCompatActivity {

    ProgressBar pgbb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainratan_game_off);

        pgbb = (ProgressBar) findViewById(R.id.pg);
        pgbb.setVisibility(View.INVISIBLE);

        // go back to the dashboard after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pgbb.setVisibility(View.GONE);
                // Finishing after starting the dashboard keeps this screen out of the back stack.
                Intent i = new Intent(MainratanGameOffActivity.this, DashBoardActivity.class);
                startActivity(i);
                pgbb.setVisibility(View.VISIBLE);
                finish();
                pgbb.setVisibility(View.GONE);
            }
        }, 2000);
    }
}
