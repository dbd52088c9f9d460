/*
 * Game menu for Howrah Bridge with one patti button, which hands Utility.clearThenOpen a URL
 * carrying the stored uid and the patti play screen.
 */
package com.example.newfatafatking.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.utility.Utility;

public class PlayGameHowrahBridgeActivity extends AppCompatActivity {
    SharedPreferences pref;
    String uid;
    Button howrah_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_howrah_bridge);
        pref = getSharedPreferences("login", MODE_PRIVATE);
        // Read once here, "00" when no uid is stored, and placed in the URL as it stands.
        uid = pref.getString("uid", "00");

        howrah_patti = (Button) findViewById(R.id.howrah_patti);
        howrah_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.clearThenOpen(PlayGameHowrahBridgeActivity.this, "https://gamehost.example/delete_luckywin_patti_json.php?uid=" + uid, HowrahPlayPattiActivity.class);
            }
        });
    }

    /**
     * Starts the dashboard and finishes this screen, so Back from the dashboard skips this menu.
     */
    public void backButton(View view) {
        Intent intent = new Intent(PlayGameHowrahBridgeActivity.this, DashBoardActivity.class);
        startActivity(intent);
        finish();
    }
}
