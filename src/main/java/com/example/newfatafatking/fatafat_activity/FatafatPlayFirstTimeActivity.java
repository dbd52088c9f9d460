/*
 * Menu screen that opens either the single-digit or the jodi play screen. Each button passes
 * Utility.clearThenOpen the calling activity, a URL with the saved uid as a query parameter, and
 * the target activity class. The back button opens FatafatEightGameActivity explicitly and then
 * finishes this screen.
 */
package com.example.newfatafatking.fatafat_activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.utility.Utility;

public class FatafatPlayFirstTimeActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    Button fatafat_single, fatafat_jodi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fatafat_play_first_time);
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // Read once in onCreate, so both buttons send the uid as it stood then; "00" is used when
        // none was saved.
        uid = pref.getString("uid", "00");

        fatafat_single = (Button) findViewById(R.id.fatafat_single);
        fatafat_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is appended as is, without encoding, with FatafatSingleDigitActivity as
                // the screen to open.
                Utility.clearThenOpen(FatafatPlayFirstTimeActivity.this, "https://game-server.example/delete_fatafat_single_json.php?uid=" + uid, FatafatSingleDigitActivity.class);
            }
        });

        fatafat_jodi = (Button) findViewById(R.id.fatafat_jodi);
        fatafat_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same call pattern on a different endpoint, opening
                // KolkataFatafatJodiDigitActivity.
                Utility.clearThenOpen(FatafatPlayFirstTimeActivity.this, "https://betgame.example/api/delete_jodi_fatafat.php?uid=" + uid, KolkataFatafatJodiDigitActivity.class);
            }
        });
    }

    /**
     * The public method with one View parameter is the shape an android:onClick layout attribute
     * needs.
     */
    public void backButton(View view) {
        Intent intent = new Intent(FatafatPlayFirstTimeActivity.this, FatafatEightGameActivity.class);
        startActivity(intent);
        // Finishing after starting the menu keeps this screen off the back stack.
        finish();
    }
}
