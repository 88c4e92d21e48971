/*
 * Declares how a floating minimized window is controlled: checking and requesting a permission,
 * showing a BaseMinimizeView with edge paddings and snap animation settings, toggling its
 * visibility, and destroying it.
 */
package com.common.support.majlis.uikit.minimize

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.view.View
import com.common.support.majlis.uikit.minimize.impl.BaseMinimizeView

interface MinimizeControl {

    /**
     * 是否正在展示悬浮窗
     */
    fun isShowing(): Boolean

    fun hasPermission(context: Context): Boolean

    fun requestPermission(activity: Activity)

    /**
     * Takes an Activity, the type requestPermission needs; noPermissionCallback is optional, while
     * hasPermissionCallback and clickListener must be supplied.
     */
    fun showWithPermissionCheck(
        activity: Activity,
        contentView: BaseMinimizeView,
        leftPadding: Float = 0.0f,
        topPadding: Float = 0.0f,
        rightPadding: Float = 0.0f,
        bottomPadding: Float = 0.0f,
        moveToBoundAnimDuration: Long = 150,
        moveToBoundAnimInterpolator: TimeInterpolator? = null,
        noPermissionCallback: (() -> Unit)? = null,
        hasPermissionCallback: () -> Unit,
        clickListener: View.OnClickListener
    )

    /**
     * Defaults match showWithPermissionCheck: zero paddings, a 150 ms move to the edge and a null
     * interpolator.
     */
    fun show(
        context: Context,
        contentView: BaseMinimizeView,
        leftPadding: Float = 0.0f,
        topPadding: Float = 0.0f,
        rightPadding: Float = 0.0f,
        bottomPadding: Float = 0.0f,
        moveToBoundAnimDuration: Long = 150,
        moveToBoundAnimInterpolator: TimeInterpolator? = null,
        clickListener: View.OnClickListener
    )

    fun changeVisible(visible: Boolean)

    /**
     * 移除(销毁)悬浮窗口
     */
    fun destroy(changeToMinimize: Boolean = false)

}
