package com.example.newfatafatking.specialfatafat_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;

public class SpecialFatafatPlayGameActivity extends AppCompatActivity {
    Button specialfatafat_single, specialfatafat_jodi, specialfatafat_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_fatafat_play_game);

        specialfatafat_single = (Button) findViewById(R.id.specialfatafat_single);
        specialfatafat_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SpecialFatafatPlayGameActivity.this, SpecialFatafatSingleDigitActivity.class));
            }
        });

        specialfatafat_jodi = (Button) findViewById(R.id.specialfatafat_jodi);
        specialfatafat_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SpecialFatafatPlayGameActivity.this, SpecialFatafatJodiDigitActivity.class));
            }
        });

        specialfatafat_patti = (Button) findViewById(R.id.specialfatafat_patti);
        specialfatafat_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SpecialFatafatPlayGameActivity.this, SpecialFatafatPattiDigitActivity.class));
            }
        });
    }

    public void backButton(View view) {
        Intent intent = new Intent(SpecialFatafatPlayGameActivity.this, FatafatSpecialEightGameActivity.class);
        startActivity(intent);
        finish();
    }
}
