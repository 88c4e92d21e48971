/*
 * Runs one timer coroutine for each unfinished timed task while the user is on a mic. Each timer
 * that expires is reported to the server over the socket API, and the tasks the server accepts are
 * remembered. running and done are written both by startInMicTask and by the timer coroutines,
 * hence the concurrent map and set.
 */
package com.common.support.majlis.core.engine.passport

import com.common.support.majlis.core.data.request.LoginRoomResultModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.utils.logD

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Each task of [tasks] is done after its duration (seconds) on a mic without a break; then the server is told.
 */
internal class PassTaskEngineImpl(
    private val roomId: Long,
    private val tasks: List<LoginRoomResultModel.TimerTaskInfoModel>,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), PassTaskEngine {

    private val socketApi by lazy { MajlisCoreNetService.roomWsApi }

    /**
     * Maps a task id to its timer job. An id stays here from launch until its report is answered
     * or the mic is left.
     */
    private val running = ConcurrentHashMap<Int, Job>()
    /**
     * Holds the ids the server accepted; these are never timed again by this engine.
     */
    private val done = ConcurrentHashMap.newKeySet<Int>()

    override fun startInMicTask(isOnMic: Boolean) {
        if (!isOnMic) {
            // Cancelling throws away the elapsed time, so the next start waits the full duration
            // again.
            running.values.forEach { it.cancel() }
            running.clear()
            return
        }
        // Skipping done and running ids makes repeated on-mic calls launch nothing new.
        tasks.filter { it.taskId !in done && !running.containsKey(it.taskId) }.forEach { task ->
            running[task.taskId] = launchCoroutine {
                // The duration is in seconds: 300 waits 300000 ms, which is five minutes.
                delay(task.duration * 1000)
                val response = requestApi({
                    socketApi.sendTaskDone(
                        LongLinkClientProto.TaskDoneReq.newBuilder().setRoomId(roomId).setTaskId(task.taskId.toLong())
                            .setState(LongLinkClientProto.TaskDoneState.TaskDone).build()
                    )
                }) { }
                logD(logTag) { "${task.taskId} ${response.code}" }
                // A failed report leaves the id out of done, so the task is timed again from zero
                // at the next on-mic start.
                if (response.isSuccess) done.add(task.taskId)
                running.remove(task.taskId)
            }
        }
    }
}
