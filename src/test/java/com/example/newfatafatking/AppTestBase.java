package com.example.newfatafatking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.activity.DashBoardActivity;
import com.example.newfatafatking.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts a fresh stand-in per test and drives screens the way a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        ShadowToast.reset();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (Volley answers there), at most 15 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    protected static void waitForToast(String text) {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    protected static Intent waitForStart(Activity from, Class<?> target) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(target.getName(), next[0].getComponent().getClassName());
        ShadowToast.reset();
        return next[0];
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a screen the way its menu does: an Intent with no extras. */
    protected static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        EditText field = a.findViewById(id);
        assertNotNull(field);
        field.setText(text);
    }

    /** Logs in through the login screen and returns the intent it opens the dashboard with. */
    protected static Intent login(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_mobile, mobile);
        type(login, R.id.login_password, password);
        login.findViewById(R.id.login_submit).performClick();
        return waitForStart(login, DashBoardActivity.class);
    }

    protected static DashBoardActivity loginAs(String mobile, String password) {
        return open(DashBoardActivity.class, login(mobile, password));
    }

    /** Lays the list out on a 1000 x 2000 screen. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The view the laid-out list shows for the position. */
    protected static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /*
     * Bet screens: ids = {digit, rupees, add bet, list, play} views. Every row of a bet list shows
     * R.id.single_digit, R.id.single_amount and a R.id.single_delete button.
     */

    /**
     * On an open bet screen of the logged-in demo user: adds first for Rs 10 and second for Rs 20,
     * deletes the first from its row, places the other, and follows the success screen back to the
     * dashboard, whose Intent it returns.
     */
    protected Intent addTwoDeleteOnePlace(Activity bets, int[] ids, String first, String second,
                                          Class<? extends Activity> success, String book) {
        addBet(bets, ids, first, "10");
        waitForToast("Bet is Added now");
        addBet(bets, ids, second, "20");
        waitForToast("Bet is Added now");
        RecyclerView list = bets.findViewById(ids[3]);
        assertEquals(2, list.getAdapter().getItemCount());
        assertRow(list, 0, first, "10");
        assertRow(list, 1, second, "20");
        row(list, 0).findViewById(R.id.single_delete).performClick();
        waitForToast("Deleted");
        assertEquals(1, list.getAdapter().getItemCount());
        assertRow(list, 0, second, "20");

        bets.findViewById(ids[4]).performClick();
        Activity done = open(success, waitForStart(bets, success));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent home = waitForStart(done, DashBoardActivity.class);
        Map<String, String> sent = server.lastParams("final");
        assertEquals(((EditText) bets.findViewById(ids[0])).getText().toString(), sent.getOrDefault("number", ""));
        assertEquals(((EditText) bets.findViewById(ids[1])).getText().toString(), sent.getOrDefault("amount", ""));
        assertEquals(Collections.singletonList(book + " " + second + " 20"), server.placedBets(StandInServer.DEMO_UID));
        assertEquals(StandInServer.DEMO_BALANCE - 20, server.balanceOf(StandInServer.DEMO_UID));
        return home;
    }

    /** With the stand-in gone, the request each action sends fails and the loading dialog it showed closes. */
    protected void loadingClosesOnFailure(Runnable... actions) {
        server.stop();
        for (Runnable action : actions) {
            ShadowDialog.reset();
            action.run();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertNotNull(loading);
            waitFor(() -> !loading.isShowing());
        }
    }

    /** A fresh bet screen refuses the input with the toast and lists no bet. */
    protected static void refuses(Class<? extends Activity> screen, int[] ids, String digit, String rupees, String toast) {
        Activity bets = open(screen);
        addBet(bets, ids, digit, rupees);
        waitForToast(toast);
        assertNull(((RecyclerView) bets.findViewById(ids[3])).getAdapter());
    }

    protected static void addBet(Activity bets, int[] ids, String digit, String rupees) {
        type(bets, ids[0], digit);
        type(bets, ids[1], rupees);
        bets.findViewById(ids[2]).performClick();
    }

    private static void assertRow(RecyclerView list, int position, String digit, String rupees) {
        View row = row(list, position);
        assertEquals(digit, ((TextView) row.findViewById(R.id.single_digit)).getText().toString());
        assertEquals(rupees, ((TextView) row.findViewById(R.id.single_amount)).getText().toString());
    }
}
