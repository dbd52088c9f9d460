/*
 * Walks from the dashboard's main market into the Time Bazar, Rajdhani Day, Kalyan and Main Ratan
 * menus, using tap to click a view and open the screen it started. One test adds a bet on a Main
 * Ratan close single screen, leaves it unplayed, and reopens the screen from the menu. It then
 * checks that only the second screen's bet reaches the server. Other tests cover a closed Kalyan
 * market, which shows the game-off screen and then the dashboard, and a missing network
 * connection, which shows a Toast and starts no screen.
 */
package com.example.newfatafatking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.example.newfatafatking.MainRatanCloseActivity.MainRatanCloseSingleDigitActivity;
import com.example.newfatafatking.MainRatanCloseActivity.MainRatanCloseSingleSuccess;
import com.example.newfatafatking.MainRatanCloseActivity.PlayGameMainratanCloseActivity;
import com.example.newfatafatking.MainRatanOpenActivity.MainratanTotalGameActivity;
import com.example.newfatafatking.RajdhaniDayOpenActivity.RajdhaniTotalGameActivity;
import com.example.newfatafatking.RajdhanidayCloseActivity.PlayGameRajdhaniCloseActivity;
import com.example.newfatafatking.RajdhanidayCloseActivity.RajdhaniClosePattiDigitActivity;
import com.example.newfatafatking.TimebazarCloseActivity.TimebazarCloseSingleDgActivity;
import com.example.newfatafatking.TimebazarOpenActivity.TimeBazarTotalGameActivity;
import com.example.newfatafatking.activity.DashBoardActivity;
import com.example.newfatafatking.activity.KalayanGameOffActivity;
import com.example.newfatafatking.activity.MainmarketAllGameActivity;
import com.example.newfatafatking.kalayan_openactivity.KalayanTotalGameActivity;
import com.example.newfatafatking.kalayan_openactivity.KalyanOpenJodiActivity;
import com.example.newfatafatking.kalayan_openactivity.PlayGameKalayanOpenActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.StandInServer;

public class MainMarketTest extends AppTestBase {

    /**
     * Logs in again on each call, so every test starts from a fresh dashboard.
     */
    private MainmarketAllGameActivity mainMarket() {
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.main_market).performClick();
        return open(MainmarketAllGameActivity.class, waitForStart(dash, MainmarketAllGameActivity.class));
    }

    /** Clicks a view and opens the screen it starts. */
    private static <T extends Activity> T tap(Activity from, int id, Class<T> next) {
        // waitForStart on the clicked screen makes tap fail unless that click started the class
        // asked for.
        from.findViewById(id).performClick();
        return open(next, waitForStart(from, next));
    }

    @Test
    public void timeBazarMenuOpensItsBetScreens() {
        // Only one bet screen per menu is opened; reaching it is the whole check.
        TimeBazarTotalGameActivity menu = tap(mainMarket(), R.id.timebazar_game, TimeBazarTotalGameActivity.class);
        tap(menu, R.id.timebazar_close_single, TimebazarCloseSingleDgActivity.class);
    }

    @Test
    public void rajdhaniDayCloseMenuOpensItsBetScreens() {
        RajdhaniTotalGameActivity market = tap(mainMarket(), R.id.rajdhaniday_game, RajdhaniTotalGameActivity.class);
        PlayGameRajdhaniCloseActivity menu = tap(market, R.id.play_part_two_rajdhaniday, PlayGameRajdhaniCloseActivity.class);
        tap(menu, R.id.rajdhaniday_close_patti, RajdhaniClosePattiDigitActivity.class);
    }

    @Test
    public void kalyanOpenMenuOpensItsBetScreens() {
        KalayanTotalGameActivity market = tap(mainMarket(), R.id.kalayan_game, KalayanTotalGameActivity.class);
        PlayGameKalayanOpenActivity menu = tap(market, R.id.play_part_kalayan, PlayGameKalayanOpenActivity.class);
        tap(menu, R.id.kalyan_open_jodi, KalyanOpenJodiActivity.class);
    }

    @Test
    public void mainRatanCloseMenuClearsBetsLeftPendingBeforeTheBetScreenOpens() {
        MainratanTotalGameActivity market = tap(mainMarket(), R.id.mainratan_game, MainratanTotalGameActivity.class);
        PlayGameMainratanCloseActivity menu = tap(market, R.id.play_part_two_mainratan, PlayGameMainratanCloseActivity.class);
        // This first bet screen gets one bet added and is then left without a final play.
        MainRatanCloseSingleDigitActivity left = tap(menu, R.id.mainratan_close_single, MainRatanCloseSingleDigitActivity.class);
        type(left, R.id.mainratan_close_single_digit, "3");
        type(left, R.id.mainratan_close_single_rupees, "20");
        left.findViewById(R.id.mainratan_close_single_add_bet).performClick();
        waitForToast("Bet is Added now");

        // The same menu button is tapped again, giving a new screen rather than a return to the
        // first one.
        MainRatanCloseSingleDigitActivity bets = tap(menu, R.id.mainratan_close_single, MainRatanCloseSingleDigitActivity.class);
        type(bets, R.id.mainratan_close_single_digit, "4");
        type(bets, R.id.mainratan_close_single_rupees, "30");
        bets.findViewById(R.id.mainratan_close_single_add_bet).performClick();
        waitForToast("Bet is Added now");
        bets.findViewById(R.id.mainratan_close_single_finalplay).performClick();
        waitForStart(bets, MainRatanCloseSingleSuccess.class);
        // Entries read "<game key> <digit> <amount>". The single entry for digit 4 and amount 30
        // shows that the 3 / 20 bet from the abandoned screen was never placed.
        assertEquals(List.of("mainratan_close_single 4 30"), server.placedBets(StandInServer.DEMO_UID));
    }

    @Test
    public void closedMarketShowsItsClosedScreenThenTheDashboard() {
        server.closeGame("kalyan");
        MainmarketAllGameActivity main = mainMarket();
        main.findViewById(R.id.kalayan_game).performClick();
        // Waits for the started game-off screen rather than the Toast; by then the closed Toast is
        // the latest one shown.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("Game is closed now", ShadowToast.getTextOfLatestToast());
        KalayanGameOffActivity off = open(KalayanGameOffActivity.class, waitForStart(main, KalayanGameOffActivity.class));
        // The main market screen finishes itself once it hands over to the game-off screen.
        assertTrue(main.isFinishing());
        // The game-off screen opens the dashboard only after a 2000 ms delay on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitForStart(off, DashBoardActivity.class);
    }

    @Test
    public void noConnectionSendsNoRequest() {
        MainmarketAllGameActivity main = mainMarket();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.findViewById(R.id.timebazar_game).performClick();
        waitForToast("NO INTERNET CONNECTION PLEASE CONNECT INTERNET");
        // Waits 500 ms of wall-clock time so that any request sent anyway would have time to start
        // a screen before the null check.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
