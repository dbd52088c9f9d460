/*
 * Menu for the Time Bazar market: each of four buttons hands Utility.clearThenOpen a per-user URL
 * built from the stored uid, together with the screen to open for that game type. The uid is read
 * once in onCreate from the "login" preferences that the login screen fills, so all buttons use
 * the same value. The back handler opens the market list without finishing this screen.
 */
package com.example.newfatafatking.TimebazarOpenActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.TimebazarCloseActivity.TimebazarCloseSingleDgActivity;
import com.example.newfatafatking.activity.MainmarketAllGameActivity;
import com.example.newfatafatking.utility.Utility;

public class TimeBazarTotalGameActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    Button timebazar_open_single,timebazar_open_jodi,timebazar_open_patti,timebazar_close_single;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_bazar_total_game);
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // Falls back to "00" when no uid has been stored, and that value is then placed in every
        // URL below.
        uid = pref.getString("uid", "00");

        // The four listeners differ only in endpoint and target: open single, jodi and patti, plus
        // close single, whose screen lives in the close-market package.
        timebazar_open_single = (Button) findViewById(R.id.timebazar_open_single);
        timebazar_open_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.clearThenOpen(TimeBazarTotalGameActivity.this, "https://games-api.example/delete_time_bazar_open_single_json.php?uid=" + uid, TimebazarOpenSingleDigitActivity.class);
            }
        });

        timebazar_open_jodi = (Button) findViewById(R.id.timebazar_open_jodi);
        timebazar_open_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.clearThenOpen(TimeBazarTotalGameActivity.this, "https://games-api.example/delete_time_bazar_jodi_json.php?uid=" + uid, TimebazarOpenJodiTwoDigitActivity.class);
            }
        });

        timebazar_open_patti = (Button) findViewById(R.id.timebazar_open_patti);
        timebazar_open_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.clearThenOpen(TimeBazarTotalGameActivity.this, "https://games-api.example/delete_time_bazar_open_patti_json.php?uid=" + uid, TimebazarOpenPattiDigitActivity.class);
            }
        });

        timebazar_close_single = (Button) findViewById(R.id.timebazar_close_single);
        timebazar_close_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.clearThenOpen(TimeBazarTotalGameActivity.this, "https://games-api.example/delete_time_bazar_close_single_json.php?uid=" + uid, TimebazarCloseSingleDgActivity.class);
            }
        });
    }

    /**
     * Public with a View parameter, the signature an android:onClick attribute needs; it starts
     * the market list while this activity stays on the back stack.
     */
    public void backButton(View view) {
        Intent intent = new Intent(TimeBazarTotalGameActivity.this, MainmarketAllGameActivity.class);
        startActivity(intent);
    }
}
