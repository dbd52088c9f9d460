/*
 * Menu that sends the user to the single, jodi or patti bet screen of the special fatafat game.
 * Each button passes Utility.clearThenOpen this activity, a delete URL for its own bet type
 * carrying the uid, and the screen to open. The three handlers differ only in those last two
 * arguments. The uid is read once in onCreate from the "login" preferences and shared by all three
 * handlers.
 */
package com.example.newfatafatking.specialfatafat_activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.utility.Utility;

public class SpecialFatafatPlayGameActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    Button specialfatafat_single, specialfatafat_jodi, specialfatafat_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_fatafat_play_game);
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // Defaults to "00" when nothing is stored, and that value is then placed in every URL
        // below.
        uid = pref.getString("uid", "00");

        specialfatafat_single = (Button) findViewById(R.id.specialfatafat_single);
        specialfatafat_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is appended to the URL without encoding.
                Utility.clearThenOpen(SpecialFatafatPlayGameActivity.this, "https://game-server.example/api/delete_single_specialfatafat.php?uid=" + uid, SpecialFatafatSingleDigitActivity.class);
            }
        });

        specialfatafat_jodi = (Button) findViewById(R.id.specialfatafat_jodi);
        specialfatafat_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.clearThenOpen(SpecialFatafatPlayGameActivity.this, "https://game-server.example/api/delete_jodi_specialfatafat.php?uid=" + uid, SpecialFatafatJodiDigitActivity.class);
            }
        });

        specialfatafat_patti = (Button) findViewById(R.id.specialfatafat_patti);
        specialfatafat_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.clearThenOpen(SpecialFatafatPlayGameActivity.this, "https://game-server.example/api/delete_patti_specialfatafat.php?uid=" + uid, SpecialFatafatPattiDigitActivity.class);
            }
        });
    }

    /**
     * Goes back to FatafatSpecialEightGameActivity and finishes this menu, so it does not stay on
     * the back stack.
     */
    public void backButton(View view) {
        Intent intent = new Intent(SpecialFatafatPlayGameActivity.this, FatafatSpecialEightGameActivity.class);
        startActivity(intent);
        finish();
    }
}
