/*
 * Confirmation screen that waits two seconds, then opens DashBoardActivity and finishes itself, so
 * the back button cannot return to it.
 */
package com.example.newfatafatking.RajdhaniDayOpenActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.DashBoardActivity;

public class RajdhaniOpenJodiGamePlaySuccess extends AppCompatActivity {
    ProgressBar pgbb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rajdhani_open_jodi_game_play_success);
        pgbb = findViewById(R.id.pg);
        pgbb.setVisibility(View.INVISIBLE);
        // The no-argument Handler is bound to the looper of the thread that creates it, here the
        // main thread, so run touches the views on the UI thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pgbb.setVisibility(View.GONE);
                Intent i = new Intent(RajdhaniOpenJodiGamePlaySuccess.this, DashBoardActivity.class);
                startActivity(i);
                finish();
            }
        }, 2000);
    }
}
