/*
 * Offers three buttons. Each calls Utility.clearThenOpen with this screen, an endpoint URL that
 * ends in the user's uid, and the activity class to open next, so every button pairs its own
 * endpoint with its own target. The uid is read once in onCreate from the "login" preferences,
 * falling back to "00". backButton returns to MainratanTotalGameActivity and finishes this screen.
 */
package com.example.newfatafatking.MainRatanOpenActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.utility.Utility;

public class PlayGameMainratanOpenActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    Button mainratan_open_single,mainratan_open_jodi,mainratan_open_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_mainratan_open);
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // The click listeners read this field when they are tapped, so it has to be set before the
        // buttons are wired up.
        uid = pref.getString("uid", "00");

        mainratan_open_single = (Button) findViewById(R.id.mainratan_open_single);
        mainratan_open_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is appended as the only query parameter; the jodi and patti buttons
                // below follow the same pattern with their own endpoint and target.
                Utility.clearThenOpen(PlayGameMainratanOpenActivity.this, "https://games-api.example/delete_mainratan_open_single_json.php?uid=" + uid, MainratanOpenSingleDigitActivity.class);
            }
        });

        mainratan_open_jodi = (Button) findViewById(R.id.mainratan_open_jodi);
        mainratan_open_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.clearThenOpen(PlayGameMainratanOpenActivity.this, "https://games-api.example/delete_main_ratan_jodi_json.php?uid=" + uid, MainRatanOpenJodiActivity.class);
            }
        });

        mainratan_open_patti = (Button) findViewById(R.id.mainratan_open_patti);
        mainratan_open_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.clearThenOpen(PlayGameMainratanOpenActivity.this, "https://games-api.example/delete_main_ratan_open_patti_json.php?uid=" + uid, MainratanOpenPlayPattiActivity.class);
            }
        });
    }

    public void backButton(View view) {
        Intent intent = new Intent(PlayGameMainratanOpenActivity.this, MainratanTotalGameActivity.class);
        startActivity(intent);
        // finish() removes this screen, so pressing Back from the game menu does not return here.
        finish();
    }
}
