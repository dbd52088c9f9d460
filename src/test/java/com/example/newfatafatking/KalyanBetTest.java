package com.example.newfatafatking;

import com.example.newfatafatking.kalayan_closeactivity.KalyanClosePattiDigitActivity;
import com.example.newfatafatking.kalayan_closeactivity.KalyanClosePattiSuccess;
import com.example.newfatafatking.kalayan_openactivity.KalayanOpenPattiActivity;
import com.example.newfatafatking.kalayan_openactivity.KalayanOpenSingleDigitActivity;
import com.example.newfatafatking.kalayan_openactivity.KalyanOpenJodiActivity;
import com.example.newfatafatking.kalayan_openactivity.KalyanOpenJodiSuccess;
import com.example.newfatafatking.kalayan_openactivity.KalyanOpenPattiSuccess;
import com.example.newfatafatking.kalayan_openactivity.KalyanOpenSingleSuccess;

import org.junit.Test;

import standin.StandInServer;

public class KalyanBetTest extends KalyanMainRatanTestBase {

    @Test
    public void openSingle() throws Exception {
        betJob(KalayanOpenSingleDigitActivity.class, R.id.kalyan_open_single_digit, R.id.kalyan_open_single_rupees,
                R.id.kalyan_open_single_add_bet, R.id.recycle_kalyan_open_single_add_bet, R.id.kalyan_open_single_finalplay,
                "3", "7", KalyanOpenSingleSuccess.class, "kalyan_open_single");
    }

    @Test
    public void openJodi() throws Exception {
        betJob(KalyanOpenJodiActivity.class, R.id.kalyan_open_jodi_digit, R.id.kalyan_open_jodi_rupees,
                R.id.kalyan_open_jodi_add_bet, R.id.recycle_kalyan_open_jodi_add_bet, R.id.kalyan_open_jodi_finalplay,
                "12", "45", KalyanOpenJodiSuccess.class, "kalyan_open_jodi");
    }

    @Test
    public void openPatti() throws Exception {
        betJob(KalayanOpenPattiActivity.class, R.id.kalyan_open_patti_digit, R.id.kalyan_open_patti_rupees,
                R.id.kalyan_open_patti_add_bet, R.id.recycle_kalyan_open_patti_add_bet, R.id.kalyan_open_patti_finalplay,
                "123", "578", KalyanOpenPattiSuccess.class, "kalyan_open_patti");
    }

    @Test
    public void closePatti() throws Exception {
        betJob(KalyanClosePattiDigitActivity.class, R.id.kalyan_close_patti_digit, R.id.kalyan_close_patti_rupees,
                R.id.kalyan_close_patti_add_bet, R.id.recycle_kalyan_close_patti_add_bet, R.id.kalyan_close_patti_finalplay,
                "140", "669", KalyanClosePattiSuccess.class, "kalyan_close_patti");
    }

    @Test
    public void eachScreenRefusesABadBet() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        refused(KalayanOpenSingleDigitActivity.class, R.id.kalyan_open_single_digit, "12",
                R.id.kalyan_open_single_rupees, "10", R.id.kalyan_open_single_add_bet, "Enter Single digit");
        refused(KalyanOpenJodiActivity.class, R.id.kalyan_open_jodi_digit, "5",
                R.id.kalyan_open_jodi_rupees, "10", R.id.kalyan_open_jodi_add_bet, "Enter Two digit");
        refused(KalayanOpenPattiActivity.class, R.id.kalyan_open_patti_digit, "123",
                R.id.kalyan_open_patti_rupees, "600", R.id.kalyan_open_patti_add_bet, "Enter 500 rupies Maximum");
        refused(KalyanClosePattiDigitActivity.class, R.id.kalyan_close_patti_digit, "140",
                R.id.kalyan_close_patti_rupees, "3", R.id.kalyan_close_patti_add_bet, "Enter 5 rupies Minimum");
    }
}
