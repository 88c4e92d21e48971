/*
 * Success callback that ignores its Unit result and shows a toast with the text of a fixed string
 * resource.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.ui.R
import com.common.support.utils.string
import com.common.support.utils.toast

/**
 * 请求成功展示的提示
 */
internal class ShowRequestSuccessToastAction(
    private val activity: RoomActivity,
) : (Unit) -> Unit {
    override fun invoke(ignore: Unit) {
        toast(string(R.string.majlis_12600004))
    }
}
