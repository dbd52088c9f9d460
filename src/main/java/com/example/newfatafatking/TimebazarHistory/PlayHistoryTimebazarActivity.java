/*
 * Menu screen with five buttons, each opening one play-history screen, plus a back action to the
 * bid history screen. onCreate binds each button by id and attaches a listener that starts its
 * target activity. None of these listeners call finish(), so this menu stays on the back stack
 * under the screen it opens.
 */
package com.example.newfatafatking.TimebazarHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.MyBidHistoryActivity;

public class PlayHistoryTimebazarActivity extends AppCompatActivity {

    /**
     * Each button is bound in onCreate, and the field is used only to attach that button's click
     * listener.
     */
    Button history_timebazar_open_single,history_timebazar_open_patti,history_timebazar_open_jodi,history_timebazar_close_single,history_timebazar_close_patti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_history_timebazar);

        history_timebazar_open_single=findViewById(R.id.history_timebazar_open_single);
        history_timebazar_open_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the outer class's this, because a plain this here would be the anonymous
                // listener, not a Context.
                Intent intent = new Intent(PlayHistoryTimebazarActivity.this, HistoryTimebazarOpenSingleActivity.class);
                startActivity(intent);
            }
        });

        history_timebazar_open_patti=findViewById(R.id.history_timebazar_open_patti);
        history_timebazar_open_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlayHistoryTimebazarActivity.this, HistoryTimebazarOpenPattiActivity.class);
                startActivity(intent);
            }
        });
        history_timebazar_open_jodi=findViewById(R.id.history_timebazar_open_jodi);
        history_timebazar_open_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlayHistoryTimebazarActivity.this, HistoryTimebazarOpenJodiActivity.class);
                startActivity(intent);
            }
        });
        history_timebazar_close_single=findViewById(R.id.history_timebazar_close_single);
        history_timebazar_close_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlayHistoryTimebazarActivity.this, HistoryTimebazarCloseSingleActivity.class);
                startActivity(intent);
            }
        });
        history_timebazar_close_patti=findViewById(R.id.history_timebazar_close_patti);
        history_timebazar_close_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlayHistoryTimebazarActivity.this, HistoryTimebazarClosePattiActivity.class);
                startActivity(intent);
            }
        });

    }
    /**
     * Public with a single View parameter, which is the signature a layout android:onClick
     * attribute requires. Nothing in onCreate attaches it to a view.
     */
    public void backButton(View view) {
        Intent intent = new Intent(this, MyBidHistoryActivity.class);
        startActivity(intent);
        // Removes this menu from the back stack, so Back from the bid history screen does not
        // return to it.
        finish();
    }
}
