/*
 * Guide-dialog base on top of the full-screen dialog. After the view is created, it removes the
 * background dim and then calls initView and then initEvent, in that order. getTargetViewRectF
 * returns a view's bounds in screen coordinates as a RectF.
 */
package com.common.support.majlis.ui.base

import android.graphics.RectF
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.ScreenUtils
import ijiami_majlis.s.s.s

abstract class BaseGuideDialog<T : ViewBinding> : BaseFullScreenDialogFragment<T>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets dimAmount to 0 and reassigns the attributes so the window applies the change.
        dialog?.window?.let {
            // 去掉背景变暗
            it.attributes.dimAmount = 0f
            it.attributes = it.attributes
        }

        initView()
        initEvent()
    }

    protected abstract fun initView(): Unit

    protected abstract fun initEvent(): Unit


    /**
     * Left and top come from getLocationOnScreen, and right and bottom add the view's width and
     * height. For example, a 200x100 view at (40, 300) gives (40, 300, 240, 400).
     */
    protected fun getTargetViewRectF(targetView: View): RectF {
        val print = intArrayOf(0, 0)
        val pos = intArrayOf(0, 0)
        targetView.getLocationOnScreen(print)
        view?.getLocationOnScreen(pos)

        // Debug log that includes the vertical screen position of this dialog's root and of the
        // target.
        logD {
            s.d(byteArrayOf(), "") + pos[1] + s.d(byteArrayOf(), "") + print[1]
        }

        // A top of 0 is moved up by the status bar height. With a 60px status bar, a 100px-tall
        // view gives top -60 and bottom 40.
        if (print[1] == 0) {
            print[1] -= ScreenUtils.getStatusBarHeight()
        }


        return RectF(
            print[0].toFloat(),
            print[1].toFloat(),
            print[0].toFloat() + targetView.width.toFloat(),
            print[1].toFloat() + targetView.height.toFloat()
        )
    }
}
