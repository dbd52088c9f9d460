/*
 * Tests the Special Fatafat and Super Fatafat betting paths. For Special Fatafat, specialRounds
 * opens the rounds screen and specialScreen follows one play_part button to the shared menu and
 * then to a bet screen. superScreen goes from the Super Fatafat tile straight to its menu. Placing
 * tests hand the reached screen to addTwoDeleteOnePlace. The others check a closed round, a closed
 * game, refused input and the loading dialog after failed requests.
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
import com.example.newfatafatking.specialfatafat_activity.FatafatSpecialEightGameActivity;
import com.example.newfatafatking.specialfatafat_activity.SpecialFatafatGameOffActivity;
import com.example.newfatafatking.specialfatafat_activity.SpecialFatafatJodiDigitActivity;
import com.example.newfatafatking.specialfatafat_activity.SpecialFatafatPattiDigitActivity;
import com.example.newfatafatking.specialfatafat_activity.SpecialFatafatPattiSuccess;
import com.example.newfatafatking.specialfatafat_activity.SpecialFatafatPlayGameActivity;
import com.example.newfatafatking.specialfatafat_activity.SpecialFatafatSingleDigitActivity;
import com.example.newfatafatking.specialfatafat_activity.SpecialFatafatSingleSuccess;
import com.example.newfatafatking.superfatafat_activity.SuperFatafatJodiDigitActivity;
import com.example.newfatafatking.superfatafat_activity.SuperFatafatJodiGameSuccess;
import com.example.newfatafatking.superfatafat_activity.SuperFatafatPattiDigitActivity;
import com.example.newfatafatking.superfatafat_activity.SuperFatafatPattiPlaySuccess;
import com.example.newfatafatking.superfatafat_activity.SuperFatafatPlayGameActivity;

import org.junit.Test;

import java.time.Duration;

import standin.StandInServer;

public class SpecialSuperFatafatTest extends AppTestBase {

    /**
     * Each array holds five ids: digit field, amount field, add button, bet list, final submit.
     * The super jodi ids carry no super prefix and are used as they are.
     */
    private static final int[] SPECIAL_SINGLE = {R.id.specialfatafat_single_digit, R.id.specialfatafat_single_rupees,
            R.id.specialfatafat_single_addbet, R.id.recycle_specialfatafat_single_add_bet,
            R.id.specialfatafat_single_finalsubmit};
    private static final int[] SPECIAL_JODI = {R.id.specialfatafat_jodi_digit, R.id.specialfatafat_jodi_rupees,
            R.id.specialfatafat_jodi_addbet, R.id.recycle_specialfatafat_jodi_add_bet, R.id.specialfatafat_jodi_finalsubmit};
    private static final int[] SPECIAL_PATTI = {R.id.specialfatafat_patti_digit, R.id.specialfatafat_patti_rupees,
            R.id.specialfatafat_patti_addbet, R.id.recycle_specialfatafat_patti_add_bet,
            R.id.specialfatafat_patti_finalsubmit};
    private static final int[] SUPER_JODI = {R.id.fatafat_jodi_digit, R.id.fatafat_jodi_rupees, R.id.fatafat_jodi_addbet,
            R.id.recycle_fatafat_jodi_add_bet, R.id.fatafat_jodi_finalsubmit};
    private static final int[] SUPER_PATTI = {R.id.superfatafat_patti_digit, R.id.superfatafat_patti_rupees,
            R.id.superfatafat_patti_addbet, R.id.recycle_superfatafat_patti_add_bet, R.id.superfatafat_patti_finalsubmit};

    @Test
    public void specialSingleOnAnOpenRoundAfterAClosedOne() {
        // Only the round keyed specialfatafat_2 is closed, and play_part_two is the button
        // expected to reach it. Round one stays open for the second half of the test.
        server.closeGame("specialfatafat_2");
        FatafatSpecialEightGameActivity rounds = specialRounds();
        rounds.findViewById(R.id.play_part_two).performClick();
        waitForToast("Game is closed now");
        // A closed round is reported twice, by the toast and in the second_msg text, which is
        // drawn in R.color.red.
        TextView msg = rounds.findViewById(R.id.second_msg);
        assertEquals("Game is closed now", msg.getText().toString());
        assertEquals(rounds.getResources().getColor(R.color.red), msg.getCurrentTextColor());
        // The click starts no activity, so the user stays on the rounds screen.
        assertNull(shadowOf(rounds).getNextStartedActivity());

        // The same rounds screen is reused after the refusal, and play_part still opens the menu.
        Activity single = specialScreen(rounds, R.id.play_part, R.id.specialfatafat_single, SpecialFatafatSingleDigitActivity.class);
        addTwoDeleteOnePlace(single, SPECIAL_SINGLE, "3", "7", SpecialFatafatSingleSuccess.class, "specialfatafat_single");
    }

    @Test
    public void specialJodiAddDeletePlace() {
        // Rounds four and eight open the same SpecialFatafatPlayGameActivity as round one; only
        // the clicked round button differs.
        Activity jodi = specialScreen(specialRounds(), R.id.play_part_four, R.id.specialfatafat_jodi, SpecialFatafatJodiDigitActivity.class);
        addTwoDeleteOnePlace(jodi, SPECIAL_JODI, "12", "34", SpecialFatafatPattiSuccess.class, "specialfatafat_jodi");
    }

    @Test
    public void specialPattiAddDeletePlace() {
        Activity patti = specialScreen(specialRounds(), R.id.play_part_eight, R.id.specialfatafat_patti, SpecialFatafatPattiDigitActivity.class);
        addTwoDeleteOnePlace(patti, SPECIAL_PATTI, "123", "456", SpecialFatafatPattiSuccess.class, "specialfatafat_patti");
    }

    @Test
    public void superJodiAddDeletePlace() {
        Activity jodi = superScreen(R.id.superfatafat_jodi, SuperFatafatJodiDigitActivity.class);
        addTwoDeleteOnePlace(jodi, SUPER_JODI, "45", "67", SuperFatafatJodiGameSuccess.class, "superfatafat_jodi");
    }

    @Test
    public void superPattiAddDeletePlace() {
        Activity patti = superScreen(R.id.superfatafat_patti, SuperFatafatPattiDigitActivity.class);
        addTwoDeleteOnePlace(patti, SUPER_PATTI, "178", "279", SuperFatafatPattiPlaySuccess.class, "superfatafat_patti");
    }

    @Test
    public void aFailedRequestClosesTheLoadingDialog() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        // The first action is the same round-two click that reports a closed round above. The
        // second adds a valid patti bet of 10.
        loadingClosesOnFailure(() -> open(FatafatSpecialEightGameActivity.class).findViewById(R.id.play_part_two).performClick(),
                () -> addBet(open(SpecialFatafatPattiDigitActivity.class), SPECIAL_PATTI, "123", "10"));
    }

    @Test
    public void closedSpecialFatafatGoesOffAndBackToTheDashboard() {
        // Closing the whole game, not one round, stops the flow at the dashboard tile, before the
        // rounds screen opens.
        server.closeGame("specialfatafat");
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.specialfatafat_game).performClick();
        waitForToast("Game is closed now");
        Activity off = open(SpecialFatafatGameOffActivity.class, waitForStart(dash, SpecialFatafatGameOffActivity.class));
        assertTrue(dash.isFinishing());
        // Runs the main-looper tasks due within two seconds. After that the off screen must have
        // started the dashboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitForStart(off, DashBoardActivity.class);
    }

    @Test
    public void eachBetScreenChecksItsInput() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        // Each line breaks one rule: a two-digit single, a one-digit jodi, 3 below the minimum of
        // 5, 600 above the maximum of 500, and an empty digit field.
        refuses(SpecialFatafatSingleDigitActivity.class, SPECIAL_SINGLE, "12", "10", "Enter Single Digit");
        refuses(SpecialFatafatJodiDigitActivity.class, SPECIAL_JODI, "5", "10", "Enter Two Digit");
        refuses(SpecialFatafatPattiDigitActivity.class, SPECIAL_PATTI, "123", "3", "Enter 5 rupies Minimum");
        refuses(SuperFatafatJodiDigitActivity.class, SUPER_JODI, "12", "600", "Enter 500 rupies Maximum");
        refuses(SuperFatafatPattiDigitActivity.class, SUPER_PATTI, "", "10", "Enter Digit");
        // A balance still at 1000 shows that none of the refused bets was charged.
        assertEquals(1000, server.balanceOf(StandInServer.DEMO_UID));
    }

    private FatafatSpecialEightGameActivity specialRounds() {
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.specialfatafat_game).performClick();
        return open(FatafatSpecialEightGameActivity.class, waitForStart(dash, FatafatSpecialEightGameActivity.class));
    }

    /**
     * Takes the rounds screen as an argument, so one rounds screen can serve several rounds in a
     * row, as the first test does after a refused round.
     */
    private static <T extends Activity> T specialScreen(Activity rounds, int round, int button, Class<T> type) {
        rounds.findViewById(round).performClick();
        Activity menu = open(SpecialFatafatPlayGameActivity.class, waitForStart(rounds, SpecialFatafatPlayGameActivity.class));
        menu.findViewById(button).performClick();
        return open(type, waitForStart(menu, type));
    }

    /**
     * Logs in itself, so a test needs no setup before calling it.
     */
    private static <T extends Activity> T superScreen(int button, Class<T> type) {
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.superfatafat_game).performClick();
        Activity menu = open(SuperFatafatPlayGameActivity.class, waitForStart(dash, SuperFatafatPlayGameActivity.class));
        menu.findViewById(button).performClick();
        return open(type, waitForStart(menu, type));
    }
}
