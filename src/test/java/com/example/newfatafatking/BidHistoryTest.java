/*
 * Robolectric tests that seed StandInServer, for each book, with one bet of the demo user and one
 * of uid 202. Each test then logs in, walks dashboard, Bid History and a market button, and checks
 * that every history list shows exactly the demo user's single row. market does the seeding and
 * navigation, rows reads what a list renders, shows opens a sub-screen from a market menu and
 * checks its list, and back presses the first view whose text matches Back. Each book gets its own
 * digit and stake, so a list fed from the wrong book or user fails the equality.
 */
package com.example.newfatafatking;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.MainRatanHistory.HistoryMainRatanClosePattiActivity;
import com.example.newfatafatking.MainRatanHistory.HistoryMainRatanCloseSingleActivity;
import com.example.newfatafatking.MainRatanHistory.HistoryMainRatanOpenJodiActivity;
import com.example.newfatafatking.MainRatanHistory.HistoryMainRatanOpenPattiActivity;
import com.example.newfatafatking.MainRatanHistory.HistoryMainRatanOpenSingleActivity;
import com.example.newfatafatking.MainRatanHistory.PlayHistoryMainRatanActivity;
import com.example.newfatafatking.RajdhaniDayHistory.HistoryRajdhaniClosePattiActivity;
import com.example.newfatafatking.RajdhaniDayHistory.HistoryRajdhaniCloseSingleActivity;
import com.example.newfatafatking.RajdhaniDayHistory.HistoryRajdhaniOpenJodiActivity;
import com.example.newfatafatking.RajdhaniDayHistory.HistoryRajdhaniOpenPattiActivity;
import com.example.newfatafatking.RajdhaniDayHistory.PlayHistoryRajdhaniDayActivity;
import com.example.newfatafatking.TimebazarHistory.HistoryTimebazarClosePattiActivity;
import com.example.newfatafatking.TimebazarHistory.HistoryTimebazarCloseSingleActivity;
import com.example.newfatafatking.TimebazarHistory.HistoryTimebazarOpenJodiActivity;
import com.example.newfatafatking.TimebazarHistory.HistoryTimebazarOpenPattiActivity;
import com.example.newfatafatking.TimebazarHistory.HistoryTimebazarOpenSingleActivity;
import com.example.newfatafatking.TimebazarHistory.PlayHistoryTimebazarActivity;
import com.example.newfatafatking.activity.DashBoardActivity;
import com.example.newfatafatking.activity.MyBidHistoryActivity;
import com.example.newfatafatking.fatafat_bidhistory.PlayHistoryFatafatActivity;
import com.example.newfatafatking.kalayan_history.PlayHistoryKalayanActivity;
import com.example.newfatafatking.mumbaigold_bidhistory.HistoryMumbaiGoldClosePattiActivity;
import com.example.newfatafatking.mumbaigold_bidhistory.HistoryMumbaiGoldCloseSingleActivity;
import com.example.newfatafatking.mumbaigold_bidhistory.HistoryMumbaiGoldOpenJodiActivity;
import com.example.newfatafatking.mumbaigold_bidhistory.HistoryMumbaiGoldOpenPattiActivity;
import com.example.newfatafatking.mumbaigold_bidhistory.HistoryMumbaiGoldOpenSingleActivity;
import com.example.newfatafatking.mumbaigold_bidhistory.PlayHistoryMumbaiGoldActivity;
import com.example.newfatafatking.specialfatafat_bidhistory.BidHistorySpecialFatafatActivity;
import com.example.newfatafatking.superfatafat_bidhistory.BidHistorySuperFatafatActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/** Each market's bid history shows the logged-in user's placed bets, book by book, and no one else's. */
public class BidHistoryTest extends AppTestBase {

    /**
     * Four lists sit on one screen, and each must hold only the demo user's bet for its own book.
     * waitForStart inside market already checked that the button starts
     * PlayHistoryFatafatActivity.
     */
    @Test
    public void kolkataFatafatAndHowrahPatti() {
        PlayHistoryFatafatActivity s = market(R.id.playhistory_fafafat, PlayHistoryFatafatActivity.class,
                "fatafat_single", "fatafat_jodi", "fatafat_patti", "howrah_patti");
        assertEquals(row("fatafat_single"), rows(s, R.id.recycle_history_fatafat_single));
        assertEquals(row("fatafat_jodi"), rows(s, R.id.recycle_history_fatafat_jodi));
        assertEquals(row("fatafat_patti"), rows(s, R.id.recycle_history_fatafat_patti));
        assertEquals(row("howrah_patti"), rows(s, R.id.recycle_history_howrah_patti));
    }

    /**
     * Other-uid bets are seeded in all three books, so each list passes only if the screen filters
     * by the logged-in user.
     */
    @Test
    public void specialFatafat() {
        BidHistorySpecialFatafatActivity s = market(R.id.playhistory_specialff, BidHistorySpecialFatafatActivity.class,
                "specialfatafat_single", "specialfatafat_jodi", "specialfatafat_patti");
        assertEquals(row("specialfatafat_single"), rows(s, R.id.recycle_history_specialfatafat_single));
        assertEquals(row("specialfatafat_jodi"), rows(s, R.id.recycle_history_specialfatafat_jodi));
        assertEquals(row("specialfatafat_patti"), rows(s, R.id.recycle_history_specialfatafat_patti));
    }

    /**
     * Only the jodi and patti books are seeded and checked on this screen.
     */
    @Test
    public void superFatafat() {
        BidHistorySuperFatafatActivity s = market(R.id.playhistory_superff, BidHistorySuperFatafatActivity.class,
                "superfatafat_jodi", "superfatafat_patti");
        assertEquals(row("superfatafat_jodi"), rows(s, R.id.recycle_history_superfatafat_jodi));
        assertEquals(row("superfatafat_patti"), rows(s, R.id.recycle_history_superfatafat_patti));
    }

    /**
     * The button id is playhistory_rajdhaninight, yet the screen it must start is
     * PlayHistoryKalayanActivity; this test pins that pairing.
     */
    @Test
    public void kalyanUnderTheRajdhaniNightButton() {
        PlayHistoryKalayanActivity s = market(R.id.playhistory_rajdhaninight, PlayHistoryKalayanActivity.class,
                "kalyan_open_single", "kalyan_open_patti", "kalyan_open_jodi", "kalyan_close_single", "kalyan_close_patti");
        assertEquals(row("kalyan_open_single"), rows(s, R.id.recycle_history_kalayan_open_single));
        assertEquals(row("kalyan_open_patti"), rows(s, R.id.recycle_history_kalayan_open_patti));
        assertEquals(row("kalyan_open_jodi"), rows(s, R.id.recycle_history_kalayan_open_jodi));
        assertEquals(row("kalyan_close_single"), rows(s, R.id.recycle_history_kalayan_close_single));
        assertEquals(row("kalyan_close_patti"), rows(s, R.id.recycle_history_kalayan_close_patti));
    }

    /**
     * The server is stopped first. Each of these screens must show a dialog when opened with an
     * empty Intent, as its menu opens it, and hide that dialog once its history request fails.
     */
    @Test
    public void aFailedHistoryRequestClosesTheLoadingDialog() {
        loadingClosesOnFailure(() -> open(HistoryMainRatanOpenSingleActivity.class),
                () -> open(HistoryRajdhaniOpenPattiActivity.class), () -> open(HistoryRajdhaniOpenJodiActivity.class),
                () -> open(HistoryRajdhaniCloseSingleActivity.class), () -> open(HistoryRajdhaniClosePattiActivity.class),
                () -> open(HistoryMumbaiGoldOpenSingleActivity.class), () -> open(HistoryMumbaiGoldOpenPattiActivity.class),
                () -> open(HistoryMumbaiGoldOpenJodiActivity.class));
    }

    /**
     * Unlike the single-screen markets, each book here has its own screen reached from a menu
     * button. After all five, Back on the menu must start MyBidHistoryActivity.
     */
    @Test
    public void timeBazarAndBackToTheMenu() {
        PlayHistoryTimebazarActivity m = market(R.id.playhistory_timebazar, PlayHistoryTimebazarActivity.class,
                "timebazar_open_single", "timebazar_open_patti", "timebazar_open_jodi", "timebazar_close_single", "timebazar_close_patti");
        // Starting an activity under Robolectric leaves m in place, so every shows call clicks a
        // button on the same menu object.
        shows(m, R.id.history_timebazar_open_single, HistoryTimebazarOpenSingleActivity.class, R.id.recycle_history_timebazar_open_single, "timebazar_open_single");
        shows(m, R.id.history_timebazar_open_patti, HistoryTimebazarOpenPattiActivity.class, R.id.recycle_history_timebazar_open_patti, "timebazar_open_patti");
        shows(m, R.id.history_timebazar_open_jodi, HistoryTimebazarOpenJodiActivity.class, R.id.recycle_history_timebazar_open_jodi, "timebazar_open_jodi");
        shows(m, R.id.history_timebazar_close_single, HistoryTimebazarCloseSingleActivity.class, R.id.recycle_history_timebazar_close_single, "timebazar_close_single");
        shows(m, R.id.history_timebazar_close_patti, HistoryTimebazarClosePattiActivity.class, R.id.recycle_history_timebazar_close_patti, "timebazar_close_patti");
        back(m, MyBidHistoryActivity.class);
    }

    /**
     * Only four books are seeded and checked here; there is no open-single screen for this market.
     */
    @Test
    public void rajdhaniDay() {
        PlayHistoryRajdhaniDayActivity m = market(R.id.playhistory_rajdhaniday, PlayHistoryRajdhaniDayActivity.class,
                "rajdhaniday_open_patti", "rajdhaniday_open_jodi", "rajdhaniday_close_single", "rajdhaniday_close_patti");
        shows(m, R.id.history_rajdhani_open_patti, HistoryRajdhaniOpenPattiActivity.class, R.id.recycle_history_rajdhani_open_patti, "rajdhaniday_open_patti");
        shows(m, R.id.history_rajdhani_open_jodi, HistoryRajdhaniOpenJodiActivity.class, R.id.recycle_history_rajdhani_open_jodi, "rajdhaniday_open_jodi");
        shows(m, R.id.history_rajdhani_close_single, HistoryRajdhaniCloseSingleActivity.class, R.id.recycle_history_rajdhani_close_single, "rajdhaniday_close_single");
        shows(m, R.id.history_rajdhani_close_patti, HistoryRajdhaniClosePattiActivity.class, R.id.recycle_history_rajdhani_close_patti, "rajdhaniday_close_patti");
        back(m, MyBidHistoryActivity.class);
    }

    /**
     * The button id is playhistory_mainbazar, yet it must start PlayHistoryMainRatanActivity.
     */
    @Test
    public void mainRatanUnderTheMainBazarButtonAndBackToTheMenu() {
        PlayHistoryMainRatanActivity m = market(R.id.playhistory_mainbazar, PlayHistoryMainRatanActivity.class,
                "mainratan_open_single", "mainratan_open_patti", "mainratan_open_jodi", "mainratan_close_single", "mainratan_close_patti");
        shows(m, R.id.history_mainratan_open_single, HistoryMainRatanOpenSingleActivity.class, R.id.recycle_history_mainratan_open_single, "mainratan_open_single");
        shows(m, R.id.history_mainratan_open_patti, HistoryMainRatanOpenPattiActivity.class, R.id.recycle_history_mainratan_open_patti, "mainratan_open_patti");
        shows(m, R.id.history_mainratan_open_jodi, HistoryMainRatanOpenJodiActivity.class, R.id.recycle_history_mainratan_open_jodi, "mainratan_open_jodi");
        shows(m, R.id.history_mainratan_close_single, HistoryMainRatanCloseSingleActivity.class, R.id.recycle_history_mainratan_close_single, "mainratan_close_single");
        shows(m, R.id.history_mainratan_close_patti, HistoryMainRatanClosePattiActivity.class, R.id.recycle_history_mainratan_close_patti, "mainratan_close_patti");
        back(m, MyBidHistoryActivity.class);
    }

    /**
     * Besides the menu's own Back, this checks that Back on a sub-screen (open jodi) leads to the
     * market menu rather than MyBidHistoryActivity.
     */
    @Test
    public void mumbaiGold() {
        PlayHistoryMumbaiGoldActivity m = market(R.id.playhistory_mumbaigold, PlayHistoryMumbaiGoldActivity.class,
                "mumbaigold_open_single", "mumbaigold_open_patti", "mumbaigold_open_jodi", "mumbaigold_close_single", "mumbaigold_close_patti");
        shows(m, R.id.history_mumbaigold_open_single, HistoryMumbaiGoldOpenSingleActivity.class, R.id.recycle_history_mumbaigold_open_single, "mumbaigold_open_single");
        shows(m, R.id.history_mumbaigold_open_patti, HistoryMumbaiGoldOpenPattiActivity.class, R.id.recycle_history_mumbaigold_open_patti, "mumbaigold_open_patti");
        // shows returns the opened sub-screen so that Back can be pressed on it.
        back(shows(m, R.id.history_mumbaigold_open_jodi, HistoryMumbaiGoldOpenJodiActivity.class, R.id.recycle_history_mumbaigold_open_jodi, "mumbaigold_open_jodi"),
                PlayHistoryMumbaiGoldActivity.class);
        shows(m, R.id.history_mumbaigold_close_single, HistoryMumbaiGoldCloseSingleActivity.class, R.id.recycle_history_mumbaigold_close_single, "mumbaigold_close_single");
        shows(m, R.id.history_mumbaigold_close_patti, HistoryMumbaiGoldClosePattiActivity.class, R.id.recycle_history_mumbaigold_close_patti, "mumbaigold_close_patti");
        back(m, MyBidHistoryActivity.class);
    }

    // ---- helpers ----

    /** The digit each book's bet is placed with: its own, so a list fed from a wrong book shows. */
    private static String digit(String book) {
        // Maps a name to a three-digit string from 100 to 999. A hash of -1234 gives abs 1234,
        // then 1234 % 900 = 334, then +100 gives 434.
        return String.valueOf(Math.abs(book.hashCode()) % 900 + 100);
    }

    /**
     * The name's length, e.g. fatafat_single has 14 characters, so its stake is 14. No book name
     * has 90 characters, so the other uid's Rs 90 row never matches this stake.
     */
    private static String stake(String book) {
        return String.valueOf(book.length());
    }

    /**
     * The only line a correct list shows for book, in the format rows builds, e.g. "Bet: <digit>
     * Rs: 14" for fatafat_single.
     */
    private static List<String> row(String book) {
        return Collections.singletonList("Bet: " + digit(book) + " Rs: " + stake(book));
    }

    /**
     * Places a bet of the user and one of another uid in each book, logs in, and goes dashboard ->
     * Bid History -> the market's button.
     */
    private <T extends Activity> T market(int button, Class<T> screen, String... books) {
        // The bets are seeded before login, so the first history request already finds them.
        for (String book : books) {
            server.placeBet(StandInServer.DEMO_UID, book, digit(book), stake(book));
            // uid 202 bets digit 999 for Rs 90. A list that does not filter by user would show a
            // second row and fail the single-element equality.
            server.placeBet("202", book, "999", "90");
        }
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.bid_history).performClick();
        // The menu is opened with the exact Intent the dashboard started, so it receives whatever
        // extras the dashboard set.
        MyBidHistoryActivity menu = open(MyBidHistoryActivity.class, waitForStart(dash, MyBidHistoryActivity.class));
        menu.findViewById(button).performClick();
        // waitForStart asserts that the started class is screen before the screen is built from
        // that Intent.
        return open(screen, waitForStart(menu, screen));
    }

    /**
     * Clicks the menu button, checks which screen starts, opens it with that Intent and compares
     * its list with the one expected row.
     */
    private static Activity shows(Activity menu, int button, Class<? extends Activity> screen, int list, String book) {
        menu.findViewById(button).performClick();
        Activity shown = open(screen, waitForStart(menu, screen));
        assertEquals(row(book), rows(shown, list));
        return shown;
    }

    /** "Bet: .. Rs: .." of each row the list shows, once its answer has come. */
    private static List<String> rows(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        // A null adapter means nothing has been bound yet. waitFor idles the main looper, where
        // Volley delivers, until one is set or 15 s pass.
        waitFor(() -> rv.getAdapter() != null);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // row lays the list out on a 1000 x 2000 screen first. Each row root must be a
            // ViewGroup and every child a TextView, or the casts throw.
            ViewGroup item = (ViewGroup) row(rv, i);
            String bet = "", rs = "";
            // Keeps the last child whose text starts with Bet: and the last starting with Rs:. If
            // a row lacks the bet text, the line becomes " Rs: 14".
            for (int j = 0; j < item.getChildCount(); j++) {
                String text = ((TextView) item.getChildAt(j)).getText().toString();
                bet = text.startsWith("Bet:") ? text : bet;
                rs = text.startsWith("Rs:") ? text : rs;
            }
            shown.add(bet + " " + rs);
        }
        // Every item must be an attached child after layout, so a list too long for the 2000-pixel
        // height would fail here.
        assertEquals(shown.size(), rv.getChildCount());
        return shown;
    }

    private static void back(Activity a, Class<?> target) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains Back, ignoring case. get(0) throws if the screen has
        // no such view.
        a.getWindow().getDecorView().findViewsWithText(found, "Back", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Asserts that the click started target; the started screen itself is not opened.
        waitForStart(a, target);
    }
}
