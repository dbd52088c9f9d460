/*
 * Logs in as the demo account and drives four Kalyan bet screens (open single, open jodi, open
 * patti and close patti) through the shared AppTestBase helpers. Each screen is described by a
 * five-id array. Each placement test hands addTwoDeleteOnePlace two acceptable digits, the success
 * screen expected afterwards, and a game key in the same form that StandInServer.placedBets puts
 * at the start of each entry. The other tests feed each screen one invalid entry and wait for its
 * refusal Toast, and run add requests under loadingClosesOnFailure.
 */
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

public class KalyanBetTest extends AppTestBase {

    /**
     * Every id array in these tests keeps the same slot order: digit field, amount field, add
     * button, added-bets list, final play button. Helpers such as playsNothing read slots by
     * position (ids[4] is the play button), so reordering an array breaks every call that uses it.
     */
    private static final int[] OPEN_SINGLE = {R.id.kalyan_open_single_digit, R.id.kalyan_open_single_rupees,
            R.id.kalyan_open_single_add_bet, R.id.recycle_kalyan_open_single_add_bet, R.id.kalyan_open_single_finalplay};
    private static final int[] OPEN_JODI = {R.id.kalyan_open_jodi_digit, R.id.kalyan_open_jodi_rupees,
            R.id.kalyan_open_jodi_add_bet, R.id.recycle_kalyan_open_jodi_add_bet, R.id.kalyan_open_jodi_finalplay};
    private static final int[] OPEN_PATTI = {R.id.kalyan_open_patti_digit, R.id.kalyan_open_patti_rupees,
            R.id.kalyan_open_patti_add_bet, R.id.recycle_kalyan_open_patti_add_bet, R.id.kalyan_open_patti_finalplay};
    private static final int[] CLOSE_PATTI = {R.id.kalyan_close_patti_digit, R.id.kalyan_close_patti_rupees,
            R.id.kalyan_close_patti_add_bet, R.id.recycle_kalyan_close_patti_add_bet, R.id.kalyan_close_patti_finalplay};

    @Test
    public void openSingle() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        // Both "3" and "7" are single digits. A two-digit entry such as "12" is refused on this
        // screen, as eachScreenRefusesABadBet shows.
        addTwoDeleteOnePlace(open(KalayanOpenSingleDigitActivity.class), OPEN_SINGLE, "3", "7",
                KalyanOpenSingleSuccess.class, "kalyan_open_single");
    }

    @Test
    public void openJodi() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        addTwoDeleteOnePlace(open(KalyanOpenJodiActivity.class), OPEN_JODI, "12", "45",
                KalyanOpenJodiSuccess.class, "kalyan_open_jodi");
    }

    @Test
    public void openPatti() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        // Three-digit entries suit the patti screen; the same holds for "140" and "669" on close
        // patti below.
        addTwoDeleteOnePlace(open(KalayanOpenPattiActivity.class), OPEN_PATTI, "123", "578",
                KalyanOpenPattiSuccess.class, "kalyan_open_patti");
    }

    @Test
    public void closePatti() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        addTwoDeleteOnePlace(open(KalyanClosePattiDigitActivity.class), CLOSE_PATTI, "140", "669",
                KalyanClosePattiSuccess.class, "kalyan_close_patti");
    }

    @Test
    public void eachScreenRefusesABadBet() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        // Each call breaks a different rule: two digits on the single screen, one digit on jodi,
        // 600 above the 500 maximum on open patti, and 3 below the 5 minimum on close patti.
        refuses(KalayanOpenSingleDigitActivity.class, OPEN_SINGLE, "12", "10", "Enter Single digit");
        refuses(KalyanOpenJodiActivity.class, OPEN_JODI, "5", "10", "Enter Two digit");
        refuses(KalayanOpenPattiActivity.class, OPEN_PATTI, "123", "600", "Enter 500 rupies Maximum");
        refuses(KalyanClosePattiDigitActivity.class, CLOSE_PATTI, "140", "3", "Enter 5 rupies Minimum");
    }

    @Test
    public void aFailedAddClosesTheLoadingDialog() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        // Each lambda opens a fresh screen and adds a bet that passes screen validation (a proper
        // digit and amount 10). The request itself is therefore what runs inside
        // loadingClosesOnFailure, not a Toast from local checks.
        loadingClosesOnFailure(() -> addBet(open(KalayanOpenSingleDigitActivity.class), OPEN_SINGLE, "3", "10"),
                () -> addBet(open(KalyanOpenJodiActivity.class), OPEN_JODI, "12", "10"),
                () -> addBet(open(KalyanClosePattiDigitActivity.class), CLOSE_PATTI, "140", "10"));
    }
}
