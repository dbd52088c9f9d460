package com.example.newfatafatking.activity;

/**
 * Shown after the RajdhaniDay market reports closed: the same closed screen as Main Ratan's, which
 * returns to the dashboard after its delay.
 */
public class RajdhaniDayGameOffActivity extends MainratanGameOffActivity {
}
