// Stand-in for the YllGame SDK's com.yllgame.sdk.listener.YGCallBack.
package com.yllgame.sdk.listener;

public interface YGCallBack<T> {
    void onSuccess(T result);

    void onFail(int code);
}
