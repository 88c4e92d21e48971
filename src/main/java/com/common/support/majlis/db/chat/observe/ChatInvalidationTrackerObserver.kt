/*
 * Watches a set of Room tables and runs one replaceable callback when the tracker reports a change
 * in any of them. Registration is weak and happens at most once per instance, guarded by an atomic
 * flag.
 */
package com.common.support.majlis.db.chat.observe

import androidx.room.InvalidationTracker

import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.utils.logE

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 数据库表变更监听类
 * **/
class ChatInvalidationTrackerObserver(tables: Array<String>) : InvalidationTracker.Observer(tables) {
    private var callback: (() -> Unit)? = null
    private val logTag = ""
    private val registered = AtomicBoolean(false)

    /**
     * With no callback set, a reported change does nothing.
     */
    override fun onInvalidated(tables: Set<String>) {
        callback?.invoke()
    }

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun registerIfNecessary() {
        // Returns early while the database is not yet built, which leaves the flag false so a
        // later call can still register.
        val tracker = MajlisDB.roomDBManager?.db?.invalidationTracker ?: return
        // compareAndSet lets only the first caller add the observer, even under concurrent calls.
        if (registered.compareAndSet(false, true)) {
            // A weak observer stays registered only while something else holds this object, so the
            // owner must keep a reference.
            tracker.addWeakObserver(this)
        }
    }

    fun refreshVersionsSync() {
        try {
            // Errors from the tracker are logged, not rethrown.
            if (!MajlisDB.isInitialized()) return
            MajlisDB.roomDBManager?.db?.invalidationTracker?.refreshVersionsSync()
        } catch (e: Throwable) {
            logE(logTag, e)
        }
    }

    fun removeObserver() {
        MajlisDB.roomDBManager?.db?.invalidationTracker?.removeObserver(this)
    }

    fun destroy() {
        callback = null
        removeObserver()
    }
}
