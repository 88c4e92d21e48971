/*
 * Keeps the input dialog's draft text, mention target and reply target in process-wide state so a
 * later dialog can read them back. init resets both release flags and, unless recovering,
 * overwrites the cache with the given targets and no text; setData updates it afterwards and the
 * getters read it. The flags split the cache into a non-reply half (text, mention) and a reply
 * half (reply user, message): once a half is released, setData skips it and its getters return
 * null until the next init.
 */
package com.common.support.majlis.ui.room.dialog

import android.text.Editable

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.RoomUserTinyModel

import java.lang.ref.WeakReference

object InputDialogDataCacheUtils {
    /**
     * Held weakly, so getCacheText can return null after the Editable is collected even when
     * nothing was released.
     */
    private var cacheText: WeakReference<Editable?>? = null
    private var cacheAtUserModel: RoomUserTinyModel? = null
    private var cacheReplyUserModel: RoomUserTinyModel? = null
    private var cacheReplyMsg: Any? = null

    private var releaseNonReply: Boolean = false
    private var releaseReply: Boolean = false

    fun init(
        recover: Boolean,
        atUserModel: RoomUserTinyModel?,
        replyUserModel: RoomUserTinyModel?,
        replyMsg: Any?,
    ) {
        releaseNonReply = false
        releaseReply = false
        if (!recover) {
            setData(null, atUserModel, replyUserModel, replyMsg)
        }
    }

    /**
     * Clears all four values but leaves both release flags untouched, so a released half stays
     * blocked until init.
     */
    fun releaseAll() {
        cacheText?.clear()
        cacheText = null
        cacheAtUserModel = null
        cacheReplyUserModel = null
        cacheReplyMsg = null
    }

    fun releaseNonReply() {
        releaseNonReply = true

        cacheText?.clear()
        cacheText = null

        cacheAtUserModel = null
    }

    fun releaseReply() {
        releaseReply = true

        cacheReplyUserModel = null
        cacheReplyMsg = null
    }

    fun setData(
        text: Editable?,
        atUserModel: RoomUserTinyModel?,
        replyUserModel: RoomUserTinyModel?,
        replyMsg: Any?,
    ) {
        if (!releaseNonReply) {
            cacheText = WeakReference(text)
            // Mentioning oneself is not kept
            cacheAtUserModel =  if (atUserModel?.id == MajlisConfig.userId) null else atUserModel
        }
        if (!releaseReply) {
            cacheReplyUserModel = replyUserModel
            cacheReplyMsg = replyMsg
        }
    }

    fun getCacheText(): Editable? {
        return if (releaseNonReply) null else cacheText?.get()
    }

    fun getCacheAtUserModel(): RoomUserTinyModel? {
        return if (releaseNonReply) null else cacheAtUserModel
    }

    fun getCacheReplyUserModel(): RoomUserTinyModel? {
        return if (releaseReply) null else cacheReplyUserModel
    }

    fun getCacheReplyMsg(): Any? {
        return if (releaseReply) null else cacheReplyMsg
    }
}
