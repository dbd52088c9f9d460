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
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInServer;

public class SpecialSuperFatafatTest extends AppTestBase {

    @Test
    public void specialSingleOnAnOpenRoundAfterAClosedOne() {
        server.closeGame("specialfatafat_2");
        FatafatSpecialEightGameActivity rounds = specialRounds();
        rounds.findViewById(R.id.play_part_two).performClick();
        waitForToast("Game is closed now");
        TextView msg = rounds.findViewById(R.id.second_msg);
        assertEquals("Game is closed now", msg.getText().toString());
        assertEquals(rounds.getResources().getColor(R.color.red), msg.getCurrentTextColor());
        assertNull(shadowOf(rounds).getNextStartedActivity());

        Activity single = specialScreen(rounds, R.id.play_part, R.id.specialfatafat_single, SpecialFatafatSingleDigitActivity.class);
        addTwoDeleteOnePlace(single, R.id.specialfatafat_single_digit, R.id.specialfatafat_single_rupees,
                R.id.specialfatafat_single_addbet, R.id.specialfatafat_single_finalsubmit,
                R.id.recycle_specialfatafat_single_add_bet, "3", "7", SpecialFatafatSingleSuccess.class);
    }

    @Test
    public void specialJodiAddDeletePlace() {
        Activity jodi = specialScreen(specialRounds(), R.id.play_part_four, R.id.specialfatafat_jodi, SpecialFatafatJodiDigitActivity.class);
        addTwoDeleteOnePlace(jodi, R.id.specialfatafat_jodi_digit, R.id.specialfatafat_jodi_rupees,
                R.id.specialfatafat_jodi_addbet, R.id.specialfatafat_jodi_finalsubmit,
                R.id.recycle_specialfatafat_jodi_add_bet, "12", "34", SpecialFatafatPattiSuccess.class);
    }

    @Test
    public void specialPattiAddDeletePlace() {
        Activity patti = specialScreen(specialRounds(), R.id.play_part_eight, R.id.specialfatafat_patti, SpecialFatafatPattiDigitActivity.class);
        addTwoDeleteOnePlace(patti, R.id.specialfatafat_patti_digit, R.id.specialfatafat_patti_rupees,
                R.id.specialfatafat_patti_addbet, R.id.specialfatafat_patti_finalsubmit,
                R.id.recycle_specialfatafat_patti_add_bet, "123", "456", SpecialFatafatPattiSuccess.class);
    }

    @Test
    public void superJodiAddDeletePlace() {
        Activity jodi = superScreen(R.id.superfatafat_jodi, SuperFatafatJodiDigitActivity.class);
        addTwoDeleteOnePlace(jodi, R.id.fatafat_jodi_digit, R.id.fatafat_jodi_rupees, R.id.fatafat_jodi_addbet,
                R.id.fatafat_jodi_finalsubmit, R.id.recycle_fatafat_jodi_add_bet, "45", "67", SuperFatafatJodiGameSuccess.class);
    }

    @Test
    public void superPattiAddDeletePlace() {
        Activity patti = superScreen(R.id.superfatafat_patti, SuperFatafatPattiDigitActivity.class);
        addTwoDeleteOnePlace(patti, R.id.superfatafat_patti_digit, R.id.superfatafat_patti_rupees,
                R.id.superfatafat_patti_addbet, R.id.superfatafat_patti_finalsubmit,
                R.id.recycle_superfatafat_patti_add_bet, "178", "279", SuperFatafatPattiPlaySuccess.class);
    }

    @Test
    public void closedSpecialFatafatGoesOffAndBackToTheDashboard() {
        server.closeGame("specialfatafat");
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.specialfatafat_game).performClick();
        waitForToast("Game is closed now");
        Activity off = open(SpecialFatafatGameOffActivity.class, waitForStart(dash, SpecialFatafatGameOffActivity.class));
        assertTrue(dash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitForStart(off, DashBoardActivity.class);
    }

    @Test
    public void eachBetScreenChecksItsInput() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        check(SpecialFatafatSingleDigitActivity.class, R.id.specialfatafat_single_digit, "12", R.id.specialfatafat_single_rupees,
                "10", R.id.specialfatafat_single_addbet, "Enter Single Digit");
        check(SpecialFatafatJodiDigitActivity.class, R.id.specialfatafat_jodi_digit, "5", R.id.specialfatafat_jodi_rupees,
                "10", R.id.specialfatafat_jodi_addbet, "Enter Two Digit");
        check(SpecialFatafatPattiDigitActivity.class, R.id.specialfatafat_patti_digit, "123", R.id.specialfatafat_patti_rupees,
                "3", R.id.specialfatafat_patti_addbet, "Enter 5 rupies Minimum");
        check(SuperFatafatJodiDigitActivity.class, R.id.fatafat_jodi_digit, "12", R.id.fatafat_jodi_rupees,
                "600", R.id.fatafat_jodi_addbet, "Enter 500 rupies Maximum");
        check(SuperFatafatPattiDigitActivity.class, R.id.superfatafat_patti_digit, "", R.id.superfatafat_patti_rupees,
                "10", R.id.superfatafat_patti_addbet, "Enter Digit");
        assertEquals(1000, server.balanceOf(StandInServer.DEMO_UID));
    }

    private void check(Class<? extends Activity> type, int digit, String d, int rupees, String rs, int add, String toast) {
        Activity screen = Robolectric.buildActivity(type).setup().get();
        type(screen, digit, d);
        type(screen, rupees, rs);
        screen.findViewById(add).performClick();
        waitForToast(toast);
    }

    private FatafatSpecialEightGameActivity specialRounds() {
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.specialfatafat_game).performClick();
        return open(FatafatSpecialEightGameActivity.class, waitForStart(dash, FatafatSpecialEightGameActivity.class));
    }

    private static <T extends Activity> T specialScreen(Activity rounds, int round, int button, Class<T> type) {
        rounds.findViewById(round).performClick();
        Activity menu = open(SpecialFatafatPlayGameActivity.class, waitForStart(rounds, SpecialFatafatPlayGameActivity.class));
        menu.findViewById(button).performClick();
        return open(type, waitForStart(menu, type));
    }

    private static <T extends Activity> T superScreen(int button, Class<T> type) {
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.superfatafat_game).performClick();
        Activity menu = open(SuperFatafatPlayGameActivity.class, waitForStart(dash, SuperFatafatPlayGameActivity.class));
        menu.findViewById(button).performClick();
        return open(type, waitForStart(menu, type));
    }

    /** Adds d1 for Rs 10 and d2 for Rs 20, deletes d1, places d2 and waits for the success screen's return. */
    private void addTwoDeleteOnePlace(Activity screen, int digit, int rupees, int add, int place, int list,
                                      String d1, String d2, Class<? extends Activity> success) {
        type(screen, digit, d1);
        type(screen, rupees, "10");
        screen.findViewById(add).performClick();
        waitForToast("Bet is Added now");
        type(screen, digit, d2);
        type(screen, rupees, "20");
        screen.findViewById(add).performClick();
        waitForToast("Bet is Added now");
        RecyclerView rows = screen.findViewById(list);
        assertEquals(d2 + " 20", rowText(rows, 1));
        rows.getChildAt(0).findViewById(R.id.single_delete).performClick();
        waitForToast("Deleted");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(d2 + " 20", rowText(rows, 0));

        screen.findViewById(place).performClick();
        Activity done = open(success, waitForStart(screen, success));
        assertEquals(980, server.balanceOf(StandInServer.DEMO_UID));
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitForStart(done, DashBoardActivity.class);
    }

    private static String rowText(RecyclerView rows, int i) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        View row = rows.getChildAt(i);
        return ((TextView) row.findViewById(R.id.single_digit)).getText() + " "
                + ((TextView) row.findViewById(R.id.single_amount)).getText();
    }
}
