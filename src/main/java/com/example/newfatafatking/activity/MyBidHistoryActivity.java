/*
 * Shows a menu of eight bid-history buttons, and each tap starts one history screen with a plain
 * intent. Nothing is loaded or passed along. Back goes to the dashboard and finishes this menu.
 */
package com.example.newfatafatking.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.MainRatanHistory.PlayHistoryMainRatanActivity;
import com.example.newfatafatking.R;
import com.example.newfatafatking.RajdhaniDayHistory.PlayHistoryRajdhaniDayActivity;
import com.example.newfatafatking.TimebazarHistory.PlayHistoryTimebazarActivity;
import com.example.newfatafatking.fatafat_bidhistory.PlayHistoryFatafatActivity;
import com.example.newfatafatking.kalayan_history.PlayHistoryKalayanActivity;
import com.example.newfatafatking.mumbaigold_bidhistory.PlayHistoryMumbaiGoldActivity;
import com.example.newfatafatking.specialfatafat_bidhistory.BidHistorySpecialFatafatActivity;
import com.example.newfatafatking.superfatafat_bidhistory.BidHistorySuperFatafatActivity;

public class MyBidHistoryActivity extends AppCompatActivity {

    /**
     * Each field is bound in onCreate from the view id of the same name and used only to attach
     * its click listener.
     */
    Button playhistory_fafafat,playhistory_superff,playhistory_specialff,playhistory_timebazar,playhistory_mainbazar;
    Button playhistory_rajdhaniday, playhistory_rajdhaninight,playhistory_mumbaigold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bid_history);

        playhistory_fafafat = (Button)findViewById(R.id.playhistory_fafafat);
        playhistory_fafafat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every listener pushes its history screen on top of this menu, so back returns
                // here.
                Intent intent=new Intent(MyBidHistoryActivity.this, PlayHistoryFatafatActivity.class);
                startActivity(intent);
            }
        });
        playhistory_superff = (Button)findViewById(R.id.playhistory_superff);
        playhistory_superff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The super and special buttons open BidHistory screens, while the other six open
                // PlayHistory screens.
                Intent intent=new Intent(MyBidHistoryActivity.this, BidHistorySuperFatafatActivity.class);
                startActivity(intent);
            }
        });
        playhistory_specialff = (Button)findViewById(R.id.playhistory_specialff);
        playhistory_specialff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MyBidHistoryActivity.this, BidHistorySpecialFatafatActivity.class);
                startActivity(intent);
            }
        });
        playhistory_timebazar = (Button)findViewById(R.id.playhistory_timebazar);
        playhistory_timebazar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MyBidHistoryActivity.this, PlayHistoryTimebazarActivity.class);
                startActivity(intent);
            }
        });

        playhistory_rajdhaniday = (Button)findViewById(R.id.playhistory_rajdhaniday);
        playhistory_rajdhaniday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MyBidHistoryActivity.this, PlayHistoryRajdhaniDayActivity.class);
                startActivity(intent);
            }
        });
        playhistory_rajdhaninight = (Button)findViewById(R.id.playhistory_rajdhaninight);
        playhistory_rajdhaninight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button with id playhistory_rajdhaninight starts PlayHistoryKalayanActivity.
                Intent intent=new Intent(MyBidHistoryActivity.this, PlayHistoryKalayanActivity.class);
                startActivity(intent);
            }
        });
        playhistory_mainbazar = (Button)findViewById(R.id.playhistory_mainbazar);
        playhistory_mainbazar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button with id playhistory_mainbazar starts PlayHistoryMainRatanActivity.
                Intent intent=new Intent(MyBidHistoryActivity.this, PlayHistoryMainRatanActivity.class);
                startActivity(intent);
            }
        });
        playhistory_mumbaigold = (Button)findViewById(R.id.playhistory_mumbaigold);
        playhistory_mumbaigold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MyBidHistoryActivity.this, PlayHistoryMumbaiGoldActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Starts the dashboard and then finishes this menu, so it is removed from the back stack. The
     * View parameter fits the layout click-handler form.
     */
    public void backButton(View V)
    {
        Intent intent=new Intent(this, DashBoardActivity.class);
        startActivity(intent);
        finish();
    }
}
