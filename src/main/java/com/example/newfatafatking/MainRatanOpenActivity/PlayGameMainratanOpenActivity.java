package com.example.newfatafatking.MainRatanOpenActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;

public class PlayGameMainratanOpenActivity extends AppCompatActivity {
    Button mainratan_open_single,mainratan_open_jodi,mainratan_open_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_mainratan_open);

        mainratan_open_single = (Button) findViewById(R.id.mainratan_open_single);
        mainratan_open_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PlayGameMainratanOpenActivity.this, MainratanOpenSingleDigitActivity.class));
            }
        });

        mainratan_open_jodi = (Button) findViewById(R.id.mainratan_open_jodi);
        mainratan_open_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PlayGameMainratanOpenActivity.this, MainRatanOpenJodiActivity.class));
            }
        });

        mainratan_open_patti = (Button) findViewById(R.id.mainratan_open_patti);
        mainratan_open_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PlayGameMainratanOpenActivity.this, MainratanOpenPlayPattiActivity.class));
            }
        });
    }

    public void backButton(View view) {
        Intent intent = new Intent(PlayGameMainratanOpenActivity.this, MainratanTotalGameActivity.class);
        startActivity(intent);
        finish();
    }
}
