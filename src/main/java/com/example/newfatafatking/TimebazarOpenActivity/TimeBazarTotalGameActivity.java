package com.example.newfatafatking.TimebazarOpenActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.TimebazarCloseActivity.TimebazarCloseSingleDgActivity;
import com.example.newfatafatking.activity.MainmarketAllGameActivity;

public class TimeBazarTotalGameActivity extends AppCompatActivity {
    Button timebazar_open_single,timebazar_open_jodi,timebazar_open_patti,timebazar_close_single;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_bazar_total_game);

        timebazar_open_single = (Button) findViewById(R.id.timebazar_open_single);
        timebazar_open_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TimeBazarTotalGameActivity.this, TimebazarOpenSingleDigitActivity.class));
            }
        });

        timebazar_open_jodi = (Button) findViewById(R.id.timebazar_open_jodi);
        timebazar_open_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TimeBazarTotalGameActivity.this, TimebazarOpenJodiTwoDigitActivity.class));
            }
        });

        timebazar_open_patti = (Button) findViewById(R.id.timebazar_open_patti);
        timebazar_open_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TimeBazarTotalGameActivity.this, TimebazarOpenPattiDigitActivity.class));
            }
        });

        timebazar_close_single = (Button) findViewById(R.id.timebazar_close_single);
        timebazar_close_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TimeBazarTotalGameActivity.this, TimebazarCloseSingleDgActivity.class));
            }
        });
    }

    public void backButton(View view) {
        Intent intent = new Intent(TimeBazarTotalGameActivity.this, MainmarketAllGameActivity.class);
        startActivity(intent);
    }
}
