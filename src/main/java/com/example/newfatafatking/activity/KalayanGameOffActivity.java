package com.example.newfatafatking.activity;

/**
 * Shown after the Kalayan market reports closed: the same closed screen as Main Ratan's, which
 * returns to the dashboard after its delay.
 */
public class KalayanGameOffActivity extends MainratanGameOffActivity {
}
