/*
 * Checks two behaviours of the base fragments inside a Robolectric FragmentActivity built once per
 * test instance. A BaseDialogFragment subclass that keeps the system bars must still fire its show
 * callback. A LazyFragment that is added hidden must call onFirstUserVisible only when a later
 * transaction shows it. The dialog's work is run by idling the main looper and the page's by
 * commitNow, so each assertion reads state after that work has finished.
 */
package com.common.support.majlis.ui.base

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SDK's base dialog and lazy page, as a screen of it shows them. */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentsTest {

    /**
     * setup() takes the activity through create, start and resume, so fragment transactions and
     * dialogs can attach to it at once.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    class BarsKeptDialog : BaseDialogFragment() {
        // Returning false takes the keep-the-bars case of the base dialog, which this test covers.
        override fun hideSystemBars() = false
        override fun onDialogConfig() {}
        override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(inflater.context)
    }

    @Test
    fun aDialogThatKeepsTheSystemBarsReportsItsShow() {
        var shown = false
        BarsKeptDialog().apply { setOnShowCallback { shown = true } }.show(activity)
        // show() queues its work on the main looper, so the callback has run only once the queued
        // tasks are drained here.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown)
    }

    class CountingPage : LazyFragment() {
        var firstVisible = 0
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(inflater.context)
        override fun onFirstUserVisible(savedInstanceState: Bundle?) {
            firstVisible++
        }
    }

    @Test
    fun aPageAddedHiddenStartsWhenFirstShown() {
        val page = CountingPage()
        // commitNow adds and hides in one synchronous step, so the page is created without ever
        // being visible and the count must stay at 0.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).hide(page).commitNow()
        assertEquals(0, page.firstVisible)
        activity.supportFragmentManager.beginTransaction().show(page).commitNow()
        // Showing the hidden page is its first user-visible moment, so the count goes from 0 to 1.
        assertEquals(1, page.firstVisible)
    }
}
