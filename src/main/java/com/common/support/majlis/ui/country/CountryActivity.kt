/*
 * Hosts the country list screen: on creation it shows the bound layout, adds CountryListFragment
 * to its container and records a visit event. Each touch-down outside a focused EditText clears
 * its focus and hides a visible keyboard, and every touch still goes to the default dispatch.
 */
package com.common.support.majlis.ui.country

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commit

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityCountryBinding
import com.common.support.utils.widget.ViewBindingLazy

import ijiami_majlis.s.s.s

class CountryActivity : BaseActivity() {

    private val binding by ViewBindingLazy(MajlisActivityCountryBinding::class, this)

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setContentView(binding.root)
        initView()
        initEvent()
    }

    private fun initView() {
        supportFragmentManager.commit {
            // The fragment is added by class with null arguments and no tag, so the fragment
            // manager creates the instance.
            add(binding.flFragment.id, CountryListFragment::class.java, null, null)
        }
        MajlisCoreEngine.trackEventEngine.trackEvent(TrackVisitEventType.HALL_VISITED_COUNTRY)
    }

    private fun initEvent() {
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let {
                // A touch inside the focused field's bounds leaves the keyboard open so typing can
                // go on.
                if (it is EditText && !isInSide(it, ev)) {
                    if (isSoftInPutDisplayed()) {
                        hideSoftInPut(it)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    private fun isInSide(currentFocus: View, ev: MotionEvent): Boolean {
        val location = IntArray(2)
        currentFocus.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val right = left + currentFocus.width
        val bottom = top + currentFocus.height
        // Left and right edges count as inside, top and bottom do not; a view at top 100 with
        // height 50 takes y from 101 to 149.
        return ev.x >= left && ev.x <= right && ev.y > top && ev.y < bottom
    }

    //软键盘根据手机屏幕情况可能弹出可能不弹出，需要进行检测处理
    private fun isSoftInPutDisplayed(): Boolean {
        // Null insets, such as before the decor view is attached, count as hidden.
        return ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime())
            ?: false
    }

    private fun hideSoftInPut(currentFocus: View) {
        currentFocus.clearFocus()
        val imm = getSystemService(s.d(byteArrayOf(), "")) as InputMethodManager
        // HIDE_NOT_ALWAYS keeps a keyboard that was force-shown.
        imm.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

}
