/*
 * Confirmation screen shown briefly after a play: it displays its layout, then after 2000 ms moves
 * to DashBoardActivity and closes itself, with no input from the user.
 */
package com.example.newfatafatking.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;

public class HowrahPattiGamePlaySuccess extends AppCompatActivity {
    ProgressBar pgbb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howrah_patti_game_play_success);
        pgbb=(ProgressBar) findViewById(R.id.pg);
        // Hidden at start; the later changes all run in the same callback and finish at GONE, so
        // the bar is not seen.
        pgbb.setVisibility(View.INVISIBLE);
        // The Handler is tied to the Looper of the thread calling onCreate, the UI thread, so the
        // redirect runs there after the two-second delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                pgbb.setVisibility(View.GONE);
                Intent i = new Intent(HowrahPattiGamePlaySuccess.this,DashBoardActivity.class);
                startActivity(i);
                pgbb.setVisibility(android.view.View.VISIBLE);
                // finish() follows startActivity so the dashboard replaces this screen on the back
                // stack.
                finish();
                pgbb.setVisibility(android.view.View.GONE);
            }
        }, 2000);
    }
}
