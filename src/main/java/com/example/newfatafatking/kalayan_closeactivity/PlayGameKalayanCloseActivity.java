package com.example.newfatafatking.kalayan_closeactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.kalayan_openactivity.KalayanTotalGameActivity;

public class PlayGameKalayanCloseActivity extends AppCompatActivity {
    Button kalyan_close_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_kalayan_close);

        kalyan_close_patti = (Button) findViewById(R.id.kalyan_close_patti);
        kalyan_close_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PlayGameKalayanCloseActivity.this, KalyanClosePattiDigitActivity.class));
            }
        });
    }

    public void backButton(View view) {
        Intent intent = new Intent(PlayGameKalayanCloseActivity.this, KalayanTotalGameActivity.class);
        startActivity(intent);
        finish();
    }
}
