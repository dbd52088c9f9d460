package com.example.newfatafatking;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.example.newfatafatking.MainRatanCloseActivity.MainRatanClosePattiActivity;
import com.example.newfatafatking.MainRatanCloseActivity.MainRatanClosePattiSuccess;
import com.example.newfatafatking.MainRatanCloseActivity.MainRatanCloseSingleDigitActivity;
import com.example.newfatafatking.MainRatanCloseActivity.MainRatanCloseSingleSuccess;
import com.example.newfatafatking.MainRatanOpenActivity.MainRatanOpenJodiActivity;
import com.example.newfatafatking.MainRatanOpenActivity.MainRatanOpenJodiSuccess;
import com.example.newfatafatking.MainRatanOpenActivity.MainRatanOpenPattiSuccess;
import com.example.newfatafatking.MainRatanOpenActivity.MainRatanOpenSingleSuccess;
import com.example.newfatafatking.MainRatanOpenActivity.MainratanOpenPlayPattiActivity;
import com.example.newfatafatking.MainRatanOpenActivity.MainratanOpenSingleDigitActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class MainRatanBetTest extends KalyanMainRatanTestBase {

    @Test
    public void openSingle() throws Exception {
        betJob(MainratanOpenSingleDigitActivity.class, R.id.mainratan_single_digit, R.id.mainratan_single_rupees,
                R.id.mainratan_single_add_bet, R.id.recycle_mainratan_single_add_bet, R.id.mainratan_open_finalplay,
                "2", "9", MainRatanOpenSingleSuccess.class, "mainratan_open_single");
    }

    @Test
    public void openJodi() throws Exception {
        betJob(MainRatanOpenJodiActivity.class, R.id.mainratan_open_jodi_digit, R.id.mainratan_open_jodi_rupees,
                R.id.mainratan_open_jodi_add_bet, R.id.recycle_mainratan_open_jodi_add_bet, R.id.mainratan_open_jodi_finalplay,
                "38", "70", MainRatanOpenJodiSuccess.class, "mainratan_open_jodi");
    }

    @Test
    public void openPatti() throws Exception {
        betJob(MainratanOpenPlayPattiActivity.class, R.id.mainratan_open_patti_digit, R.id.mainratan_open_patti_rupees,
                R.id.mainratan_open_patti_add_bet, R.id.recycle_mainratan_open_patti_add_bet, R.id.mainratan_open_patti_finalplay,
                "236", "145", MainRatanOpenPattiSuccess.class, "mainratan_open_patti");
    }

    @Test
    public void closeSingle() throws Exception {
        betJob(MainRatanCloseSingleDigitActivity.class, R.id.mainratan_close_single_digit, R.id.mainratan_close_single_rupees,
                R.id.mainratan_close_single_add_bet, R.id.recycle_mainratan_close_single_add_bet, R.id.mainratan_close_single_finalplay,
                "0", "6", MainRatanCloseSingleSuccess.class, "mainratan_close_single");
    }

    @Test
    public void closePatti() throws Exception {
        betJob(MainRatanClosePattiActivity.class, R.id.mainratan_close_patti_digit, R.id.mainratan_close_patti_rupees,
                R.id.mainratan_close_patti_add_bet, R.id.recycle_mainratan_close_patti_add_bet, R.id.mainratan_close_patti_finalplay,
                "127", "389", MainRatanClosePattiSuccess.class, "mainratan_close_patti");
    }

    @Test
    public void eachScreenRefusesABadBet() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        refused(MainratanOpenSingleDigitActivity.class, R.id.mainratan_single_digit, "4",
                R.id.mainratan_single_rupees, "60000", R.id.mainratan_single_add_bet, "Enter 50000 rupies Maximum");
        refused(MainRatanOpenJodiActivity.class, R.id.mainratan_open_jodi_digit, "38",
                R.id.mainratan_open_jodi_rupees, "", R.id.mainratan_open_jodi_add_bet, "Enter Rupies");
        refused(MainratanOpenPlayPattiActivity.class, R.id.mainratan_open_patti_digit, "12",
                R.id.mainratan_open_patti_rupees, "10", R.id.mainratan_open_patti_add_bet, "Enter three Digit");
        refused(MainRatanCloseSingleDigitActivity.class, R.id.mainratan_close_single_digit, "10",
                R.id.mainratan_close_single_rupees, "10", R.id.mainratan_close_single_add_bet, "Enter Single Digit");
        refused(MainRatanClosePattiActivity.class, R.id.mainratan_close_patti_digit, "",
                R.id.mainratan_close_patti_rupees, "10", R.id.mainratan_close_patti_add_bet, "Enter Digit");
    }

    @Test
    public void pattiPlayWithNoBetFindsNoData() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        playsNothing(openAsMenu(MainratanOpenPlayPattiActivity.class), R.id.mainratan_open_patti_finalplay);
        playsNothing(openAsMenu(MainRatanClosePattiActivity.class), R.id.mainratan_close_patti_finalplay);
    }

    private static void playsNothing(Activity bets, int playId) {
        bets.findViewById(playId).performClick();
        waitFor(() -> ShadowToast.showedToast("No data found,try another digit"));
        assertNull(shadowOf(bets).getNextStartedActivity());
        ShadowToast.reset();
    }
}
