/*
 * Static entry points for initialisation, posting caught exceptions and custom logs, tagging a
 * user id, and test crashes. Callers can invoke any of them in any order, with no setup first.
 */
package com.common.support.majlis.ui.utils;

import android.app.Application;

// Crash reporting is disabled; every method is a no-op.
public class BuglyUtil {

    public static void init(final Application context) {
    }

    public static void postCatchedException(Throwable throwable) {
    }

    public static void postCatchedException(String message) {
    }

    public static void postCustomLog(int appLevel, String tag, String msg) {
    }

    public static void setUserId(long userId) {
    }

    public static void testJavaCrash() {
    }

    public static void testANRCrash() {

    }

    public static void testNativeCrash() {}

}
