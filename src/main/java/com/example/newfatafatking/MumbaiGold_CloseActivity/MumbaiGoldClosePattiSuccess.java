/*
 * Shows a success screen for about two seconds, then opens the dashboard and finishes itself so it
 * is not left on the back stack.
 */
package com.example.newfatafatking.MumbaiGold_CloseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;
import com.example.newfatafatking.activity.DashBoardActivity;

public class MumbaiGoldClosePattiSuccess extends AppCompatActivity {
    ProgressBar pgbb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mumbai_gold_close_patti_success);
        pgbb=(ProgressBar)findViewById(R.id.pg);
        // The bar starts hidden, and the visibility changes inside the runnable all happen back to
        // back on the main thread just before finish.
        pgbb.setVisibility(View.INVISIBLE);
        // The Handler is created on the main thread, so the runnable runs there after the 2000 ms
        // delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pgbb.setVisibility(View.GONE);
                // This method will be executed once the timer is over
                Intent i = new Intent(MumbaiGoldClosePattiSuccess.this, DashBoardActivity.class);
                startActivity(i);
                pgbb.setVisibility(View.VISIBLE);
                // Finishing right after startActivity means going back from the dashboard does not
                // return to this screen.
                MumbaiGoldClosePattiSuccess.this.finish();
                pgbb.setVisibility(View.GONE);

            }
        }, 2000);
    }
}
