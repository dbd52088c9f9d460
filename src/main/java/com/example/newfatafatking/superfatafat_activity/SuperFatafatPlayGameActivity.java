package com.example.newfatafatking.superfatafat_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.DashBoardActivity;

public class SuperFatafatPlayGameActivity extends AppCompatActivity {
    Button superfatafat_jodi, superfatafat_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_fatafat_play_game);

        superfatafat_jodi = (Button) findViewById(R.id.superfatafat_jodi);
        superfatafat_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SuperFatafatPlayGameActivity.this, SuperFatafatJodiDigitActivity.class));
            }
        });

        superfatafat_patti = (Button) findViewById(R.id.superfatafat_patti);
        superfatafat_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SuperFatafatPlayGameActivity.this, SuperFatafatPattiDigitActivity.class));
            }
        });
    }

    public void backButton(View view) {
        Intent intent = new Intent(SuperFatafatPlayGameActivity.this, DashBoardActivity.class);
        startActivity(intent);
        finish();
    }
}
