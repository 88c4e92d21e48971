/*
 * Shows room notifications one at a time, in arrival order, inside the notification frame. show()
 * queues a view holder and, under the lock, starts one coroutine loop if none is running. The loop
 * polls the queue, attaches each view on the main thread, waits for the holder's duration, then
 * clears the frame. When the queue is empty the loop drops its job, and destroy() cancels both the
 * loop and the holder on display.
 */
package com.common.support.majlis.ui.room.broadcast

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.runOnUiThread
import ijiami_majlis.s.s.s
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RoomBroadcastHandler(private val activity: AppCompatActivity, private val binding: MajlisActivityRoomBinding) {

    /**
     * Pending notifications with no size limit; they can be offered from any thread and are polled
     * only by the loop coroutine.
     */
    private val taskQueue = LinkedBlockingQueue<RoomNotificationViewHolder>()
    private val lock = Any()

    private var loopJob: Job? = null

    /**
     * Set by the loop on an IO thread and cleared by hideView() and destroy(), so writes must be
     * visible across threads.
     */
    @Volatile
    private var currentViewHolder: RoomNotificationViewHolder? = null

    fun show(viewHolder: RoomNotificationViewHolder) {
        taskQueue.offer(viewHolder)
        logD(s.d(byteArrayOf(), "")) {
            s.d(
                byteArrayOf(),
                ""
            ) + taskQueue.size + s.d(
                byteArrayOf(),
                ""
            ) + (viewHolder is GiftNotificationViewHolder)
        }

        synchronized(lock) {
            logD(s.d(byteArrayOf(), "")) {
                s.d(
                    byteArrayOf(),
                    ""
                ) + (loopJob == null)
            }
            // Checking for null under the lock keeps at most one loop running, however many show()
            // calls arrive.
            if (loopJob == null) {
                startLoop()
            }
        }
    }

    private fun startLoop() {
        synchronized(lock) {
            // The loop is tied to the activity's lifecycle scope, so it also ends when that scope
            // is cancelled.
            loopJob = activity.lifecycleScope.launch(
                Dispatchers.IO + coroutineExceptionHandler(
                    s.d(
                        byteArrayOf(),
                        ""
                    )
                )
            ) {
                loop()
            }
        }
    }

    private suspend fun loop() {
        while (true) {
            logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") }
            val viewHolder = taskQueue.poll()
            // An empty queue ends the loop and sets the job to null, so the next show() starts a
            // new loop.
            if (viewHolder == null) {
                logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") }
                stopLoop()
                break
            } else {
                logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") + viewHolder }
                currentViewHolder = viewHolder
                withContext(Dispatchers.Main) {
                    showView(viewHolder)
                    viewHolder.onShow()
                }
                // Waits on the IO dispatcher for the holder's duration; a value of 3000 keeps the
                // view up for about three seconds before the next poll.
                delay(viewHolder.getShowDuration())
                runOnUiThread {
                    hideView()
                }
            }
        }
    }

    private fun stopLoop() {
        synchronized(lock) {
            loopJob?.cancel()
            loopJob = null
        }
    }

    private fun showView(viewHolder: RoomNotificationViewHolder) {
        logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") + viewHolder }
        binding.flNotification.apply {
            addView(viewHolder.getRootView())
            this.visibility = View.VISIBLE
        }
    }

    /**
     * Removes every child of the frame, not only the current holder's view.
     */
    fun hideView() {
        binding.flNotification.apply {
            removeAllViews()
            visibility = View.GONE
        }
        currentViewHolder = null
    }

    fun destroy() {
        try {
            stopLoop()
            currentViewHolder?.cancel()
            currentViewHolder = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
