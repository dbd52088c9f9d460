/*
 * Logs in as the demo account and runs five Main Ratan bet screens (open single, jodi and patti;
 * close single and patti) through the shared AppTestBase helpers, each described by a five-id
 * array. Placement tests pass two valid digits, the expected success screen and a game key. One
 * test feeds each screen a single bad entry and expects its Toast. Further tests cover a failed
 * add under loadingClosesOnFailure, and a patti play with nothing added, which is refused with a
 * Toast and starts no screen.
 */
package com.example.newfatafatking;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.example.newfatafatking.MainRatanCloseActivity.MainRatanClosePattiActivity;
import com.example.newfatafatking.MainRatanCloseActivity.MainRatanClosePattiSuccess;
import com.example.newfatafatking.MainRatanCloseActivity.MainRatanCloseSingleDigitActivity;
import com.example.newfatafatking.MainRatanCloseActivity.MainRatanCloseSingleSuccess;
import com.example.newfatafatking.MainRatanOpenActivity.MainRatanOpenJodiActivity;
import com.example.newfatafatking.MainRatanOpenActivity.MainRatanOpenJodiSuccess;
import com.example.newfatafatking.MainRatanOpenActivity.MainRatanOpenPattiSuccess;
import com.example.newfatafatking.MainRatanOpenActivity.MainRatanOpenSingleSuccess;
import com.example.newfatafatking.MainRatanOpenActivity.MainratanOpenPlayPattiActivity;
import com.example.newfatafatking.MainRatanOpenActivity.MainratanOpenSingleDigitActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class MainRatanBetTest extends AppTestBase {

    /**
     * The open single digit, amount and add ids leave out "open", while its play button is
     * mainratan_open_finalplay.
     */
    private static final int[] OPEN_SINGLE = {R.id.mainratan_single_digit, R.id.mainratan_single_rupees,
            R.id.mainratan_single_add_bet, R.id.recycle_mainratan_single_add_bet, R.id.mainratan_open_finalplay};
    private static final int[] OPEN_JODI = {R.id.mainratan_open_jodi_digit, R.id.mainratan_open_jodi_rupees,
            R.id.mainratan_open_jodi_add_bet, R.id.recycle_mainratan_open_jodi_add_bet, R.id.mainratan_open_jodi_finalplay};
    private static final int[] OPEN_PATTI = {R.id.mainratan_open_patti_digit, R.id.mainratan_open_patti_rupees,
            R.id.mainratan_open_patti_add_bet, R.id.recycle_mainratan_open_patti_add_bet, R.id.mainratan_open_patti_finalplay};
    private static final int[] CLOSE_SINGLE = {R.id.mainratan_close_single_digit, R.id.mainratan_close_single_rupees,
            R.id.mainratan_close_single_add_bet, R.id.recycle_mainratan_close_single_add_bet,
            R.id.mainratan_close_single_finalplay};
    private static final int[] CLOSE_PATTI = {R.id.mainratan_close_patti_digit, R.id.mainratan_close_patti_rupees,
            R.id.mainratan_close_patti_add_bet, R.id.recycle_mainratan_close_patti_add_bet,
            R.id.mainratan_close_patti_finalplay};

    @Test
    public void openSingle() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        addTwoDeleteOnePlace(open(MainratanOpenSingleDigitActivity.class), OPEN_SINGLE, "2", "9",
                MainRatanOpenSingleSuccess.class, "mainratan_open_single");
    }

    @Test
    public void openJodi() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        addTwoDeleteOnePlace(open(MainRatanOpenJodiActivity.class), OPEN_JODI, "38", "70",
                MainRatanOpenJodiSuccess.class, "mainratan_open_jodi");
    }

    @Test
    public void openPatti() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        addTwoDeleteOnePlace(open(MainratanOpenPlayPattiActivity.class), OPEN_PATTI, "236", "145",
                MainRatanOpenPattiSuccess.class, "mainratan_open_patti");
    }

    @Test
    public void closeSingle() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        // "0" is passed as a valid single digit on the close single screen.
        addTwoDeleteOnePlace(open(MainRatanCloseSingleDigitActivity.class), CLOSE_SINGLE, "0", "6",
                MainRatanCloseSingleSuccess.class, "mainratan_close_single");
    }

    @Test
    public void closePatti() throws Exception {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        addTwoDeleteOnePlace(open(MainRatanClosePattiActivity.class), CLOSE_PATTI, "127", "389",
                MainRatanClosePattiSuccess.class, "mainratan_close_patti");
    }

    @Test
    public void eachScreenRefusesABadBet() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        // On this screen the maximum is 50000, so 60000 is over it.
        refuses(MainratanOpenSingleDigitActivity.class, OPEN_SINGLE, "4", "60000", "Enter 50000 rupies Maximum");
        // An empty amount is refused with "Enter Rupies".
        refuses(MainRatanOpenJodiActivity.class, OPEN_JODI, "38", "", "Enter Rupies");
        // "12" has two digits where the patti screen wants three.
        refuses(MainratanOpenPlayPattiActivity.class, OPEN_PATTI, "12", "10", "Enter three Digit");
        // "10" has two digits where the close single screen wants one.
        refuses(MainRatanCloseSingleDigitActivity.class, CLOSE_SINGLE, "10", "10", "Enter Single Digit");
        // An empty digit is refused before the amount of 10 is looked at.
        refuses(MainRatanClosePattiActivity.class, CLOSE_PATTI, "", "10", "Enter Digit");
    }

    @Test
    public void aFailedAddClosesTheLoadingDialog() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        loadingClosesOnFailure(() -> addBet(open(MainRatanCloseSingleDigitActivity.class), CLOSE_SINGLE, "0", "10"));
    }

    @Test
    public void pattiPlayWithNoBetFindsNoData() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        // Both patti screens are played straight after opening, with nothing added.
        playsNothing(open(MainratanOpenPlayPattiActivity.class), OPEN_PATTI);
        playsNothing(open(MainRatanClosePattiActivity.class), CLOSE_PATTI);
    }

    /**
     * Clicks the play button in slot 4 while no bets are added, and expects the no-data Toast and
     * no started screen. ShadowToast.reset clears the recorded Toasts, so the next call's
     * showedToast check cannot match this call's Toast.
     */
    private static void playsNothing(Activity bets, int[] ids) {
        bets.findViewById(ids[4]).performClick();
        waitFor(() -> ShadowToast.showedToast("No data found,try another digit"));
        assertNull(shadowOf(bets).getNextStartedActivity());
        ShadowToast.reset();
    }
}
