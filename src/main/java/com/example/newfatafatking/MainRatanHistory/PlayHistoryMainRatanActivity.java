/*
 * Menu screen linking to five main ratan history lists: open single, open patti, open jodi, close
 * single and close patti. onCreate looks up each button after setContentView and gives it a
 * listener that starts the matching history activity. backButton opens MyBidHistoryActivity.
 */
package com.example.newfatafatking.MainRatanHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.MyBidHistoryActivity;

public class PlayHistoryMainRatanActivity extends AppCompatActivity {

    /**
     * All five are bound in onCreate; the layout must contain every id looked up there, or
     * setOnClickListener fails on a null view.
     */
    Button history_mainratan_open_single,history_mainratan_open_patti,history_mainratan_open_jodi,history_mainratan_close_single,history_mainratan_close_patti;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_history_main_ratan);

        // findViewById must follow setContentView, which installs the layout these ids come from.
        history_mainratan_open_single=(Button)findViewById(R.id.history_mainratan_open_single);
        history_mainratan_open_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explicit intent carries no extras; HistoryMainRatanOpenSingleActivity reads
                // the user id from preferences itself.
                Intent intent= new Intent(PlayHistoryMainRatanActivity.this,HistoryMainRatanOpenSingleActivity.class);
                startActivity(intent);
            }
        });

        history_mainratan_open_patti=(Button)findViewById(R.id.history_mainratan_open_patti);
        history_mainratan_open_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as above: each button opens one history activity and passes no
                // extras.
                Intent intent= new Intent(PlayHistoryMainRatanActivity.this,HistoryMainRatanOpenPattiActivity.class);
                startActivity(intent);
            }
        });
       
        
        history_mainratan_open_jodi=(Button)findViewById(R.id.history_mainratan_open_jodi);
        history_mainratan_open_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(PlayHistoryMainRatanActivity.this,HistoryMainRatanOpenJodiActivity.class);
                startActivity(intent);
            }
        });



        history_mainratan_close_single=(Button)findViewById(R.id.history_mainratan_close_single);
        history_mainratan_close_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(PlayHistoryMainRatanActivity.this,HistoryMainRatanCloseSingleActivity.class);
                startActivity(intent);
            }
        });

        history_mainratan_close_patti=(Button)findViewById(R.id.history_mainratan_close_patti);
        history_mainratan_close_patti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(PlayHistoryMainRatanActivity.this,HistoryMainRatanClosePattiActivity.class);
                startActivity(intent);
            }
        });








        


    }


    public void backButton(View view) {
        // Opens the bid history screen as a new activity rather than finishing this one, so this
        // menu stays underneath it on the back stack.
        Intent intent= new Intent(PlayHistoryMainRatanActivity.this, MyBidHistoryActivity.class);
        startActivity(intent);
    }

}
