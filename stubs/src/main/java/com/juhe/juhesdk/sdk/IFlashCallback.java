// Stand-in for the game SDK's result callback, which no registry serves.
package com.juhe.juhesdk.sdk;

public interface IFlashCallback {
    void onSuccess(String data);

    void onFailed(int code, String msg);
}
