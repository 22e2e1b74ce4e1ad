/*
 * run starts one MainActivity under Robolectric and works through the taps entries in order. It
 * prints a snapshot after every entry, including empty ones. print puts the two account text
 * views, the labels of visible buttons, the latest toast and the finishing flag on one line. It
 * collects the labels by a depth-first walk of the window's views.
 */
package com.example.ysdkmodule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the launcher does and taps the views named in -Dtaps=a,b,c ("back" presses
 * back), printing the screen after each tap. Not a test: it asserts nothing, and the plain test
 * run leaves it out. Run: mvn -q test -Dtest=Launch -Dtaps=loginBtn,payBtn
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() {
        // Sends android.util.Log output to standard out, so SDK log lines appear between the
        // snapshots.
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        print(activity, "start");
        // An unset property splits into one empty entry, which clicks nothing but still prints an
        // "after :" snapshot.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.equals("back")) {
                activity.onBackPressed();
            } else if (!tap.isEmpty()) {
                // A name that is not an id resource of the app gives 0, so no view is found and
                // the click throws NullPointerException.
                activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
            }
            print(activity, tap);
        }
        controller.pause().stop().destroy();
    }

    private static void print(MainActivity activity, String step) {
        StringBuilder buttons = new StringBuilder();
        addShownButtons(activity.getWindow().getDecorView(), buttons);
        System.out.println("== after " + step + ": name=" + text(activity, R.id.nameTextView)
                + " uid=" + text(activity, R.id.uidTextView) + " buttons=[" + buttons.toString().trim()
                + "] toast=" + ShadowToast.getTextOfLatestToast() + " finishing=" + activity.isFinishing());
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void addShownButtons(View view, StringBuilder buttons) {
        // isShown is false if the view or any ancestor is hidden, so buttons inside a GONE layout
        // are left out.
        if (view instanceof Button && view.isShown()) {
            buttons.append(((Button) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                addShownButtons(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }
}
