/*
 * Runs a login action only once the room connection is usable. If the room is disconnected, a
 * loading dialog opens and room auth-state changes are watched; a later RE_CONNECTED closes the
 * dialogs and runs login. Otherwise login runs at once. The loading dialog's callback opens a tips
 * dialog offering exit or retry. The two dialog fields are the shared state: non-null means a
 * reconnect flow is pending.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.loading.LoadingDialog
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.utils.runOnUiThread
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop

class LoginRoomNetworkHandler(
    private val roomActivity: RoomActivity,
) {
    private var loadingDialog: LoadingDialog? = null
    private var networkErrorDialog: TipsDialog? = null

    fun checkNetwork(login: () -> Unit) {
        if (MajlisCore.getRoomConnectionState() == ConnectionStateType.DISCONNECTED) {
            handleReconnection(login)
        } else {
            login.invoke()
        }
    }

    private fun handleReconnection(login: () -> Unit) {
        runOnUiThread {
            // A dialog already on screen means a reconnect flow is in progress, so a second call
            // returns without adding another observer or dialog.
            if ((loadingDialog?.isShowing == true) || (networkErrorDialog?.isShowing == true)) {
                return@runOnUiThread
            }
            handleReconnectionDirectly(login)
            var job: Job? = null
            // drop(1) skips the first value the flow emits, so only later auth changes can trigger
            // login.
            job = roomActivity.observe(
                MajlisCore.roomAuthStateFlow().drop(1)
            ) {
                // The null checks let login run only while this flow's dialogs still exist; once
                // retry has closed them, a later RE_CONNECTED does nothing here.
                if ((loadingDialog != null || networkErrorDialog != null) && it == AuthStateType.RE_CONNECTED) {
                    dismissDialog()
                    login.invoke()
                    job?.cancel()
                }
            }
        }
    }

    private fun handleReconnectionDirectly(login: () -> Unit) {
        loadingDialog = LoadingDialog {
            networkErrorDialog = TipsDialog.Builder()
                .setTitleRes(R.string.majlis_reconnect_dialog_title)
                .setContentRes(R.string.majlis_reconnect_tip)
                .setCloseBtn(false)
                .setLeftBtn(roomActivity.getString(R.string.majlis_reconnect_exit)) {
                    MajlisUIInternal.disconnectIfNeed()
                    roomActivity.finish()
                }.setRightBtn(roomActivity.getString(R.string.majlis_reconnect_retry)) {
                    // Retry checks the state again: still disconnected replaces both dialog fields
                    // with a fresh loading dialog, otherwise it closes them and logs in.
                    if (MajlisCore.getRoomConnectionState() == ConnectionStateType.DISCONNECTED) {
                        handleReconnectionDirectly(login)
                    } else {
                        dismissDialog()
                        login.invoke()
                    }
                }.build()
            networkErrorDialog?.show(roomActivity)
        }.apply { setLoadingBgVisible(true) }

        loadingDialog?.show(roomActivity)
    }

    /**
     * Nulling the fields also stops the auth-state observer from calling login.
     */
    private fun dismissDialog() {
        loadingDialog?.dismissAllowingStateLossSafely()
        loadingDialog = null
        networkErrorDialog?.dismissAllowingStateLossSafely()
        networkErrorDialog = null
    }
}
