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
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;

import standin.StandInServer;

public class MumbaiGoldTest extends AppTestBase {

    /** Dashboard -> Mumbai Gold -> open or close menu -> one menu button -> the bet screen it opens. */
    private <T extends Activity> T betScreen(boolean close, int menuButton, Class<T> screen) {
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.mumbaigold_game).performClick();
        MumbaiGoldTotalGameActivity total = open(MumbaiGoldTotalGameActivity.class, waitForStart(dash, MumbaiGoldTotalGameActivity.class));
        total.findViewById(close ? R.id.play_part_two_mumbaigold : R.id.play_part_mumbaigold).performClick();
        Class<? extends Activity> menuType = close ? PlayGameMumbaiGoldCloseActivity.class : PlayGameMumbaiGoldOpenActivity.class;
        Activity menu = open(menuType, waitForStart(total, menuType));
        menu.findViewById(menuButton).performClick();
        return open(screen, waitForStart(menu, screen));
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Adds two bets, deletes the first, places the rest, and follows the success screen back to the dashboard. */
    private void addTwoDeleteOnePlace(Activity screen, int digit, int rupees, int add, int list, int place,
                                      String first, String second, Class<? extends Activity> success, String book) throws Exception {
        type(screen, digit, first);
        type(screen, rupees, "20");
        screen.findViewById(add).performClick();
        waitForToast("Bet is Added now");
        type(screen, digit, second);
        type(screen, rupees, "30");
        screen.findViewById(add).performClick();
        waitForToast("Bet is Added now");
        RecyclerView rv = screen.findViewById(list);
        assertEquals(2, rv.getAdapter().getItemCount());

        row(rv, 0).findViewById(R.id.single_delete).performClick();
        waitForToast("Deleted");
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(second, ((TextView) row(rv, 0).findViewById(R.id.single_digit)).getText().toString());
        assertEquals("30", ((TextView) row(rv, 0).findViewById(R.id.single_amount)).getText().toString());

        screen.findViewById(place).performClick();
        Activity done = open(success, waitForStart(screen, success));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        DashBoardActivity dash = open(DashBoardActivity.class, waitForStart(done, DashBoardActivity.class));
        TextView balance = dash.findViewById(R.id.dashboard_balance);
        waitFor(() -> balance.getText().toString().equals("Balance: Rs 970"));
        assertEquals(970, server.balanceOf(StandInServer.DEMO_UID));
        assertEquals(Collections.singletonList(book + " " + second + " 30"), server.placedBets(StandInServer.DEMO_UID));
    }

    @Test
    public void openSingleBetIsPlaced() throws Exception {
        MumbaiGoldOpenSingleDigitActivity s = betScreen(false, R.id.mumbaigold_open_single, MumbaiGoldOpenSingleDigitActivity.class);
        addTwoDeleteOnePlace(s, R.id.mumbaigold_open_single_digit, R.id.mumbaigold_open_single_rupees, R.id.mumbaigold_open_single_add_bet,
                R.id.recycle_mumbaigold_open_single_add_bet, R.id.mumbaigold_open_single_finalsubmit, "3", "7",
                MumbaiGoldOpenSingleSuccess.class, "mumbaigold_open_single");
    }

    @Test
    public void openJodiBetIsPlaced() throws Exception {
        MumbaiGoldOpenJodiTwoDigitActivity s = betScreen(false, R.id.mumbaigold_open_jodi, MumbaiGoldOpenJodiTwoDigitActivity.class);
        addTwoDeleteOnePlace(s, R.id.mumbaigold_open_jodi_digit, R.id.mumbaigold_open_jodi_rupees, R.id.mumbaigold_open_jodi_add_bet,
                R.id.recycle_timebazar_jodi_add_bet, R.id.mumbaigold_open_jodi_finalsubmit, "12", "45",
                MumbaiGoldJodiGameSuccess.class, "mumbaigold_open_jodi");
    }

    @Test
    public void openPattiBetIsPlaced() throws Exception {
        MumbaiGoldOpenPattiDigitActivity s = betScreen(false, R.id.mumbaigold_open_patti, MumbaiGoldOpenPattiDigitActivity.class);
        addTwoDeleteOnePlace(s, R.id.mumbaigold_open_patti_digit, R.id.mumbaigold_open_patti_rupees, R.id.mumbaigold_open_patti_add_bet,
                R.id.recycle_mumbaigold_open_patti_add_bet, R.id.mumbaigold_open_patti_finalsubmit, "123", "456",
                MumbaiGoldOpenPattiSuccess.class, "mumbaigold_open_patti");
    }

    @Test
    public void closePattiBetIsPlaced() throws Exception {
        MumbaiGoldClosePattiActivity s = betScreen(true, R.id.mumbaigold_close_patti, MumbaiGoldClosePattiActivity.class);
        addTwoDeleteOnePlace(s, R.id.mumbaigold_close_patti_digit, R.id.mumbaigold_close_patti_rupees, R.id.mumbaigold_close_patti_add_bet,
                R.id.recycle_mumbaigold_close_patti_add_bet, R.id.mumbaigold_close_patti_finalsubmit, "789", "550",
                MumbaiGoldClosePattiSuccess.class, "mumbaigold_close_patti");
    }

    private static void rejected(Class<? extends Activity> type, int digit, int rupees, int add, int list,
                                 String d, String r, String toast) {
        Activity screen = Robolectric.buildActivity(type).setup().get();
        type(screen, digit, d);
        type(screen, rupees, r);
        screen.findViewById(add).performClick();
        waitForToast(toast);
        assertNull(((RecyclerView) screen.findViewById(list)).getAdapter());
    }

    @Test
    public void eachBetScreenChecksItsInput() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        rejected(MumbaiGoldOpenSingleDigitActivity.class, R.id.mumbaigold_open_single_digit, R.id.mumbaigold_open_single_rupees,
                R.id.mumbaigold_open_single_add_bet, R.id.recycle_mumbaigold_open_single_add_bet, "12", "20", "Enter Single digit");
        rejected(MumbaiGoldOpenJodiTwoDigitActivity.class, R.id.mumbaigold_open_jodi_digit, R.id.mumbaigold_open_jodi_rupees,
                R.id.mumbaigold_open_jodi_add_bet, R.id.recycle_timebazar_jodi_add_bet, "123", "20", "Enter Two Digit");
        rejected(MumbaiGoldOpenPattiDigitActivity.class, R.id.mumbaigold_open_patti_digit, R.id.mumbaigold_open_patti_rupees,
                R.id.mumbaigold_open_patti_add_bet, R.id.recycle_mumbaigold_open_patti_add_bet, "123", "600", "Enter 500 rupies Maximum");
        rejected(MumbaiGoldClosePattiActivity.class, R.id.mumbaigold_close_patti_digit, R.id.mumbaigold_close_patti_rupees,
                R.id.mumbaigold_close_patti_add_bet, R.id.recycle_mumbaigold_close_patti_add_bet, "789", "3", "Enter 5 rupies Minimum");
        assertEquals(1000, server.balanceOf(StandInServer.DEMO_UID));
        assertTrue(server.placedBets(StandInServer.DEMO_UID).isEmpty());
    }

    @Test
    public void closedMumbaiGoldShowsItsGameOffScreenThenTheDashboard() {
        server.closeGame("mumbaigold");
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.mumbaigold_game).performClick();
        waitForToast("Game is closed now");
        MumbaiGoldGameOffActivity off = open(MumbaiGoldGameOffActivity.class, waitForStart(dash, MumbaiGoldGameOffActivity.class));
        assertTrue(dash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitForStart(off, DashBoardActivity.class);
        assertTrue(off.isFinishing());
    }
}
