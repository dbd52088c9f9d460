package com.example.newfatafatking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.example.newfatafatking.activity.DashBoardActivity;
import com.example.newfatafatking.activity.UpdateAccountActivity;
import com.example.newfatafatking.activity.WithdrawMoneyActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

import standin.StandInServer;

public class WithdrawTest extends AppTestBase {

    @Test
    public void withdrawalLowersTheBalanceOnTheDashboard() {
        ActivityController<DashBoardActivity> dashboard = Robolectric.buildActivity(DashBoardActivity.class,
                login(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD)).setup();
        DashBoardActivity dash = dashboard.get();
        dash.findViewById(R.id.withdraw_money).performClick();
        WithdrawMoneyActivity withdraw = open(WithdrawMoneyActivity.class, waitForStart(dash, WithdrawMoneyActivity.class));
        type(withdraw, R.id.withdraw_rs, "250");
        type(withdraw, R.id.withdraw_txn_no, "REF42");
        withdraw.findViewById(R.id.withdraw_submit).performClick();
        waitForToast("Withdrawal request of Rs 250 received");
        assertEquals(750, server.balanceOf(StandInServer.DEMO_UID));

        dashboard.pause().resume();
        TextView balance = dash.findViewById(R.id.dashboard_balance);
        waitFor(() -> balance.getText().toString().equals("Balance: Rs 750"));
        assertEquals("750", dash.getSharedPreferences("login", 0).getString("balance", "0"));
    }

    @Test
    public void emptyAmountAndUncoveredAmountTakeNothing() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        WithdrawMoneyActivity withdraw = Robolectric.buildActivity(WithdrawMoneyActivity.class).setup().get();
        type(withdraw, R.id.withdraw_txn_no, "REF1");
        withdraw.findViewById(R.id.withdraw_submit).performClick();
        waitForToast("Enter Rs");
        type(withdraw, R.id.withdraw_rs, "5000");
        withdraw.findViewById(R.id.withdraw_submit).performClick();
        waitForToast("Insufficient balance: Rs 1000");
        assertEquals(1000, server.balanceOf(StandInServer.DEMO_UID));
    }

    @Test
    public void accountDetailsAreKeptForTheUser() {
        loginAs(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
        WithdrawMoneyActivity withdraw = Robolectric.buildActivity(WithdrawMoneyActivity.class).setup().get();
        withdraw.findViewById(R.id.update_account_details).performClick();
        UpdateAccountActivity update = open(UpdateAccountActivity.class, waitForStart(withdraw, UpdateAccountActivity.class));
        type(update, R.id.account_holder, "Demo User");
        type(update, R.id.account_no, "123456789");
        update.findViewById(R.id.update_account_submit).performClick();
        waitForToast("Enter all account details");
        assertFalse(server.accountOf(StandInServer.DEMO_UID).containsKey("account_no"));
        type(update, R.id.ifsc_code, "BANK0001");
        type(update, R.id.bank_name, "Demo Bank");
        update.findViewById(R.id.update_account_submit).performClick();
        waitForToast("Account details updated");
        assertEquals("123456789", server.accountOf(StandInServer.DEMO_UID).get("account_no"));
        assertEquals("BANK0001", server.accountOf(StandInServer.DEMO_UID).get("ifsc"));
    }
}
