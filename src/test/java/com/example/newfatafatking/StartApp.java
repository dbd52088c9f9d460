/*
 * Runs the login screen once against a StandInServer and writes a text picture of its visible
 * widgets to standard output. start owns the server for the whole run, and print walks the view
 * tree depth first.
 */
package com.example.newfatafatking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.newfatafatking.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The start (README): starts the stand-in server, launches the launcher activity under
 * Robolectric and prints what its screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Integer.getInteger gives 0 when the standin.port property is missing or is not a number.
        StandInServer server = StandInServer.start(Integer.getInteger("standin.port", 0));
        try {
            // setup() takes the activity through create, start and resume and makes it visible, so
            // its view tree exists to print.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            System.out.println("== " + login.getClass().getSimpleName() + " (stand-in on 127.0.0.1:" + server.port()
                    + "; demo user " + StandInServer.DEMO_MOBILE + " / " + StandInServer.DEMO_PASSWORD + ")");
            print(login.getWindow().getDecorView());
        } finally {
            // Runs in finally, so a failed launch still stops the server.
            server.stop();
        }
    }

    private static void print(View view) {
        // Returning here skips every child of a hidden group as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested before TextView because it is a TextView subclass. Clickable text,
        // such as a Button, prints in parentheses.
        if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView) {
            System.out.println(view.isClickable() ? "(" + ((TextView) view).getText() + ")" : ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
