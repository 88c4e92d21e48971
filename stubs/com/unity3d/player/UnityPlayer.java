// Stand-in for Unity's com.unity3d.player.UnityPlayer (the host game's classes.jar): the host sets currentActivity, and UnitySendMessage records every message so a run can print them.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;

    private static final List<String> sent = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        String line = gameObject + "." + methodName + "(" + message + ")";
        synchronized (sent) {
            sent.add(line);
        }
        Log.i("UnityPlayer", "UnitySendMessage " + line);
    }

    /** Every message sent so far, as "object.method(message)", oldest first. */
    public static List<String> sentMessages() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }
}
