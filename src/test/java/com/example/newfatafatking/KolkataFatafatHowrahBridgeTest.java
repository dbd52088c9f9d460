/*
 * Walks the Kolkata Fatafat and Howrah Bridge flows starting from the dashboard. fatafatMenu logs
 * in, opens the eight-round screen, and clicks round two to reach the play menu. It leaves the
 * round screen in eightRounds so a test can still click another round on it. Bet tests place
 * single, jodi and patti bets through addTwoDeleteOnePlace and then open the dashboard from what
 * it returns. Other tests close games on the StandInServer before navigating, seed a user with a
 * balance of 100 to trigger each validation Toast, and check that a failed round check closes the
 * loading dialog.
 */
package com.example.newfatafatking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.example.newfatafatking.activity.DashBoardActivity;
import com.example.newfatafatking.activity.HowrahBridgeGameOffActivity;
import com.example.newfatafatking.activity.HowrahPattiGamePlaySuccess;
import com.example.newfatafatking.activity.HowrahPlayPattiActivity;
import com.example.newfatafatking.activity.PlayGameHowrahBridgeActivity;
import com.example.newfatafatking.fatafat_activity.FatafatEightGameActivity;
import com.example.newfatafatking.fatafat_activity.FatafatGameOffActivity;
import com.example.newfatafatking.fatafat_activity.FatafatPlayFirstTimeActivity;
import com.example.newfatafatking.fatafat_activity.FatafatPlayGameSingleSuccess;
import com.example.newfatafatking.fatafat_activity.FatafatSingleDigitActivity;
import com.example.newfatafatking.fatafat_activity.KolkataFatafatJodiDigitActivity;
import com.example.newfatafatking.fatafat_activity.KolkataFatafatJodiGameSuccess;

import org.junit.Test;

import java.time.Duration;

import standin.StandInServer;

public class KolkataFatafatHowrahBridgeTest extends AppTestBase {

    /**
     * The single screen's add and play buttons carry unrelated names (game_one, play_first_game)
     * but fill the usual add and play slots.
     */
    private static final int[] SINGLE = {R.id.fatafat_digit, R.id.fatafat_rupees, R.id.game_one,
            R.id.recycle_gameone_add_bet, R.id.play_first_game};
    private static final int[] JODI = {R.id.kolkatafatafat_jodi_digit, R.id.kolkatafatafat_jodi_rupees,
            R.id.kolkatafatafat_jodi_addbet, R.id.recycle_kolkatafatafat_jodi_add_bet, R.id.kolkatafatafat_jodi_finalsubmit};
    private static final int[] PATTI = {R.id.pattihowrah_digit, R.id.pattihowrah_rupees, R.id.pattihowrah_add_bet,
            R.id.recycle_howrah_play_patti_add_bet, R.id.howrah_patti_playgame};

    /** Dashboard, game open, eight rounds, round two open: the play menu. */
    private FatafatEightGameActivity eightRounds;

    /**
     * Sets eightRounds as a side effect, and kolkataFatafatSingleBetIsPlaced depends on that. Each
     * click is followed by waitForStart on the clicked screen, and the screen it started is then
     * opened with open.
     */
    private FatafatPlayFirstTimeActivity fatafatMenu() {
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.kolkata_fatafat).performClick();
        eightRounds = open(FatafatEightGameActivity.class, waitForStart(dash, FatafatEightGameActivity.class));
        eightRounds.findViewById(R.id.play_part_two).performClick();
        return open(FatafatPlayFirstTimeActivity.class, waitForStart(eightRounds, FatafatPlayFirstTimeActivity.class));
    }

    /** A game-off screen waits two seconds, then opens the dashboard. */
    private static DashBoardActivity backToDashboard(Activity splash) {
        // Moves the main looper clock ahead by the full 2000 ms, so the game-off screen's delayed
        // start of the dashboard runs. A shorter span would leave it pending, and waitForStart
        // would find no dashboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return open(DashBoardActivity.class, waitForStart(splash, DashBoardActivity.class));
    }

    @Test
    public void kolkataFatafatSingleBetIsPlacedAndAClosedRoundOpensNothing() {
        // Only round five is closed, so the round-two click inside fatafatMenu still reaches the
        // play menu.
        server.closeGame("fatafat_5");
        FatafatPlayFirstTimeActivity menu = fatafatMenu();
        eightRounds.findViewById(R.id.play_part_five).performClick();
        waitForToast("Game is closed now");
        // A closed round also shows the message in its own text view on the round screen, coloured
        // red.
        TextView five = eightRounds.findViewById(R.id.five_msg);
        assertEquals("Game is closed now", five.getText().toString());
        assertEquals(eightRounds.getResources().getColor(R.color.red), five.getCurrentTextColor());
        // getNextStartedActivity also removes the intent it returns; here no intent may exist at
        // all.
        assertNull(shadowOf(eightRounds).getNextStartedActivity());

        // The play menu opened from round two stays usable after the refused round-five click.
        menu.findViewById(R.id.fatafat_single).performClick();
        FatafatSingleDigitActivity single = open(FatafatSingleDigitActivity.class, waitForStart(menu, FatafatSingleDigitActivity.class));
        // The helper's return value is used the way waitForStart's result is used, so the test
        // goes on to open the dashboard that the placement flow starts.
        open(DashBoardActivity.class, addTwoDeleteOnePlace(single, SINGLE, "7", "3",
                FatafatPlayGameSingleSuccess.class, "fatafat_single"));
    }

    @Test
    public void kolkataFatafatJodiBetIsPlaced() {
        FatafatPlayFirstTimeActivity menu = fatafatMenu();
        menu.findViewById(R.id.fatafat_jodi).performClick();
        KolkataFatafatJodiDigitActivity jodi = open(KolkataFatafatJodiDigitActivity.class, waitForStart(menu, KolkataFatafatJodiDigitActivity.class));
        open(DashBoardActivity.class, addTwoDeleteOnePlace(jodi, JODI, "12", "45",
                KolkataFatafatJodiGameSuccess.class, "fatafat_jodi"));
    }

    @Test
    public void howrahBridgePattiBetIsPlaced() {
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.howrah_bridge).performClick();
        PlayGameHowrahBridgeActivity menu = open(PlayGameHowrahBridgeActivity.class, waitForStart(dash, PlayGameHowrahBridgeActivity.class));
        menu.findViewById(R.id.howrah_patti).performClick();
        HowrahPlayPattiActivity patti = open(HowrahPlayPattiActivity.class, waitForStart(menu, HowrahPlayPattiActivity.class));
        open(DashBoardActivity.class, addTwoDeleteOnePlace(patti, PATTI, "550", "128",
                HowrahPattiGamePlaySuccess.class, "howrah_patti"));
    }

    @Test
    public void aFailedRoundCheckClosesTheLoadingDialog() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        // Only the round-two click runs under loadingClosesOnFailure; no play menu is awaited
        // afterwards.
        loadingClosesOnFailure(() -> open(FatafatEightGameActivity.class).findViewById(R.id.play_part_two).performClick());
    }

    @Test
    public void closedGamesOpenTheirGameOffScreenWhichReturnsToTheDashboard() {
        // Both games are closed before login, so each dashboard click meets a closed game.
        server.closeGame("fatafat");
        server.closeGame("howrah");
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.kolkata_fatafat).performClick();
        waitForToast("Game is closed now");
        // The dashboard finishes itself on a closed game. The next dashboard is the one the
        // game-off screen starts, which backToDashboard returns.
        assertTrue(dash.isFinishing());
        DashBoardActivity again = backToDashboard(open(FatafatGameOffActivity.class, waitForStart(dash, FatafatGameOffActivity.class)));

        // The Howrah check runs on that reopened dashboard, not on the finished one.
        again.findViewById(R.id.howrah_bridge).performClick();
        waitForToast("Game is closed now");
        assertTrue(again.isFinishing());
        backToDashboard(open(HowrahBridgeGameOffActivity.class, waitForStart(again, HowrahBridgeGameOffActivity.class)));
    }

    @Test
    public void betScreensCheckDigitMinimumMaximumAndBalance() {
        // Seeds uid "8" with a balance of 100. checks then uses 200 as an amount above this
        // balance but below the 500 maximum.
        server.seedUser("9000000002", "pw2", "8", 100);
        loginAs("9000000002", "pw2");
        // The single screen's minimum is 5, so "4" falls under it. The balance messages differ per
        // screen only in trailing spaces (one here, two for jodi), so the strings are kept exactly
        // as written.
        checks(open(FatafatSingleDigitActivity.class), SINGLE, "3", "Enter Digit", "Enter 5 rupies Minimum", "4",
                "Insufficient Balance ");
        KolkataFatafatJodiDigitActivity jodi = open(KolkataFatafatJodiDigitActivity.class);
        checks(jodi, JODI, "45", "Enter Digit", "Enter 5 rupies Minimum", "4", "Insufficient Balance  ");
        addBet(jodi, JODI, "45", "600");
        waitForToast("Enter 500 rupies Maximum");
        // 99999999999 does not fit in an int, yet the screen still answers with the maximum Toast.
        addBet(jodi, JODI, "45", "99999999999");
        waitForToast("Enter 500 rupies Maximum");
        // Writes a stored balance of 100.50 into the "login" preferences; an add of 100 is then
        // accepted against it.
        jodi.getSharedPreferences("login", 0).edit().putString("balance", "100.50").apply();
        addBet(jodi, JODI, "45", "100");
        waitForToast("Bet is Added now");
        // The Howrah patti screen needs three digits and a minimum of 10, so "9" is under it.
        checks(open(HowrahPlayPattiActivity.class), PATTI, "128", "Enter Three Digit", "Enter 10 rupies Minimum", "9",
                "Insufficient Balance ");
        // The server balance for uid "8" is still 100, since every bet here was only added on a
        // screen and never played.
        assertEquals(100, server.balanceOf("8"));
    }

    /** Empty digit, amount under the minimum, amount over the balance of 100: a Toast each. */
    private static void checks(Activity screen, int[] ids, String goodDigit,
                               String emptyDigit, String minimum, String underMinimum, String overBalance) {
        // An amount of 50 is above each screen's minimum, so only the empty digit can cause this
        // Toast.
        addBet(screen, ids, "", "50");
        waitForToast(emptyDigit);
        addBet(screen, ids, goodDigit, underMinimum);
        waitForToast(minimum);
        // 200 passes the minimum and the maximum, which leaves the balance of 100 as the failing
        // check.
        addBet(screen, ids, goodDigit, "200");
        waitForToast(overBalance);
    }
}
