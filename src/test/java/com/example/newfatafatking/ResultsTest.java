/*
 * Checks that the results menu leads to each market's results screen and that its list shows what
 * the server holds for that market. Tests seed results with server.addResult and reach the menu
 * through resultsMenu. openMarket then clicks a market button, waits for the screen and its
 * adapter, and returns the laid-out list, whose cells text reads back. sixColumnMarket seeds flat
 * six-key rows. digitMarket seeds a date plus arrays of single and patti digits keyed by time_id.
 * The last two tests cover a failing request and markets with nothing seeded.
 */
package com.example.newfatafatking;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.Result_Activity.ResultFatafatActivity;
import com.example.newfatafatking.Result_Activity.ResultKalayanActivity;
import com.example.newfatafatking.Result_Activity.ResultMainratanActivity;
import com.example.newfatafatking.Result_Activity.ResultMumbaiGoldActivity;
import com.example.newfatafatking.Result_Activity.ResultRajdhaniDayActivity;
import com.example.newfatafatking.Result_Activity.ResultSpecialFatafatActivity;
import com.example.newfatafatking.Result_Activity.ResultSuperFatafatActivity;
import com.example.newfatafatking.Result_Activity.ResultTimebazarActivity;
import com.example.newfatafatking.activity.DashBoardActivity;
import com.example.newfatafatking.activity.MainmarketAllResultActivity;

import org.junit.Test;

import standin.StandInServer;

public class ResultsTest extends AppTestBase {

    /**
     * These are the JSON keys for six-column rows. sixColumnMarket uses the same index to pick the
     * matching view id, so keys and ids must stay in one order.
     */
    private static final String[] SIX = {"DATE", "OPEN_SINGLE", "OPEN_PATTI", "CLOSE_SINGLE", "CLOSE_PATTI", "JODI"};

    /** Dashboard -> Results -> the market's button; returns the results menu. */
    private MainmarketAllResultActivity resultsMenu() {
        // Logs in afresh each call. The returned menu can be clicked again and again, as
        // marketsWithoutResultsShowEmptyLists does for all eight markets.
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.all_result).performClick();
        return open(MainmarketAllResultActivity.class, waitForStart(dash, MainmarketAllResultActivity.class));
    }

    private static RecyclerView openMarket(Activity menu, int button, Class<? extends Activity> screen, int list) {
        // The menu is handed to waitForStart, so the menu itself must start the screen. The
        // adapter wait then holds until the results screen has attached one, whether during
        // creation or later.
        menu.findViewById(button).performClick();
        Activity results = open(screen, waitForStart(menu, screen));
        RecyclerView rv = results.findViewById(list);
        waitFor(() -> rv.getAdapter() != null);
        return laidOut(rv);
    }

    private static String text(RecyclerView rv, int position, int id) {
        // A row id missing from the row gives a NullPointerException here, and one naming a
        // non-text view gives a ClassCastException.
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /** Gives the market two six-key rows, opens its screen and checks both rows, in order. */
    private void sixColumnMarket(String book, int button, Class<? extends Activity> screen, int list, int... ids) {
        // Every column differs between the two rows, so a swapped view id or a swapped row order
        // shows up as a mismatch. JODI is the open single followed by the close single (5 and 7
        // give 57).
        String[][] rows = {{"2026-12-01", "5", "140", "7", "250", "57"}, {"2026-12-02", "3", "120", "9", "360", "39"}};
        for (String[] r : rows) {
            // Builds the object by hand, putting a comma before every key but the first. The first
            // row becomes
            // {"DATE":"…","OPEN_SINGLE":"5","OPEN_PATTI":"140","CLOSE_SINGLE":"7","CLOSE_PATTI":"250","JODI":"57"}.
            StringBuilder json = new StringBuilder("{");
            for (int k = 0; k < SIX.length; k++) {
                json.append(k == 0 ? "" : ",").append('"').append(SIX[k]).append("\":\"").append(r[k]).append('"');
            }
            server.addResult(book, json.append('}').toString());
        }
        RecyclerView rv = openMarket(resultsMenu(), button, screen, list);
        // The count must be exactly two, so the screen may add no header or blank row.
        assertEquals(2, rv.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            for (int k = 0; k < SIX.length; k++) {
                // Passing fewer than six ids ends in an ArrayIndexOutOfBoundsException on this
                // line.
                assertEquals(rows[i][k], text(rv, i, ids[k]));
            }
        }
    }

    /** Gives the market two rows of single and patti digits, opens its screen and checks both rows, in order. */
    private void digitMarket(String book, int button, Class<? extends Activity> screen, int list) {
        // The first row has two singles and two pattis. The second has two singles but only the
        // time_id 1 patti, so its digit_ten must come out empty.
        server.addResult(book, "{\"date\":\"2026-12-01\",\"fatafat_single\":[{\"time_id\":\"1\",\"digit\":\"4\"},{\"time_id\":\"2\",\"digit\":\"8\"}],"
                + "\"fatafat_patti\":[{\"time_id\":\"1\",\"digit\":\"130\"},{\"time_id\":\"2\",\"digit\":\"440\"}]}");
        server.addResult(book, "{\"date\":\"2026-12-02\",\"fatafat_single\":[{\"time_id\":\"1\",\"digit\":\"6\"},{\"time_id\":\"2\",\"digit\":\"2\"}],"
                + "\"fatafat_patti\":[{\"time_id\":\"1\",\"digit\":\"150\"}]}");
        RecyclerView rv = openMarket(resultsMenu(), button, screen, list);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The expected strings pair time_id 1 with digit_one and digit_nine, and time_id 2 with
        // digit_two and digit_ten.
        assertEquals("2026-12-01 4 8 130 440", text(rv, 0, R.id.fatafat_result_date) + " " + text(rv, 0, R.id.fatafat_digit_one)
                + " " + text(rv, 0, R.id.fatafat_digit_two) + " " + text(rv, 0, R.id.fatafat_digit_nine) + " " + text(rv, 0, R.id.fatafat_digit_ten));
        assertEquals("2026-12-02 6 150", text(rv, 1, R.id.fatafat_result_date) + " " + text(rv, 1, R.id.fatafat_digit_one)
                + " " + text(rv, 1, R.id.fatafat_digit_nine));
        // The first row's view, bound again to the second row as a recycled one is, keeps none of its digits.
        RecyclerView.ViewHolder recycled = rv.findViewHolderForAdapterPosition(0);
        // This puts row 1's data into row 0's holder, which still shows 4, 8, 130 and 440.
        rv.getAdapter().bindViewHolder(recycled, 1);
        // Joined with single spaces, 6, empty, 150 and empty give "6  150 ". The double space and
        // the trailing space are the cleared digit_two and digit_ten.
        assertEquals("6  150 ", ((TextView) recycled.itemView.findViewById(R.id.fatafat_digit_one)).getText() + " "
                + ((TextView) recycled.itemView.findViewById(R.id.fatafat_digit_two)).getText() + " "
                + ((TextView) recycled.itemView.findViewById(R.id.fatafat_digit_nine)).getText() + " "
                + ((TextView) recycled.itemView.findViewById(R.id.fatafat_digit_ten)).getText());
    }

    @Test
    public void kolkataFatafatResultsShow() {
        digitMarket("fatafat", R.id.result_fafafat, ResultFatafatActivity.class, R.id.recycle_result_fatafat);
    }

    @Test
    public void specialFatafatResultsShow() {
        digitMarket("specialfatafat", R.id.result_specialff, ResultSpecialFatafatActivity.class, R.id.recycle_result_special_fatafat);
    }

    @Test
    public void superFatafatResultsShow() {
        digitMarket("superfatafat", R.id.result_superff, ResultSuperFatafatActivity.class, R.id.recycle_result_super_fatafat);
    }

    @Test
    public void timeBazarResultsShow() {
        sixColumnMarket("timebazar", R.id.result_timebazar, ResultTimebazarActivity.class, R.id.recycle_result_timebazar_both,
                R.id.timebazar_result_date, R.id.timebazar_digit_open_single, R.id.timebazar_digit_open_patti,
                R.id.timebazar_digit_close_single, R.id.timebazar_digit_close_patti, R.id.timebazar_digit_open_jodi);
    }

    @Test
    public void rajdhaniDayResultsShow() {
        sixColumnMarket("rajdhaniday", R.id.result_rajdhaniday, ResultRajdhaniDayActivity.class, R.id.recycle_result_rajdhaniday_patti,
                R.id.rajdhaniday_result_date, R.id.rajdhaniday_digit_open_single, R.id.rajdhaniday_digit_open_patti,
                R.id.rajdhaniday_digit_close_single, R.id.rajdhaniday_digit_close_patti, R.id.rajdhaniday_digit_open_jodi);
    }

    @Test
    public void kalyanResultsShowUnderRajdhaniNight() {
        // The result_rajdhaninight button leads to ResultKalayanActivity, which lists the kalyan
        // book.
        sixColumnMarket("kalyan", R.id.result_rajdhaninight, ResultKalayanActivity.class, R.id.recycle_result_kalayan_both,
                R.id.kalayan_result_date, R.id.kalayan_digit_open_single, R.id.kalayan_digit_open_patti,
                R.id.kalayan_digit_close_single, R.id.kalayan_digit_close_patti, R.id.kalayan_digit_open_jodi);
    }

    @Test
    public void mainRatanResultsShowUnderMainBazar() {
        sixColumnMarket("mainratan", R.id.result_mainbazar, ResultMainratanActivity.class, R.id.recycle_result_mainratan_both,
                R.id.mainratan_result_date, R.id.mainratan_digit_open_single, R.id.mainratan_digit_open_patti,
                R.id.mainratan_digit_close_single, R.id.mainratan_digit_close_patti, R.id.mainratan_digit_open_jodi);
    }

    @Test
    public void mumbaiGoldResultsShow() {
        sixColumnMarket("mumbaigold", R.id.result_mumbaigold, ResultMumbaiGoldActivity.class, R.id.recycle_result_mumbaigold_both,
                R.id.timebazar_result_date, R.id.timebazar_digit_open_single, R.id.timebazar_digit_open_patti,
                R.id.timebazar_digit_close_single, R.id.timebazar_digit_close_patti, R.id.timebazar_digit_open_jodi);
    }

    @Test
    public void aFailedResultRequestClosesTheLoadingDialog() {
        // No login or seeding comes first. Building each screen is the whole action handed over.
        loadingClosesOnFailure(() -> open(ResultRajdhaniDayActivity.class), () -> open(ResultSpecialFatafatActivity.class),
                () -> open(ResultMumbaiGoldActivity.class));
    }

    @Test
    public void marketsWithoutResultsShowEmptyLists() {
        // One menu serves every market, because each openMarket click starts the next screen from
        // that same menu.
        MainmarketAllResultActivity menu = resultsMenu();
        Object[][] screens = {
                {R.id.result_fafafat, ResultFatafatActivity.class, R.id.recycle_result_fatafat},
                {R.id.result_specialff, ResultSpecialFatafatActivity.class, R.id.recycle_result_special_fatafat},
                {R.id.result_superff, ResultSuperFatafatActivity.class, R.id.recycle_result_super_fatafat},
                {R.id.result_timebazar, ResultTimebazarActivity.class, R.id.recycle_result_timebazar_both},
                {R.id.result_rajdhaniday, ResultRajdhaniDayActivity.class, R.id.recycle_result_rajdhaniday_patti},
                {R.id.result_rajdhaninight, ResultKalayanActivity.class, R.id.recycle_result_kalayan_both},
                {R.id.result_mainbazar, ResultMainratanActivity.class, R.id.recycle_result_mainratan_both},
                {R.id.result_mumbaigold, ResultMumbaiGoldActivity.class, R.id.recycle_result_mumbaigold_both}};
        for (Object[] s : screens) {
            // The table mixes types, so each cell is cast back. Only the Class cast is unchecked.
            @SuppressWarnings("unchecked")
            RecyclerView rv = openMarket(menu, (Integer) s[0], (Class<? extends Activity>) s[1], (Integer) s[2]);
            // The adapter reports no items and the list has no child views, so no placeholder row
            // is drawn.
            assertEquals(0, rv.getAdapter().getItemCount());
            assertEquals(0, rv.getChildCount());
        }
    }
}
