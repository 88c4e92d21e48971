/*
 * Places an error or empty placeholder view into an Activity's content area, a Fragment's root
 * view or a given container, catching any exception and passing it to logE instead of letting it
 * propagate. Every overload returns null on every path. The overloads that take topHeight leave
 * that much space uncovered at the top. The ViewGroup and Fragment versions pick LayoutParams to
 * match the container's type: ConstraintLayout, FrameLayout, RelativeLayout or LinearLayout. A
 * container of any other type gets nothing added. Only the Fragment overload with topHeight first
 * detaches errorView from an earlier parent.
 */
package com.common.support.majlis.ui.widget.empty.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.common.support.majlis.ui.utils.logE

object ErrorViewUtils {

    private val logTag = ""

    /**
     * 将错误占位图添加到Activity的content布局上
     *
     * @param act
     * @param errorView 显示的占位图
     * @return null
     */
    fun addErrorLayout(act: Activity, errorView: View?): View? {
        try {
            val decorView = act.window.decorView
            // The content view is looked up only when the decor view is a ViewGroup; otherwise
            // nothing is added.
            if (decorView is ViewGroup) {
                // 添加到activity的id为content的布局上
                val contentView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
                // No LayoutParams are passed, so the container's defaults apply. A null errorView,
                // or one that already has a parent, makes addView throw, and the catch only logs
                // it.
                contentView.addView(errorView)
            }
        } catch (e: Exception) {
            logE(logTag, e)
        }
        // Callers already hold errorView, so they use their own reference rather than this null.
        return null
    }

    /**
     * 将错误占位图添加到Activity的content布局上
     *
     * @param act
     * @param errorView 显示的占位图
     * @param topHeight 顶部留出的高度
     * @return null
     */
    fun addErrorLayout(act: Activity, errorView: View?, topHeight: Int): View? {
        try {
            val decorView = act.window.decorView
            if (decorView is ViewGroup) {
                // 添加到activity的id为content的布局上
                val contentView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
                val mLayoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // For example, with topHeight 56 in a 1000px-tall content area, the placeholder
                // fills the lower 944px and the 56px band above stays visible.
                mLayoutParams.topMargin = topHeight
                contentView.addView(errorView, mLayoutParams)
            }
        } catch (e: Exception) {
            logE(logTag, e)
        }
        return null
    }

    /**
     * 将错误占位图添加到fragment中
     *
     * @param errorView    显示占位的图
     * @return null
     */
    fun addErrorLayout(fragment: Fragment?, errorView: View?): View? {
        try {
            // A missing fragment, one not added, or one without a host activity makes the call
            // return before anything is touched.
            if (fragment == null || !fragment.isAdded || fragment.activity == null) {
                return null
            }
            (fragment.view as ViewGroup?)?.addView(errorView)
        } catch (e: Exception) {
            logE(logTag, e)
        }
        return null
    }

    /**
     * 将错误占位图添加到fragment中
     *
     * @param errorView    显示占位的图
     * @param topHeight display top as titleBar
     * @return null
     */
    fun addErrorLayout(fragment: Fragment?, errorView: View?, topHeight: Int): View? {
        try {
            if (fragment == null || !fragment.isAdded || fragment.activity == null) {
                return null
            }
            // If the fragment's view has not been created yet this returns null. A root that is
            // not a ViewGroup fails the cast, and the exception is caught and logged.
            val view = fragment.view as ViewGroup? ?: return null
            // addView rejects a child that already has a parent, so detaching here lets the same
            // errorView be shown again on repeated calls.
            if (errorView != null && errorView.parent != null) {
                val viewParent = errorView.parent
                (viewParent as ViewGroup)?.removeView(errorView)
            }
            if (view is ConstraintLayout) {
                // Size 0 means match-constraint. With all four edges bound to the parent (id 0),
                // the view fills the parent except for the topMargin band.
                val params = ConstraintLayout.LayoutParams(0, 0)
                params.topToTop = 0
                params.bottomToBottom = 0
                params.startToStart = 0
                params.endToEnd = 0
                params.topMargin = topHeight
                view.addView(errorView, params)

            } else if (view is FrameLayout) {
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                params.topMargin = topHeight
                view.addView(errorView, params)

            } else if (view is RelativeLayout) {
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                params.topMargin = topHeight
                view.addView(errorView, params)

            } else if (view is LinearLayout) {
                // A LinearLayout stacks children, so the placeholder takes its natural height and
                // is appended after the existing children instead of covering them.
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = topHeight
                view.addView(errorView, params)
            }
        } catch (e: Exception) {
            logE(logTag, e)
        }
        return null
    }

    /**
     * 将错误占位图添加到容器中
     *
     * @param viewGroup
     * @param errorView
     */
    fun addErrorLayout(viewGroup: ViewGroup?, errorView: View?): View? {
        // A null container returns at once, before the try block.
        viewGroup ?: return null
        try {
            viewGroup.addView(errorView)
        } catch (e: Exception) {
            logE(logTag, e)
        }
        return null
    }

    /**
     * 按容器类型设置布局参数后，将错误占位图添加到容器中
     *
     * @param viewGroup
     * @param errorView
     * @param topHeight
     */
    @JvmStatic
    fun addErrorLayout(viewGroup: ViewGroup?, errorView: View?, topHeight: Int): View? {
        viewGroup ?: return null
        try {
            // This uses the same per-type params as the Fragment overload but does not detach
            // errorView first. Re-adding a view that is still attached elsewhere throws, and the
            // exception is only logged.
            if (viewGroup is ConstraintLayout) {
                val params = ConstraintLayout.LayoutParams(0, 0)
                params.topToTop = 0
                params.bottomToBottom = 0
                params.startToStart = 0
                params.endToEnd = 0
                params.topMargin = topHeight
                viewGroup.addView(errorView, params)

            } else if (viewGroup is FrameLayout) {
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                params.topMargin = topHeight
                viewGroup.addView(errorView, params)

            } else if (viewGroup is RelativeLayout) {
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                params.topMargin = topHeight
                viewGroup.addView(errorView, params)

            } else if (viewGroup is LinearLayout) {
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = topHeight
                viewGroup.addView(errorView, params)
            }
        } catch (e: Exception) {
            logE(logTag, e)
        }
        return null
    }
}
