/*
 * Entry screen for the Rajdhani Day open game. It reads the stored uid from the "login"
 * preferences and wires three buttons. Each button passes Utility.clearThenOpen a delete URL for
 * one bet type, with that uid in the query string, together with the screen to open. The uid is
 * read once in onCreate, so a uid stored later is only seen after the screen is recreated.
 */
package com.example.newfatafatking.RajdhaniDayOpenActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.utility.Utility;

public class PlayGameRajdhaniOpenActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    Button rajdhaniday_open_single,rajdhaniday_open_jodi,rajdhaniday_open_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_rajdhani_open);
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // When no uid is stored, "00" is read instead, and that value goes into every URL built
        // below.
        uid = pref.getString("uid", "00");

        rajdhaniday_open_single = (Button) findViewById(R.id.rajdhaniday_open_single);
        rajdhaniday_open_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is joined to the URL as plain text. A uid of 42 gives
                // "...open_single_json.php?uid=42".
                Utility.clearThenOpen(PlayGameRajdhaniOpenActivity.this, "https://games-api.example/delete_rajdhani_day_open_single_json.php?uid=" + uid, RajdhaniOpenSingleDigitActivity.class);
            }
        });

        rajdhaniday_open_jodi = (Button) findViewById(R.id.rajdhaniday_open_jodi);
        rajdhaniday_open_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the single and patti URLs, this jodi URL has no "open" segment in its
                // script name.
                Utility.clearThenOpen(PlayGameRajdhaniOpenActivity.this, "https://games-api.example/delete_rajdhani_day_jodi_json.php?uid=" + uid, RajdhaniOpenJodiTwoDigitActivity.class);
            }
        });

        rajdhaniday_open_patti = (Button) findViewById(R.id.rajdhaniday_open_patti);
        rajdhaniday_open_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.clearThenOpen(PlayGameRajdhaniOpenActivity.this, "https://games-api.example/delete_rajdhani_day_open_patti_json.php?uid=" + uid, RajdhaniOpenPattiDigitActivity.class);
            }
        });
    }

    public void backButton(View view) {
        Intent intent = new Intent(PlayGameRajdhaniOpenActivity.this, RajdhaniTotalGameActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so going back from RajdhaniTotalGameActivity does not
        // return here.
        finish();
    }
}
