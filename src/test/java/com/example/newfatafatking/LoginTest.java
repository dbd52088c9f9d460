/*
 * Checks login and password reset against the StandInServer. A good login shows the seeded balance
 * on the dashboard and stores the uid in the "login" preferences. Empty or wrong input gives a
 * Toast and stays on the login screen. The dashboard opens game timing and comes back. The
 * forgot-password flow runs through three screens (mobile, OTP, new password), after which only
 * the new password logs in. An unknown number receives no OTP.
 */
package com.example.newfatafatking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.example.newfatafatking.activity.DashBoardActivity;
import com.example.newfatafatking.activity.FinalForgotPasswordSubmitActivity;
import com.example.newfatafatking.activity.ForgotPasswordActivity;
import com.example.newfatafatking.activity.ForgotPasswordSuccessActivity;
import com.example.newfatafatking.activity.GameTimingActivity;
import com.example.newfatafatking.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StandInServer;

public class LoginTest extends AppTestBase {

    @Test
    public void goodLoginShowsTheBalanceOnTheDashboard() {
        server.seedUser("9000000001", "pw1", "7", 350);
        DashBoardActivity dash = loginAs("9000000001", "pw1");
        assertNull(server.lastQuery("login"));
        TextView balance = dash.findViewById(R.id.dashboard_balance);
        // Polled rather than read once, because the text is not yet "Balance: Rs 350" when loginAs
        // returns.
        waitFor(() -> balance.getText().toString().equals("Balance: Rs 350"));
        // "00" is only the default passed to getString; "7" is the uid given to seedUser.
        assertEquals("7", dash.getSharedPreferences("login", 0).getString("uid", "00"));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsStayOnLogin() {
        // Built directly rather than through loginAs, so no one is logged in. The submit clicks
        // then meet the mobile check before the password check.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_submit).performClick();
        waitForToast("ENTER YOUR MOBILE NUMBER");
        type(login, R.id.login_mobile, StandInServer.DEMO_MOBILE);
        login.findViewById(R.id.login_submit).performClick();
        waitForToast("ENTER YOUR PASSWORD");
        type(login, R.id.login_password, "wrong");
        login.findViewById(R.id.login_submit).performClick();
        waitForToast("Wrong mobile number or password");
        assertNull(shadowOf(login).getNextStartedActivity());
        // uid reads back as the "00" default, so the failed attempts left no uid in the
        // preferences.
        assertEquals("00", login.getSharedPreferences("login", 0).getString("uid", "00"));
    }

    @Test
    public void dashboardOpensGameTiming() {
        DashBoardActivity dash = loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        dash.findViewById(R.id.game_timing).performClick();
        GameTimingActivity timing = open(GameTimingActivity.class, waitForStart(dash, GameTimingActivity.class));
        // Calls the click handler directly with a null View instead of clicking a button.
        timing.backButton(null);
        waitForStart(timing, DashBoardActivity.class);
    }

    @Test
    public void forgotPasswordThroughAllThreeScreensThenLoginWithTheNewPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgot_password).performClick();
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, waitForStart(login, ForgotPasswordActivity.class));
        type(forgot, R.id.forgotpass_mobile, StandInServer.DEMO_MOBILE);
        forgot.findViewById(R.id.send_otp).performClick();
        ForgotPasswordSuccessActivity otpScreen = open(ForgotPasswordSuccessActivity.class,
                waitForStart(forgot, ForgotPasswordSuccessActivity.class));
        assertEquals(StandInServer.DEMO_MOBILE, ((TextView) otpScreen.findViewById(R.id.mobileshow)).getText().toString());

        // Types an OTP sure to differ from the one the server issued. If lastOtp is "000000" it
        // types "111111"; otherwise it types "000000".
        type(otpScreen, R.id.mobile_otp, "000000".equals(server.lastOtp()) ? "111111" : "000000");
        otpScreen.findViewById(R.id.reset_pass).performClick();
        // The Toast text is matched with the app's own spelling.
        waitForToast("Invalide Otp");
        type(otpScreen, R.id.mobile_otp, server.lastOtp());
        otpScreen.findViewById(R.id.reset_pass).performClick();
        FinalForgotPasswordSubmitActivity setScreen = open(FinalForgotPasswordSubmitActivity.class,
                waitForStart(otpScreen, FinalForgotPasswordSubmitActivity.class));
        type(setScreen, R.id.new_password, "fresh-pass");
        setScreen.findViewById(R.id.reset_pass).performClick();
        // Saving the new password leads back to the login screen.
        waitForStart(setScreen, LoginActivity.class);
        assertNull(server.lastQuery("setpassword"));

        // The new password logs in through loginAs; a fresh login screen then refuses the old demo
        // password.
        loginAs(StandInServer.DEMO_MOBILE, "fresh-pass");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.login_mobile, StandInServer.DEMO_MOBILE);
        type(again, R.id.login_password, StandInServer.DEMO_PASSWORD);
        again.findViewById(R.id.login_submit).performClick();
        waitForToast("Wrong mobile number or password");
    }

    @Test
    public void unknownNumberGetsNoOtp() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.forgotpass_mobile, "1111111111");
        forgot.findViewById(R.id.send_otp).performClick();
        // The Toast text, leading space included, is matched as the app shows it. The null lastOtp
        // confirms the server issued no code.
        waitForToast(" NUMBER EXISTS");
        assertNull(server.lastOtp());
    }
}
