// Stand-in for ExoPlayer's extension-workmanager WorkManagerScheduler (not served): hands on to exoplayer-core's PlatformScheduler (JobScheduler), with a job id taken from the work name.
@file:Suppress("DEPRECATION")

package com.google.android.exoplayer2.ext.workmanager

import android.content.Context
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Scheduler

class WorkManagerScheduler(context: Context, workName: String) :
    Scheduler by PlatformScheduler(context, workName.hashCode())
