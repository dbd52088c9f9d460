/*
 * Entry screen that sends the user into super-fatafat jodi or patti digit entry. Each button click
 * passes Utility.clearThenOpen three things: this activity, a delete endpoint with the stored uid
 * as its query parameter, and the matching digit activity class. backButton returns to the
 * dashboard.
 */
package com.example.newfatafatking.superfatafat_activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.DashBoardActivity;
import com.example.newfatafatking.utility.Utility;

public class SuperFatafatPlayGameActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    Button superfatafat_jodi, superfatafat_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_fatafat_play_game);
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // uid is read once at creation, so both click handlers use this value even if the stored
        // one changes while the screen is open.
        uid = pref.getString("uid", "00");

        superfatafat_jodi = (Button) findViewById(R.id.superfatafat_jodi);
        superfatafat_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens jodi digit entry, with the jodi delete endpoint for this uid as its delete
                // target.
                Utility.clearThenOpen(SuperFatafatPlayGameActivity.this, "https://game-api.example/api/delete_jodi_superfatafat.php?uid=" + uid, SuperFatafatJodiDigitActivity.class);
            }
        });

        superfatafat_patti = (Button) findViewById(R.id.superfatafat_patti);
        superfatafat_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens patti digit entry, with the patti delete endpoint for this uid as its
                // delete target.
                Utility.clearThenOpen(SuperFatafatPlayGameActivity.this, "https://game-server.example/api/delete_patti_superfatafat.php?uid=" + uid, SuperFatafatPattiDigitActivity.class);
            }
        });
    }

    /**
     * Opens DashBoardActivity and finishes this screen so it is not kept behind the dashboard.
     */
    public void backButton(View view) {
        Intent intent = new Intent(SuperFatafatPlayGameActivity.this, DashBoardActivity.class);
        startActivity(intent);
        finish();
    }
}
