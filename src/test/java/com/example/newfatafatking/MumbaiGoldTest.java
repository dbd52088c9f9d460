/*
 * Drives the Mumbai Gold screens end to end against the server that AppTestBase keeps. betScreen
 * follows the real navigation from the dashboard, through the totals screen and the open or close
 * menu, to one bet screen. placesAndShowsBalance then runs the shared add-two, delete-one, place
 * flow and reads the balance on the dashboard it lands on. The other tests build bet screens
 * directly to check refused input and the loading dialog on failure, and check that a closed game
 * goes through its off screen back to the dashboard.
 */
package com.example.newfatafatking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.example.newfatafatking.MumbaiGold_CloseActivity.MumbaiGoldClosePattiActivity;
import com.example.newfatafatking.MumbaiGold_CloseActivity.MumbaiGoldClosePattiSuccess;
import com.example.newfatafatking.MumbaiGold_CloseActivity.PlayGameMumbaiGoldCloseActivity;
import com.example.newfatafatking.MumbaiGold_OpenActivity.MumbaiGoldGameOffActivity;
import com.example.newfatafatking.MumbaiGold_OpenActivity.MumbaiGoldJodiGameSuccess;
import com.example.newfatafatking.MumbaiGold_OpenActivity.MumbaiGoldOpenJodiTwoDigitActivity;
import com.example.newfatafatking.MumbaiGold_OpenActivity.MumbaiGoldOpenPattiDigitActivity;
import com.example.newfatafatking.MumbaiGold_OpenActivity.MumbaiGoldOpenPattiSuccess;
import com.example.newfatafatking.MumbaiGold_OpenActivity.MumbaiGoldOpenSingleDigitActivity;
import com.example.newfatafatking.MumbaiGold_OpenActivity.MumbaiGoldOpenSingleSuccess;
import com.example.newfatafatking.MumbaiGold_OpenActivity.MumbaiGoldTotalGameActivity;
import com.example.newfatafatking.MumbaiGold_OpenActivity.PlayGameMumbaiGoldOpenActivity;
import com.example.newfatafatking.activity.DashBoardActivity;

import org.junit.Test;

import java.time.Duration;

import standin.StandInServer;

public class MumbaiGoldTest extends AppTestBase {

    /**
     * Each array lists one screen's digit field, amount field, add button, bet list and final
     * submit in that order, the same order every other array here uses, so one set of helper calls
     * serves all four screens.
     */
    private static final int[] OPEN_SINGLE = {R.id.mumbaigold_open_single_digit, R.id.mumbaigold_open_single_rupees,
            R.id.mumbaigold_open_single_add_bet, R.id.recycle_mumbaigold_open_single_add_bet,
            R.id.mumbaigold_open_single_finalsubmit};
    private static final int[] OPEN_JODI = {R.id.mumbaigold_open_jodi_digit, R.id.mumbaigold_open_jodi_rupees,
            R.id.mumbaigold_open_jodi_add_bet, R.id.recycle_timebazar_jodi_add_bet, R.id.mumbaigold_open_jodi_finalsubmit};
    private static final int[] OPEN_PATTI = {R.id.mumbaigold_open_patti_digit, R.id.mumbaigold_open_patti_rupees,
            R.id.mumbaigold_open_patti_add_bet, R.id.recycle_mumbaigold_open_patti_add_bet,
            R.id.mumbaigold_open_patti_finalsubmit};
    private static final int[] CLOSE_PATTI = {R.id.mumbaigold_close_patti_digit, R.id.mumbaigold_close_patti_rupees,
            R.id.mumbaigold_close_patti_add_bet, R.id.recycle_mumbaigold_close_patti_add_bet,
            R.id.mumbaigold_close_patti_finalsubmit};

    /** Dashboard -> Mumbai Gold -> open or close menu -> one menu button -> the bet screen it opens. */
    private <T extends Activity> T betScreen(boolean close, int menuButton, Class<T> screen) {
        // Every click is followed by waitForStart on the clicked screen and open on what it
        // returns, so each step acts on the screen the previous click produced. The one close flag
        // picks both the totals button and the menu class, so they always agree.
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.mumbaigold_game).performClick();
        MumbaiGoldTotalGameActivity total = open(MumbaiGoldTotalGameActivity.class, waitForStart(dash, MumbaiGoldTotalGameActivity.class));
        total.findViewById(close ? R.id.play_part_two_mumbaigold : R.id.play_part_mumbaigold).performClick();
        Class<? extends Activity> menuType = close ? PlayGameMumbaiGoldCloseActivity.class : PlayGameMumbaiGoldOpenActivity.class;
        Activity menu = open(menuType, waitForStart(total, menuType));
        menu.findViewById(menuButton).performClick();
        return open(screen, waitForStart(menu, screen));
    }

    /** Places a bet on the screen and sees the dashboard it returns to show the balance left. */
    private void placesAndShowsBalance(Activity screen, int[] ids, String first, String second,
                                       Class<? extends Activity> success, String book) {
        // The helper's result goes to open in the same way waitForStart's result does in
        // betScreen, so the placing flow is expected to end by starting the dashboard.
        DashBoardActivity dash = open(DashBoardActivity.class, addTwoDeleteOnePlace(screen, ids, first, second, success, book));
        TextView balance = dash.findViewById(R.id.dashboard_balance);
        // All four placing tests expect this exact label. eachBetScreenChecksItsInput finds the
        // account at 1000 when nothing is placed, so 980 means each flow takes 20 in all.
        waitFor(() -> balance.getText().toString().equals("Balance: Rs 980"));
    }

    @Test
    public void openSingleBetIsPlaced() throws Exception {
        placesAndShowsBalance(betScreen(false, R.id.mumbaigold_open_single, MumbaiGoldOpenSingleDigitActivity.class),
                OPEN_SINGLE, "3", "7", MumbaiGoldOpenSingleSuccess.class, "mumbaigold_open_single");
    }

    @Test
    public void openJodiBetIsPlaced() throws Exception {
        placesAndShowsBalance(betScreen(false, R.id.mumbaigold_open_jodi, MumbaiGoldOpenJodiTwoDigitActivity.class),
                OPEN_JODI, "12", "45", MumbaiGoldJodiGameSuccess.class, "mumbaigold_open_jodi");
    }

    @Test
    public void openPattiBetIsPlaced() throws Exception {
        // Patti digits are three long and jodi digits two, the lengths the refusal messages in
        // eachBetScreenChecksItsInput enforce.
        placesAndShowsBalance(betScreen(false, R.id.mumbaigold_open_patti, MumbaiGoldOpenPattiDigitActivity.class),
                OPEN_PATTI, "123", "456", MumbaiGoldOpenPattiSuccess.class, "mumbaigold_open_patti");
    }

    @Test
    public void closePattiBetIsPlaced() throws Exception {
        // This is the only call that passes true, so it alone goes through
        // play_part_two_mumbaigold and PlayGameMumbaiGoldCloseActivity.
        placesAndShowsBalance(betScreen(true, R.id.mumbaigold_close_patti, MumbaiGoldClosePattiActivity.class),
                CLOSE_PATTI, "789", "550", MumbaiGoldClosePattiSuccess.class, "mumbaigold_close_patti");
    }

    @Test
    public void eachBetScreenChecksItsInput() throws Exception {
        // One login serves all five refusals. The asserts after them require that no bad input
        // reached the server: the balance is still 1000 and no bet is recorded.
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        refuses(MumbaiGoldOpenSingleDigitActivity.class, OPEN_SINGLE, "12", "20", "Enter Single digit");
        refuses(MumbaiGoldOpenJodiTwoDigitActivity.class, OPEN_JODI, "123", "20", "Enter Two Digit");
        refuses(MumbaiGoldOpenPattiDigitActivity.class, OPEN_PATTI, "123", "600", "Enter 500 rupies Maximum");
        refuses(MumbaiGoldClosePattiActivity.class, CLOSE_PATTI, "789", "3", "Enter 5 rupies Minimum");
        // 99999999999 is above Integer.MAX_VALUE (2147483647), so this amount cannot fit in an
        // int, yet the screen must still answer with its maximum-amount message.
        refuses(MumbaiGoldOpenSingleDigitActivity.class, OPEN_SINGLE, "4", "99999999999", "Enter 50000 rupies Maximum");
        assertEquals(1000, server.balanceOf(StandInServer.DEMO_UID));
        assertTrue(server.placedBets(StandInServer.DEMO_UID).isEmpty());
    }

    @Test
    public void aFailedAddClosesTheLoadingDialog() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        // Each lambda adds one valid bet of 10 on a freshly opened screen, one from the open side
        // and one from the close side.
        loadingClosesOnFailure(() -> addBet(open(MumbaiGoldOpenSingleDigitActivity.class), OPEN_SINGLE, "4", "10"),
                () -> addBet(open(MumbaiGoldClosePattiActivity.class), CLOSE_PATTI, "789", "10"));
    }

    @Test
    public void closedMumbaiGoldShowsItsGameOffScreenThenTheDashboard() {
        // The game is closed before login, so the very first tap on the tile finds it closed.
        server.closeGame("mumbaigold");
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.mumbaigold_game).performClick();
        waitForToast("Game is closed now");
        MumbaiGoldGameOffActivity off = open(MumbaiGoldGameOffActivity.class, waitForStart(dash, MumbaiGoldGameOffActivity.class));
        assertTrue(dash.isFinishing());
        // idleFor moves the paused main looper two seconds ahead and runs the tasks due in that
        // time. Only after that is the off screen expected to start the dashboard and finish
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitForStart(off, DashBoardActivity.class);
        assertTrue(off.isFinishing());
    }
}
