/*
 * Menu screen for Rajdhani Day bet history, with four buttons that each open the history screen
 * for one bet type: open patti, open jodi, close single and close patti. The listeners are
 * attached in onCreate after setContentView, because findViewById only finds the buttons once the
 * layout has been inflated. backButton is public and takes a single View, which is the signature
 * Android requires for a handler named in a layout's onClick attribute. It goes back to
 * MyBidHistoryActivity.
 */
package com.example.newfatafatking.RajdhaniDayHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.MyBidHistoryActivity;

public class PlayHistoryRajdhaniDayActivity extends AppCompatActivity {

    Button history_rajdhani_open_patti,history_rajdhani_open_jodi,history_rajdhani_close_single,history_rajdhani_close_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_history_rajdhani_day);

        // findViewById returns null when the id is not in activity_play_history_rajdhani_day, and
        // the setOnClickListener call would then throw, so each of the four ids must exist in that
        // layout.
        history_rajdhani_open_patti=findViewById(R.id.history_rajdhani_open_patti);
        history_rajdhani_open_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished here, so it stays on the back stack beneath the
                // history screen it starts.
                Intent intent = new Intent(PlayHistoryRajdhaniDayActivity.this, HistoryRajdhaniOpenPattiActivity.class);
                startActivity(intent);
            }
        });
        history_rajdhani_open_jodi=findViewById(R.id.history_rajdhani_open_jodi);
        history_rajdhani_open_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlayHistoryRajdhaniDayActivity.this, HistoryRajdhaniOpenJodiActivity.class);
                startActivity(intent);
            }
        });
        history_rajdhani_close_single=findViewById(R.id.history_rajdhani_close_single);
        history_rajdhani_close_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlayHistoryRajdhaniDayActivity.this, HistoryRajdhaniCloseSingleActivity.class);
                startActivity(intent);
            }
        });
        history_rajdhani_close_patti=findViewById(R.id.history_rajdhani_close_patti);
        history_rajdhani_close_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlayHistoryRajdhaniDayActivity.this, HistoryRajdhaniClosePattiActivity.class);
                startActivity(intent);
            }
        });
    }
    public void backButton(View view) {
        Intent intent = new Intent(this, MyBidHistoryActivity.class);
        startActivity(intent);
        // Finishing after startActivity removes this menu, so the stack does not keep it under the
        // newly started MyBidHistoryActivity.
        finish();
    }
}
