package com.example.newfatafatking.RajdhaniDayOpenActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;

public class PlayGameRajdhaniOpenActivity extends AppCompatActivity {
    Button rajdhaniday_open_single,rajdhaniday_open_jodi,rajdhaniday_open_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_rajdhani_open);

        rajdhaniday_open_single = (Button) findViewById(R.id.rajdhaniday_open_single);
        rajdhaniday_open_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PlayGameRajdhaniOpenActivity.this, RajdhaniOpenSingleDigitActivity.class));
            }
        });

        rajdhaniday_open_jodi = (Button) findViewById(R.id.rajdhaniday_open_jodi);
        rajdhaniday_open_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PlayGameRajdhaniOpenActivity.this, RajdhaniOpenJodiTwoDigitActivity.class));
            }
        });

        rajdhaniday_open_patti = (Button) findViewById(R.id.rajdhaniday_open_patti);
        rajdhaniday_open_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PlayGameRajdhaniOpenActivity.this, RajdhaniOpenPattiDigitActivity.class));
            }
        });
    }

    public void backButton(View view) {
        Intent intent = new Intent(PlayGameRajdhaniOpenActivity.this, RajdhaniTotalGameActivity.class);
        startActivity(intent);
        finish();
    }
}
