// Stand-in for the game SDK, a sign-in, billing and reporting service that no registry serves.
// It logs each call under the tag "JuheSDK", signs in a guest account kept on the device and
// answers every payment unpaid.
package com.juhe.juhesdk.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.juhe.juhesdk.middle.data.GameData;
import com.juhe.juhesdk.middle.data.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class JuheSDK {
    private static final String TAG = "JuheSDK";
    public static final int CODE_UNPAID = -1;

    private static Activity activity;
    private static OnLoginCallback loginCallback;
    private static String session;

    private JuheSDK() {
    }

    public static void init(Activity activity, IFlashCallback callback, Bundle savedInstanceState) {
        Log.d(TAG, "init " + activity.getLocalClassName());
        JuheSDK.activity = activity;
        callback.onSuccess("init");
    }

    public static void login(Activity activity, OnLoginCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(TAG, Activity.MODE_PRIVATE);
        String userId = prefs.getString("userId", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            prefs.edit().putString("userId", userId).apply();
        }
        try {
            session = new JSONObject().put("userId", userId).put("userName", "guest_" + userId.substring(0, 6)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        loginCallback = callback;
        Log.d(TAG, "login " + session);
        callback.onLoginSuccess(session);
    }

    public static void logout() {
        Log.d(TAG, "logout");
        if (session != null) {
            String data = session;
            session = null;
            loginCallback.onLogoutSuccess(data);
        }
    }

    public static void pay(Activity activity, PayInfo payInfo, IFlashCallback callback) {
        Log.d(TAG, "pay " + payInfo);
        callback.onFailed(CODE_UNPAID, "unpaid: order " + payInfo.getCpOrderId());
    }

    public static void submitGameData(GameData gameData, int submitType) {
        Log.d(TAG, "submitGameData type=" + submitType + " " + gameData);
    }

    public static void exitGame() {
        Log.d(TAG, "exitGame");
        activity.finish();
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity.getLocalClassName());
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity.getLocalClassName());
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop " + activity.getLocalClassName());
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy " + activity.getLocalClassName());
    }

    public static void onBackPressed(Activity activity) {
        Log.d(TAG, "onBackPressed " + activity.getLocalClassName());
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + activity.getLocalClassName() + " requestCode=" + requestCode + " resultCode=" + resultCode);
    }
}
