/*
 * A static screen that shows the game-timing layout and, through backButton, returns to the
 * dashboard.
 */
package com.example.newfatafatking.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;

public class GameTimingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_timing);

    }

    /**
     * It is public and takes a single View, the signature an android:onClick attribute needs. It
     * starts DashBoardActivity and finishes this screen so it leaves the back stack.
     */
    public void backButton(View view) {

        Intent backButton = new Intent(GameTimingActivity.this, DashBoardActivity.class);
        startActivity(backButton);
        finish();
    }
}
