/*
 * Entry screen for the Rajdhani Day close game. It reads the uid from the "login" preferences once
 * in onCreate. Each of its two buttons passes Utility.clearThenOpen a close-bet delete URL
 * carrying that uid, together with the matching digit screen. The back handler returns to the
 * shared RajdhaniTotalGameActivity menu in the open package.
 */
package com.example.newfatafatking.RajdhanidayCloseActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.RajdhaniDayOpenActivity.RajdhaniTotalGameActivity;
import com.example.newfatafatking.utility.Utility;

public class PlayGameRajdhaniCloseActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    Button rajdhaniday_close_single,rajdhaniday_close_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_rajdhani_close);
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // When no uid has been stored, "00" takes its place and is sent in both URLs below.
        uid = pref.getString("uid", "00");

        rajdhaniday_close_single = (Button) findViewById(R.id.rajdhaniday_close_single);
        rajdhaniday_close_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is appended without any encoding. A uid of 42 gives
                // "...close_single_json.php?uid=42".
                Utility.clearThenOpen(PlayGameRajdhaniCloseActivity.this, "https://games-api.example/delete_rajdhani_day_close_single_json.php?uid=" + uid, RajdhaniCloseSingleDigitActivity.class);
            }
        });

        rajdhaniday_close_patti = (Button) findViewById(R.id.rajdhaniday_close_patti);
        rajdhaniday_close_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.clearThenOpen(PlayGameRajdhaniCloseActivity.this, "https://games-api.example/delete_rajdhani_day_close_patti_json.php?uid=" + uid, RajdhaniClosePattiDigitActivity.class);
            }
        });
    }

    public void backButton(View view) {
        Intent intent = new Intent(PlayGameRajdhaniCloseActivity.this, RajdhaniTotalGameActivity.class);
        startActivity(intent);
        // Finishing drops this screen, so back from the menu does not reopen it.
        finish();
    }
}
