/*
 * Shows a confirmation layout for two seconds after a round is submitted, then opens
 * DashBoardActivity and closes itself.
 */
package com.example.newfatafatking.RajdhanidayCloseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.DashBoardActivity;

public class RajdhaniClosePattiGamePlaySuccess extends AppCompatActivity {
ProgressBar pgbb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rajdhani_close_patti_game_play_success);
        pgbb = (ProgressBar)findViewById(R.id.pg);
        pgbb.setVisibility(View.INVISIBLE);

        // Delay in milliseconds before moving on, so 2000 is two seconds.
        int SPLASH_TIME_OUT = 2000;
        // The Handler is created in onCreate on the main thread, so the Runnable also runs on the
        // main thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pgbb.setVisibility(View.GONE);



                Intent i = new Intent(RajdhaniClosePattiGamePlaySuccess.this, DashBoardActivity.class);

                startActivity(i);
                pgbb.setVisibility(View.VISIBLE);
                // Finishing after the dashboard starts takes this screen off the back stack, so
                // Back does not return to it.
                finish();
                pgbb.setVisibility(View.GONE);

            }
        }, SPLASH_TIME_OUT);

    }
}
