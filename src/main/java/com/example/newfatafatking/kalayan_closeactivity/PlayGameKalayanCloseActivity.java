/*
 * Entry screen for the Kalyan close patti game. It reads the user id from the "login" preferences,
 * defaulting to "00". Its one button passes Utility.clearThenOpen a delete URL built with that id,
 * together with KalyanClosePattiDigitActivity as the screen to open.
 */
package com.example.newfatafatking.kalayan_closeactivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.kalayan_openactivity.KalayanTotalGameActivity;
import com.example.newfatafatking.utility.Utility;

public class PlayGameKalayanCloseActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    Button kalyan_close_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_kalayan_close);
        pref = getSharedPreferences("login", MODE_PRIVATE);
        uid = pref.getString("uid", "00");

        kalyan_close_patti = (Button) findViewById(R.id.kalyan_close_patti);
        kalyan_close_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid captured in onCreate is appended to the query, e.g.
                // ...delete_kalayan_close_patti_json.php?uid=42.
                Utility.clearThenOpen(PlayGameKalayanCloseActivity.this, "https://games-api.example/delete_kalayan_close_patti_json.php?uid=" + uid, KalyanClosePattiDigitActivity.class);
            }
        });
    }

    /**
     * Opens KalayanTotalGameActivity and finishes this screen, taking it off the back stack.
     */
    public void backButton(View view) {
        Intent intent = new Intent(PlayGameKalayanCloseActivity.this, KalayanTotalGameActivity.class);
        startActivity(intent);
        finish();
    }
}
