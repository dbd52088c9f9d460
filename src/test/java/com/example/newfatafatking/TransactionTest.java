package com.example.newfatafatking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.activity.DashBoardActivity;
import com.example.newfatafatking.activity.TranSactionHistoryActivity;
import com.example.newfatafatking.activity.TransactionHowrahActivity;
import com.example.newfatafatking.transaction_history.*;

import org.junit.Test;


import standin.StandInServer;

public class TransactionTest extends AppTestBase {

    /** Places a bet for the logged-in uid and one for another uid in the same book. */
    private void place(String book, String digit, String rupees) {
        server.placeBet(StandInServer.DEMO_UID, book, digit, rupees);
        server.placeBet("202", book, "9", "999");
    }

    private static TranSactionHistoryActivity transactions() {
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.transactions).performClick();
        return open(TranSactionHistoryActivity.class, waitForStart(dash, TranSactionHistoryActivity.class));
    }

    private static <T extends Activity> T click(Activity from, int id, Class<T> target) {
        from.findViewById(id).performClick();
        return open(target, waitForStart(from, target));
    }

    /** The list shows exactly one row: the logged-in uid's bet with its stake and its date. */
    private static void assertOnlyBet(Activity screen, int listId, String digit, String rupees) {
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        ViewGroup item = (ViewGroup) row(list, 0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < item.getChildCount(); i++) {
            text.append(i == 0 ? "" : "|").append(((TextView) item.getChildAt(i)).getText());
        }
        assertTrue(text.toString(), text.toString().matches(
                "Bet: ?" + digit + "\\|Rupees: " + rupees + "\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    private static void assertScreen(Activity menu, int button, Class<? extends Activity> screen, int listId,
                                     String digit, String rupees) {
        assertOnlyBet(click(menu, button, screen), listId, digit, rupees);
    }

    @Test
    public void kolkataFatafatSingleAndPattiShowOnTheFirstScreen() {
        place("fatafat_single", "5", "50");
        place("fatafat_patti", "123", "20");
        TranSactionHistoryActivity t = transactions();
        assertOnlyBet(t, R.id.recycle_fatafat_playsingle, "5", "50");
        assertOnlyBet(t, R.id.recycle_fatafat_playpatti, "123", "20");
    }

    @Test
    public void howrahBridgeSingleAndPatti() {
        place("howrah_single", "3", "30");
        place("howrah_patti", "456", "40");
        TransactionHowrahActivity h = click(transactions(), R.id.transaction_howrah, TransactionHowrahActivity.class);
        assertOnlyBet(h, R.id.recycle_howrah_playsingle, "3", "30");
        assertOnlyBet(h, R.id.recycle_howrah_playpatti, "456", "40");
    }

    @Test
    public void timeBazarEachBetTypeOnItsScreen() {
        place("timebazar_open_single", "1", "11");
        place("timebazar_open_patti", "112", "12");
        place("timebazar_open_jodi", "13", "13");
        place("timebazar_close_single", "4", "14");
        place("timebazar_close_patti", "115", "15");
        Activity m = click(transactions(), R.id.transaction_timebazar, TransactionTimebazarActivity.class);
        assertScreen(m, R.id.transaction_timebazar_open_single, TransactionOpenTimebazarSingleActivity.class,
                R.id.recycle_transaction_timebazar_open_single, "1", "11");
        assertScreen(m, R.id.transaction_timebazar_open_patti, TransactionOpenTimebazarPattiActivity.class,
                R.id.recycle_transaction_timebazar_open_patti, "112", "12");
        assertScreen(m, R.id.transaction_timebazar_open_jodi, TransactionOpenTimebazarJodiActivity.class,
                R.id.recycle_transaction_timebazar_open_jodi, "13", "13");
        assertScreen(m, R.id.transaction_timebazar_close_single, TransactionCloseTimebazarSingleActivity.class,
                R.id.recycle_transaction_timebazar_close_single, "4", "14");
        assertScreen(m, R.id.transaction_timebazar_close_patti, TransactionCloseTimebazarPattiActivity.class,
                R.id.recycle_transaction_timebazar_close_patti, "115", "15");
    }

    @Test
    public void rajdhaniDayEachBetTypeOnItsScreen() {
        place("rajdhaniday_open_single", "1", "21");
        place("rajdhaniday_open_patti", "222", "22");
        place("rajdhaniday_open_jodi", "23", "23");
        place("rajdhaniday_close_single", "4", "24");
        place("rajdhaniday_close_patti", "225", "25");
        Activity m = click(transactions(), R.id.transaction_rajdhaniday, TransactionRajdhaniDayActivity.class);
        assertScreen(m, R.id.transaction_rajdhaniday_open_single, TransactionOpenRajdhanidaySingleActivity.class,
                R.id.recycle_transaction_rajdhaniday_open_single, "1", "21");
        assertScreen(m, R.id.transaction_rajdhaniday_open_patti, TransactionOpenRajdhanidayPattiActivity.class,
                R.id.recycle_transaction_rajdhaniday_open_patti, "222", "22");
        assertScreen(m, R.id.transaction_rajdhaniday_open_jodi, TransactionOpenRajdhanidayJodiActivity.class,
                R.id.recycle_transaction_rajdhaniday_open_jodi, "23", "23");
        assertScreen(m, R.id.transaction_rajdhaniday_close_single, TransactionCloseRajdhanidaySingleActivity.class,
                R.id.recycle_transaction_rajdhaniday_close_single, "4", "24");
        assertScreen(m, R.id.transaction_rajdhaniday_close_patti, TransactionCloseRajdhanidayPattiActivity.class,
                R.id.recycle_transaction_rajdhaniday_close_patti, "225", "25");
    }

    @Test
    public void aFailedTransactionRequestClosesTheLoadingDialog() {
        loadingClosesOnFailure(() -> open(TranSactionHistoryActivity.class),
                () -> open(TransactionOpenTimebazarSingleActivity.class), () -> open(TransactionOpenTimebazarPattiActivity.class),
                () -> open(TransactionCloseTimebazarSingleActivity.class), () -> open(TransactionOpenKalayanPattiActivity.class),
                () -> open(TransactionOpenKalayanJodiActivity.class));
    }

    @Test
    public void kalyanEachBetTypeOnItsScreen() {
        place("kalyan_open_single", "1", "31");
        place("kalyan_open_patti", "332", "32");
        place("kalyan_open_jodi", "33", "33");
        place("kalyan_close_single", "4", "34");
        place("kalyan_close_patti", "335", "35");
        Activity m = click(transactions(), R.id.transaction_kalayan, TransactionKalayanActivity.class);
        assertScreen(m, R.id.transaction_kalayan_open_single, TransactionOpenKalayanSingleActivity.class,
                R.id.recycle_transaction_kalayan_open_single, "1", "31");
        assertScreen(m, R.id.transaction_kalayan_open_patti, TransactionOpenKalayanPattiActivity.class,
                R.id.recycle_transaction_kalayan_open_patti, "332", "32");
        assertScreen(m, R.id.transaction_kalayan_open_jodi, TransactionOpenKalayanJodiActivity.class,
                R.id.recycle_transaction_kalayan_open_jodi, "33", "33");
        assertScreen(m, R.id.transaction_kalayan_close_single, TransactionCloseKalayanSingleActivity.class,
                R.id.recycle_transaction_kalayan_close_single, "4", "34");
        assertScreen(m, R.id.transaction_kalayan_close_patti, TransactionCloseKalayanPattiActivity.class,
                R.id.recycle_transaction_kalayan_close_patti, "335", "35");
    }

    @Test
    public void mainRatanEachBetTypeOnItsScreen() {
        place("mainratan_open_single", "1", "41");
        place("mainratan_open_patti", "442", "42");
        place("mainratan_open_jodi", "43", "43");
        place("mainratan_close_single", "4", "44");
        place("mainratan_close_patti", "445", "45");
        Activity m = click(transactions(), R.id.transaction_mainratan, TransactionMainratanActivity.class);
        assertScreen(m, R.id.transaction_mainratan_open_single, TransactionOpenMainratanSingleActivity.class,
                R.id.recycle_transaction_mainratan_open_single, "1", "41");
        assertScreen(m, R.id.transaction_mainratan_open_patti, TransactionOpenMainratanPattiActivity.class,
                R.id.recycle_transaction_mainratan_open_patti, "442", "42");
        assertScreen(m, R.id.transaction_mainratan_open_jodi, TransactionOpenMainratanJodiActivity.class,
                R.id.recycle_transaction_mainratan_open_jodi, "43", "43");
        assertScreen(m, R.id.transaction_mainratan_close_single, TransactionCloseMainratanSingleActivity.class,
                R.id.recycle_transaction_mainratan_close_single, "4", "44");
        assertScreen(m, R.id.transaction_mainratan_close_patti, TransactionCloseMainratanPattiActivity.class,
                R.id.recycle_transaction_mainratan_close_patti, "445", "45");
    }

    @Test
    public void unreachableServerShowsTheConnectionToast() {
        TranSactionHistoryActivity t = transactions();
        server.stop();
        click(t, R.id.transaction_howrah, TransactionHowrahActivity.class);
        waitForToast("NO INTERNET CONNECTION PLEASE CONNECT INTERNET");
    }
}
