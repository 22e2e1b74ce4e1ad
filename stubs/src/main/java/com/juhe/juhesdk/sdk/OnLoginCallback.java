// Stand-in for the game SDK's login callback, which no registry serves.
package com.juhe.juhesdk.sdk;

public interface OnLoginCallback {
    void onLoginSuccess(String data);

    void onLoginFailed(int code, String msg);

    void onLogoutSuccess(String data);

    void onHaveNewMessages();
}
