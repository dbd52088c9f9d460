/*
 * Shows a menu of eight result buttons, and each tap starts one result screen with a plain intent.
 * There is no network call, no shared state and no data passed to the target screens. Back goes to
 * the dashboard and finishes this menu.
 */
package com.example.newfatafatking.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.Result_Activity.ResultFatafatActivity;
import com.example.newfatafatking.Result_Activity.ResultKalayanActivity;
import com.example.newfatafatking.Result_Activity.ResultMainratanActivity;
import com.example.newfatafatking.Result_Activity.ResultMumbaiGoldActivity;
import com.example.newfatafatking.Result_Activity.ResultRajdhaniDayActivity;
import com.example.newfatafatking.Result_Activity.ResultSpecialFatafatActivity;
import com.example.newfatafatking.Result_Activity.ResultSuperFatafatActivity;
import com.example.newfatafatking.Result_Activity.ResultTimebazarActivity;

public class MainmarketAllResultActivity extends AppCompatActivity {

    /**
     * Each field is assigned in onCreate from the view id of the same name. Every field is used
     * only to attach its click listener.
     */
    Button result_fafafat,result_superff,result_specialff,result_timebazar,result_mainbazar;
    Button result_rajdhaniday, result_rajdhaninight,result_mumbaigold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainmarket_all_result);

        result_fafafat = (Button)findViewById(R.id.result_fafafat);
        result_fafafat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listener builds its intent from this activity as context, so the result
                // screen is pushed on top and back returns to this menu.
                Intent intent=new Intent(MainmarketAllResultActivity.this, ResultFatafatActivity.class);
                startActivity(intent);
            }
        });


        result_superff = (Button)findViewById(R.id.result_superff);
        result_superff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MainmarketAllResultActivity.this, ResultSuperFatafatActivity.class);
                startActivity(intent);
            }
        });
        result_specialff = (Button)findViewById(R.id.result_specialff);
        result_specialff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MainmarketAllResultActivity.this, ResultSpecialFatafatActivity.class);
                startActivity(intent);
            }
        });
        result_timebazar = (Button)findViewById(R.id.result_timebazar);
        result_timebazar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MainmarketAllResultActivity.this, ResultTimebazarActivity.class);
                startActivity(intent);
            }
        });
        result_mainbazar = (Button)findViewById(R.id.result_mainbazar);
        result_mainbazar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button with id result_mainbazar starts ResultMainratanActivity.
                Intent intent=new Intent(MainmarketAllResultActivity.this, ResultMainratanActivity.class);
                startActivity(intent);
            }
        });

        result_rajdhaniday = (Button)findViewById(R.id.result_rajdhaniday);
        result_rajdhaniday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MainmarketAllResultActivity.this, ResultRajdhaniDayActivity.class);
                startActivity(intent);
            }
        });
        result_rajdhaninight = (Button)findViewById(R.id.result_rajdhaninight);
        result_rajdhaninight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button with id result_rajdhaninight starts ResultKalayanActivity.
                Intent intent=new Intent(MainmarketAllResultActivity.this, ResultKalayanActivity.class);
                startActivity(intent);
            }
        });
        result_mumbaigold = (Button)findViewById(R.id.result_mumbaigold);
        result_mumbaigold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MainmarketAllResultActivity.this, ResultMumbaiGoldActivity.class);
                startActivity(intent);
            }
        });
    }



    /**
     * Opens the dashboard and then finishes this menu, so back from the dashboard does not come
     * back here. The View parameter fits the layout click-handler form.
     */
    public void backButton(View V)
    {
        Intent intent=new Intent(this, DashBoardActivity.class);
        startActivity(intent);
        finish();
    }
}
