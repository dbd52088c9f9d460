package com.example.newfatafatking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.Robolectric;

import java.time.Duration;

import standin.StandInServer;

public class KolkataFatafatHowrahBridgeTest extends AppTestBase {

    /** Dashboard, game open, eight rounds, round two open: the play menu. */
    private FatafatEightGameActivity eightRounds;

    private FatafatPlayFirstTimeActivity fatafatMenu() {
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.kolkata_fatafat).performClick();
        eightRounds = open(FatafatEightGameActivity.class, waitForStart(dash, FatafatEightGameActivity.class));
        eightRounds.findViewById(R.id.play_part_two).performClick();
        return open(FatafatPlayFirstTimeActivity.class, waitForStart(eightRounds, FatafatPlayFirstTimeActivity.class));
    }

    /** Adds two bets, deletes the second by its row's delete button, then places the one left. */
    private static void addTwoDeleteOnePlace(Activity screen, int digit, int rupees, int add, int list, int place,
                                             String keep, String drop) {
        type(screen, digit, keep);
        type(screen, rupees, "20");
        screen.findViewById(add).performClick();
        waitForToast("Bet is Added now");
        type(screen, digit, drop);
        type(screen, rupees, "50");
        screen.findViewById(add).performClick();
        waitForToast("Bet is Added now");
        RecyclerView rows = screen.findViewById(list);
        assertEquals(2, rows.getAdapter().getItemCount());
        row(rows, 1).findViewById(R.id.single_delete).performClick();
        waitForToast("Deleted");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(keep, ((TextView) row(rows, 0).findViewById(R.id.single_digit)).getText().toString());
        assertEquals("20", ((TextView) row(rows, 0).findViewById(R.id.single_amount)).getText().toString());
        screen.findViewById(place).performClick();
    }

    private static View row(RecyclerView rows, int i) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A success or closed screen waits two seconds, then opens the dashboard. */
    private static DashBoardActivity backToDashboard(Activity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return open(DashBoardActivity.class, waitForStart(splash, DashBoardActivity.class));
    }

    @Test
    public void kolkataFatafatSingleBetIsPlacedAndAClosedRoundOpensNothing() {
        server.closeGame("fatafat_5");
        FatafatPlayFirstTimeActivity menu = fatafatMenu();
        eightRounds.findViewById(R.id.play_part_five).performClick();
        waitForToast("Game is closed now");
        TextView five = eightRounds.findViewById(R.id.five_msg);
        assertEquals("Game is closed now", five.getText().toString());
        assertEquals(eightRounds.getResources().getColor(R.color.red), five.getCurrentTextColor());
        assertNull(shadowOf(eightRounds).getNextStartedActivity());

        menu.findViewById(R.id.fatafat_single).performClick();
        FatafatSingleDigitActivity single = open(FatafatSingleDigitActivity.class, waitForStart(menu, FatafatSingleDigitActivity.class));
        addTwoDeleteOnePlace(single, R.id.fatafat_digit, R.id.fatafat_rupees, R.id.game_one,
                R.id.recycle_gameone_add_bet, R.id.play_first_game, "3", "7");
        backToDashboard(open(FatafatPlayGameSingleSuccess.class, waitForStart(single, FatafatPlayGameSingleSuccess.class)));
        assertEquals(980, server.balanceOf(StandInServer.DEMO_UID));
    }

    @Test
    public void kolkataFatafatJodiBetIsPlaced() {
        FatafatPlayFirstTimeActivity menu = fatafatMenu();
        menu.findViewById(R.id.fatafat_jodi).performClick();
        KolkataFatafatJodiDigitActivity jodi = open(KolkataFatafatJodiDigitActivity.class, waitForStart(menu, KolkataFatafatJodiDigitActivity.class));
        addTwoDeleteOnePlace(jodi, R.id.kolkatafatafat_jodi_digit, R.id.kolkatafatafat_jodi_rupees, R.id.kolkatafatafat_jodi_addbet,
                R.id.recycle_kolkatafatafat_jodi_add_bet, R.id.kolkatafatafat_jodi_finalsubmit, "45", "12");
        backToDashboard(open(KolkataFatafatJodiGameSuccess.class, waitForStart(jodi, KolkataFatafatJodiGameSuccess.class)));
        assertEquals(980, server.balanceOf(StandInServer.DEMO_UID));
    }

    @Test
    public void howrahBridgePattiBetIsPlaced() {
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.howrah_bridge).performClick();
        PlayGameHowrahBridgeActivity menu = open(PlayGameHowrahBridgeActivity.class, waitForStart(dash, PlayGameHowrahBridgeActivity.class));
        menu.findViewById(R.id.howrah_patti).performClick();
        HowrahPlayPattiActivity patti = open(HowrahPlayPattiActivity.class, waitForStart(menu, HowrahPlayPattiActivity.class));
        addTwoDeleteOnePlace(patti, R.id.pattihowrah_digit, R.id.pattihowrah_rupees, R.id.pattihowrah_add_bet,
                R.id.recycle_howrah_play_patti_add_bet, R.id.howrah_patti_playgame, "128", "550");
        backToDashboard(open(HowrahPattiGamePlaySuccess.class, waitForStart(patti, HowrahPattiGamePlaySuccess.class)));
        assertEquals(980, server.balanceOf(StandInServer.DEMO_UID));
    }

    @Test
    public void closedGamesOpenTheirGameOffScreenWhichReturnsToTheDashboard() {
        server.closeGame("fatafat");
        server.closeGame("howrah");
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.kolkata_fatafat).performClick();
        waitForToast("Game is closed now");
        assertTrue(dash.isFinishing());
        DashBoardActivity again = backToDashboard(open(FatafatGameOffActivity.class, waitForStart(dash, FatafatGameOffActivity.class)));

        again.findViewById(R.id.howrah_bridge).performClick();
        waitForToast("Game is closed now");
        assertTrue(again.isFinishing());
        backToDashboard(open(HowrahBridgeGameOffActivity.class, waitForStart(again, HowrahBridgeGameOffActivity.class)));
    }

    @Test
    public void betScreensCheckDigitMinimumMaximumAndBalance() {
        server.seedUser("9000000002", "pw2", "8", 100);
        loginAs("9000000002", "pw2");
        FatafatSingleDigitActivity single = Robolectric.buildActivity(FatafatSingleDigitActivity.class).setup().get();
        checks(single, R.id.fatafat_digit, R.id.fatafat_rupees, R.id.game_one, "3", "Enter Digit", "Enter 5 rupies Minimum", "4", "Insufficient Balance ");
        KolkataFatafatJodiDigitActivity jodi = Robolectric.buildActivity(KolkataFatafatJodiDigitActivity.class).setup().get();
        checks(jodi, R.id.kolkatafatafat_jodi_digit, R.id.kolkatafatafat_jodi_rupees, R.id.kolkatafatafat_jodi_addbet,
                "45", "Enter Digit", "Enter 5 rupies Minimum", "4", "Insufficient Balance  ");
        type(jodi, R.id.kolkatafatafat_jodi_rupees, "600");
        jodi.findViewById(R.id.kolkatafatafat_jodi_addbet).performClick();
        waitForToast("Enter 500 rupies Maximum");
        HowrahPlayPattiActivity patti = Robolectric.buildActivity(HowrahPlayPattiActivity.class).setup().get();
        checks(patti, R.id.pattihowrah_digit, R.id.pattihowrah_rupees, R.id.pattihowrah_add_bet,
                "128", "Enter Three Digit", "Enter 10 rupies Minimum", "9", "Insufficient Balance ");
        assertEquals(100, server.balanceOf("8"));
    }

    /** Empty digit, amount under the minimum, amount over the balance of 100: a Toast each. */
    private static void checks(Activity screen, int digit, int rupees, int add, String goodDigit,
                               String emptyDigit, String minimum, String underMinimum, String overBalance) {
        type(screen, rupees, "50");
        screen.findViewById(add).performClick();
        waitForToast(emptyDigit);
        type(screen, digit, goodDigit);
        type(screen, rupees, underMinimum);
        screen.findViewById(add).performClick();
        waitForToast(minimum);
        type(screen, rupees, "200");
        screen.findViewById(add).performClick();
        waitForToast(overBalance);
    }
}
