/*
 * Runs ExoPlayer's DownloadService, which obtains its DownloadManager, scheduler and foreground
 * notification through the overridden getters. Each getter calls DownloadUtil and passes this
 * service as the context. The onCreate, onStartCommand and onDestroy overrides call the base class
 * inside try/catch, so an exception thrown there does not leave the callback. When the base
 * onStartCommand throws, START_STICKY is returned in its place.
 */
package com.common.support.majlis.ui.download.exoplayer.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.support.majlis.ui.download.exoplayer.util.DownloadUtil;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;

import ijiami_majlis.s.s.s;

import java.util.List;

public class ExoDownloadService extends DownloadService {
    public ExoDownloadService() {
        // Arguments in order: foreground notification id 0, the base class's default notification
        // update interval, a channel id returned by s.d, and 0 for the channel name and
        // description resources.
        super(0, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, s.d(new byte[0], ""), 0, 0);
    }

    @Override
    public void onCreate() {
        try {
            super.onCreate();
        }catch (Exception e){
            // Failures of the base service are ignored.
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            return super.onStartCommand(intent, flags, startId);
        }catch (Exception e){
            // Failures of the base service are ignored.
        }
        // Reached only when the base onStartCommand threw; START_STICKY tells the system to
        // recreate the service after it is killed.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        }catch (Exception e){
            // Failures of the base service are ignored.
        }
    }

    @Override
    @NonNull
    protected DownloadManager getDownloadManager() {
        // The base class drives its downloads through the manager returned here.
        return DownloadUtil.getDownloadManager(/* context= */ this);
    }

    @Override
    @Nullable
    protected Scheduler getScheduler() {
        // The annotation allows null, which the base class accepts as having no scheduler.
        return DownloadUtil.getWorkManagerScheduler(/* context= */ this);
    }

    @Override
    @NonNull
    protected Notification getForegroundNotification(@NonNull List<Download> downloads, int notMetRequirements) {
        // Builds a progress notification from the current downloads and the bitmask of unmet
        // requirements, with 0 as the small icon resource and no content intent or message.
        return DownloadUtil.getDownloadNotificationHelper(/* context= */ this)
                .buildProgressNotification(
                        /* context= */ this,
                        0,
                        /* contentIntent= */ null,
                        /* message= */ null,
                        downloads,
                        notMetRequirements);
    }
}
