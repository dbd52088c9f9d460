/*
 * Covers the five Rajdhani Day bet screens: open single, jodi and patti, and close single and
 * patti. Each placing test logs in, builds its bet screen directly without the menus, and hands it
 * to addTwoDeleteOnePlace with two valid digits of that screen's length, the success screen it
 * should reach and its book name. The last two tests feed bad digits or amounts through refuses
 * and check that failed add requests close the loading dialog.
 */
package com.example.newfatafatking;

import com.example.newfatafatking.RajdhaniDayOpenActivity.RajdhaniOpenJodiGamePlaySuccess;
import com.example.newfatafatking.RajdhaniDayOpenActivity.RajdhaniOpenJodiTwoDigitActivity;
import com.example.newfatafatking.RajdhaniDayOpenActivity.RajdhaniOpenPattiDigitActivity;
import com.example.newfatafatking.RajdhaniDayOpenActivity.RajdhaniOpenPattiGamePlaySuccess;
import com.example.newfatafatking.RajdhaniDayOpenActivity.RajdhaniOpenSingleDigitActivity;
import com.example.newfatafatking.RajdhaniDayOpenActivity.RajdhaniOpenSingleGamePlaySuccess;
import com.example.newfatafatking.RajdhanidayCloseActivity.RajdhaniClosePattiDigitActivity;
import com.example.newfatafatking.RajdhanidayCloseActivity.RajdhaniClosePattiGamePlaySuccess;
import com.example.newfatafatking.RajdhanidayCloseActivity.RajdhaniCloseSingleDigitActivity;
import com.example.newfatafatking.RajdhanidayCloseActivity.RajdhaniCloseSingleGamePlaySuccess;

import org.junit.Test;

import standin.StandInServer;

public class RajdhaniDayBetTest extends AppTestBase {

    /**
     * Each array holds five ids in one fixed order: digit field, amount field, add button, bet
     * list, playgame button.
     */
    private static final int[] OPEN_SINGLE = {R.id.rajdhani_open_single_digit, R.id.rajdhani_open_patti_rupees,
            R.id.rajdhani_open_single_add_bet, R.id.recycle_rajdhani_open_single_add_bet,
            R.id.rajdhani_open_single_playgame};
    private static final int[] OPEN_JODI = {R.id.rajdhani_open_jodi_digit, R.id.rajdhani_open_jodi_rupees,
            R.id.rajdhani_open_jodi_add_bet, R.id.recycle_rajdhani_open_jodi_add_bet, R.id.rajdhani_open_jodi_playgame};
    private static final int[] OPEN_PATTI = {R.id.rajdhani_patti_digit, R.id.rajdhani_patti_rupees,
            R.id.rajdhani_patti_add_bet, R.id.recycle_rajdhani_patti_add_bet, R.id.rajdhani_patti_playgame};
    private static final int[] CLOSE_SINGLE = {R.id.rajdhani_close_single_digit, R.id.rajdhani_close_patti_rupees,
            R.id.rajdhani_close_single_add_bet, R.id.recycle_rajdhani_close_single_add_bet,
            R.id.rajdhani_close_single_playgame};
    private static final int[] CLOSE_PATTI = {R.id.rajdhani_close_patti_digit, R.id.rajdhani_close_patti_rupees,
            R.id.rajdhani_close_patti_add_bet, R.id.recycle_rajdhani_close_patti_add_bet,
            R.id.rajdhani_close_patti_playgame};

    @Test
    public void openSingleBetIsPlaced() throws Exception {
        // The screen is built straight after login rather than reached from the dashboard. 2 and 8
        // are single digits, as the single screen requires.
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        addTwoDeleteOnePlace(open(RajdhaniOpenSingleDigitActivity.class), OPEN_SINGLE, "2", "8",
                RajdhaniOpenSingleGamePlaySuccess.class, "rajdhaniday_open_single");
    }

    @Test
    public void openJodiBetIsPlaced() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        addTwoDeleteOnePlace(open(RajdhaniOpenJodiTwoDigitActivity.class), OPEN_JODI, "34", "90",
                RajdhaniOpenJodiGamePlaySuccess.class, "rajdhaniday_open_jodi");
    }

    @Test
    public void openPattiBetIsPlaced() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        // 145 and 369 are three digits each, which passes the length check that
        // eachScreenRefusesABadBet trips with 12 (Enter Three Digit).
        addTwoDeleteOnePlace(open(RajdhaniOpenPattiDigitActivity.class), OPEN_PATTI, "145", "369",
                RajdhaniOpenPattiGamePlaySuccess.class, "rajdhaniday_open_patti");
    }

    @Test
    public void closeSingleBetIsPlaced() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        addTwoDeleteOnePlace(open(RajdhaniCloseSingleDigitActivity.class), CLOSE_SINGLE, "5", "1",
                RajdhaniCloseSingleGamePlaySuccess.class, "rajdhaniday_close_single");
    }

    @Test
    public void closePattiBetIsPlaced() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        addTwoDeleteOnePlace(open(RajdhaniClosePattiDigitActivity.class), CLOSE_PATTI, "230", "567",
                RajdhaniClosePattiGamePlaySuccess.class, "rajdhaniday_close_patti");
    }

    @Test
    public void eachScreenRefusesABadBet() {
        // All seven refusals share one login. Only the message is checked here, not the balance.
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        refuses(RajdhaniOpenSingleDigitActivity.class, OPEN_SINGLE, "7", "60000", "Enter 50000 rupies Maximum");
        // 456 is one digit too many for jodi. The expected text is given with a lower-case d, so
        // each screen's own spelling is kept.
        refuses(RajdhaniOpenJodiTwoDigitActivity.class, OPEN_JODI, "456", "10", "Enter Two digit");
        refuses(RajdhaniOpenPattiDigitActivity.class, OPEN_PATTI, "12", "10", "Enter Three Digit");
        refuses(RajdhaniCloseSingleDigitActivity.class, CLOSE_SINGLE, "3", "2", "Enter 5 rupies minimum");
        // An empty amount has its own message, apart from the minimum check that 2 trips on the
        // close single screen.
        refuses(RajdhaniClosePattiDigitActivity.class, CLOSE_PATTI, "123", "", "Enter Rupies");
        // 99999999999 exceeds Integer.MAX_VALUE. Jodi caps at 500 and close single at 50000, and
        // both must still name their cap for an amount too large for an int.
        refuses(RajdhaniOpenJodiTwoDigitActivity.class, OPEN_JODI, "45", "99999999999", "Enter 500 rupies Maximum");
        refuses(RajdhaniCloseSingleDigitActivity.class, CLOSE_SINGLE, "3", "99999999999", "Enter 50000 rupies Maximum");
    }

    @Test
    public void aFailedAddClosesTheLoadingDialog() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        // Only the three open screens are covered. Each adds a bet of 10 with valid digits, so
        // only the request itself can fail.
        loadingClosesOnFailure(() -> addBet(open(RajdhaniOpenSingleDigitActivity.class), OPEN_SINGLE, "2", "10"),
                () -> addBet(open(RajdhaniOpenJodiTwoDigitActivity.class), OPEN_JODI, "34", "10"),
                () -> addBet(open(RajdhaniOpenPattiDigitActivity.class), OPEN_PATTI, "145", "10"));
    }
}
