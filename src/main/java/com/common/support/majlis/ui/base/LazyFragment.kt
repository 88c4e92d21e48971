/*
 * Turns the fragment lifecycle and show/hide changes into three user-visibility callbacks for
 * subclasses. onResume and onHiddenChanged can both fire the one-time onFirstUserVisible, guarded
 * by isLazyInit, and after that they report onReUserVisible. Hiding, or stopping while visible,
 * reports onUserInvisible. The Bundle from onCreate is kept so the deferred first-visible callback
 * still receives it.
 */
package com.common.support.majlis.ui.base

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.common.support.majlis.ui.utils.logD

import ijiami_majlis.s.s.s

open class LazyFragment : Fragment() {

    /**
     * Set true once and never reset, so onFirstUserVisible runs at most once per fragment
     * instance.
     */
    private var isLazyInit: Boolean = false
    private var savedInstanceState: Bundle? = null
    /**
     * Lazy, so the tag is built from toString only when first logged.
     */
    private val logTag: String by lazy { this.toString() }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // After isLazyInit, the logged flags match the parts that Fragment.isVisible checks:
        // added, not hidden, view present, window token present and view visible.
        logD(logTag) { buildString {
            append(s.d(byteArrayOf(), ""))
            append(isLazyInit)
            append(' ')
            append(isAdded)
            append(' ')
            append(isHidden)
            append(' ')
            append(view != null)
            append(' ')
            append(view?.windowToken != null)
            append(' ')
            append(view?.visibility == View.VISIBLE)
        } }

        //init
        if (!isLazyInit) {
            // This first-visible check leaves out the window-token and view-visibility parts of
            // isVisible, so a freshly created view counts as visible here; later resumes use the
            // stricter isVisible.
            if (isAdded && !isHidden && view != null) {
                isLazyInit = true
                logD(logTag) { s.d(byteArrayOf(), "") }
                onFirstUserVisible(savedInstanceState)
            }
        } else if (isVisible) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            onReUserVisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            // Showing the fragment before its first resume does nothing here; first initialization
            // then waits for onResume, which sees isHidden false.
            if (isLazyInit) {
                onReUserVisible()
            } else if (isResumed && view != null) {
                isLazyInit = true
                onFirstUserVisible(savedInstanceState)
            }
        } else {
            logD(logTag) { s.d(byteArrayOf(), "") }
            onUserInvisible()
        }
    }

    override fun onStop() {
        super.onStop()
        // Only a fragment still visible at stop reports invisible, so one already hidden through
        // onHiddenChanged is not reported a second time.
        if (isVisible) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            onUserInvisible()
        }
    }

    protected open fun onFirstUserVisible(savedInstanceState: Bundle?) {
        //只会执行一次 首次可见时回调（onResume或显示时）
    }

    protected open fun onReUserVisible() {

    }

    protected open fun onUserInvisible() {

    }
}
