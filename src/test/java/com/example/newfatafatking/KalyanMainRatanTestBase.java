package com.example.newfatafatking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.activity.DashBoardActivity;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/** The bet job of the Kalyan and Main Ratan screens: two bets added, the first deleted, the other placed. */
abstract class KalyanMainRatanTestBase extends AppTestBase {

    protected void betJob(Class<? extends Activity> screen, int digitId, int rupeesId, int addId, int listId, int playId,
                          String first, String second, Class<? extends Activity> success, String book) throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        Activity bets = openAsMenu(screen);
        addBet(bets, digitId, first, rupeesId, "50", addId);
        addBet(bets, digitId, second, rupeesId, "20", addId);
        RecyclerView list = bets.findViewById(listId);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.single_delete).performClick();
        waitForToast("Deleted");
        assertEquals(1, list.getAdapter().getItemCount());
        View left = row(list, 0);
        assertEquals(second, ((TextView) left.findViewById(R.id.single_digit)).getText().toString());
        assertEquals("20", ((TextView) left.findViewById(R.id.single_amount)).getText().toString());

        bets.findViewById(playId).performClick();
        Activity done = open(success, waitForStart(bets, success));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitForStart(done, DashBoardActivity.class);
        assertEquals(Collections.singletonList(book + " " + second + " 20"), server.placedBets(StandInServer.DEMO_UID));
        assertEquals(StandInServer.DEMO_BALANCE - 20, server.balanceOf(StandInServer.DEMO_UID));
    }

    /** Starts a bet screen the way its menu will: an Intent with no extras. */
    protected static Activity openAsMenu(Class<? extends Activity> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Types a bet into a fresh screen, presses Add Bet and expects the screen's own refusal. */
    protected static void refused(Class<? extends Activity> screen, int digitId, String digit, int rupeesId, String rupees,
                                  int addId, String toast) {
        Activity bets = openAsMenu(screen);
        type(bets, digitId, digit);
        type(bets, rupeesId, rupees);
        bets.findViewById(addId).performClick();
        waitForToast(toast);
    }

    private static void addBet(Activity bets, int digitId, String digit, int rupeesId, String rupees, int addId) {
        type(bets, digitId, digit);
        type(bets, rupeesId, rupees);
        bets.findViewById(addId).performClick();
        waitForToast("Bet is Added now");
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

}
