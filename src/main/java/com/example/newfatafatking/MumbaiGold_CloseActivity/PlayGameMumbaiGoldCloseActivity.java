/*
 * Shows one button that, when tapped, passes Utility.clearThenOpen a URL ending in the stored uid
 * together with the MumbaiGoldClosePattiActivity class. The uid is read from the "login"
 * preferences in onCreate, and backButton returns to MumbaiGoldTotalGameActivity.
 */
package com.example.newfatafatking.MumbaiGold_CloseActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.MumbaiGold_OpenActivity.MumbaiGoldTotalGameActivity;
import com.example.newfatafatking.R;
import com.example.newfatafatking.utility.Utility;

public class PlayGameMumbaiGoldCloseActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    Button mumbaigold_close_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_mumbai_gold_close);
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // Read once here, so a uid saved later is not seen until the activity is recreated; with
        // none stored, "00" goes into the URL.
        uid = pref.getString("uid", "00");

        mumbaigold_close_patti = (Button) findViewById(R.id.mumbaigold_close_patti);
        mumbaigold_close_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is built at tap time from the uid field, so a stored uid of 42 yields a
                // query ending in "?uid=42".
                Utility.clearThenOpen(PlayGameMumbaiGoldCloseActivity.this, "https://gamehost.example/api/delete_mumbaigold_closepatti.php?uid=" + uid, MumbaiGoldClosePattiActivity.class);
            }
        });
    }

    /**
     * The public void method taking a View is the signature an android:onClick layout attribute
     * requires; finish() after startActivity removes this screen so Back does not return to it.
     */
    public void backButton(View view) {
        Intent intent = new Intent(PlayGameMumbaiGoldCloseActivity.this, MumbaiGoldTotalGameActivity.class);
        startActivity(intent);
        finish();
    }
}
