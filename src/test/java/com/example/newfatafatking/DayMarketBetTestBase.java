package com.example.newfatafatking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.activity.DashBoardActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import standin.StandInServer;

/** Drives the Time Bazar and Rajdhani Day bet screens: ids of digit, rupees, add, list and play views. */
abstract class DayMarketBetTestBase extends AppTestBase {

    /** Adds two bets, deletes the first from its row, places the other and follows the success screen home. */
    protected void twoBetsDeleteOnePlace(Class<? extends Activity> screen, int[] ids, String first, String second,
                                         Class<? extends Activity> success, String book) throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        Activity bets = Robolectric.buildActivity(screen).setup().get();
        add(bets, ids, first, "10");
        waitForToast("Bet is Added now");
        add(bets, ids, second, "25");
        waitForToast("Bet is Added now");
        RecyclerView list = bets.findViewById(ids[3]);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.single_delete).performClick();
        waitForToast("Deleted");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(second, ((TextView) row(list, 0).findViewById(R.id.single_digit)).getText().toString());

        bets.findViewById(ids[4]).performClick();
        Activity done = open(success, waitForStart(bets, success));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitForStart(done, DashBoardActivity.class);
        assertEquals(List.of(book + " " + second + " 25"), server.placedBets(StandInServer.DEMO_UID));
        assertEquals(StandInServer.DEMO_BALANCE - 25, server.balanceOf(StandInServer.DEMO_UID));
    }

    /** The screen refuses the input with the toast and sends no bet. */
    protected static void refuses(Class<? extends Activity> screen, int[] ids, String digit, String rupees, String toast) {
        Activity bets = Robolectric.buildActivity(screen).setup().get();
        add(bets, ids, digit, rupees);
        waitForToast(toast);
        assertNull(((RecyclerView) bets.findViewById(ids[3])).getAdapter());
    }

    private static void add(Activity bets, int[] ids, String digit, String rupees) {
        type(bets, ids[0], digit);
        type(bets, ids[1], rupees);
        bets.findViewById(ids[2]).performClick();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

}
