/*
 * Offers three buttons, each pairing a URL that ends in the user's uid with a target screen and
 * handing both to Utility.clearThenOpen. The uid is read from the "login" preferences once in
 * onCreate and shared by all three click handlers. backButton goes to MumbaiGoldTotalGameActivity
 * and closes this screen.
 */
package com.example.newfatafatking.MumbaiGold_OpenActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.utility.Utility;

public class PlayGameMumbaiGoldOpenActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    Button mumbaigold_open_single, mumbaigold_open_jodi, mumbaigold_open_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_mumbai_gold_open);
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // With no uid stored, "00" is used; a uid saved after onCreate is not picked up until the
        // activity is recreated.
        uid = pref.getString("uid", "00");

        mumbaigold_open_single = (Button) findViewById(R.id.mumbaigold_open_single);
        // Each listener reads the uid field when tapped, so for a stored uid of 42 the
        // single-digit URL ends in "?uid=42"; the other two buttons differ only in path and target
        // class.
        mumbaigold_open_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.clearThenOpen(PlayGameMumbaiGoldOpenActivity.this, "https://game-server.example/api/delete_mumbaigold_opensingle.php?uid=" + uid, MumbaiGoldOpenSingleDigitActivity.class);
            }
        });

        mumbaigold_open_jodi = (Button) findViewById(R.id.mumbaigold_open_jodi);
        mumbaigold_open_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.clearThenOpen(PlayGameMumbaiGoldOpenActivity.this, "https://game-server.example/api/delete_mumbaigold_jodi.php?uid=" + uid, MumbaiGoldOpenJodiTwoDigitActivity.class);
            }
        });

        mumbaigold_open_patti = (Button) findViewById(R.id.mumbaigold_open_patti);
        mumbaigold_open_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.clearThenOpen(PlayGameMumbaiGoldOpenActivity.this, "https://game-server.example/api/delete_mumbaigold_openpatti.php?uid=" + uid, MumbaiGoldOpenPattiDigitActivity.class);
            }
        });
    }

    /**
     * The public void method taking a View matches what an android:onClick layout attribute needs;
     * finish() follows startActivity so Back skips this screen.
     */
    public void backButton(View view) {
        Intent intent = new Intent(PlayGameMumbaiGoldOpenActivity.this, MumbaiGoldTotalGameActivity.class);
        startActivity(intent);
        finish();
    }
}
