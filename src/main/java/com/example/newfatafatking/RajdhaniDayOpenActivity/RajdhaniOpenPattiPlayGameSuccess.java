/*
 * Shows a fixed success layout and nothing else: it looks up no views, handles no input and never
 * moves to another screen by itself.
 */
package com.example.newfatafatking.RajdhaniDayOpenActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newfatafatking.R;

public class RajdhaniOpenPattiPlayGameSuccess extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rajdhani_open_patti_play_game_success);
    }
}
