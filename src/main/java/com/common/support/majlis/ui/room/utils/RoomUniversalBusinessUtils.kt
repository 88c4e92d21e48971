/*
 * Asks the room engine whether a room setting of the given type may be modified and calls
 * onSuccess when the request succeeds. On failure, one code shows a fixed limit toast, another
 * shows the failure message in a tips dialog, and every other code goes to the shared failure
 * handler.
 */
package com.common.support.majlis.ui.room.utils

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.RoomSettingIsModifiableType
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.utils.ToastUtils
import com.common.support.utils.string

object RoomUniversalBusinessUtils {

    fun checkRoomSettingModified(
        roomEngine: RoomEngine,
        activity: FragmentActivity,
        modifyType: RoomSettingIsModifiableType,
        onSuccess: (Unit) -> Unit
    ) {
        activity.request(send = { roomEngine.isRoomSettingModifiable(modifyType) },
            onSuccess = onSuccess,
            onFailure = { code, msg ->
                when (code) {
                    310026 -> {
                        // This toast uses a fixed string resource, so the message text passed to
                        // onFailure is ignored for this code.
                        ToastUtils.safeShowToast(string(R.string.majlis_room_member_group_update_dialog_limit))
                    }
                    411104 -> {
                        TipsDialog.Builder()
                            .setContent(msg)
                            .setOkBtn {  }
                            .buildAndShow(activity)
                    }
                    else -> {
                        // Any code not matched above falls through to commonOnFailAction, so
                        // generic failures are still reported.
                        commonOnFailAction.invoke(code, msg)
                    }
                }

            }
        )
    }
}
