// Stand-in for the YllGame SDK's com.yllgame.sdk.listener.YGBooleanCallBack.
package com.yllgame.sdk.listener;

public interface YGBooleanCallBack {
    void onResult(boolean success);
}
