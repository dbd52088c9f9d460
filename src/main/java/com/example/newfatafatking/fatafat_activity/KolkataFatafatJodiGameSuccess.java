/*
 * Shows a success layout for two seconds, then opens DashBoardActivity and finishes. The delayed
 * Runnable is posted on a Handler held in a field, so onDestroy can cancel it if the screen closes
 * before the delay ends.
 */
package com.example.newfatafatking.fatafat_activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.DashBoardActivity;

public class KolkataFatafatJodiGameSuccess extends AppCompatActivity {

    ProgressBar pgbb;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kolkata_fatafat_jodi_game_success);


        pgbb = (ProgressBar)findViewById(R.id.pg);

        pgbb.setVisibility(View.INVISIBLE);




        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {

                        pgbb.setVisibility(View.GONE);
                        Intent i=new Intent(KolkataFatafatJodiGameSuccess.this, DashBoardActivity.class);
                        startActivity(i);
                        pgbb.setVisibility(View.VISIBLE);
                        finish();

                        pgbb.setVisibility(View.GONE);


                    }
                },
                2000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, so the delayed
        // navigation cannot fire after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
