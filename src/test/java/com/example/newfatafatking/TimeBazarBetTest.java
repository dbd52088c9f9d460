package com.example.newfatafatking;

import com.example.newfatafatking.TimebazarCloseActivity.TimebazarCloseSingleDgActivity;
import com.example.newfatafatking.TimebazarCloseActivity.TimebazarCloseSingleGamePlaySuccess;
import com.example.newfatafatking.TimebazarOpenActivity.TimeBazarJodiPlayGameSuccess;
import com.example.newfatafatking.TimebazarOpenActivity.TimebazarOpenJodiTwoDigitActivity;
import com.example.newfatafatking.TimebazarOpenActivity.TimebazarOpenPattiDigitActivity;
import com.example.newfatafatking.TimebazarOpenActivity.TimebazarOpenPattiPlayGameSuccess;
import com.example.newfatafatking.TimebazarOpenActivity.TimebazarOpenSingleDigitActivity;
import com.example.newfatafatking.TimebazarOpenActivity.TimebazarOpenSingleGamePlaySuccess;

import org.junit.Test;

import standin.StandInServer;

public class TimeBazarBetTest extends AppTestBase {

    private static final int[] OPEN_SINGLE = {R.id.timebazar_single_digit, R.id.timebazar_patti_rupees,
            R.id.timebazar_single_add_bet, R.id.recycle_timebazar_single_add_bet, R.id.timebazar_single_playgame};
    private static final int[] OPEN_JODI = {R.id.timebazar_jodi_digit, R.id.timebazar_jodi_rupees,
            R.id.timebazar_jodi_add_bet, R.id.recycle_timebazar_jodi_add_bet, R.id.timebazar_jodi_playgame};
    private static final int[] OPEN_PATTI = {R.id.timebazar_patti_digit, R.id.timebazar_patti_rupees,
            R.id.timebazar_patti_add_bet, R.id.recycle_timebazar_patti_add_bet, R.id.timebazar_patti_playgame};
    private static final int[] CLOSE_SINGLE = {R.id.timebazar_close_single_digit, R.id.timebazar_close_patti_rupees,
            R.id.timebazar_close_single_add_bet, R.id.recycle_timebazar_close_single_add_bet,
            R.id.timebazar_close_single_playgame};

    @Test
    public void openSingleBetIsPlaced() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        addTwoDeleteOnePlace(open(TimebazarOpenSingleDigitActivity.class), OPEN_SINGLE, "3", "7",
                TimebazarOpenSingleGamePlaySuccess.class, "timebazar_open_single");
    }

    @Test
    public void openJodiBetIsPlaced() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        addTwoDeleteOnePlace(open(TimebazarOpenJodiTwoDigitActivity.class), OPEN_JODI, "12", "58",
                TimeBazarJodiPlayGameSuccess.class, "timebazar_open_jodi");
    }

    @Test
    public void openPattiBetIsPlaced() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        addTwoDeleteOnePlace(open(TimebazarOpenPattiDigitActivity.class), OPEN_PATTI, "123", "480",
                TimebazarOpenPattiPlayGameSuccess.class, "timebazar_open_patti");
    }

    @Test
    public void closeSingleBetIsPlaced() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        addTwoDeleteOnePlace(open(TimebazarCloseSingleDgActivity.class), CLOSE_SINGLE, "0", "9",
                TimebazarCloseSingleGamePlaySuccess.class, "timebazar_close_single");
    }

    @Test
    public void eachScreenRefusesABadBet() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        refuses(TimebazarOpenSingleDigitActivity.class, OPEN_SINGLE, "12", "10", "Enter Single digit");
        refuses(TimebazarOpenJodiTwoDigitActivity.class, OPEN_JODI, "45", "3", "Enter 5 rupies Minimum");
        refuses(TimebazarOpenPattiDigitActivity.class, OPEN_PATTI, "123", "600", "Enter 500 rupies Maximum");
        refuses(TimebazarCloseSingleDgActivity.class, CLOSE_SINGLE, "4", "5000", "Insufficient Balance");
        refuses(TimebazarCloseSingleDgActivity.class, CLOSE_SINGLE, "4", "99999999999", "Enter 50000 rupies Maximum");
        refuses(TimebazarOpenJodiTwoDigitActivity.class, OPEN_JODI, "45", "99999999999", "Enter 500 rupies Maximum");
    }

    @Test
    public void aFailedAddClosesTheLoadingDialog() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        loadingClosesOnFailure(() -> addBet(open(TimebazarOpenSingleDigitActivity.class), OPEN_SINGLE, "3", "10"),
                () -> addBet(open(TimebazarOpenJodiTwoDigitActivity.class), OPEN_JODI, "12", "10"),
                () -> addBet(open(TimebazarOpenPattiDigitActivity.class), OPEN_PATTI, "123", "10"));
    }
}
