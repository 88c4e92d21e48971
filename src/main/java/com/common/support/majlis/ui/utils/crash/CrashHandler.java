/*
 * Installs a process-wide uncaught-exception handler. When logging is enabled, the handler appends
 * device, OS, SDK and app-version lines and the stack trace to a timestamped file under the app
 * cache directory. It then hands the exception to whichever default handler was installed before.
 * getInstance supplies the single instance. init must run before any crash, since it stores the
 * Application that createCrashFile reads and the loggable flag that gates writing.
 */
package com.common.support.majlis.ui.utils.crash;

import android.app.Application;
import android.os.Build;

import com.common.support.majlis.config.MajlisConfig;
import com.common.support.majlis.ui.utils.LogUtilKt;

import ijiami_majlis.s.s.s;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile CrashHandler instance = null;
    private static String  TAG = s.d(new byte[]{},"");
    private static boolean sLoggable;
    private static Application sApplication;

    private CrashHandler() {

    }

    /**
     * Checks once without the lock for the common path and again inside it, so two racing first
     * callers still create only one instance.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Each call captures the current default handler and chains to it, so a second call nests the
     * handler from the first call inside the new one.
     */
    public void init(Application application, boolean loggable) {
        sApplication = application;
        sLoggable = loggable;
        // Read before replacing it, so the new handler can still forward to it afterwards.
        final Thread.UncaughtExceptionHandler sysExcepHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            // Failures while recording are logged and swallowed, so they cannot stop the
            // forwarding step below.
            try {
                handleUncaughtException(e);
            } catch (Throwable ee) {
                LogUtilKt.logE(TAG, ee);
            }
            // When no handler existed before, nothing runs after recording.
            if (sysExcepHandler != null) {
                sysExcepHandler.uncaughtException(t, e);
            }
        });
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    interface Listener {
        void callback();
    }
    
    private SimpleDateFormat sdf;

    /**
     * Writes only when init received loggable true; a null throwable is ignored.
     */
    private void handleUncaughtException(Throwable e) throws Throwable {
        if (e == null) {
            return;
        }
        if (sLoggable) {
            saveInfo(e);
        }
    }

    /**
     * FileWriter opens in append mode, so a clashing file name adds to the existing content
     * instead of replacing it. An IOException is printed and dropped.
     */
    private void saveInfo(Throwable throwable) {
        File crashFile = createCrashFile();
        try (PrintWriter printWriter = new PrintWriter(new FileWriter(crashFile, true))) {
            printWriter.append(s.d(new byte[]{},""));
            printWriter.append(s.d(new byte[]{},"")).append("\n");
            printWriter.append(s.d(new byte[]{},"")).append(Build.MODEL).append("\n");
            printWriter.append(s.d(new byte[]{},"")).append(Build.VERSION.RELEASE).append("\n");
            printWriter.append(s.d(new byte[]{},"")).append(MajlisConfig.INSTANCE.getSdkVersion()).append("\n");
            printWriter.append(s.d(new byte[]{},"")).append(MajlisConfig.INSTANCE.getAppVersion()).append("\n");
            // The trace goes last, after the model, OS release, SDK version and app version lines.
            printWriter.append(s.d(new byte[]{},"")).append(readThrowable(throwable));
            printWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Public and static so other code can turn a throwable into text. After the main trace, each
     * cause in the chain is printed again on its own. A null argument raises a
     * NullPointerException inside the try, which is caught, so an empty string comes back.
     */
    public static String readThrowable(Throwable e) {
        StringWriter sw = new StringWriter();
        try {
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
                cause.printStackTrace(pw);
            }
            pw.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sw.toString();
    }

    /**
     * Builds a path below getCacheDir and creates the directory chain if it is absent. The file
     * name comes from the current time; the file itself is only created when FileWriter opens it.
     */
    private File createCrashFile() {
        File crashDir = sApplication.getCacheDir();
        if (!crashDir.exists()) {
            crashDir.mkdir();
        }
        String path = crashDir.getAbsolutePath() + s.d(new byte[]{},"");
        File file = new File(path);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        // Created on first use and reused for every later crash file.
        if (sdf == null) {
            sdf = new SimpleDateFormat(s.d(new byte[]{},""));
        }
        return new File(file + s.d(new byte[]{},"") + sdf.format(new Date()) + s.d(new byte[]{},""));
    }
}
