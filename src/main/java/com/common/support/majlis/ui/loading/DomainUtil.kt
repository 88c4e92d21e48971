/*
 * Collects distinct domain-type and error-code pairs and shows one shared tips dialog listing them
 * on the top activity, disconnecting when that dialog is dismissed. showTipDialog records each new
 * pair in a shared set, then after a one-second delay either builds and shows the dialog or, if
 * one exists, updates its text half a second later and reshows it. release clears the dialog and
 * the set, and the dismiss listener calls it before disconnecting.
 */
package com.common.support.majlis.ui.loading

import com.common.support.majlis.ui.DisconnectType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.runDelayedOnUiThread
import ijiami_majlis.s.s.s

/**
 * @description 不对外使用
 */
internal object DomainUtil {

    /**
     * Non-null means a dialog was already built, so later errors update its text instead of
     * creating another.
     */
    private var dialog: TipsDialog? = null

    private var list: MutableSet<String> = mutableSetOf()

    @Synchronized
    fun showTipDialog(domainType: Int, errorCode: Int) {
        logD { s.d(byteArrayOf(), "") + domainType }
        // Domain type 3 with error code 500 gives "3-500"; a repeated pair returns early, so each
        // pair is shown once until release.
        val errorCodeKey = "$domainType-$errorCode"
        if (list.contains(errorCodeKey)) {
            return
        }
        logD { s.d(byteArrayOf(), "") + domainType + s.d(byteArrayOf(), "") }
        list.add(errorCodeKey)
        // The delay lets errors reported close together be joined into one text, because the set
        // is read when the block runs, not when it is scheduled.
        runDelayedOnUiThread(1000L) {
            MajlisUIInternal.stackTopBaseActivity?.let { ac ->
                val text = ac.getString(
                    R.string.majlis_12000038,
                    list.joinToString(s.d(byteArrayOf(), ""))
                )
                if (dialog == null) {
                    dialog = TipsDialog.Builder()
                        .setContent(text)
                        .setConfirmBtn {
                        }
                        .setDismissListener {
                            // Clearing state first means a later error opens a new dialog instead
                            // of updating this dismissed one.
                            release()
                            MajlisUIInternal.disconnect(DisconnectType.API_ADDRESS_INVALID)
                        }
                        .setCloseBtn(false)
                        .build()
                    dialog?.show(ac)
                } else {
                    runDelayedOnUiThread(500) {
                        // Failures while updating an existing dialog are only logged.
                        try {
                            dialog?.contentTextView?.text = text
                            if (dialog?.isShowing == false) {
                                dialog?.show(ac)
                            }
                        } catch (e: Exception) {
                            logD { s.d(byteArrayOf(), "") + e }
                        }
                    }
                }
            }
        }
    }

    fun release() {
        dialog = null
        // Assigns a fresh empty set instead of clearing the old one.
        list = mutableSetOf()
    }
}
