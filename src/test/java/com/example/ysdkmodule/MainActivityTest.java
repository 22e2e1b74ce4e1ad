/*
 * Each test taps views of MainActivity, then checks the screen's visibility and text against the
 * logged-out or logged-in state. It also checks the messages the SDK wrote under the tag JuheSDK.
 * The shown account is compared with the JSON the SDK logged. The payment answer is compared with
 * the order id sent to the SDK.
 */
package com.example.ysdkmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.juhe.juhesdk.middle.common.Constants;
import com.juhe.juhesdk.sdk.JuheSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own activity already
     * through create, start and resume. The lifecycle test relies on onResume having been logged
     * here.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private static List<String> sdkLog() {
        // Keeps only the message text, in logged order, so tests can search and filter it.
        return ShadowLog.getLogsForTag("JuheSDK").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * The logged-out screen has only the login button shown, the logout and pay buttons and
     * ll_commit hidden, and both account fields empty.
     */
    private void assertLoggedOut() {
        assertEquals(View.VISIBLE, visibility(R.id.loginBtn));
        assertEquals(View.GONE, visibility(R.id.logoutBtn));
        assertEquals(View.GONE, visibility(R.id.payBtn));
        assertEquals(View.GONE, visibility(R.id.ll_commit));
        assertEquals("", text(R.id.nameTextView));
        assertEquals("", text(R.id.uidTextView));
    }

    @Test
    public void startInitialisesSdkAndShowsLoggedOutScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(sdkLog().contains("init MainActivity"));
        assertLoggedOut();
    }

    @Test
    public void loginShowsTheAccountAndSdkLogoutReturnsToLoggedOut() throws Exception {
        tap(R.id.loginBtn);
        assertEquals(View.GONE, visibility(R.id.loginBtn));
        assertEquals(View.VISIBLE, visibility(R.id.logoutBtn));
        assertEquals(View.VISIBLE, visibility(R.id.payBtn));
        assertEquals(View.VISIBLE, visibility(R.id.ll_commit));
        // substring(6) drops the "login " prefix and leaves the session JSON; get() throws if no
        // login line was logged.
        String answer = sdkLog().stream().filter(m -> m.startsWith("login ")).findFirst().get().substring(6);
        JSONObject account = new JSONObject(answer);
        assertEquals(account.getString("userName"), text(R.id.nameTextView));
        assertEquals(account.getString("userId"), text(R.id.uidTextView));

        // Logs out from the SDK side, not the button, so the screen must change through the SDK's
        // logout callback alone.
        JuheSDK.logout();
        assertLoggedOut();
    }

    @Test
    public void logoutResetsScreenAndTellsSdk() {
        tap(R.id.loginBtn);
        tap(R.id.logoutBtn);
        assertLoggedOut();
        assertTrue(sdkLog().contains("logout"));
    }

    @Test
    public void roleReportsSendRoleDataWithTheirSubmitType() {
        // The time is in seconds, taken before the taps. A roleCreateTime 3 seconds later passes,
        // while a value in milliseconds would be about a thousand times larger and fail the
        // 5-second window.
        long now = System.currentTimeMillis() / 1000;
        tap(R.id.createBtn);
        tap(R.id.levelBtn);
        tap(R.id.loginDataBtn);
        // Role reports need no login. The filter keeps log order, so report i belongs to the i-th
        // tap and to types[i].
        List<String> reports = sdkLog().stream().filter(m -> m.startsWith("submitGameData")).collect(Collectors.toList());
        Constants.SUBMIT_TYPE[] types = {Constants.SUBMIT_TYPE.CREATE, Constants.SUBMIT_TYPE.LEVELUP, Constants.SUBMIT_TYPE.LOGIN};
        assertEquals(types.length, reports.size());
        for (int i = 0; i < types.length; i++) {
            // Captures the submit type and roleCreateTime, and requires roleId 1 and serverId
            // 1000001 in the order GameData prints its fields.
            Matcher report = Pattern.compile("submitGameData type=(\\d+) GameData\\{roleId=1, .*roleCreateTime=(\\d+), serverId=1000001,.*")
                    .matcher(reports.get(i));
            assertTrue(reports.get(i), report.matches());
            assertEquals(types[i].getValue(), Integer.parseInt(report.group(1)));
            assertTrue(Math.abs(Long.parseLong(report.group(2)) - now) <= 5);
        }
    }

    @Test
    public void payOrdersAFreshIdAndGetsTheUnpaidAnswer() {
        tap(R.id.loginBtn);
        tap(R.id.payBtn);
        String order = sdkLog().stream().filter(m -> m.startsWith("pay ")).findFirst().get();
        // The order id must be exactly 32 lowercase hex digits, followed directly by an amount of
        // 1.
        Matcher id = Pattern.compile("pay PayInfo\\{cpOrderId=([0-9a-f]{32}), amount=1,.*").matcher(order);
        assertTrue(order, id.matches());
        String answer = ShadowLog.getLogsForTag("onFailed").get(0).msg;
        // CODE_UNPAID + "" gives the code as text, so the answer logged under the tag onFailed
        // must start with it and name this order's id.
        assertTrue(answer, answer.startsWith(JuheSDK.CODE_UNPAID + "") && answer.contains(id.group(1)));
    }

    @Test
    public void exitGameFinishesTheActivity() {
        tap(R.id.exitGame);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleIsHandedOnToSdk() {
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        activity.onBackPressed();
        controller.pause().stop().destroy();
        List<String> log = sdkLog();
        assertTrue(log.contains("onActivityResult MainActivity requestCode=7 resultCode=" + Activity.RESULT_OK));
        for (String call : new String[] {"onResume", "onBackPressed", "onPause", "onStop", "onDestroy"}) {
            assertTrue(call, log.contains(call + " MainActivity"));
        }
    }
}
