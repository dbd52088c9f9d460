/*
 * Entry screen with two tappable panels: one opens the open-game play screen and the other opens
 * the close-game play screen. This screen stays on the back stack beneath either of them.
 */
package com.example.newfatafatking.MumbaiGold_OpenActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.MumbaiGold_CloseActivity.PlayGameMumbaiGoldCloseActivity;
import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.DashBoardActivity;

public class MumbaiGoldTotalGameActivity extends AppCompatActivity {

    RelativeLayout play_part_mumbaigold,play_part_two_mumbaigold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mumbai_gold_total_game);

        play_part_mumbaigold=(RelativeLayout)findViewById(R.id.play_part_mumbaigold);
        play_part_mumbaigold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The screen is not finished, so Back from the play screen returns here.
                Intent intent=new Intent(MumbaiGoldTotalGameActivity.this, PlayGameMumbaiGoldOpenActivity.class);
                startActivity(intent);
            }
        });
        play_part_two_mumbaigold=(RelativeLayout)findViewById(R.id.play_part_two_mumbaigold);
        play_part_two_mumbaigold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MumbaiGoldTotalGameActivity.this, PlayGameMumbaiGoldCloseActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Has the signature an android:onClick handler in the layout needs. It opens the dashboard and
     * finishes this screen so it is not left beneath it.
     */
    public void backButton(View view){
        Intent intent = new Intent(MumbaiGoldTotalGameActivity.this,DashBoardActivity.class);
        startActivity(intent);
        finish();
    }
}
