/*
 * Entry screen for the Kalyan open game, with three buttons: single, jodi and patti. Each button
 * calls Utility.clearThenOpen with its own delete URL, built with the user id, and the activity to
 * open next. The id is read once in onCreate from the "login" preferences, defaulting to "00", and
 * shared by all three click handlers.
 */
package com.example.newfatafatking.kalayan_openactivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.utility.Utility;

public class PlayGameKalayanOpenActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    Button kalyan_open_single,kalyan_open_jodi,kalyan_open_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_kalayan_open);
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // Read before the listeners are created; every button's URL uses this value.
        uid = pref.getString("uid", "00");

        kalyan_open_single = (Button) findViewById(R.id.kalyan_open_single);
        kalyan_open_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pairs the open single delete URL, e.g.
                // ...delete_kalayan_open_single_json.php?uid=42, with
                // KalayanOpenSingleDigitActivity.
                Utility.clearThenOpen(PlayGameKalayanOpenActivity.this, "https://games-api.example/delete_kalayan_open_single_json.php?uid=" + uid, KalayanOpenSingleDigitActivity.class);
            }
        });

        kalyan_open_jodi = (Button) findViewById(R.id.kalyan_open_jodi);
        kalyan_open_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Its URL names no open side, unlike the other two buttons' URLs; it is paired
                // with KalyanOpenJodiActivity.
                Utility.clearThenOpen(PlayGameKalayanOpenActivity.this, "https://games-api.example/delete_kalayan_jodi_json.php?uid=" + uid, KalyanOpenJodiActivity.class);
            }
        });

        kalyan_open_patti = (Button) findViewById(R.id.kalyan_open_patti);
        kalyan_open_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pairs the open patti delete URL with KalayanOpenPattiActivity.
                Utility.clearThenOpen(PlayGameKalayanOpenActivity.this, "https://games-api.example/delete_kalayan_open_patti_json.php?uid=" + uid, KalayanOpenPattiActivity.class);
            }
        });
    }

    /**
     * Starts KalayanTotalGameActivity and finishes this screen, removing it from the back stack.
     */
    public void backButton(View view) {
        Intent intent = new Intent(PlayGameKalayanOpenActivity.this, KalayanTotalGameActivity.class);
        startActivity(intent);
        finish();
    }
}
