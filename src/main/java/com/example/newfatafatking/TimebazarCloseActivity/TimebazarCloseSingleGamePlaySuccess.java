/*
 * Shows a short confirmation screen after a successful submission, then 2000 ms later opens
 * DashBoardActivity and finishes itself. The progress bar starts invisible. All the visibility
 * changes inside the delayed task run in one pass on the main thread, so the bar ends up GONE.
 */
package com.example.newfatafatking.TimebazarCloseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.DashBoardActivity;

public class TimebazarCloseSingleGamePlaySuccess extends AppCompatActivity {
    ProgressBar pgbb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timebazar_close_single_game_play_success);

        pgbb = (ProgressBar) findViewById(R.id.pg);
        pgbb.setVisibility(View.INVISIBLE);
        // The no-argument Handler binds to the looper of the thread calling onCreate, the main
        // thread, so run executes on the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pgbb.setVisibility(View.GONE);
                Intent i = new Intent(TimebazarCloseSingleGamePlaySuccess.this, DashBoardActivity.class);
                startActivity(i);
                pgbb.setVisibility(View.VISIBLE);
                finish();
                // close this activity
                pgbb.setVisibility(View.GONE);
            }
        }, 2000);
    }
}
