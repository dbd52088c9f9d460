/*
 * Menu screen that opens one history list per bet category. onCreate looks up five buttons and
 * gives each a click listener that starts its matching history activity without finishing this
 * one, so system back returns to this menu. backButton goes to the bid history screen and finishes
 * this activity.
 */
package com.example.newfatafatking.mumbaigold_bidhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.MyBidHistoryActivity;

public class PlayHistoryMumbaiGoldActivity extends AppCompatActivity {
    /**
     * Each button is bound once in onCreate. The layout must define all five ids, or findViewById
     * returns null and setOnClickListener throws.
     */
    Button history_mumbaigold_open_single,history_mumbaigold_open_patti,history_mumbaigold_open_jodi;
    Button history_mumbaigold_close_single,history_mumbaigold_close_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_history_mumbai_gold);

        history_mumbaigold_open_single = (Button) findViewById(R.id.history_mumbaigold_open_single);
        history_mumbaigold_open_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This menu stays on the back stack. The list screen's own backButton starts a new
                // instance of this menu and finishes itself.
                Intent intent = new Intent(PlayHistoryMumbaiGoldActivity.this, HistoryMumbaiGoldOpenSingleActivity.class);
                startActivity(intent);
            }
        });

        history_mumbaigold_open_patti = (Button) findViewById(R.id.history_mumbaigold_open_patti);
        history_mumbaigold_open_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlayHistoryMumbaiGoldActivity.this, HistoryMumbaiGoldOpenPattiActivity.class);
                startActivity(intent);
            }
        });

        history_mumbaigold_open_jodi = (Button) findViewById(R.id.history_mumbaigold_open_jodi);
        history_mumbaigold_open_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlayHistoryMumbaiGoldActivity.this, HistoryMumbaiGoldOpenJodiActivity.class);
                startActivity(intent);
            }
        });

        history_mumbaigold_close_single = (Button) findViewById(R.id.history_mumbaigold_close_single);
        history_mumbaigold_close_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close-side buttons follow the same pattern; only the target activity
                // differs.
                Intent intent = new Intent(PlayHistoryMumbaiGoldActivity.this, HistoryMumbaiGoldCloseSingleActivity.class);
                startActivity(intent);
            }
        });

        history_mumbaigold_close_patti = (Button) findViewById(R.id.history_mumbaigold_close_patti);
        history_mumbaigold_close_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlayHistoryMumbaiGoldActivity.this, HistoryMumbaiGoldClosePattiActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Calling finish after startActivity keeps this menu from reappearing when back is pressed on
     * the bid history screen.
     */
    public void backButton(View view) {
        Intent intent = new Intent(PlayHistoryMumbaiGoldActivity.this, MyBidHistoryActivity.class);
        startActivity(intent);
        finish();
    }
}
