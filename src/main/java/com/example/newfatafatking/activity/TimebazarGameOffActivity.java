package com.example.newfatafatking.activity;

/**
 * Shown after the Timebazar market reports closed: the same closed screen as Main Ratan's, which
 * returns to the dashboard after its delay.
 */
public class TimebazarGameOffActivity extends MainratanGameOffActivity {
}
